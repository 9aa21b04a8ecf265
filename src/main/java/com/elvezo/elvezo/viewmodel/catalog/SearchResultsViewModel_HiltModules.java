/*
 * Registers SearchResultsViewModel with Hilt through two Dagger modules that use one lazy class
 * key. KeyModule, installed in the activity-retained component, contributes a true entry to the
 * HiltViewModelMap key set. BindsModule, installed in the view-model component, maps the same key
 * to the injected SearchResultsViewModel, typed as a ViewModel.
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
    topLevelClass = SearchResultsViewModel.class
)
public final class SearchResultsViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two modules.
   */
  private SearchResultsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchResultsViewModel.class)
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
    @LazyClassKey(SearchResultsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchResultsViewModel vm);
  }
}
