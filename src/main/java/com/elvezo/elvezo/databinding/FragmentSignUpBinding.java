/*
 * Holds the sign-up screen's views and its SignUpViewModel variable for the fragment_sign_up
 * layout. Every inflate and bind overload resolves to the fragment_sign_up layout id, and the
 * framework returns the concrete subclass for it. Callers then assign the view model through
 * setViewModelBind, which the subclass implements so that assigning one can schedule a rebind.
 */
package com.elvezo.elvezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel;

public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button signUp;

  @NonNull
  public final TextView username;

  /**
   * Written by the subclass setter and null until a view model is set, so getViewModelBind can
   * return null.
   */
  @Bindable
  protected SignUpViewModel mViewModelBind;

  /**
   * The subclass passes the number of observable slots it watches as _localFieldCount, along with
   * the view references it pulled from the inflated layout.
   */
  public FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView message, EditText password, Button signUp,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.message = message;
    this.password = password;
    this.signUp = signUp;
    this.username = username;
  }

  public abstract void setViewModelBind(@Nullable SignUpViewModel viewModelBind);

  @Nullable
  public SignUpViewModel getViewModelBind() {
    return mViewModelBind;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, com.elvezo.elvezo.R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, com.elvezo.elvezo.R.layout.fragment_sign_up, null, false, component);
  }

  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpBinding)bind(component, view, com.elvezo.elvezo.R.layout.fragment_sign_up);
  }
}
