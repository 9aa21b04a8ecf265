/*
 * Binds the coin cell layout to its data: the class exposes the layout's ten child views as final
 * fields and keeps three bindable values, the coin being shown, a click listener and a Boolean
 * locked state. Setters for those values are abstract, so a concrete subclass stores them and
 * schedules the view updates, while the getters here just return the protected fields. The static
 * factories either inflate the coin cell layout or attach to an already inflated view. Calls that
 * take no component pass DataBindingUtil's default component to the variant that does.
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
import com.elvezo.elvezo.ui.catalog.OnItemClickListener;
import com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel;

public abstract class CoincellLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailLine;

  @NonNull
  public final Button information;

  @NonNull
  public final LinearLayout legendImageLayout;

  @NonNull
  public final ImageView maskImage;

  @NonNull
  public final TextView nameLine;

  @NonNull
  public final ImageView obverseImage;

  @NonNull
  public final ProgressBar obverseSpinner;

  @NonNull
  public final ImageView reverseImage;

  @NonNull
  public final ProgressBar reverseSpinner;

  @NonNull
  public final TextView yearLine;

  /**
   * Written only by the subclass setter, which also marks the coin as changed; may be null, and
   * getCoin returns it unchanged.
   */
  @Bindable
  protected CoinDisplayModel mCoin;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * Boxed, so it may be null as well as true or false; the subclass turns null into false before
   * using it.
   */
  @Bindable
  protected Boolean mLocked;

  /**
   * The view arguments are filled in by the subclass from the views it finds in the inflated
   * layout, so each field is set once here and never reassigned; _localFieldCount is handed to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  public CoincellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailLine, Button information, LinearLayout legendImageLayout, ImageView maskImage,
      TextView nameLine, ImageView obverseImage, ProgressBar obverseSpinner, ImageView reverseImage,
      ProgressBar reverseSpinner, TextView yearLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLine = detailLine;
    this.information = information;
    this.legendImageLayout = legendImageLayout;
    this.maskImage = maskImage;
    this.nameLine = nameLine;
    this.obverseImage = obverseImage;
    this.obverseSpinner = obverseSpinner;
    this.reverseImage = reverseImage;
    this.reverseSpinner = reverseSpinner;
    this.yearLine = yearLine;
  }

  /**
   * Implementations are expected to store the value in mCoin and request a rebind, so the views
   * only change on the next binding pass, not inside this call.
   */
  public abstract void setCoin(@Nullable CoinDisplayModel coin);

  @Nullable
  public CoinDisplayModel getCoin() {
    return mCoin;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setLocked(@Nullable Boolean locked);

  @Nullable
  public Boolean getLocked() {
    return mLocked;
  }

  /**
   * Inflates without a parent: this call leads to the four-argument variant with a null root and
   * attachToRoot false.
   */
  @NonNull
  public static CoincellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoincellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoincellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; inflateInternal inflates the coin cell layout and returns
    // the binding object attached to it.
    return ViewDataBinding.<CoincellLayoutBinding>inflateInternal(inflater, R.layout.coincell_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoincellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoincellLayoutBinding>inflateInternal(inflater, R.layout.coincell_layout, null, false, component);
  }

  /**
   * Use this when the view hierarchy was inflated elsewhere; the view must come from the coin cell
   * layout, because the lookup is keyed by that layout id.
   */
  public static CoincellLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoincellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (CoincellLayoutBinding)bind(component, view, R.layout.coincell_layout);
  }
}
