/*
 * Sends a call rating off the UI thread, then closes the view on the UI thread whether the request
 * succeeds or fails. The started flag follows the fragment's onStart and onStop, so onClose
 * reaches the view only while it is started.
 */
package com.prilaren.videoCall.rateCall

import com.prilaren.dataobjects.VideoCallFeedbackResult
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.videoCall.agora.AgoraRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class CallRatingPresenter @Inject constructor(
    private val view: View,
    private val repo: AgoraRepository,
    @Named("user__id") val userId: String
) {

    var started = false

    interface View {
        fun onClose()
    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    fun sendCallRating(comments: String?, rating: Int, callId: Long) {
        // The subscription is not stored, so the request keeps running after onStop; only the
        // close depends on started.
        Single.fromCallable {
            repo.sendFeedback(userId, callId.toString(), rating, comments)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response: Response<VideoCallFeedbackResult> ->
                if (response is Response.Success) {
                    // Only a Success response is tracked, but any other response still closes the
                    // modal.
                    Analytics.track(
                        "video_chat_user_sent_feedback", AnalyticsTrackerSelector.FIREBASE
                    )
                }
                if (started) {
                    view.onClose()
                }
            }, {
                // On error the modal closes as well, so the user is not left on it, and the error
                // is then logged.
                if (started) {
                    view.onClose()
                }
                Timber.e(it)
            })
    }
}
