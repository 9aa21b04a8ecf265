/*
 * Stand-in server: the coin-test endpoint (the app's CoinTestService, POST /v4/coin-test). Its
 * scoring belongs to the coin-test work; until then it answers that the service is unavailable.
 */
package com.elvezo.stubs

internal fun StubServer.coinTestRoutes() {
    route("POST", "/v4/coin-test", auth = true) { coinTest(it) }
}

fun StubServer.coinTest(c: Call): Reply = fail(501, "Coin test is not served yet")
