/*
 * Enum of three unlock states: by subscription, by credit, or locked.
 */
package com.elvezo.elvezo.model.iap

enum class UnlockDBType {
    kUNLOCK_BY_SUBSCRIPTION, kUNLOCK_BY_CREDIT, KLOCKED
}
