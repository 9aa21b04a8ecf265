/*
 * Hilt entry point installed in FragmentComponent, giving the fragment component a method that
 * injects the dependencies of an EntranceFragment.
 */
package com.elvezo.elvezo.ui.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
  topLevelClass = EntranceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EntranceFragment_GeneratedInjector {
  void injectEntranceFragment(EntranceFragment entranceFragment);
}
