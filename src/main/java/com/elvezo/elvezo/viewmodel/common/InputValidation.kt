package com.elvezo.elvezo.viewmodel.common

import android.util.Patterns

/**
 * matches() requires the whole username to fit the email pattern.
 */
fun isUserNameValid(username: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(username).matches()
}

fun isPasswordValid(password: String): Boolean {
    // password is at least 10 characters
    // contains a capital letter
    // contains a lowercase letter
    val containsUppercase = password.any { it.isUpperCase() }
    // isUpperCase and isLowerCase accept any Unicode letter, not only ASCII.
    val containsLowercase = password.any { it.isLowerCase() }
    return password.length >= 10 && containsUppercase && containsLowercase
}

fun isCodeValid(code: String): Boolean {
    // Only empty input is rejected; whitespace-only codes pass.
    return code.isNotEmpty()
}
