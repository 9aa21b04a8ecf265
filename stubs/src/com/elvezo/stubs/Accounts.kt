/*
 * Stand-in server: account, instance, token and credit endpoints (the app's AccountService,
 * AnonymousLoginService and AWSCognitoService). Sign up keeps the account "unconfirmed" until its
 * generated code is verified; sign in checks the stored password and issues access/refresh tokens.
 */
package com.elvezo.stubs

import java.time.Instant

private fun StubServer.instanceInfo(i: Instance) =
    mapOf("instance_id" to i.id, "public_id" to i.publicId, "credit" to i.credit.json())

fun StubServer.subscriptionJson(a: Account) = a.subscriptionExpires?.let {
    mapOf("original_transaction_id" to null, "last_transaction_id" to null, "channel" to a.subscriptionChannel, "expires_at" to iso(it))
}

fun StubServer.accountInfo(a: Account, instanceId: String?) = mutableMapOf(
    "user_id" to a.userId, "instance_id" to instanceId, "public_id" to a.publicId, "subscription" to subscriptionJson(a),
    "credit" to a.credit.json(), "test_ids" to a.tests, "report_ids" to emptyMap<String, Any>(), "favorite_coins" to emptyList<Int>()
)

private fun StubServer.signIn(c: Call, resume: Boolean): Reply {
    val a = account(c.str("email")) ?: return fail(404, "No account for this e-mail")
    if (a.password != c.str("password")) return fail(403, "Wrong password")
    if (a.status == "unconfirmed") return fail(403, "Please verify your e-mail first")
    if (a.status != "active") {
        if (!resume) return fail(403, "This account is marked for deletion")
        a.status = "active"
    }
    val instanceId = c.header("Instance-Id") ?: "NA"
    val info = accountInfo(a, instanceId)
    info["access_token"] = issue(instanceId, a.userId).json()
    info["refresh_token"] = issue(instanceId, a.userId, refresh = true).json()
    return ok(mapOf("account_info" to info, "message" to if (resume) "Welcome back" else "Signed in"))
}

/** The account named by the path, if it is the one of the access token. */
private fun StubServer.owner(c: Call): Account? = user(c)?.takeIf { it.userId == c.groups[0] }

