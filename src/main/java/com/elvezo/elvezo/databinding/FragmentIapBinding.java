/*
 * Declares the view handles and the inflate and bind entry points for the fragment_iap layout,
 * with the bound IAPViewModel kept in mIapViewModel. Every inflate overload and both bind
 * overloads resolve to R.layout.fragment_iap. The library then builds the concrete subclass, which
 * passes the views it found into the constructor here. getIapViewModel only returns what was last
 * stored. setIapViewModel is abstract, so the subclass decides how a new model marks the views for
 * rebinding.
 */
package com.elvezo.elvezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel;

public abstract class FragmentIapBinding extends ViewDataBinding {
  @NonNull
  public final TextView basicSubEndDate;

  @NonNull
  public final TextView basicSubPrice;

  @NonNull
  public final TextView basicSubStatus;

  @NonNull
  public final TextView basicSubTitle;

  @NonNull
  public final LinearLayout descriptionLinkLayout;

  @NonNull
  public final ConstraintLayout iapContent;

  @NonNull
  public final Button iapDescriptionButton;

  @NonNull
  public final LinearLayout monthlySubscriptionBox;

  @NonNull
  public final EditText tokenInputField;

  @NonNull
  public final LinearLayout tokenLayout;

  @NonNull
  public final Button tokenSubmitButton;

  @Bindable
  protected IAPViewModel mIapViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view is assigned once and is final, so a public field refers to the same view for the life of
   * the binding.
   */
  public FragmentIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView basicSubEndDate, TextView basicSubPrice, TextView basicSubStatus,
      TextView basicSubTitle, LinearLayout descriptionLinkLayout, ConstraintLayout iapContent,
      Button iapDescriptionButton, LinearLayout monthlySubscriptionBox, EditText tokenInputField,
      LinearLayout tokenLayout, Button tokenSubmitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicSubEndDate = basicSubEndDate;
    this.basicSubPrice = basicSubPrice;
    this.basicSubStatus = basicSubStatus;
    this.basicSubTitle = basicSubTitle;
    this.descriptionLinkLayout = descriptionLinkLayout;
    this.iapContent = iapContent;
    this.iapDescriptionButton = iapDescriptionButton;
    this.monthlySubscriptionBox = monthlySubscriptionBox;
    this.tokenInputField = tokenInputField;
    this.tokenLayout = tokenLayout;
    this.tokenSubmitButton = tokenSubmitButton;
  }

  public abstract void setIapViewModel(@Nullable IAPViewModel iapViewModel);

  @Nullable
  public IAPViewModel getIapViewModel() {
    return mIapViewModel;
  }

  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate paths with a parent end here. A null component means no custom binding
   * component. With attachToRoot false, root only supplies layout parameters and the view is not
   * added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIapBinding>inflateInternal(inflater, R.layout.fragment_iap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<FragmentIapBinding>inflateInternal(inflater, R.layout.fragment_iap, null, false, component);
  }

  public static FragmentIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIapBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding class through the layout id, so the view must come from fragment_iap.
    return (FragmentIapBinding)bind(component, view, R.layout.fragment_iap);
  }
}
