/*
 * Dagger factory for the named, singleton-scoped MutableStateFlow of basic account info. With no
 * dependencies, every create call returns the same holder instance. get and the static method both
 * delegate to SharedPreferenceProvider.
 */
package com.elvezo.elvezo.model;

import com.elvezo.elvezo.model.common.AccountInfoBasic;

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
public final class SharedPreferenceProvider_ProvideAccountBasicInfoFlowFactory implements Factory<MutableStateFlow<AccountInfoBasic>> {
  @Override
  public MutableStateFlow<AccountInfoBasic> get() {
    return provideAccountBasicInfoFlow();
  }

  public static SharedPreferenceProvider_ProvideAccountBasicInfoFlowFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws if SharedPreferenceProvider returns null.
  public static MutableStateFlow<AccountInfoBasic> provideAccountBasicInfoFlow() {
    return Preconditions.checkNotNullFromProvides(SharedPreferenceProvider.INSTANCE.provideAccountBasicInfoFlow());
  }

  private static final class InstanceHolder {
    private static final SharedPreferenceProvider_ProvideAccountBasicInfoFlowFactory INSTANCE = new SharedPreferenceProvider_ProvideAccountBasicInfoFlowFactory();
  }
}
