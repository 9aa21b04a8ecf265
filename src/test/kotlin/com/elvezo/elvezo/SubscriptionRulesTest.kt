/*
 * Checks PrivilegeInfoCoordinatorImpl and SubscriptionDataSourceImpl with no network. The nested
 * Service answers quotes and finalizations in memory and records each call. coordinator() builds a
 * coordinator from a fake account repository that carries a backend subscription and a credit
 * balance, a billing source whose Google state is a given SubscriptionInfo, and a subscription
 * source whose bought state is another. Tests wait on the coordinator's StateFlows for the merged
 * subscription and the unlock state, or call purchaseWithCredit and finalizeCreditPurchase in
 * order and read the error codes. All times are epoch seconds relative to now.
 */
package com.elvezo.elvezo

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.model.account.AccountRepositoryFake
import com.elvezo.elvezo.model.common.AccountInfoPrivileges
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.model.iap.BillingDataSource
import com.elvezo.elvezo.model.iap.BillingDataSourceNoop
import com.elvezo.elvezo.model.iap.CreditConsumptionErrorCode
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinatorImpl
import com.elvezo.elvezo.model.iap.SubscriptionChannel
import com.elvezo.elvezo.model.iap.SubscriptionDataSource
import com.elvezo.elvezo.model.iap.SubscriptionDataSourceImpl
import com.elvezo.elvezo.model.iap.SubscriptionInfo
import com.elvezo.elvezo.model.iap.SubscriptionStatus
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.network.account.AccountSubscription
import com.elvezo.elvezo.network.account.CreditBalance
import com.elvezo.elvezo.network.privilege.IAPPermissionResult
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteFinalizationRequest
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteFinalizationResponse
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteRequest
import com.elvezo.elvezo.network.privilege.SubscriptionQuoteResponse
import com.elvezo.elvezo.network.privilege.SubscriptionService
import com.elvezo.stubs.iso
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Response
import java.time.Instant

