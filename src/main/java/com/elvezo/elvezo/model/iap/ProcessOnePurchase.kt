/*
 * Acknowledges one purchase inside coroutineScope and returns acknowledgePurchaseAsync's Boolean
 * result.
 */
package com.elvezo.elvezo.model.iap

import com.android.billingclient.api.Purchase

import kotlinx.coroutines.coroutineScope

internal suspend fun BillingDataSourceImpl.processOnePurchase(purchase: Purchase): Boolean {
    return coroutineScope { acknowledgePurchaseAsync(purchase) }
}
