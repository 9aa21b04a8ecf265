/*
 * Single suspend entry point for asking the user for a review from an activity.
 */
package com.elvezo.elvezo.model.misc

import android.app.Activity

interface AppReviewManager {
    suspend fun requestReview(activity: Activity)
}
