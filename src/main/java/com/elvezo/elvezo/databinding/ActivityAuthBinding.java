/*
 * Abstract binding for the activity_auth layout; it exposes the toolbar and the fragment
 * container. inflate creates the view and the binding together through the default component. bind
 * wraps an existing view, and that view's root tag must match activity_auth or the mapper throws.
 */
package com.elvezo.elvezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elvezo.elvezo.R;

public abstract class ActivityAuthBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView navHostFragment;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount is the number of observable fields the binding watches;
     * ActivityAuthBindingImpl passes 0.
     */
    protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView navHostFragment, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through the registered mappers; an id they do not recognise yields null, and the cast
     * passes that null through.
     */
    public static ActivityAuthBinding bind(@NonNull View view) {
        return (ActivityAuthBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_auth);
    }
}
