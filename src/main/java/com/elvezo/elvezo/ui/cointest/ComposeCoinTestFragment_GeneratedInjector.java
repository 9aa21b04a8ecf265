/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method takes a
 * ComposeCoinTestFragment to inject.
 */
package com.elvezo.elvezo.ui.cointest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeCoinTestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeCoinTestFragment_GeneratedInjector {
  void injectComposeCoinTestFragment(ComposeCoinTestFragment composeCoinTestFragment);
}
