/*
 * Declares a Hilt entry point in the fragment component whose one method injects dependencies into
 * a NomadAccountFragment, which is linked here as its originating class.
 */
package com.elvezo.elvezo.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NomadAccountFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NomadAccountFragment_GeneratedInjector {
  void injectNomadAccountFragment(NomadAccountFragment nomadAccountFragment);
}
