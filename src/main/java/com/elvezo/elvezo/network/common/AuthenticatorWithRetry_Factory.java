/*
 * Dagger factory for AuthenticatorWithRetry, whose only dependency is a TokenManager. The create
 * method stores the provider, get resolves it, and newInstance performs the construction that get
 * and direct callers share.
 */
package com.elvezo.elvezo.network.common;

import com.elvezo.elvezo.network.account.TokenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthenticatorWithRetry_Factory implements Factory<AuthenticatorWithRetry> {
  private final Provider<TokenManager> tokenManagerProvider;

  public AuthenticatorWithRetry_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public AuthenticatorWithRetry get() {
    // The TokenManager is looked up from the provider on every call, so whether two authenticators
    // share one manager depends on how that provider is scoped, not on this class.
    return newInstance(tokenManagerProvider.get());
  }

  public static AuthenticatorWithRetry_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new AuthenticatorWithRetry_Factory(tokenManagerProvider);
  }

  public static AuthenticatorWithRetry newInstance(TokenManager tokenManager) {
    return new AuthenticatorWithRetry(tokenManager);
  }
}
