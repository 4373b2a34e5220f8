package com.prilaren.videoCall

import android.Manifest
import android.app.KeyguardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.chat.Chat
import com.prilaren.idleUntil
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * A video call as the chat screen starts it (ChatFragment.startCall's intent): the call's token
 * comes from the backend and the match is sent the call's invitation. Agora's engine is a device
 * part and goes no further here.
 */
@RunWith(AndroidJUnit4::class)
class VideoCallActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun theCallerGetsATokenAndInvitesTheMatch() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, matchId) = Chat.matchWith(backend, ana, "Ben")
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoCallActivity::class.java)
            .putExtra("thisUserId", ana).putExtra("otherUserId", ben).putExtra("channel_name", matchId)
            .putExtra("other_users_name", "Ben").putExtra("match_id", matchId).putExtra("isCaller", true)
        // The device's media player: the host says how long the dialing sound lasts.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
        // A locked screen that the call asks to dismiss, as an incoming call finds it.
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup()

        idleUntil("the invitation") { invites().isNotEmpty() }
        assertEquals(listOf(ben), invites())
    }

    /** The answer screen of an incoming call, as the push opens it on a locked phone: it names the caller, and Accept answers the call. */
    @Test
    fun theAnswerScreenNamesTheCallerAndAcceptAnswers() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-ana", null))
        val (ben, matchId) = Chat.matchWith(backend, ana, "Ben")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS)
        // A locked phone rings with the device's ringtone, which the host's media player plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val intent = Intent(app, VideoCallAnswerActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)
            .putExtra("thisUserId", ana).putExtra("otherUserId", ben).putExtra("channel_name", matchId)
            .putExtra("other_users_name", "Ben").putExtra("match_id", matchId)
        val screen = Robolectric.buildActivity(VideoCallAnswerActivity::class.java, intent).setup().get()
        val info = screen.findViewById<TextView>(R.id.videoNotificationInfo)
        idleUntil("the caller's name") { info.text.toString() == screen.getString(R.string.chat_video_incoming_call_title, "Ben") }

        screen.findViewById<View>(R.id.videoNotificationAccept).performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(VideoCallActivity::class.java.name, call.component!!.className)
        assertEquals(false, call.getBooleanExtra("isCaller", true))
    }

    private fun invites() = synchronized(backend.state) {
        backend.state.records["call_send-invite-notification"].orEmpty().map { it.asJsonObject.str("receiving_user_id") }
    }
}
