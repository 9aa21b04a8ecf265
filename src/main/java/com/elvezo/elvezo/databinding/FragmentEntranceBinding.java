/*
 * Declares the entrance screen's binding type. It exposes the container and the two buttons as
 * public views, keeps the bound EntranceViewModel in mViewModel, and leaves setViewModel to the
 * subclass that updates the views. The static inflate and bind methods create or attach a binding
 * for the fragment_entrance layout. The short forms pass DataBindingUtil's default component on to
 * the deprecated overloads, which do the work.
 */
package com.elvezo.elvezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel;

public abstract class FragmentEntranceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Button noAuthButton;
    @NonNull
    public final Button registerButton;
    /**
     * Last view model given to setViewModel; it stays null until one is set.
     */
    @Bindable
    protected EntranceViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass registers.
     */
    public FragmentEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, Button noAuthButton, Button registerButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.noAuthButton = noAuthButton;
        this.registerButton = registerButton;
    }

    public abstract void setViewModel(@Nullable EntranceViewModel viewModel);

    @Nullable
    public EntranceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then inflates fragment_entrance and optionally attaches it
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEntranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEntranceBinding>inflateInternal(inflater, R.layout.fragment_entrance, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEntranceBinding>inflateInternal(inflater, R.layout.fragment_entrance, null, false, component);
    }
    @Deprecated
    public static FragmentEntranceBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated fragment_entrance view and casts it to this
        // type.
        return (FragmentEntranceBinding) ViewDataBinding.bind(component, view, R.layout.fragment_entrance);
    }
}
