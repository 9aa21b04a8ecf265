/*
 * Holds typed references to the views of the fragment_reset_password layout (two EditTexts, code
 * and password, a Button, a ConstraintLayout and three TextViews) together with the
 * ResetPasswordViewModel they are bound to. The short static inflate and bind overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout id
 * to ViewDataBinding. A subclass fills the view fields through the constructor and implements
 * setViewModelBind.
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
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText code;

  @NonNull
  public final Button confirmReset;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText password;

  /**
   * Typed as TextView, as is username, so neither is an input field the way code and password are.
   */
  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView username;

  /**
   * The property is named viewModelBind, which gives setViewModelBind and getViewModelBind. It is
   * null until the subclass setter stores a model.
   */
  @Bindable
  protected ResetPasswordViewModel mViewModelBind;

  /**
   * Each argument is stored unchanged in its non-null field, and _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields.
   */
  public FragmentResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText code, Button confirmReset, ConstraintLayout container,
      TextView message, EditText password, TextView sendCode, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.confirmReset = confirmReset;
    this.container = container;
    this.message = message;
    this.password = password;
    this.sendCode = sendCode;
    this.username = username;
  }

  public abstract void setViewModelBind(@Nullable ResetPasswordViewModel viewModelBind);

  @Nullable
  public ResetPasswordViewModel getViewModelBind() {
    return mViewModelBind;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToParent false, so the root has no container layout
    // parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // R.layout.fragment_reset_password is the id that selects this binding type, so the generic
    // result is typed as FragmentResetPasswordBinding.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_reset_password tree.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
