/*
 * Hilt entry-point interface installed in the FragmentComponent. The component implements
 * injectComposeCoinListFragment to fill the injected members of a ComposeCoinListFragment
 * instance.
 */
package com.elvezo.elvezo.ui.catalog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ComposeCoinListFragment.class)
@InstallIn(value = {FragmentComponent.class})
@GeneratedEntryPoint
public interface ComposeCoinListFragment_GeneratedInjector {
    public void injectComposeCoinListFragment(ComposeCoinListFragment composeCoinListFragment);
}
