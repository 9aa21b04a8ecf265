/*
 * Enum with two subscription methods, kCARD and kCREDIT.
 */
package com.elvezo.elvezo.model.iap

enum class SubscriptionMethod {
    kCARD, kCREDIT
}
