/*
 * Supplies TokenManager instances to Dagger by reading six dependencies from providers and passing
 * them straight to the TokenManager constructor. The component calls create once with its
 * providers, then calls get whenever it needs a TokenManager. Both get and direct callers go
 * through newInstance, which is the single place construction happens. Two of the dependencies are
 * mutable flows: one of Event-wrapped log-out reasons and one of TokenInfo values.
 */
package com.elvezo.elvezo.network.account;

import android.content.SharedPreferences;

import com.elvezo.elvezo.model.account.LogOutReason;
import com.elvezo.elvezo.model.common.Event;
import com.elvezo.elvezo.model.common.LogManager;
import com.elvezo.elvezo.network.common.AWSCognitoService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The singleton scope here is metadata only. This class keeps no instance, so every get call
 * builds a new TokenManager, and any single-instance behavior has to come from whatever wraps this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TokenManager_Factory implements Factory<TokenManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AWSCognitoService> cognitoServiceProvider;

  private final Provider<AnonymousLoginService> anonymousLoginServiceProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<MutableSharedFlow<Event<LogOutReason>>> logOutTriggerFlowProvider;

  private final Provider<MutableStateFlow<TokenInfo>> accessTokenFlowProvider;

  public TokenManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AWSCognitoService> cognitoServiceProvider,
      Provider<AnonymousLoginService> anonymousLoginServiceProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MutableSharedFlow<Event<LogOutReason>>> logOutTriggerFlowProvider,
      Provider<MutableStateFlow<TokenInfo>> accessTokenFlowProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cognitoServiceProvider = cognitoServiceProvider;
    this.anonymousLoginServiceProvider = anonymousLoginServiceProvider;
    this.logManagerProvider = logManagerProvider;
    this.logOutTriggerFlowProvider = logOutTriggerFlowProvider;
    this.accessTokenFlowProvider = accessTokenFlowProvider;
  }

  @Override
  public TokenManager get() {
    // Every call queries all six providers again, in constructor order, so unscoped providers also
    // yield fresh dependency objects each time.
    return newInstance(sharedPreferencesProvider.get(), cognitoServiceProvider.get(), anonymousLoginServiceProvider.get(), logManagerProvider.get(), logOutTriggerFlowProvider.get(), accessTokenFlowProvider.get());
  }

  public static TokenManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AWSCognitoService> cognitoServiceProvider,
      Provider<AnonymousLoginService> anonymousLoginServiceProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MutableSharedFlow<Event<LogOutReason>>> logOutTriggerFlowProvider,
      Provider<MutableStateFlow<TokenInfo>> accessTokenFlowProvider) {
    return new TokenManager_Factory(sharedPreferencesProvider, cognitoServiceProvider, anonymousLoginServiceProvider, logManagerProvider, logOutTriggerFlowProvider, accessTokenFlowProvider);
  }

  /**
   * This static entry point bypasses the providers. Its arguments go to the TokenManager
   * constructor in the same order, so reordering that constructor means changing this call and get
   * together.
   */
  public static TokenManager newInstance(SharedPreferences sharedPreferences,
      AWSCognitoService cognitoService, AnonymousLoginService anonymousLoginService,
      LogManager logManager, MutableSharedFlow<Event<LogOutReason>> logOutTriggerFlow,
      MutableStateFlow<TokenInfo> accessTokenFlow) {
    return new TokenManager(sharedPreferences, cognitoService, anonymousLoginService, logManager, logOutTriggerFlow, accessTokenFlow);
  }
}
