/*
 * Supplies the shared flow of billing results paired with purchase lists, taken from the
 * provideCoinTestContentFlow method of the BillingSharedObjects module. The factory has no
 * dependencies and no fields, so create() hands back one shared instance and does not allocate a
 * new one.
 */
package com.elvezo.elvezo.model.iap;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableSharedFlow;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BillingSharedObjects_ProvideCoinTestContentFlowFactory implements Factory<MutableSharedFlow<Pair<BillingResult, List<Purchase>>>> {
  @Override
  public MutableSharedFlow<Pair<BillingResult, List<Purchase>>> get() {
    return provideCoinTestContentFlow();
  }

  public static BillingSharedObjects_ProvideCoinTestContentFlowFactory create() {
    // Every call returns the same object, held by InstanceHolder. Sharing it works because the
    // factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static MutableSharedFlow<Pair<BillingResult, List<Purchase>>> provideCoinTestContentFlow(
      ) {
    return Preconditions.checkNotNullFromProvides(BillingSharedObjects.INSTANCE.provideCoinTestContentFlow());
  }

  /**
   * The JVM initialises this nested holder on its first access, so the single factory is created
   * lazily, exactly once.
   */
  public static final class InstanceHolder {
    static final BillingSharedObjects_ProvideCoinTestContentFlowFactory INSTANCE = new BillingSharedObjects_ProvideCoinTestContentFlowFactory();

    private InstanceHolder() {}
  }
}
