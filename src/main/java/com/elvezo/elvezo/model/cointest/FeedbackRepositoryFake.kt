package com.elvezo.elvezo.model.cointest

/**
 * In-memory FeedbackRepository whose two answers come from constructor flags. Only
 * skipConfirmationModal changes state, and the counter reset and test recording do nothing.
 */
class FeedbackRepositoryFake(
    private var showGoodScoreFeedback: Boolean = false,
    private var skipConfirmation: Boolean = true
) : FeedbackRepository {

    override fun skipConfirmationModal(skip: Boolean) {
        skipConfirmation = skip
    }

    /**
     * This is the inverse of the skip flag, so with the default of true the modal is not shown.
     */
    override fun shouldShowConfirmationModal(): Boolean = !skipConfirmation

    override fun shouldShowGoodFeedbackBox(): Boolean = showGoodScoreFeedback

    override fun resetCounterForGoodFeedbackBox() {
        //ignore
    }

    override fun recordOneTest(coinId: Int, star: Int, stable: Boolean) {
        //ignore
    }

}
