/*
 * Hilt entry point in the fragment component that injects the fields of a ComposeSignUpFragment
 * instance.
 */
package com.elvezo.elvezo.ui.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ComposeSignUpFragment.class
)
public interface ComposeSignUpFragment_GeneratedInjector {
  void injectComposeSignUpFragment(ComposeSignUpFragment composeSignUpFragment);
}
