/*
 * Stand-in server: messages (GeneralMessageService, SpecificMessageService) from stubs/data.json,
 * update information (UpdateService) against the App-Version the app sends, error reports and events
 * (LogService) and feedback uploads (FeedbackService), stored, and the connectivity check
 * (NetworkCheckService, generate_204).
 */
package com.elvezo.stubs

import com.google.gson.JsonObject

private fun version(v: String) = v.split('.').map { it.toIntOrNull() ?: 0 }

fun olderVersion(a: String, b: String): Boolean {
    val (x, y) = version(a) to version(b)
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
        if (d != 0) return d < 0
    }
    return false
}

/** Messages of the data file for an audience, in the request's language (or for every language). */
private fun StubServer.messages(c: Call, audience: String): List<JsonObject> {
    val lang = c.header("Accept-Language")?.substringBefore('-') ?: "en"
    return data["messages"].asJsonArray.map { it.asJsonObject }.filter {
        it["audience"].asString == audience && (it["lang"]?.asString ?: lang) == lang
    }
}

/** Parts of a multipart/form-data body by name. */
private fun parts(c: Call): Map<String, ByteArray> {
    val boundary = "--" + (c.header("Content-Type") ?: "").substringAfter("boundary=", "").trim('"')
    val text = String(c.bytes, Charsets.ISO_8859_1)
    return text.split(boundary).drop(1).filter { "\r\n\r\n" in it }.associate {
        val (head, body) = it.substringBefore("\r\n\r\n") to it.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        head.substringAfter("name=\"").substringBefore('"') to body.toByteArray(Charsets.ISO_8859_1)
    }
}

private fun StubServer.log(c: Call, list: MutableList<JsonObject>, kind: String): Reply {
    val entry = c.json.deepCopy().apply {
        addProperty("instance_id", c.header("Instance-Id")); addProperty("user_id", c.header("User-Id"))
    }
    list += entry
    println("[stand-in] $kind: " + listOf("severity", "label", "description", "name", "message", "detail")
        .mapNotNull { entry[it]?.asString?.lineSequence()?.firstOrNull() }.joinToString(" "))
    return Reply(204)
}

internal fun StubServer.miscRoutes() {
    route("GET", "/generate_204") { Reply(204) }
    route("GET", "/v1/messages") { c -> ok(messages(c, "all")) }
    route("GET", "/v1/messages/account", auth = true) { c -> ok(if (user(c) == null) emptyList() else messages(c, "account")) }
    route("GET", "/v1/updates") { c ->
        val app = c.header("App-Version") ?: ""
        if (!olderVersion(app, latestVersion)) return@route ok(mapOf("latest_app_info" to null))
        val update = data["update"].asJsonObject
        val notes = update["release_info"].asJsonObject
        ok(mapOf("latest_app_info" to mapOf(
            "app_version" to latestVersion, "force_update" to olderVersion(app, minimumVersion),
            "release_info" to (notes[c.query["lang"] ?: ""] ?: notes["en"]).asString, "link" to update["link"].asString
        )))
    }
    route("POST", "/v1/logs/app-error") { log(it, errorReports, "app-error") }
    route("POST", "/v1/logs/event") { log(it, events, "event") }
    route("POST", "/v1/feedback") { c ->
        val p = parts(c)
        if (p["wav"] == null || p["test_id"] == null) return@route fail(400, "Missing test_id or wav")
        feedbacks += p
        println("[stand-in] feedback for test ${String(p["test_id"]!!)}: ${p["wav"]!!.size} bytes of WAV")
        Reply(204)
    }
}
