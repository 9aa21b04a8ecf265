/*
 * Holds the user-verification screen's six views and its UserVerificationViewModel variable for
 * the fragment_user_verification layout. Every inflate and bind overload resolves to that layout
 * id, and the framework returns the concrete subclass. That subclass implements setViewModelBind
 * so assigning a view model can schedule a rebind, while getViewModelBind only reads the protected
 * field.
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

import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel;

public abstract class FragmentUserVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView username;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final Button verify;

  /**
   * Null until the subclass setter runs; nothing in this class writes it.
   */
  @Bindable
  protected UserVerificationViewModel mViewModelBind;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the view arguments
   * are stored as given.
   */
  public FragmentUserVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TextView message, TextView resendCode,
      TextView username, EditText verificationCode, Button verify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.message = message;
    this.resendCode = resendCode;
    this.username = username;
    this.verificationCode = verificationCode;
    this.verify = verify;
  }

  public abstract void setViewModelBind(@Nullable UserVerificationViewModel viewModelBind);

  @Nullable
  public UserVerificationViewModel getViewModelBind() {
    return mViewModelBind;
  }

  @NonNull
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<FragmentUserVerificationBinding>inflateInternal(inflater, com.elvezo.elvezo.R.layout.fragment_user_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached and the caller must place it in a
    // hierarchy.
    return ViewDataBinding.<FragmentUserVerificationBinding>inflateInternal(inflater, com.elvezo.elvezo.R.layout.fragment_user_verification, null, false, component);
  }

  public static FragmentUserVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the layout id, which is cast to this type.
    return (FragmentUserVerificationBinding)bind(component, view, com.elvezo.elvezo.R.layout.fragment_user_verification);
  }
}
