/*
 * Lets Hilt's ViewModel factory create UserVerificationViewModel. KeyModule adds its class key to
 * the activity-retained key set that the factory consults. BindsModule maps that key to the model
 * inside ViewModelComponent, where each instance is built.
 */
package com.elvezo.elvezo.viewmodel.auth;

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
    topLevelClass = UserVerificationViewModel.class
)
public final class UserVerificationViewModel_HiltModules {
  private UserVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key is contributed. The factory reads set membership for the requested class, so
     * the true value carries no data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UserVerificationViewModel.class)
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
    @LazyClassKey(UserVerificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserVerificationViewModel vm);
  }
}
