/*
 * Builds AccountRepositoryImpl for Dagger from seven dependencies: a data source, a log manager, a
 * SharedPreferences instance, a shared flow of logout events, and three state flows for basic
 * account info, test content and token info. The factory stores one provider per dependency and
 * resolves all of them at each get() call rather than at construction. It hands the results to
 * newInstance, which calls the constructor with them in the same order. Nothing here caches the
 * repository.
 */
package com.elvezo.elvezo.model.account;

import android.content.SharedPreferences;

import com.elvezo.elvezo.model.common.AccountInfoBasic;
import com.elvezo.elvezo.model.common.AccountInfoTest;
import com.elvezo.elvezo.model.common.Event;
import com.elvezo.elvezo.model.common.LogManager;
import com.elvezo.elvezo.network.account.TokenInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  private final Provider<AccountDataSource> dataSourceProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  private final Provider<MutableSharedFlow<Event<LogOutReason>>> logEventTriggerProvider;

  private final Provider<MutableStateFlow<AccountInfoBasic>> accountBasicInfoFlowProvider;

  private final Provider<MutableStateFlow<AccountInfoTest>> coinTestContentFlowProvider;

  private final Provider<MutableStateFlow<TokenInfo>> accessTokenFlowProvider;

  /**
   * Only stores the providers and invokes none of them until get(), so creating the factory does
   * not build any dependency.
   */
  public AccountRepositoryImpl_Factory(Provider<AccountDataSource> dataSourceProvider,
      Provider<LogManager> logManagerProvider,
      Provider<SharedPreferences> encryptedPreferencesProvider,
      Provider<MutableSharedFlow<Event<LogOutReason>>> logEventTriggerProvider,
      Provider<MutableStateFlow<AccountInfoBasic>> accountBasicInfoFlowProvider,
      Provider<MutableStateFlow<AccountInfoTest>> coinTestContentFlowProvider,
      Provider<MutableStateFlow<TokenInfo>> accessTokenFlowProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.logManagerProvider = logManagerProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
    this.logEventTriggerProvider = logEventTriggerProvider;
    this.accountBasicInfoFlowProvider = accountBasicInfoFlowProvider;
    this.coinTestContentFlowProvider = coinTestContentFlowProvider;
    this.accessTokenFlowProvider = accessTokenFlowProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // Each provider is queried once per call, left to right in argument order. An unscoped binding
    // therefore yields a fresh dependency for every repository built.
    return newInstance(dataSourceProvider.get(), logManagerProvider.get(), encryptedPreferencesProvider.get(), logEventTriggerProvider.get(), accountBasicInfoFlowProvider.get(), coinTestContentFlowProvider.get(), accessTokenFlowProvider.get());
  }

  public static AccountRepositoryImpl_Factory create(
      Provider<AccountDataSource> dataSourceProvider, Provider<LogManager> logManagerProvider,
      Provider<SharedPreferences> encryptedPreferencesProvider,
      Provider<MutableSharedFlow<Event<LogOutReason>>> logEventTriggerProvider,
      Provider<MutableStateFlow<AccountInfoBasic>> accountBasicInfoFlowProvider,
      Provider<MutableStateFlow<AccountInfoTest>> coinTestContentFlowProvider,
      Provider<MutableStateFlow<TokenInfo>> accessTokenFlowProvider) {
    return new AccountRepositoryImpl_Factory(dataSourceProvider, logManagerProvider, encryptedPreferencesProvider, logEventTriggerProvider, accountBasicInfoFlowProvider, coinTestContentFlowProvider, accessTokenFlowProvider);
  }

  /**
   * Lets callers build the repository from dependencies they already hold, bypassing the
   * providers. The argument order must match the AccountRepositoryImpl constructor, and the three
   * MutableStateFlow parameters differ only by their type argument.
   */
  public static AccountRepositoryImpl newInstance(AccountDataSource dataSource,
      LogManager logManager, SharedPreferences encryptedPreferences,
      MutableSharedFlow<Event<LogOutReason>> logEventTrigger,
      MutableStateFlow<AccountInfoBasic> accountBasicInfoFlow,
      MutableStateFlow<AccountInfoTest> coinTestContentFlow,
      MutableStateFlow<TokenInfo> accessTokenFlow) {
    return new AccountRepositoryImpl(dataSource, logManager, encryptedPreferences, logEventTrigger, accountBasicInfoFlow, coinTestContentFlow, accessTokenFlow);
  }
}
