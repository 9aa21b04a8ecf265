/*
 * Turns a layout resource id and its inflated root view into the matching binding object for this
 * module's fourteen layouts. A static table, built once, pairs each layout id with its file name.
 * getDataBinder checks the root view's tag against that name before it picks the binding class,
 * and getLayoutId walks the same table from a tag back to an id. convertBrIdToString maps BR ids
 * back to their names, and collectDependencies adds the base-adapters mapper so the merged lookup
 * covers that library too.
 */
package com.elvezo.elvezo;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvezo.elvezo.databinding.ActivityAuthBindingImpl;
import com.elvezo.elvezo.databinding.CoincellLayoutBindingImpl;
import com.elvezo.elvezo.databinding.FragmentAccountBindingImpl;
import com.elvezo.elvezo.databinding.FragmentChangePasswordBindingImpl;
import com.elvezo.elvezo.databinding.FragmentEnterEmailBindingImpl;
import com.elvezo.elvezo.databinding.FragmentEntranceBindingImpl;
import com.elvezo.elvezo.databinding.FragmentIapBindingImpl;
import com.elvezo.elvezo.databinding.FragmentLegendBindingImpl;
import com.elvezo.elvezo.databinding.FragmentNomadAccountBindingImpl;
import com.elvezo.elvezo.databinding.FragmentResetPasswordBindingImpl;
import com.elvezo.elvezo.databinding.FragmentSignInBindingImpl;
import com.elvezo.elvezo.databinding.FragmentSignUpBindingImpl;
import com.elvezo.elvezo.databinding.FragmentUserVerificationBindingImpl;
import com.elvezo.elvezo.databinding.ProgressBarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id, with the layout's file name as the value. The capacity of 14
   * matches the number of pairs loaded below.
   */
  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<String>(14);

  static {
    // Flat array that alternates id and name, so entry i is an id and entry i+1 is its name. A new
    // layout needs both entries in that order, or the casts in the loop fail.
    final Object[] layouts = {
        R.layout.activity_auth, "activity_auth",
        R.layout.coincell_layout, "coincell_layout",
        R.layout.fragment_account, "fragment_account",
        R.layout.fragment_change_password, "fragment_change_password",
        R.layout.fragment_enter_email, "fragment_enter_email",
        R.layout.fragment_entrance, "fragment_entrance",
        R.layout.fragment_iap, "fragment_iap",
        R.layout.fragment_legend, "fragment_legend",
        R.layout.fragment_nomad_account, "fragment_nomad_account",
        R.layout.fragment_reset_password, "fragment_reset_password",
        R.layout.fragment_sign_in, "fragment_sign_in",
        R.layout.fragment_sign_up, "fragment_sign_up",
        R.layout.fragment_user_verification, "fragment_user_verification",
        R.layout.progress_bar_layout, "progress_bar_layout"};
    for (int i = 0; i < layouts.length; i += 2) {
      LAYOUT_NAMES.put((Integer) layouts[i], (String) layouts[i + 1]);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table is not handled by this mapper, and null tells the caller so.
    final String name = LAYOUT_NAMES.get(layoutId);
    if (name == null) {
      return null;
    }
    // The root tag must equal layout/<name>_0. For fragment_iap, only layout/fragment_iap_0
    // passes. A missing tag throws RuntimeException and any other tag throws
    // IllegalArgumentException.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // Every id in the table has a branch below. When adding a layout, keep the table and these
    // branches in step, or the method falls through to null.
    if (layoutId == R.layout.activity_auth) {
      return new ActivityAuthBindingImpl(component, view);
    }
    if (layoutId == R.layout.coincell_layout) {
      return new CoincellLayoutBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_account) {
      return new FragmentAccountBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_change_password) {
      return new FragmentChangePasswordBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_enter_email) {
      return new FragmentEnterEmailBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_entrance) {
      return new FragmentEntranceBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_iap) {
      return new FragmentIapBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_legend) {
      return new FragmentLegendBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_nomad_account) {
      return new FragmentNomadAccountBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_reset_password) {
      return new FragmentResetPasswordBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_sign_in) {
      return new FragmentSignInBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_sign_up) {
      return new FragmentSignUpBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_user_verification) {
      return new FragmentUserVerificationBindingImpl(component, view);
    }
    if (layoutId == R.layout.progress_bar_layout) {
      return new ProgressBarLayoutBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every id, so no layout here binds from an array of root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Rebuilds each expected tag in turn. For example, layout/activity_auth_0 gives
    // R.layout.activity_auth, and an unknown or null tag falls through to 0.
    for (int i = 0; i < LAYOUT_NAMES.size(); i++) {
      if (("layout/" + LAYOUT_NAMES.valueAt(i) + "_0").equals(tag)) {
        return LAYOUT_NAMES.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up among the names loaded in BR order. For example, 9 gives viewModel, and an
    // id outside 0..10 gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity is one because the base-adapters mapper is the only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is built the first time convertBrIdToString runs, not when the
   * mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // The order must follow the BR constants, because position becomes the id. For example, coin
      // sits at index 1, like BR.coin.
      String[] names = {"_all", "coin", "coinListViewModel", "coinTestViewModel",
          "enterEmailViewModel", "iapViewModel", "itemClickListener", "locked", "loginViewModel",
          "viewModel", "viewModelBind"};
      for (int i = 0; i < names.length; i++) {
        sKeys.put(i, names[i]);
      }
    }
  }
}
