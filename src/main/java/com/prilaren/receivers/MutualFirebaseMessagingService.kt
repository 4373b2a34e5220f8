/*
 * Receives Firebase Cloud Messaging events and first passes each lifecycle call, token and message
 * to an injected Leanplum handler. A message is then routed by its "push_type" data value. An
 * incoming video call either posts a notification or opens the answer screen directly, depending
 * on API level and whether the keyguard is locked. Other known types become local broadcasts, and
 * a cancelled call also clears all notifications. Every push that is not an incoming call is
 * tracked in analytics.
 */
package com.prilaren.receivers

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.leanplum.LeanplumFirebaseServiceHandler
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivity
import com.prilaren.videoCall.callService.VideoCallUtils
import javax.inject.Inject
import timber.log.Timber

class MutualFirebaseMessagingService : FirebaseMessagingService() {

    @Inject lateinit var leanplumHandler: LeanplumFirebaseServiceHandler

    /**
     * Injection runs at construction, before onCreate, so leanplumHandler is set before its first
     * use.
     */
    init {
        Injection.inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        leanplumHandler.onCreate(applicationContext)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        leanplumHandler.onNewToken(token, applicationContext)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        leanplumHandler.onMessageReceived(remoteMessage, applicationContext)


        Timber.d("onMessageReceived: sam456")

        Timber.d("Received push message...")
        Timber.d("Notification %s", remoteMessage.notification)
        Timber.d("Data %s", remoteMessage.data)
        // Missing keys read as null, and those nulls go unchanged into the extras and call
        // arguments below.
        val data = remoteMessage.data

        var intent: Intent? = null
        // The call path sends no broadcast and records no analytics event.
        if (data["push_type"] == "incoming_video_call") {
            startVideoCallNotification(
                data["calling_user_id"],
                data["receiving_user_id"],
                data["calling_user_name"],
                data["match_id"],
                data["channel_name"]
             )

        } else {
            // An unknown or absent push_type leaves intent null, so nothing is broadcast but the
            // analytics event is still tracked.
            when (data["push_type"]) {
                "new_match" -> {
                    intent = Intent("INTENT_ACTION_NEW_MATCH")
                    val matchUserId = data["match_user_id"]
                    intent.putExtra("match_id", data["match_id"])
                    intent.putExtra("match_user_id", matchUserId)
                }
                "message" -> {
                    intent = Intent("INTENT_ACTION_MESSAGE")
                    val matchUserId = data["match_user_id"]
                    intent.putExtra("match_id", data["match_id"])
                    intent.putExtra("match_user_id", matchUserId)
                }
                "cancelled_video_call" -> {
                    val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // cancelAll removes every notification this app has posted, not just the call
                    // notification.
                    notificationManager.cancelAll()
                    // Receivers must register this exact lowercase action string; the other two
                    // actions use different casing.
                    intent = Intent("intent_action_cancel_video_call")
                }
            }
            if (intent != null) {
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
            }
            Analytics.track("received_notification", AnalyticsTrackerSelector.FIREBASE)
        }
    }

    private fun startVideoCallNotification(
        callingUserId: String?,
        receivingUserId: String?,
        callingUsersName: String?,
        matchId: String?,
        channelName: String?
    ) {

        val km = applicationContext!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        // Below API 27 (O_MR1) a notification is always used, whatever the lock state.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {

            // The receiving user is passed before the calling user, the reverse of this method's
            // own parameter order.
            VideoCallUtils.makeVideoCallNotification(
                receivingUserId,
                callingUserId,
                applicationContext,
                callingUsersName,
                matchId,
                channelName
            )
            return
        }

        // On a locked screen the answer screen is opened directly instead of a notification
        if (km.isKeyguardLocked) {

            openAnswerCallScreen(
                callingUserId,
                receivingUserId,
                callingUsersName,
                matchId,
                channelName
            )
        } else {

            VideoCallUtils.makeVideoCallNotification(
                receivingUserId,
                callingUserId,
                applicationContext,
                callingUsersName,
                matchId,
                channelName
            )
        }
    }

    private fun openAnswerCallScreen(
        callerUid: String?,
        currentUserId: String?,
        callerName: String?,
        matchId: String?,
        channelName: String?
    ) {
        val answerCallIntent =
            Intent(applicationContext, VideoCallAnswerActivity::class.java)
        // NEW_TASK is required to start an activity from the application context. NO_HISTORY keeps
        // the answer screen off the back stack once the user leaves it.
        answerCallIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY
        // The receiver of the push is "thisUserId" and the caller is "otherUserId".
        answerCallIntent.putExtra("thisUserId", currentUserId)
        answerCallIntent.putExtra("otherUserId", callerUid)
        answerCallIntent.putExtra("channel_name", channelName)
        answerCallIntent.putExtra("other_users_name", callerName)
        answerCallIntent.putExtra("match_id", matchId)
        applicationContext.startActivity(answerCallIntent)
    }
}
