/*
 * Holds typed references to the confirm Button, container ConstraintLayout, message TextView and
 * username EditText of the fragment_enter_email layout, plus the EnterEmailViewModel they are
 * bound to. Callers obtain an instance through the static inflate and bind methods, which forward
 * to ViewDataBinding with that layout id and the default or given component. The concrete subclass
 * supplies the views to the constructor and implements the model setter.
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
import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel;

public abstract class FragmentEnterEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button confirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText username;

  /**
   * Null until setEnterEmailViewModel runs in the subclass, and getEnterEmailViewModel returns it
   * as is.
   */
  @Bindable
  protected EnterEmailViewModel mEnterEmailViewModel;

  public FragmentEnterEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirm, ConstraintLayout container, TextView message,
      EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.container = container;
    this.message = message;
    this.username = username;
  }

  /**
   * The subclass stores the model, marks the bindings dirty and requests a rebind, so the views
   * refresh on a later frame rather than at once.
   */
  public abstract void setEnterEmailViewModel(@Nullable EnterEmailViewModel enterEmailViewModel);

  @Nullable
  public EnterEmailViewModel getEnterEmailViewModel() {
    return mEnterEmailViewModel;
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnterEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.fragment_enter_email so the returned binding is the one for this layout.
   * parent and attachToParent keep their LayoutInflater meaning.
   */
  @Deprecated
  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterEmailBinding>inflateInternal(inflater, R.layout.fragment_enter_email, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root view has no container layout parameters until it
    // is added to one.
    return ViewDataBinding.<FragmentEnterEmailBinding>inflateInternal(inflater, R.layout.fragment_enter_email, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEnterEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEnterEmailBinding)bind(component, view, R.layout.fragment_enter_email);
  }
}
