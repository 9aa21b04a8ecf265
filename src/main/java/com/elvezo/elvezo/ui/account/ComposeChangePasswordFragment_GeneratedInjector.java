/*
 * Declares a Hilt entry point installed in FragmentComponent with one method through which that
 * component injects dependencies into a ComposeChangePasswordFragment; OriginatingElement links it
 * to that fragment class.
 */
package com.elvezo.elvezo.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ComposeChangePasswordFragment.class
)
public interface ComposeChangePasswordFragment_GeneratedInjector {
  void injectComposeChangePasswordFragment(
      ComposeChangePasswordFragment composeChangePasswordFragment);
}
