/*
 * Stand-in server: subscription endpoints (the app's SubscriptionService and IAPValidationService).
 * A signed-in account buys the subscription with its credit (quote, then finalize) and gets its
 * status back; Google receipts can't be checked here, so they are answered as unpaid.
 */
package com.elvezo.stubs

import java.time.Instant

private fun permission(expires: Instant?, channel: String?, message: String): Map<String, Any?> {
    val active = expires != null && expires > Instant.now()
    return mapOf(
        "message" to message, "unlock_all_coins_expires_date_gmt" to (expires?.epochSecond ?: 0L).toDouble(),
        "expires_at" to (expires?.let { iso(it) } ?: ""), "channel" to (channel ?: "unknown"),
        "unlock_all_coins_status" to if (active) "subscription.subscribed" else "subscription.unsubscribed"
    )
}

/** Error codes as the app names them (CreditConsumptionErrorCode): 401 no quote, 402 expired, 403 not enough credit, 404 not signed in. */
internal fun StubServer.privilegeRoutes() {
    route("GET", "/v2/subscription", auth = true) { c ->
        val a = user(c) ?: return@route fail(403, "Sign in to see the subscription")
        val active = a.subscriptionExpires?.takeIf { it > Instant.now() }
        ok(permission(a.subscriptionExpires, a.subscriptionChannel, active?.let { "Subscribed until ${iso(it).take(10)}" } ?: "No active subscription"))
    }
    route("POST", "/v2/subscription", auth = true) { c ->
        if (c.str("receipt").isEmpty()) return@route fail(400, "Missing receipt")
        ok(permission(null, "google", "Receipt not paid"))
    }
    route("POST", "/v2/subscription/quote", auth = true) { c ->
        val a = user(c) ?: return@route fail(403, "Sign in to subscribe", 404)
        val quote = java.util.UUID.randomUUID().toString() to Instant.now().plusSeconds(600)
        a.quote = quote
        ok(mapOf("quote_id" to quote.first, "cost" to subscriptionCost, "quote_expires_at" to iso(quote.second), "message" to "One month for $subscriptionCost credits (you have ${a.credit.free + a.credit.paid})"))
    }
    route("POST", "/v2/subscription/quote/finalize", auth = true) { c ->
        val a = user(c) ?: return@route fail(403, "Sign in to subscribe", 404)
        val quote = a.quote?.takeIf { it.first == c.str("quote_id") } ?: return@route fail(404, "No such quote", 401)
        if (quote.second < Instant.now()) return@route fail(410, "Quote expired", 402)
        if (!a.credit.spend(subscriptionCost)) return@route fail(402, "Not enough credit", 403)
        a.quote = null
        a.subscriptionExpires = maxOf(a.subscriptionExpires ?: Instant.now(), Instant.now()).plusSeconds(30L * 24 * 3600)
        a.subscriptionChannel = "credit"
        ok(mapOf("iap_result" to permission(a.subscriptionExpires, "credit", "Subscribed"), "remain_credit" to a.credit.json(), "message" to "Subscribed"))
    }
}
