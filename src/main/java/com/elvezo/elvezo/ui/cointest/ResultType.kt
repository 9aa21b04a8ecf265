/*
 * Four outcomes: a good or bad score, or an error that may or may not be retried.
 */
package com.elvezo.elvezo.ui.cointest

enum class ResultType {
    GOOD_SCORE, BAD_SCORE, RETRYABLE_ERROR, NON_RETRYABLE_ERROR
}
