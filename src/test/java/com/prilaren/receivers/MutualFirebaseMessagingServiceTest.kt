/*
 * Feeds RemoteMessages built in the test straight into a messaging service that Robolectric
 * creates, and checks the side effects. A new-match push becomes a local broadcast. An incoming
 * video call rings as a notification with a full-screen intent, and a cancellation push removes
 * that notification. With the keyguard locked, the call instead starts the answer activity
 * directly.
 */
package com.prilaren.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.prilaren.RunningBackend
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push: a message from FCM reaches the app's messaging service, which tells the open screens or rings for a call. */
@RunWith(AndroidJUnit4::class)
class MutualFirebaseMessagingServiceTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aNewMatchPushIsBroadcastToTheOpenScreens() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val received = mutableListOf<Intent>()
        // Collects every INTENT_ACTION_NEW_MATCH local broadcast, so single() below fails on none
        // and on duplicates.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received += intent }
        }, IntentFilter("INTENT_ACTION_NEW_MATCH"))

        val service = Robolectric.buildService(MutualFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(
            mapOf("push_type" to "new_match", "match_id" to "m7", "match_user_id" to "u9")).build())

        // LocalBroadcastManager delivers on the main looper, so the looper must be idled before
        // received is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val intent = received.single()
        assertEquals("m7", intent.getStringExtra("match_id"))
        assertEquals("u9", intent.getStringExtra("match_user_id"))
    }

    @Test
    fun anIncomingCallRingsUntilItIsCancelledAndOpensTheAnswerScreenOnALockedPhone() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val notifications = shadowOf(context.getSystemService(android.app.NotificationManager::class.java))
        val service = Robolectric.buildService(MutualFirebaseMessagingService::class.java).create().get()
        // Each push is a data-only message, and its push_type selects what the service does.
        fun push(vararg data: Pair<String, String>) =
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        val call = arrayOf("push_type" to "incoming_video_call", "calling_user_id" to "u9", "receiving_user_id" to "u1",
            "calling_user_name" to "Ana", "match_id" to "m7", "channel_name" to "c7")

        push(*call)
        // An unlocked phone gets exactly one notification, and its full-screen intent carries the
        // caller as otherUserId.
        val ringing = notifications.allNotifications.single()
        assertEquals("u9", shadowOf(ringing.fullScreenIntent).savedIntent.getStringExtra("otherUserId"))
        push("push_type" to "cancelled_video_call")
        // The cancellation carries only its type, yet it clears the ringing notification.
        assertEquals(0, notifications.allNotifications.size)

        // With the keyguard locked, the same call push starts the answer activity from the
        // application instead of leaving a notification.
        shadowOf(context.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        push(*call)
        val answer = shadowOf(android.app.Application::class.java.cast(context)).nextStartedActivity
        assertEquals(com.prilaren.videoCall.answerCall.VideoCallAnswerActivity::class.java.name, answer.component!!.className)
        // The receiving user's id is passed on as thisUserId.
        assertEquals("u1", answer.getStringExtra("thisUserId"))
        assertEquals(0, notifications.allNotifications.size)
    }
}
