/*
 * Contract for the confirmation-modal setting, the good-feedback box and its counter, and
 * recording each test's coin, stars and stability.
 */
package com.elvezo.elvezo.model.cointest

interface FeedbackRepository {
    fun skipConfirmationModal(skip: Boolean)
    fun shouldShowConfirmationModal(): Boolean
    fun shouldShowGoodFeedbackBox(): Boolean
    fun resetCounterForGoodFeedbackBox()
    fun recordOneTest(coinId: Int, star: Int, stable: Boolean)
}
