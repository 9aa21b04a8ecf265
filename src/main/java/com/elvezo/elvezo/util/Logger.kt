/*
 * Three tag-and-message methods; e also takes an optional throwable, null by default.
 */
package com.elvezo.elvezo.util

interface Logger {
    fun d(tag: String, message: String)
    fun e(tag: String, message: String, throwable: Throwable? = null)
    fun i(tag: String, message: String)
}
