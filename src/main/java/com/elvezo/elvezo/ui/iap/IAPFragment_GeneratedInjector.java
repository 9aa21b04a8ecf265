/*
 * Declares a Hilt entry point in the fragment component whose one method injects dependencies into
 * an IAPFragment, which is linked here as its originating class.
 */
package com.elvezo.elvezo.ui.iap;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IAPFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface IAPFragment_GeneratedInjector {
  void injectIAPFragment(IAPFragment iAPFragment);
}
