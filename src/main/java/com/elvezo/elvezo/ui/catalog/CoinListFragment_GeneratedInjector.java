/*
 * Declares a Hilt entry point in the fragment component whose one method injects dependencies into
 * a CoinListFragment, which is linked here as its originating class.
 */
package com.elvezo.elvezo.ui.catalog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CoinListFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CoinListFragment_GeneratedInjector {
  void injectCoinListFragment(CoinListFragment coinListFragment);
}
