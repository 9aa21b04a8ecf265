/*
 * Abstract binding for the progress bar layout. It exposes the root LinearLayout and a bindable
 * ProgressBarViewModel, and its static factories inflate or bind the layout through
 * ViewDataBinding. The shorter overloads pass the default binding component, and
 * ProgressBarLayoutBindingImpl supplies setViewModel and the rebinding work.
 */
package com.elvezo.elvezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel;

public abstract class ProgressBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout progressBar;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel.
     */
    @Bindable
    protected ProgressBarViewModel mViewModel;

    public ProgressBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout progressBar) {
        // _localFieldCount is the number of observer slots the subclass registers; the Impl passes
        // 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable ProgressBarViewModel viewModel);

    @Nullable
    public ProgressBarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which stays null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressBarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.progress_bar_layout, optionally attaching it to root, and returns the
        // binding for the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.progress_bar_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.progress_bar_layout, null, false, component);
    }

    @Deprecated
    public static ProgressBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The view must come from progress_bar_layout for the cast
        // to hold.
        return (ProgressBarLayoutBinding)bind(component, view, R.layout.progress_bar_layout);
    }
}
