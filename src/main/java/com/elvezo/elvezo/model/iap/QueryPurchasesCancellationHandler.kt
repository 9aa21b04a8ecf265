/*
 * Logs a cancelled purchases query only if it sets isResumed first; a PurchasesListener holding
 * the same flag then never resumes.
 */
package com.elvezo.elvezo.model.iap

import com.elvezo.elvezo.util.CustomLogger

import java.util.concurrent.atomic.AtomicBoolean

class QueryPurchasesCancellationHandler(private val isResumed: AtomicBoolean, private val dataSource: BillingDataSourceImpl) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (isResumed.compareAndSet(false, true)) {
            CustomLogger.d(dataSource.LOGTAG, "[queryPurchasesAsync] The coroutine is cancelled")
        }
    }
}
