/*
 * Runs the Play in-app review flow in two suspended steps: it first requests a ReviewInfo, then
 * launches the review UI with it on the given activity. Each Task listener resumes the waiting
 * coroutine, with either the result or the failure. Exceptions from either step are caught and
 * logged, so callers get no exception from this method.
 */
package com.elvezo.elvezo.model.misc

import android.app.Activity
import android.content.Context
import com.elvezo.elvezo.util.CustomLogger
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppReviewManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : AppReviewManager {

    private val LOGTAG = "AppReviewManager"

    override suspend fun requestReview(activity: Activity) {
        try {
            // A new manager is created on each call from the application context.
            val manager = ReviewManagerFactory.create(context)

            // Suspends until the request task completes. Cancelling the coroutine does not cancel
            // the task.
            val reviewInfo: ReviewInfo = suspendCancellableCoroutine { continuation ->
                val requestFlow = manager.requestReviewFlow()
                requestFlow.addOnSuccessListener { reviewInfo ->
                    continuation.resume(reviewInfo)
                }
                requestFlow.addOnFailureListener { e ->
                    continuation.resumeWithException(e)
                }
            }

            // Depends on the ReviewInfo from the first step, so the two steps must run in this
            // order.
            suspendCancellableCoroutine<Unit> { continuation ->
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnSuccessListener {
                    continuation.resume(Unit)
                }
                flow.addOnFailureListener { e ->
                    continuation.resumeWithException(e)
                }
            }


            CustomLogger.d(LOGTAG, "In-app review flow completed")
        } catch (e: Exception) {
            // Also catches exceptions resumed from either task's failure listener.
            CustomLogger.e(LOGTAG, "In-app review flow failed: ${e.message}")
        }
    }
}
