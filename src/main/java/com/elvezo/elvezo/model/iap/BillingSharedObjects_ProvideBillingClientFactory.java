/*
 * Supplies the BillingClient to Dagger by passing an application Context and a
 * BillingUpdateListener to the provideBillingClient method on the BillingSharedObjects module's
 * INSTANCE. Both values are resolved from their providers on each get(), so the client is built
 * around whatever BillingUpdateListener binding is in place. The listener comes from
 * BillingUpdateListener_Factory, which needs the billing update flow.
 */
package com.elvezo.elvezo.model.iap;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BillingSharedObjects_ProvideBillingClientFactory implements Factory<BillingClient> {
  private final Provider<Context> contextProvider;

  private final Provider<BillingUpdateListener> updateListenerProvider;

  public BillingSharedObjects_ProvideBillingClientFactory(Provider<Context> contextProvider,
      Provider<BillingUpdateListener> updateListenerProvider) {
    this.contextProvider = contextProvider;
    this.updateListenerProvider = updateListenerProvider;
  }

  @Override
  public BillingClient get() {
    return provideBillingClient(contextProvider.get(), updateListenerProvider.get());
  }

  public static BillingSharedObjects_ProvideBillingClientFactory create(
      Provider<Context> contextProvider,
      Provider<BillingUpdateListener> updateListenerProvider) {
    return new BillingSharedObjects_ProvideBillingClientFactory(contextProvider, updateListenerProvider);
  }

  public static BillingClient provideBillingClient(Context context,
      BillingUpdateListener updateListener) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(BillingSharedObjects.INSTANCE.provideBillingClient(context, updateListener));
  }
}
