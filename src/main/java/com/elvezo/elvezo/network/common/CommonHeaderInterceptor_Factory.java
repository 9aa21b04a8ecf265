/*
 * Dagger factory that builds a CommonHeaderInterceptor from a mutable state flow of
 * AccountInfoBasic. It passes the flow object itself rather than a value read from it, so no
 * account data is read when the interceptor is constructed.
 */
package com.elvezo.elvezo.network.common;

import com.elvezo.elvezo.model.common.AccountInfoBasic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.flow.MutableStateFlow;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommonHeaderInterceptor_Factory implements Factory<CommonHeaderInterceptor> {
  private final Provider<MutableStateFlow<AccountInfoBasic>> accountBasicInfoFlowProvider;

  public CommonHeaderInterceptor_Factory(
      Provider<MutableStateFlow<AccountInfoBasic>> accountBasicInfoFlowProvider) {
    this.accountBasicInfoFlowProvider = accountBasicInfoFlowProvider;
  }

  @Override
  public CommonHeaderInterceptor get() {
    return newInstance(accountBasicInfoFlowProvider.get());
  }

  public static CommonHeaderInterceptor_Factory create(
      Provider<MutableStateFlow<AccountInfoBasic>> accountBasicInfoFlowProvider) {
    return new CommonHeaderInterceptor_Factory(accountBasicInfoFlowProvider);
  }

  public static CommonHeaderInterceptor newInstance(
      MutableStateFlow<AccountInfoBasic> accountBasicInfoFlow) {
    return new CommonHeaderInterceptor(accountBasicInfoFlow);
  }
}
