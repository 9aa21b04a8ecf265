/*
 * Declares the typed views and the view model variable of the coin-list screen's binding, plus the
 * static entry points that inflate fragment_coin_list or attach to a view already inflated. Each
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one. That overload calls inflateInternal or the base bind with the layout id. A
 * subclass supplies setCoinListViewModel, and the getter returns whatever was last stored in
 * mCoinListViewModel.
 */
package com.elvezo.elvezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.viewmodel.catalog.CoinListViewModel;

/**
 * Holds the twelve views the layout exposes. A subclass constructor supplies them, and they never
 * change after construction.
 */
public abstract class FragmentCoinListBinding extends ViewDataBinding {
  @NonNull
  public final Spinner coinpropertyspinner;

  @NonNull
  public final Spinner cointypespinner;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView queryStatus;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Spinner regionspinner;

  @NonNull
  public final LinearLayout searchinputs0;

  @NonNull
  public final LinearLayout searchinputs1;

  @NonNull
  public final LinearLayout searchinputs2;

  @NonNull
  public final LinearLayout searchinputs3;

  @NonNull
  public final EditText year;

  @Bindable
  protected CoinListViewModel mCoinListViewModel;

  public FragmentCoinListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner coinpropertyspinner, Spinner cointypespinner, EditText keyword, Button okButton,
      TextView queryStatus, RecyclerView recyclerview, Spinner regionspinner,
      LinearLayout searchinputs0, LinearLayout searchinputs1, LinearLayout searchinputs2,
      LinearLayout searchinputs3, EditText year) {
    // _localFieldCount is how many observable fields the subclass tracks, and it is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.coinpropertyspinner = coinpropertyspinner;
    this.cointypespinner = cointypespinner;
    this.keyword = keyword;
    this.okButton = okButton;
    this.queryStatus = queryStatus;
    this.recyclerview = recyclerview;
    this.regionspinner = regionspinner;
    this.searchinputs0 = searchinputs0;
    this.searchinputs1 = searchinputs1;
    this.searchinputs2 = searchinputs2;
    this.searchinputs3 = searchinputs3;
    this.year = year;
  }

  /**
   * Left to the subclass, which decides how a new view model reaches the views.
   */
  public abstract void setCoinListViewModel(@Nullable CoinListViewModel coinListViewModel);

  @Nullable
  public CoinListViewModel getCoinListViewModel() {
    return mCoinListViewModel;
  }

  @NonNull
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding with no parent view, through the default component and the overload
    // below that passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoinListBinding>inflateInternal(inflater, R.layout.fragment_coin_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view tree, which the caller must add
    // somewhere itself.
    return ViewDataBinding.<FragmentCoinListBinding>inflateInternal(inflater, R.layout.fragment_coin_list, null, false, component);
  }

  public static FragmentCoinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoinListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an inflated fragment_coin_list view and casts it to this
    // type.
    return (FragmentCoinListBinding)bind(component, view, R.layout.fragment_coin_list);
  }
}
