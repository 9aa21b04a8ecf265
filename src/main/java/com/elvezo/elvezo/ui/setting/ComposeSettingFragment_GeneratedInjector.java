/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method injects
 * dependencies into a ComposeSettingFragment instance.
 */
package com.elvezo.elvezo.ui.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeSettingFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ComposeSettingFragment_GeneratedInjector {
  void injectComposeSettingFragment(ComposeSettingFragment composeSettingFragment);
}