/** The rules under the subscription jobs: PrivilegeInfoCoordinatorImpl's unlock state and SubscriptionDataSourceImpl's checks. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SubscriptionRulesTest {
    /**
     * Read afresh on each use, so a check made after a wait compares against the current time.
     */
    private val now get() = Instant.now().epochSecond
    /**
     * Seconds in a day, for expiry offsets.
     */
    private val day = 86_400L

    /** Answers quotes that expire at [quoteExpires] and records each request. */
    private class Service(var quoteExpires: Instant) : SubscriptionService {
        /**
         * A quote adds quote and a finalization adds finalize with its quote id, so tests can
         * assert which calls were made and in what order.
         */
        val calls = mutableListOf<String>()
        /**
         * No test here asks for the status; a call throws.
         */
        override suspend fun getSubscriptionStatus(requestId: String, lang: String): Response<IAPPermissionResult> =
            throw UnsupportedOperationException()
        /**
         * The quote id is Q followed by the number of calls so far, so the first quote is Q0. The
         * cost is 300, and the expiry comes from quoteExpires, which a test can move into the
         * past.
         */
        override suspend fun getSubscriptionQuote(requestId: String, lang: String, data: SubscriptionQuoteRequest) =
            Response.success(SubscriptionQuoteResponse("Q${calls.size}", 300, iso(quoteExpires), "")).also { calls += "quote" }
        /**
         * Finalizing succeeds with an expiry of 2e9 seconds, the 2_000_000_000 a test later reads
         * back from the subscription state.
         */
        override suspend fun finalizeSubscriptionQuote(requestId: String, lang: String, data: SubscriptionQuoteFinalizationRequest) =
            Response.success(SubscriptionQuoteFinalizationResponse(IAPPermissionResult("ok", 2e9, "", "subscription.subscribed", "credit"), null, "ok"))
                .also { calls += "finalize ${data.quoteId}" }
    }

    /**
     * Only the expiry and the channel are set; every other field is null.
     */
    private fun info(exp: Long, channel: SubscriptionChannel) = SubscriptionInfo(null, null, null, null, exp, null, channel)

    /**
     * backend is an expiry in epoch seconds, written as an ISO time on the account's subscription
     * under the channel name; with no backend the account has no subscription. google and bought
     * default to SubscriptionInfo's null object. The subscription source delegates to a real
     * SubscriptionDataSourceImpl, with only its state replaced.
     */
    private fun coordinator(backend: Long? = null, channel: String = "google", credit: CreditBalance? = null,
                            google: SubscriptionInfo? = null, bought: SubscriptionInfo? = null) = PrivilegeInfoCoordinatorImpl(
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("prefs", 0),
        AccountRepositoryFake(null, AccountInfoPrivileges(backend?.let { AccountSubscription(null, null, channel, iso(Instant.ofEpochSecond(it))) }, credit)),
        object : BillingDataSource by BillingDataSourceNoop() {
            // A MutableStateFlow replaces the no-op source's state, so the coordinator sees the
            // given Google subscription.
            override val subscriptionInfoState = MutableStateFlow(google ?: SubscriptionInfo.createNullObject())
        },
        object : SubscriptionDataSource by SubscriptionDataSourceImpl(Service(Instant.now())) {
            override val subscriptionInfoState = MutableStateFlow(bought ?: SubscriptionInfo.createNullObject())
        },
        LogManagerFake()
    )

    /**
     * Returns the first value the flow holds or emits that matches p, including the current one,
     * and fails after ten seconds. runBlocking lets plain tests call it.
     */
    private fun <T> StateFlow<T>.await(p: (T) -> Boolean): T = runBlocking { withTimeout(10_000) { first(p) } }

    /**
     * The cast to FailureWithCode fails the test when the result is a success or another kind of
     * failure.
     */
    private fun code(r: OperationResult<*>) = (r as OperationResult.FailureWithCode).details.code

    @Test
    fun anExpiringSubscriptionUnlocksUntilItsTimerThenTwentyCreditsUnlockAndNineteenDoNot() {
        // Both coordinators get a backend subscription that ends two seconds from now.
        val exp = now + 2
        // 15 and 5 make twenty points, while 19 with a null second balance makes nineteen, below
        // the twenty this test expects to unlock.
        val twenty = coordinator(backend = exp, credit = CreditBalance(15, 5, null))
        val nineteen = coordinator(backend = exp, credit = CreditBalance(19, null, null))
        // While the subscription runs, both unlock by subscription whatever their credit.
        listOf(twenty, nineteen).forEach { it.unlockCoinState.await { s -> s == UnlockDBType.kUNLOCK_BY_SUBSCRIPTION } }
        assertEquals(SubscriptionStatus.kSUBSCRIBED, twenty.subscriptionInfo.value.status)
        // the timer fires a second after the expiry
        twenty.unlockCoinState.await { it == UnlockDBType.kUNLOCK_BY_CREDIT }
        // After the expiry, nineteen points leave the coins locked and the status unsubscribed.
        // now is read again, so the last check confirms the wait went past the expiry.
        nineteen.unlockCoinState.await { it == UnlockDBType.KLOCKED }
        assertEquals(SubscriptionStatus.kUNSUBSCRIBED, nineteen.subscriptionInfo.value.status)
        assertTrue(now > exp)
    }

    @Test
    fun theLatestExpiryOfTheBackendGoogleAndCreditSourcesWinsWithItsChannel() {
        // Waits until the merge has produced an expiry from some source.
        fun merged(c: PrivilegeInfoCoordinatorImpl) = c.subscriptionInfo.await { it.expireDateSecondGMT != null }
        // Google at three days beats backend at one and bought at two, so Google's channel wins
        // and the status is subscribed.
        merged(coordinator(backend = now + day, google = info(now + 3 * day, SubscriptionChannel.GOOGLE), bought = info(now + 2 * day, SubscriptionChannel.CREDIT)))
            .let { assertEquals(SubscriptionChannel.GOOGLE, it.channel); assertEquals(SubscriptionStatus.kSUBSCRIBED, it.status) }
        // Google, five seconds short of a day, now loses to bought credit at two days, so the
        // credit channel wins.
        merged(coordinator(backend = now + day, google = info(now + day - 5, SubscriptionChannel.GOOGLE), bought = info(now + 2 * day, SubscriptionChannel.CREDIT)))
            .let { assertEquals(SubscriptionChannel.CREDIT, it.channel) }
        val backend = now + 4 * day
        // Backend at four days beats bought at two. The expiry is kept exactly, and the apple
        // channel name maps to SubscriptionChannel.APPLE.
        merged(coordinator(backend = backend, channel = "apple", bought = info(now + 2 * day, SubscriptionChannel.CREDIT)))
            .let { assertEquals(backend, it.expireDateSecondGMT); assertEquals(SubscriptionChannel.APPLE, it.channel) }
        // all in the past: the latest one is shown, unsubscribed, and nothing is unlocked
        val past = coordinator(backend = now - 2 * day, google = info(now - day, SubscriptionChannel.GOOGLE), credit = CreditBalance(0, 0, null))
        // Google, a day ago, is later than backend's two days ago, so its channel is shown. With
        // zero credit the coins are locked.
        merged(past).let { assertEquals(SubscriptionStatus.kUNSUBSCRIBED, it.status); assertEquals(SubscriptionChannel.GOOGLE, it.channel) }
        assertEquals(UnlockDBType.KLOCKED, past.unlockCoinState.value)
    }

    @Test
    fun aCreditPurchaseNeedsThreeHundredPointsBeforeAnyQuoteIsAsked() = runBlocking {
        // Quotes expire ten minutes ahead, so they stay valid during the test.
        val service = Service(Instant.now().plusSeconds(600))
        val source = SubscriptionDataSourceImpl(service)
        // 299 points fail with INSUFFICIENT_CREDIT and the call log stays empty: the points are
        // checked before any quote is requested.
        assertEquals(CreditConsumptionErrorCode.INSUFFICIENT_CREDIT.code, code(source.purchaseWithCredit("R1", "basic", 299)))
        assertEquals(emptyList<String>(), service.calls)
        // Exactly 300 passes. The success carries the quote's cost of 300, and one quote call is
        // logged.
        assertEquals(300, (source.purchaseWithCredit("R2", "basic", 300) as OperationResult.Success).data.cost)
        assertEquals(listOf("quote"), service.calls)
    }

    @Test
    fun aQuoteIsFinalizedOnceWithEnoughPointsAndNeverAfterItExpires() = runBlocking {
        val service = Service(Instant.now().plusSeconds(600))
        val source = SubscriptionDataSourceImpl(service)
        // Finalizing before any quote fails with NO_QUOTE_AVAILABLE.
        assertEquals(CreditConsumptionErrorCode.NO_QUOTE_AVAILABLE.code, code(source.finalizeCreditPurchase("R1", 500)))
        source.purchaseWithCredit("R2", "basic", 500)
        // With a quote held, 299 points fail before any finalize call, so the log still holds only
        // the quote.
        assertEquals(CreditConsumptionErrorCode.INSUFFICIENT_CREDIT.code, code(source.finalizeCreditPurchase("R3", 299)))
        assertEquals(listOf("quote"), service.calls)
        // 300 points finalize quote Q0, the id of the first quote.
        source.finalizeCreditPurchase("R4", 300) as OperationResult.Success
        assertEquals(listOf("quote", "finalize Q0"), service.calls)
        // The finalized expiry and the credit channel are published in subscriptionInfoState.
        source.subscriptionInfoState.value.let { assertEquals(2_000_000_000L, it.expireDateSecondGMT); assertEquals(SubscriptionChannel.CREDIT, it.channel) }
        // After one finalization the quote is used up.
        assertEquals(CreditConsumptionErrorCode.NO_QUOTE_AVAILABLE.code, code(source.finalizeCreditPurchase("R5", 500)))

        // Quotes from now on expired a second ago. Finalizing such a quote fails with
        // QUOTE_EXPIRED without a call to the service, and the next attempt finds no quote at all.
        service.quoteExpires = Instant.now().minusSeconds(1)
        source.purchaseWithCredit("R6", "basic", 500)
        assertEquals(CreditConsumptionErrorCode.QUOTE_EXPIRED.code, code(source.finalizeCreditPurchase("R7", 500)))
        assertEquals(CreditConsumptionErrorCode.NO_QUOTE_AVAILABLE.code, code(source.finalizeCreditPurchase("R8", 500)))
        assertEquals(listOf("quote", "finalize Q0", "quote"), service.calls)
    }
}
