/*
 * Supplies NetworkCheckService, the type IntentProviderImpl_Factory consumes, through
 * provideGoogleServiceChecker on NetworkServiceProvider.INSTANCE, which takes no dependencies.
 * Because the factory holds no state, create hands out one shared instance held by InstanceHolder.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.common.NetworkCheckService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkServiceProvider_ProvideGoogleServiceCheckerFactory implements Factory<NetworkCheckService> {
  @Override
  public NetworkCheckService get() {
    return provideGoogleServiceChecker();
  }

  public static NetworkServiceProvider_ProvideGoogleServiceCheckerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkCheckService provideGoogleServiceChecker() {
    return Preconditions.checkNotNullFromProvides(NetworkServiceProvider.INSTANCE.provideGoogleServiceChecker());
  }

  // The holder class is initialized on first access to INSTANCE. The factory object is therefore
  // built lazily, and JVM class initialization ensures it is constructed only once, even under
  // concurrent first calls.
  public static final class InstanceHolder {
    static final NetworkServiceProvider_ProvideGoogleServiceCheckerFactory INSTANCE = new NetworkServiceProvider_ProvideGoogleServiceCheckerFactory();

    private InstanceHolder() {}
  }
}
