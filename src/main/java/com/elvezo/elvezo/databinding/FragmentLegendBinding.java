/*
 * Exposes the single RecyclerView of the fragment_legend layout and the inflate and bind entry
 * points that produce a binding for it. Every path resolves to R.layout.fragment_legend, and the
 * overloads without a component pass the library's default one. The two-argument inflate leaves
 * the root unattached for the caller to add. The layout declares no variables, so the class has no
 * model setter or getter, only the view field.
 */
package com.elvezo.elvezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvezo.elvezo.R;

public abstract class FragmentLegendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView legendRecyclerview;

  public FragmentLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView legendRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the mapped view, so the field always refers to the same RecyclerView.
    this.legendRecyclerview = legendRecyclerview;
  }

  @NonNull
  public static FragmentLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLegendBinding>inflateInternal(inflater, R.layout.fragment_legend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLegendBinding>inflateInternal(inflater, R.layout.fragment_legend, null, false, component);
  }

  public static FragmentLegendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLegendBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding class through the layout id, so the view must come from fragment_legend.
    return (FragmentLegendBinding)bind(component, view, R.layout.fragment_legend);
  }
}
