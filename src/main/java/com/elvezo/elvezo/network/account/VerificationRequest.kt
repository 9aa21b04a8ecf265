/*
 * Payload pairing an email address with its verification code.
 */
package com.elvezo.elvezo.network.account

data class VerificationRequest(val email: String, val code: String)
