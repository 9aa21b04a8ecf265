/*
 * Registers FilterViewModel with Hilt through two Dagger modules keyed by the same lazy class key.
 * KeyModule, installed in the activity-retained component, adds a true entry to the
 * HiltViewModelMap key set. BindsModule, installed in the view-model component, maps that key to
 * the injected FilterViewModel, typed as a ViewModel.
 */
package com.elvezo.elvezo.viewmodel.catalog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = FilterViewModel.class
)
public final class FilterViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two modules.
   */
  private FilterViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FilterViewModel vm);
  }
}
