/*
 * Holds typed references to the views of the fragment_cointest layout and the CoinTestViewModel
 * bound to it, so calling code need not look each view up by id. The public static inflate and
 * bind methods are the entry points. The short overloads fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which hand the layout id to ViewDataBinding
 * to inflate or bind the view tree and build the concrete subclass. That subclass passes the found
 * views to the constructor and implements setCoinTestViewModel, and the getter here returns
 * whatever it last stored.
 */
package com.elvezo.elvezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.ui.HighlightableEditText;
import com.elvezo.elvezo.ui.VisualizorView;
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract, so instances come only from the inflate and bind methods below, which return a
 * subclass that supplies the view-model setter and the binding logic.
 */
public abstract class FragmentCointestBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like bugreportFeedbackBox, goodscoreFeedbackBox and retryBox, so only
   * View methods are available on it without a cast.
   */
  @NonNull
  public final View badscoreFeedbackBox;

  @NonNull
  public final View bugreportFeedbackBox;

  @NonNull
  public final Button checkbutton;

  @NonNull
  public final TextView coinDisplayName;

  @NonNull
  public final LinearLayout coinParameterLayout;

  @NonNull
  public final VisualizorView custView;

  @NonNull
  public final SwitchMaterial customSwitch;

  @NonNull
  public final LinearLayout customSwitchLayout;

  @NonNull
  public final HighlightableEditText diameter;

  @NonNull
  public final Button diameterInfo;

  @NonNull
  public final LinearLayout diameterLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final HighlightableEditText fineness;

  @NonNull
  public final Button finenessInfo;

  @NonNull
  public final LinearLayout finenessLayout;

  @NonNull
  public final Button goldCoinButton;

  @NonNull
  public final View goodscoreFeedbackBox;

  @NonNull
  public final HighlightableEditText mass;

  @NonNull
  public final Button massInfo;

  @NonNull
  public final LinearLayout massLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button replaybutton;

  @NonNull
  public final View retryBox;

  @NonNull
  public final LinearLayout selectedCoinImageLayout;

  @NonNull
  public final LinearLayout selectedCoinLayout;

  @NonNull
  public final ImageView selectedObverseImage;

  @NonNull
  public final ImageView selectedReverseImage;

  @NonNull
  public final Button silverCoinButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout typeLayout;

  @Bindable
  protected CoinTestViewModel mCoinTestViewModel;

  /**
   * Stores each view argument unchanged in the field of the same name. The caller must supply
   * views from an inflated fragment_cointest tree, since every field is declared non-null.
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  public FragmentCointestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View badscoreFeedbackBox, View bugreportFeedbackBox, Button checkbutton,
      TextView coinDisplayName, LinearLayout coinParameterLayout, VisualizorView custView,
      SwitchMaterial customSwitch, LinearLayout customSwitchLayout, HighlightableEditText diameter,
      Button diameterInfo, LinearLayout diameterLayout, FloatingActionButton fab,
      HighlightableEditText fineness, Button finenessInfo, LinearLayout finenessLayout,
      Button goldCoinButton, View goodscoreFeedbackBox, HighlightableEditText mass, Button massInfo,
      LinearLayout massLayout, ProgressBar progressBar, Button replaybutton, View retryBox,
      LinearLayout selectedCoinImageLayout, LinearLayout selectedCoinLayout,
      ImageView selectedObverseImage, ImageView selectedReverseImage, Button silverCoinButton,
      TextView status, LinearLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badscoreFeedbackBox = badscoreFeedbackBox;
    this.bugreportFeedbackBox = bugreportFeedbackBox;
    this.checkbutton = checkbutton;
    this.coinDisplayName = coinDisplayName;
    this.coinParameterLayout = coinParameterLayout;
    this.custView = custView;
    this.customSwitch = customSwitch;
    this.customSwitchLayout = customSwitchLayout;
    this.diameter = diameter;
    this.diameterInfo = diameterInfo;
    this.diameterLayout = diameterLayout;
    this.fab = fab;
    this.fineness = fineness;
    this.finenessInfo = finenessInfo;
    this.finenessLayout = finenessLayout;
    this.goldCoinButton = goldCoinButton;
    this.goodscoreFeedbackBox = goodscoreFeedbackBox;
    this.mass = mass;
    this.massInfo = massInfo;
    this.massLayout = massLayout;
    this.progressBar = progressBar;
    this.replaybutton = replaybutton;
    this.retryBox = retryBox;
    this.selectedCoinImageLayout = selectedCoinImageLayout;
    this.selectedCoinLayout = selectedCoinLayout;
    this.selectedObverseImage = selectedObverseImage;
    this.selectedReverseImage = selectedReverseImage;
    this.silverCoinButton = silverCoinButton;
    this.status = status;
    this.typeLayout = typeLayout;
  }

  /**
   * Left to the subclass, and getCoinTestViewModel only reflects a value once that implementation
   * writes mCoinTestViewModel.
   */
  public abstract void setCoinTestViewModel(@Nullable CoinTestViewModel coinTestViewModel);

  @Nullable
  public CoinTestViewModel getCoinTestViewModel() {
    return mCoinTestViewModel;
  }

  /**
   * With attachToParent true the inflated root is added to parent. With false, parent only
   * supplies layout parameters for the root.
   */
  @NonNull
  public static FragmentCointestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container until it is added to one.
   */
  @NonNull
  public static FragmentCointestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree, such as one already inflated from fragment_cointest, instead of
   * inflating a new one.
   */
  @NonNull
  public static FragmentCointestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal together with
   * R.layout.fragment_cointest, the id that selects which binding type is built, and the generic
   * call types the result as this class.
   */
  @Deprecated
  @NonNull
  public static FragmentCointestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCointestBinding>inflateInternal(inflater, R.layout.fragment_cointest, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static FragmentCointestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCointestBinding>inflateInternal(inflater, R.layout.fragment_cointest, null, false, component);
  }

  /**
   * The cast relies on view being the root of a fragment_cointest tree, because the layout id
   * decides which binding class comes back.
   */
  @Deprecated
  @NonNull
  public static FragmentCointestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCointestBinding)bind(component, view, R.layout.fragment_cointest);
  }
}
