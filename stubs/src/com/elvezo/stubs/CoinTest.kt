/*
 * Stand-in server: the coin-test endpoint (the app's CoinTestService, POST /v4/coin-test). It decodes
 * the fingerprint of native-lib (layout in src/main/cpp/native-lib.c) and scores the ring against what
 * the coin's parameters predict by a thin free disc: a star each for the main frequency within 5 % of
 * the expected one, an overtone at a ratio of the disc's next modes (1.73 or 2.33, within 3 %) and a
 * ring that lasts (decay time of 0.3 s or more); stable when the main frequency holds from one window
 * to the next (within 0.2 %). The purity range is the fineness over which the predicted frequency
 * stays within 5 % of the ring. A test on credit (use_credit_granted) costs Coin.kCUSTOM_COIN_CREDIT,
 * as the catalog's paid coins do (the stand-in has no catalog), from the caller's credit.
 */
package com.elvezo.stubs

import com.elvezo.elvezo.data.core.Coin
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sqrt

internal fun StubServer.coinTestRoutes() {
    route("POST", "/v4/coin-test", auth = true) { coinTest(it) }
}

/** Expected main frequency (Hz) of a coin of the metal (1 gold, else silver) alloyed with copper. */
fun expectedHz(metal: Int, fineness: Double, mass: Double, diameter: Double): Double {
    val w = fineness / 100
    val rho = 1000 / (w / (if (metal == 1) 19.32 else 10.49) + (1 - w) / 8.96)
    val e = w * (if (metal == 1) 79e9 else 83e9) + (1 - w) * 120e9
    val a = diameter / 2000
    val h = mass / 1000 / (rho * PI * a * a)
    return 5.253 / (2 * PI * a * a) * h * sqrt(e / (12 * rho * (1 - 0.35 * 0.35)))
}

fun StubServer.coinTest(c: Call): Reply {
    val fp = runCatching { ByteBuffer.wrap(Base64.getDecoder().decode(c.str("data"))).order(ByteOrder.LITTLE_ENDIAN) }.getOrNull()
    val n = fp?.takeIf { it.limit() >= 56 && it.getInt(0) == 0x50465a45 && it.getShort(4).toInt() == 1 }?.getShort(6)?.toInt() ?: 0
    if (n !in 1..8 || fp!!.limit() != 56 + 16 * n) return fail(400, "Malformed fingerprint")
    val metal = fp.getInt(20)
    val (fineness, mass, diameter) = listOf(24, 28, 32).map { fp.getFloat(it).toDouble() }
    val main = fp.getFloat(56).toDouble()
    val expected = expectedHz(metal, fineness, mass, diameter)
    val overtone = (1 until n).any { p -> listOf(1.729, 2.328).any { abs(fp.getFloat(56 + 16 * p) / main / it - 1) <= 0.03 } }
    val star = listOf(abs(main / expected - 1) <= 0.05, overtone, fp.getFloat(64) >= 0.3f).count { it }
    val stable = abs(fp.getFloat(68) / main - 1) <= 0.002
    val purity = (0..1000).map { it / 10.0 }.filter { abs(expectedHz(metal, it, mass, diameter) / main - 1) <= 0.05 }

    val credit = user(c)?.credit ?: instances[c.token!!.instanceId]?.credit ?: Credit()
    if (c.json.get("use_credit_granted")?.asBoolean == true && !credit.spend(Coin.kCUSTOM_COIN_CREDIT))
        return fail(402, "Not enough credit for this test")
    user(c)?.tests?.put(c.str("test_id"), star)
    val verdict = listOf("does not match", "hardly matches", "mostly matches", "matches")[star]
    return ok(mapOf(
        "star" to star, "stable" to stable, "remain_credit" to credit.json(),
        "message" to "$star stars: the ring $verdict the coin" + if (stable) "" else " (unsteady ring)",
        "description" to "Main ring %.0f Hz, expected %.0f Hz; decay %.2f s.".format(main, expected, fp.getFloat(64)),
        "purity" to purity.takeIf { it.isNotEmpty() }?.let { mapOf("min" to it.first(), "max" to it.last()) }
    ))
}
