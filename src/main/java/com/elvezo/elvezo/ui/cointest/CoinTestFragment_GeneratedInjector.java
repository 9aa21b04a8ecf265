/*
 * Hilt entry point installed in FragmentComponent, giving the fragment component a method that
 * injects the dependencies of a CoinTestFragment.
 */
package com.elvezo.elvezo.ui.cointest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
  topLevelClass = CoinTestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CoinTestFragment_GeneratedInjector {
  void injectCoinTestFragment(CoinTestFragment coinTestFragment);
}
