/*
 * Binds the account screen layout to an AccountViewModel. The class exposes the layout's twelve
 * child views, buttons, labels, value texts and a profile image, as final fields, and keeps one
 * bindable value, the view model. Setting the view model is abstract, so a concrete subclass
 * stores it and updates the views, while getViewModelBind returns the stored field. The static
 * factories inflate the account fragment layout or attach to an existing view, using
 * DataBindingUtil's default component when none is given.
 */
package com.elvezo.elvezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.viewmodel.account.AccountViewModel;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button changePassword;

  @NonNull
  public final Button createAccount;

  @NonNull
  public final TextView credit;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView email;

  @NonNull
  public final Button generatePublicId;

  @NonNull
  public final TextView labelCredit;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPublicId;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView publicId;

  @NonNull
  public final Button signOut;

  /**
   * Written only by the subclass implementation of setViewModelBind; may be null, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected AccountViewModel mViewModelBind;

  /**
   * The view references are supplied by the subclass from the views it finds in the inflated
   * layout and are set once here; _localFieldCount is passed on to ViewDataBinding for its field
   * tracking.
   */
  public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changePassword, Button createAccount, TextView credit, Button delete, TextView email,
      Button generatePublicId, TextView labelCredit, TextView labelEmail, TextView labelPublicId,
      ImageView profileImage, TextView publicId, Button signOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassword = changePassword;
    this.createAccount = createAccount;
    this.credit = credit;
    this.delete = delete;
    this.email = email;
    this.generatePublicId = generatePublicId;
    this.labelCredit = labelCredit;
    this.labelEmail = labelEmail;
    this.labelPublicId = labelPublicId;
    this.profileImage = profileImage;
    this.publicId = publicId;
    this.signOut = signOut;
  }

  /**
   * Implementations should store the model in mViewModelBind and schedule a rebind rather than
   * update the views at once.
   */
  public abstract void setViewModelBind(@Nullable AccountViewModel viewModelBind);

  @Nullable
  public AccountViewModel getViewModelBind() {
    return mViewModelBind;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with the account fragment layout id, and its
    // result is typed as this binding class.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
