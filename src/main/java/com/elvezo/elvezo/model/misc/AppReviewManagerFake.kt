/*
 * No-op implementation: requestReview returns immediately and shows nothing.
 */
package com.elvezo.elvezo.model.misc

import android.app.Activity

class AppReviewManagerFake : AppReviewManager {
    override suspend fun requestReview(activity: Activity) {
    }
}
