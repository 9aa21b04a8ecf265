/*
 * Declares a Hilt entry point in the fragment component whose one method injects dependencies into
 * a LegendFragment, which is linked here as its originating class.
 */
package com.elvezo.elvezo.ui.catalog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LegendFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LegendFragment_GeneratedInjector {
  void injectLegendFragment(LegendFragment legendFragment);
}
