/*
 * Declares a Hilt entry point installed in FragmentComponent, whose one method lets that component
 * inject dependencies into a ComposeAccountFragment; OriginatingElement ties it to that class.
 */
package com.elvezo.elvezo.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ComposeAccountFragment.class
)
public interface ComposeAccountFragment_GeneratedInjector {
  void injectComposeAccountFragment(ComposeAccountFragment composeAccountFragment);
}
