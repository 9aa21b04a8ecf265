/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method injects
 * dependencies into a ComposeSubscriptionFragment instance.
 */
package com.elvezo.elvezo.ui.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeSubscriptionFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ComposeSubscriptionFragment_GeneratedInjector {
  void injectComposeSubscriptionFragment(ComposeSubscriptionFragment composeSubscriptionFragment);
}
