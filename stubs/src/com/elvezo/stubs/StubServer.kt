/*
 * Stand-in for the app's server, its Cognito token host and the connectivity check (test sources only).
 * A JDK HttpServer on a loopback port, in the JSON shapes of the app's DTOs (network/). It keeps
 * accounts, instances, codes, tokens, credit, subscriptions, logs and feedback in memory and computes
 * each answer from the request. The routes are in Accounts.kt, Privileges.kt, Misc.kt and CoinTest.kt;
 * messages and update information come from stubs/data.json.
 */
package com.elvezo.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.random.Random

/** One request: its parts as the handlers read them. */
class Call(ex: HttpExchange) {
    val method: String = ex.requestMethod
    val path: String = ex.requestURI.path
    val headers = ex.requestHeaders
    val bytes: ByteArray = ex.requestBody.readBytes()
    val query = formFields(ex.requestURI.rawQuery ?: "")
    val form by lazy { formFields(String(bytes)) }
    val json: JsonObject by lazy { runCatching { JsonParser.parseString(String(bytes)).asJsonObject }.getOrElse { JsonObject() } }
    var groups: List<String> = emptyList()
    var token: Token? = null

    fun str(name: String): String = json.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    fun header(name: String): String? = headers.getFirst(name)
}

class Reply(val status: Int, val body: Any? = null)

fun ok(body: Any?) = Reply(200, body)
fun fail(status: Int, message: String, code: Int = status) = Reply(status, mapOf("code" to code, "message" to message))

fun formFields(s: String): Map<String, String> = s.split('&').filter { '=' in it }
    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

fun iso(i: Instant): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(i.atOffset(ZoneOffset.UTC))

class Token(val value: String, val instanceId: String, val userId: String?, val expires: Instant, val refresh: Boolean) {
    val valid get() = Instant.now() < expires
    fun json() = mapOf("token" to value, "expires_at" to iso(expires))
}

class Credit(var free: Int = 0, var paid: Int = 0) {
    var updated: Instant = Instant.now()
    fun json() = mapOf("free_credit" to free, "paid_credit" to paid, "updated_at" to iso(updated))
}

class Instance(val id: String) {
    var publicId: String? = null
    val credit = Credit()
}

class Account(val email: String, var password: String, val userId: String, val publicId: String) {
    var status = "unconfirmed"
    var code: String? = null
    var resetCode: String? = null
    val credit = Credit()
    var subscriptionExpires: Instant? = null
    var subscriptionChannel: String? = null
    var quote: Pair<String, Instant>? = null
    val tests = mutableMapOf<String, Any>()
}

class StubServer(dataFile: File = File("stubs/data.json")) {
    private class Route(val method: String, val regex: Regex, val auth: Boolean, val handler: (Call) -> Reply)

    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableListOf<Route>()
    private val gson = Gson()

    /** Base URL for the app's settings (elvezo.serverUrl, elvezo.cognitoUrl, elvezo.checkUrl). */
    val url get() = "http://127.0.0.1:${http.address.port}/"
    var accessTokenSeconds = 3600L
    /** Credit points a month of subscription costs. */
    var subscriptionCost = 300
    var latestVersion: String = data["update"].asJsonObject["latest_version"].asString
    var minimumVersion: String = data["update"].asJsonObject["minimum_version"].asString
    val accounts = mutableMapOf<String, Account>()
    val instances = mutableMapOf<String, Instance>()
    val tokens = mutableMapOf<String, Token>()
    val errorReports = mutableListOf<JsonObject>()
    val events = mutableListOf<JsonObject>()
    val feedbacks = mutableListOf<Map<String, ByteArray>>()
    /** "METHOD /path status" of each request answered, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        accountRoutes(); privilegeRoutes(); miscRoutes(); coinTestRoutes()
        http.createContext("/") { dispatch(it) }
        http.executor = Executors.newCachedThreadPool()
    }

    fun start() = apply { http.start(); println("[stand-in] serving on $url") }
    fun stop() = http.stop(0)

    fun account(email: String) = accounts[email.trim().lowercase()]
    fun verificationCode(email: String) = account(email)?.code
    fun resetCode(email: String) = account(email)?.resetCode

    fun route(method: String, path: String, auth: Boolean = false, handler: (Call) -> Reply) {
        routes += Route(method, Regex(path), auth, handler)
    }

    fun newCode(email: String, what: String) = "%06d".format(Random.nextInt(1_000_000))
        .also { println("[stand-in] $what code for $email: $it") }

    fun newPublicId() = "EZ" + (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")

    fun issue(instanceId: String, userId: String?, refresh: Boolean = false): Token {
        val seconds = if (refresh) 30L * 24 * 3600 else accessTokenSeconds
        return Token(UUID.randomUUID().toString(), instanceId, userId, Instant.now().plusSeconds(seconds), refresh)
            .also { tokens[it.value] = it }
    }

    /** The signed-in account of the call's access token, or null for an instance token. */
    fun user(c: Call) = c.token?.userId?.let { id -> accounts.values.find { it.userId == id } }

    private fun dispatch(ex: HttpExchange) {
        val reply = try {
            val call = Call(ex)
            synchronized(this) { handle(call) }
        } catch (e: Exception) {
            e.printStackTrace(); fail(500, "Stand-in error: $e")
        }
        requests += "${ex.requestMethod} ${ex.requestURI.path} ${reply.status}"
        val bytes = reply.body?.let { gson.toJson(it).toByteArray() }
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { ex.responseBody.write(it) }
        ex.close()
    }

    private fun handle(c: Call): Reply {
        val r = routes.firstOrNull { it.method == c.method && it.regex.matches(c.path) } ?: return fail(404, "No such endpoint")
        c.groups = r.regex.matchEntire(c.path)!!.groupValues.drop(1)
        if (r.auth) {
            val t = tokens[c.header("Authorization")?.removePrefix("Bearer ")]
            if (t == null || t.refresh || !t.valid) return fail(401, "Invalid or expired access token")
            c.token = t
        }
        return r.handler(c)
    }
}
