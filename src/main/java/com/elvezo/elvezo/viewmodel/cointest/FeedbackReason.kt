/*
 * The fixed set of reasons that feedback can carry.
 */
package com.elvezo.elvezo.viewmodel.cointest

enum class FeedbackReason {
    GOODSCORE,
    BADSCORE,
    MICACCESS
}
