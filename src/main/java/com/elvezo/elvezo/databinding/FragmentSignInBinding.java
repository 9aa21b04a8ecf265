/*
 * Declares the sign-in screen's binding type: the six bound views as final fields, the
 * loginViewModel variable, and static entry points that either inflate fragment_sign_in or bind a
 * view already inflated from it. The plain inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated overloads, which hand the layout id to ViewDataBinding. A
 * concrete subclass supplies the views through the constructor and implements setLoginViewModel.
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

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.viewmodel.auth.SignInViewModel;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button signIn;

  @NonNull
  public final TextView username;

  /**
   * Written by setLoginViewModel, which also schedules the rebind; getLoginViewModel just returns
   * it.
   */
  @Bindable
  protected SignInViewModel mLoginViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; FragmentSignInBindingImpl
   * passes 4.
   */
  public FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView forgotPassword, TextView message, EditText password,
      Button signIn, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.forgotPassword = forgotPassword;
    this.message = message;
    this.password = password;
    this.signIn = signIn;
    this.username = username;
  }

  public abstract void setLoginViewModel(@Nullable SignInViewModel loginViewModel);

  @Nullable
  public SignInViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * root supplies layout params; with attachToRoot false, the new view is not added to it.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from fragment_sign_in.
   */
  @NonNull
  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
