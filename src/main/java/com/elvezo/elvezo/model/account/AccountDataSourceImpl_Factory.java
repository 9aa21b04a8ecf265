/*
 * Supplies AccountDataSourceImpl instances to Dagger: the factory holds a provider for
 * AccountService. Each get() call asks that provider for a service and passes it to a new
 * AccountDataSourceImpl through newInstance.
 */
package com.elvezo.elvezo.model.account;

import com.elvezo.elvezo.network.account.AccountService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata here. Nothing in this class caches a result, so
 * every get() builds a new object.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountDataSourceImpl_Factory implements Factory<AccountDataSourceImpl> {
  private final Provider<AccountService> accountServiceProvider;

  public AccountDataSourceImpl_Factory(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountDataSourceImpl get() {
    return newInstance(accountServiceProvider.get());
  }

  public static AccountDataSourceImpl_Factory create(
      Provider<AccountService> accountServiceProvider) {
    return new AccountDataSourceImpl_Factory(accountServiceProvider);
  }

  public static AccountDataSourceImpl newInstance(AccountService accountService) {
    return new AccountDataSourceImpl(accountService);
  }
}
