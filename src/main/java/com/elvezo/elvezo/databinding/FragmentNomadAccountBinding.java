/*
 * Declares the views of the fragment_nomad_account layout and the entry points that inflate or
 * bind it. The bound NomadAccountViewModel is kept in mViewModelBind. Every inflate and bind
 * overload resolves to R.layout.fragment_nomad_account, and the overloads without a component pass
 * the library's default one. setViewModelBind is abstract, so a concrete subclass decides how a
 * new model reaches the views. getViewModelBind only returns what was last stored.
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
import com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel;

public abstract class FragmentNomadAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button createAccount;

  @NonNull
  public final TextView credit;

  @NonNull
  public final Button generatePublicId;

  @NonNull
  public final TextView labelCredit;

  @NonNull
  public final TextView labelPublicId;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView publicId;

  @Bindable
  protected NomadAccountViewModel mViewModelBind;

  /**
   * The seven views are assigned once here and are final, so each field stays tied to the same
   * view for the life of the binding.
   */
  public FragmentNomadAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createAccount, TextView credit, Button generatePublicId, TextView labelCredit,
      TextView labelPublicId, ImageView profileImage, TextView publicId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccount = createAccount;
    this.credit = credit;
    this.generatePublicId = generatePublicId;
    this.labelCredit = labelCredit;
    this.labelPublicId = labelPublicId;
    this.profileImage = profileImage;
    this.publicId = publicId;
  }

  public abstract void setViewModelBind(@Nullable NomadAccountViewModel viewModelBind);

  @Nullable
  public NomadAccountViewModel getViewModelBind() {
    return mViewModelBind;
  }

  @NonNull
  public static FragmentNomadAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNomadAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNomadAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component means no custom binding component. With attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentNomadAccountBinding>inflateInternal(inflater, R.layout.fragment_nomad_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNomadAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<FragmentNomadAccountBinding>inflateInternal(inflater, R.layout.fragment_nomad_account, null, false, component);
  }

  public static FragmentNomadAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNomadAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding class through the layout id, so the view must come from
    // fragment_nomad_account.
    return (FragmentNomadAccountBinding)bind(component, view, R.layout.fragment_nomad_account);
  }
}
