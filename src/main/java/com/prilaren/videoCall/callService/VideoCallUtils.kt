/*
 * Builds and posts a maximum-priority incoming-call notification whose full-screen intent opens
 * VideoCallAnswerActivity, carrying both user ids, the channel name, the caller's name and the
 * match id as extras. It is a stateless helper called through its companion object. It posts to
 * the "callNotificationChannel" channel, which this code does not create.
 */
package com.prilaren.videoCall.callService

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.prilaren.R
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivity
import timber.log.Timber

class VideoCallUtils {
    companion object {
        fun makeVideoCallNotification(
            receivingUserId: String?,
            callingUserId: String?,
            context: Context,
            callingUsersName: String?,
            matchId: String?,
            channelName: String?
        ) {
            Timber.d(receivingUserId)
            Timber.d(callingUserId)
            // NO_HISTORY keeps the answer screen off the back stack once the user leaves it.
            // NEW_TASK allows the start from a non-activity context such as a service.
            val intent = Intent(context, VideoCallAnswerActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_USER_ACTION
                putExtra("thisUserId", receivingUserId)
                putExtra("otherUserId", callingUserId)
                putExtra("channel_name", channelName)
                putExtra("other_users_name", callingUsersName)
                putExtra("match_id", matchId)
            }
            // The request code is the current time truncated to Int, so calls made at different
            // milliseconds get separate PendingIntents instead of reusing one with older extras.
            // FLAG_IMMUTABLE fixes those extras.
            val fullScreenPendingIntent = PendingIntent.getActivity(
                context, System.currentTimeMillis().toInt(),
                intent, PendingIntent.FLAG_IMMUTABLE
            )
            // The second setSmallIcon call overrides the first, so the app logo is the icon shown.
            // A null caller name is formatted as the text "null".
            val builder = NotificationCompat.Builder(context, "callNotificationChannel")
                .setSmallIcon(android.R.drawable.arrow_up_float)
                .setContentTitle("Mutual")
                .setContentText(
                    String.format(
                        "%s %s",
                        context.resources.getString(R.string.incoming_call_from),
                        callingUsersName
                    )
                )
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_current_logo)
                .setFullScreenIntent(fullScreenPendingIntent, true)

            val notification = builder.build()
            // AUTO_CANCEL dismisses the notification when it is tapped.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            val notificationManager = context.getSystemService(NotificationManager::class.java)!!
            // Because the tag and id are fixed, a new incoming call replaces any earlier call
            // notification instead of stacking beside it.
            notificationManager.notify("callNotificationChannel", 7861, notification)
        }
    }
}
