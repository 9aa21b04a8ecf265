/*
 * Dagger factory for the named, singleton-scoped MutableStateFlow that carries AccountInfoTest
 * values. It takes no inputs, so create hands back a single shared instance, and get calls
 * SharedPreferenceProvider each time.
 */
package com.elvezo.elvezo.model;

import com.elvezo.elvezo.model.common.AccountInfoTest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.flow.MutableStateFlow;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedPreferenceProvider_ProvideCoinTestContentFlowFactory implements Factory<MutableStateFlow<AccountInfoTest>> {
  @Override
  public MutableStateFlow<AccountInfoTest> get() {
    return provideCoinTestContentFlow();
  }

  public static SharedPreferenceProvider_ProvideCoinTestContentFlowFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // The flow comes from SharedPreferenceProvider; a null return throws instead of being injected.
  public static MutableStateFlow<AccountInfoTest> provideCoinTestContentFlow() {
    return Preconditions.checkNotNullFromProvides(SharedPreferenceProvider.INSTANCE.provideCoinTestContentFlow());
  }

  private static final class InstanceHolder {
    private static final SharedPreferenceProvider_ProvideCoinTestContentFlowFactory INSTANCE = new SharedPreferenceProvider_ProvideCoinTestContentFlowFactory();
  }
}
