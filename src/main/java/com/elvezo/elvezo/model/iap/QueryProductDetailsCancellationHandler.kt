/*
 * Logs a cancelled product-details query only if it sets isResumed first; a ProductDetailsListener
 * holding the same flag then never resumes.
 */
package com.elvezo.elvezo.model.iap

import com.elvezo.elvezo.util.CustomLogger

import java.util.concurrent.atomic.AtomicBoolean

class QueryProductDetailsCancellationHandler(private val isResumed: AtomicBoolean, private val dataSource: BillingDataSourceImpl) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (isResumed.compareAndSet(false, true)) {
            CustomLogger.d(dataSource.LOGTAG, "[queryProductDetailsAsync] The coroutine is cancelled")
        }
    }
}