internal fun StubServer.accountRoutes() {
    route("POST", "/v1/auth/anonymous") { c ->
        val id = c.header("Instance-Id")?.takeIf { it != "NA" } ?: return@route fail(400, "Missing Instance-Id")
        val i = instances.getOrPut(id) { Instance(id) }
        ok(instanceInfo(i) + ("access_token" to issue(id, null).json()))
    }
    route("POST", "/oauth2/token") { c ->
        val t = tokens[c.form["refresh_token"]]
        // Neither grant checks a client id or secret here, unlike Cognito's token endpoint, which
        // authenticates the app client: a refresh needs only a stored, unexpired refresh token,
        // and client_credentials gives any caller an instance access token bound to its
        // Instance-Id header, or to "NA" when the header is absent.
        when (c.form["grant_type"]) {
            "refresh_token" -> if (t == null || !t.refresh || !t.valid) Reply(400, mapOf("error" to "invalid_grant"))
                else ok(issue(t.instanceId, t.userId).let { mapOf("access_token" to it.value, "expires_in" to accessTokenSeconds, "token_type" to "Bearer") })
            "client_credentials" -> ok(issue(c.header("Instance-Id") ?: "NA", null)
                .let { mapOf("access_token" to it.value, "expires_in" to accessTokenSeconds, "token_type" to "Bearer") })
            else -> Reply(400, mapOf("error" to "unsupported_grant_type"))
        }
    }
    route("PUT", "/v1/instances", auth = true) { c ->
        val i = instances[c.header("Instance-Id")] ?: return@route fail(404, "Unknown instance")
        ok(mapOf("account_info" to instanceInfo(i), "message" to "Signed in without an account"))
    }
    route("POST", "/v1/instances", auth = true) { c ->
        val id = c.header("Instance-Id")?.takeIf { it != "NA" } ?: return@route fail(400, "Missing Instance-Id")
        val i = instances.getOrPut(id) { Instance(id) }
        if (i.publicId == null) i.publicId = newPublicId()
        ok(mapOf("account_info" to instanceInfo(i), "message" to "Public id ${i.publicId}"))
    }
    route("POST", "/v1/users/status", auth = true) { c ->
        val status = account(c.str("email"))?.status ?: "unregistered"
        ok(mapOf("status" to status, "message" to status))
    }
    route("POST", "/v1/users/signup", auth = true) { c ->
        val email = c.str("email").trim().lowercase()
        if ('@' !in email || c.str("password").isEmpty()) return@route fail(400, "E-mail and password are required")
        val old = accounts[email]
        if (old != null && old.status != "unconfirmed") return@route fail(409, "An account already exists for this e-mail")
        val a = Account(email, c.str("password"), old?.userId ?: java.util.UUID.randomUUID().toString(), old?.publicId ?: newPublicId())
        a.code = newCode(email, "verification")
        accounts[email] = a
        ok(mapOf("user_id" to a.userId, "public_id" to a.publicId, "message" to "A verification code was sent to $email"))
    }
    route("POST", "/v1/users/signup/verify", auth = true) { c ->
        val a = account(c.str("email")) ?: return@route fail(404, "No account for this e-mail")
        if (a.status != "unconfirmed") return@route ok(mapOf("message" to "E-mail already verified"))
        if (a.code == null || a.code != c.str("code").trim()) return@route fail(400, "Invalid code")
        a.status = "active"; a.code = null
        ok(mapOf("message" to "E-mail verified"))
    }
    route("POST", "/v1/users/signup/verify/code-request", auth = true) { c ->
        val a = account(c.str("email")) ?: return@route fail(404, "No account for this e-mail")
        if (a.status != "unconfirmed") return@route fail(409, "E-mail already verified")
        a.code = newCode(a.email, "verification")
        ok(mapOf("message" to "A new code was sent to ${a.email}"))
    }
    route("POST", "/v1/users/signin", auth = true) { signIn(it, resume = false) }
    route("POST", "/v1/users/resume", auth = true) { signIn(it, resume = true) }
    route("POST", "/v1/users/password/reset", auth = true) { c ->
        val a = account(c.str("email")) ?: return@route fail(404, "No account for this e-mail")
        a.resetCode = newCode(a.email, "password reset")
        ok(mapOf("message" to "A code was sent to ${a.email}"))
    }
    route("POST", "/v1/users/password/reset/verify", auth = true) { c ->
        val a = account(c.str("email")) ?: return@route fail(404, "No account for this e-mail")
        if (a.resetCode == null || a.resetCode != c.str("code").trim()) return@route fail(400, "Invalid code")
        if (c.str("password").isEmpty()) return@route fail(400, "A new password is required")
        a.password = c.str("password"); a.resetCode = null
        ok(mapOf("message" to "Password changed"))
    }
    route("PUT", "/v1/users/([^/]+)/password", auth = true) { c ->
        val a = owner(c) ?: return@route fail(403, "Not your account")
        if (a.password != c.str("old_password")) return@route fail(403, "Wrong password")
        if (c.str("new_password").isEmpty()) return@route fail(400, "A new password is required")
        a.password = c.str("new_password")
        ok(mapOf("message" to "Password changed"))
    }
    route("GET", "/v1/users/([^/]+)", auth = true) { c ->
        val a = owner(c) ?: return@route fail(403, "Not your account")
        ok(mapOf("account_info" to accountInfo(a, c.token!!.instanceId), "message" to ""))
    }
    route("POST", "/v1/users/([^/]+)/delete-mark", auth = true) { c ->
        val a = owner(c)?.takeIf { it.email == c.str("email").trim().lowercase() } ?: return@route fail(403, "Not your account")
        a.status = "deletion_requested"
        tokens.values.removeIf { it.userId == a.userId }
        ok(mapOf("message" to "Account marked for deletion"))
    }
    route("GET", "/v1/credits", auth = true) { c ->
        ok(mapOf("credit" to (user(c)?.credit ?: instances[c.token!!.instanceId]?.credit ?: Credit()).json()))
    }
}

fun Credit.spend(cost: Int): Boolean {
    if (free + paid < cost) return false
    val fromFree = minOf(free, cost)
    free -= fromFree; paid -= cost - fromFree; updated = Instant.now()
    return true
}
