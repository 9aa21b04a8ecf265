/*
 * Dagger factory for the named, singleton-scoped MutableStateFlow that holds the access token. It
 * has no inputs, so create returns one shared instance from a lazy holder. get forwards to
 * SharedPreferenceProvider and throws if the result is null.
 */
package com.elvezo.elvezo.model;

import com.elvezo.elvezo.network.account.TokenInfo;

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
public final class SharedPreferenceProvider_ProvideAccessTokenFlowFactory implements Factory<MutableStateFlow<TokenInfo>> {
  @Override
  public MutableStateFlow<TokenInfo> get() {
    return provideAccessTokenFlow();
  }

  public static SharedPreferenceProvider_ProvideAccessTokenFlowFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableStateFlow<TokenInfo> provideAccessTokenFlow() {
    return Preconditions.checkNotNullFromProvides(SharedPreferenceProvider.INSTANCE.provideAccessTokenFlow());
  }

  private static final class InstanceHolder {
    /**
     * Built the first time create runs, under the JVM's class-initialisation rules.
     */
    private static final SharedPreferenceProvider_ProvideAccessTokenFlowFactory INSTANCE = new SharedPreferenceProvider_ProvideAccessTokenFlowFactory();
  }
}
