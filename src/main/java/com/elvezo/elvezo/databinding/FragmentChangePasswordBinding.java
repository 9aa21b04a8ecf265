/*
 * Declares the view fields and the view-model slot for the change-password layout, while a
 * subclass supplies setViewModelBind and the binding logic. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or the bind lookup for layout fragment_change_password, using
 * DataBindingUtil's default component unless a component is passed.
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
import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView message;

    @NonNull
    public final EditText newPassword;

    @NonNull
    public final EditText oldPassword;

    @NonNull
    public final Button signUp;

    @NonNull
    public final TextView username;

  @Bindable
  protected ChangePasswordViewModel mViewModelBind;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the views must
   * be passed in the order assigned below.
   */
  public FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TextView message, EditText newPassword,
      EditText oldPassword, Button signUp, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.message = message;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.signUp = signUp;
    this.username = username;
  }

  public abstract void setViewModelBind(@Nullable ChangePasswordViewModel viewModelBind);

  @Nullable
  public ChangePasswordViewModel getViewModelBind() {
    return mViewModelBind;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short overloads pass DataBindingUtil's default component to the deprecated overloads
    // that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the lookup returns for this view and layout.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
