/*
 * Logs the acknowledge coroutine's cancellation only if it sets isResumed first; a listener
 * holding the same flag then never resumes it.
 */
package com.elvezo.elvezo.model.iap

import com.elvezo.elvezo.util.CustomLogger

import java.util.concurrent.atomic.AtomicBoolean

class AcknowledgePurchaseCancellationHandler(private val isResumed: AtomicBoolean, private val dataSource: BillingDataSourceImpl) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (isResumed.compareAndSet(false, true)) {
            CustomLogger.d(dataSource.LOGTAG, "[acknowledgePurchaseAsync] The coroutine is cancelled")
        }
    }
}
