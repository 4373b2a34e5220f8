/*
 * Registers a Leanplum action that shows the Play in-app review prompt when it fires.
 * requestAppRating can also be called directly. register must run before Leanplum can deliver the
 * action. The review runs in two asynchronous steps: first it requests review info, then it
 * launches the flow with that info.
 */
package com.prilaren.helper.mutualcommonandnetworking.rateApp

import com.google.android.play.core.review.ReviewManagerFactory
import com.leanplum.ActionArgs
import com.leanplum.ActionContext
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.callbacks.ActionCallback
import com.leanplum.callbacks.PostponableAction

import timber.log.Timber

object AppRating {
    private const val ACTION = "Request App Rating"

    fun register() {
        Leanplum.defineAction(
            ACTION,
            Leanplum.ACTION_KIND_ACTION,
            ActionArgs(),
            object: ActionCallback() {
                override fun onResponse(context: ActionContext): Boolean {
                    // Defers the prompt through Leanplum's activity helper instead of running it
                    // inside the action callback.
                    LeanplumActivityHelper.queueActionUponActive(object : PostponableAction() {
                        override fun run() {
                            requestAppRating()
                        }
                    })

                    return true
                }
            })
    }

    /**
     * App Ratings displays an in-app request to rate the app
     */
    fun requestAppRating(completion: (() -> Unit)? = null) {
        // With no current activity, or one that is finishing, the method returns quietly and
        // completion is never invoked.
        val activity = LeanplumActivityHelper.getCurrentActivity() ?: return

        if (activity.isFinishing) {
            return
        }

        val manager = ReviewManagerFactory.create(activity)
        val requestFlow = manager.requestReviewFlow()
        requestFlow.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { reviewTask ->
                    if (!reviewTask.isSuccessful) {
                        Timber.e(reviewTask.exception)
                    }
                    // Completion runs whether or not the launch succeeded, but it is skipped when
                    // the first request fails.
                    completion?.invoke()
                }
            } else {
                Timber.e(request.exception)
            }
        }
    }
}
