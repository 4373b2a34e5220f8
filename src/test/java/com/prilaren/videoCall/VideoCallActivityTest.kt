package com.prilaren.videoCall

import android.Manifest
import android.app.KeyguardManager
import android.content.Intent
import android.graphics.Rect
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
import com.prilaren.fingerTap
import com.prilaren.idleUntil
import com.prilaren.screenshot
import com.prilaren.shown
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * A video call as the chat screen starts it (ChatFragment.startCall's intent): the call's token
 * comes from the backend and the match is sent the call's invitation. Agora's engine is a device
 * part and goes no further here. Each side ends the call with the end-call button it is shown,
 * within the window and worded: the caller's on the connecting screen, the answerer's on the
 * call's own, beside the call's other worded buttons.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoCallActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun theCallerGetsATokenInvitesTheMatchAndEndsTheCall() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, matchId) = Chat.matchWith(backend, ana, "Ben")
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoCallActivity::class.java)
            .putExtra("thisUserId", ana).putExtra("otherUserId", ben).putExtra("channel_name", matchId)
            .putExtra("other_users_name", "Ben").putExtra("match_id", matchId).putExtra("isCaller", true)
        // The device's media player: the host says how long the dialing sound lasts.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
        // A locked screen that the call asks to dismiss, as an incoming call finds it.
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val screen = Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup().get()

        idleUntil("the invitation") { invites().isNotEmpty() }
        assertEquals(listOf(ben), invites())

        screenshot(screen.window.decorView, "video-connecting")
        assertNotNull("the cancel button's word", shown(screen.window.decorView, screen.getString(R.string.cancel)))
        endsTheCall(screen, screen.findViewById(R.id.cancelCallButton), matchId)
        assertEquals(listOf(ben), records("call_send-cancel-notification", "other_user_id"))
    }

    /**
     * The answer screen of an incoming call, as the push opens it on a locked phone: it names the
     * caller, and Accept answers the call, which its end-call button ends.
     */
    @Test
    fun theAnswerScreenNamesTheCallerAndAcceptAnswersTheCallThatItsButtonEnds() {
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

        val answered = Robolectric.buildActivity(VideoCallActivity::class.java, call).setup().get()
        idleUntil("the call's token") { answered.presenter.state.agoraToken.isNotEmpty() }
        screenshot(answered.window.decorView, "video-in-call")
        for (word in listOf(R.string.switch_camera, R.string.video_chat_permission_microphone, R.string.end_call,
                R.string.video_chat_permission_camera, R.string.report))
            assertNotNull("the button's word ${answered.getString(word)}", shown(answered.window.decorView, answered.getString(word)))
        endsTheCall(answered, answered.findViewById(R.id.btn_end_call), matchId)
    }

    /** A finger taps [button], which must lie whole within the window: the screen closes and the match's chat gets the call's end. */
    private fun endsTheCall(screen: VideoCallActivity, button: View, matchId: String) {
        val seen = Rect()
        assertTrue("the end-call button within the window",
            button.isShown && button.getGlobalVisibleRect(seen) && seen.width() == button.width && seen.height() == button.height)
        fingerTap(button)
        idleUntil("the end of the call") { screen.isFinishing }
        assertEquals(listOf("<call_ended>"), synchronized(backend.state) {
            backend.state.messages.filter { it.str("match_id") == matchId }.map { it.str("text") }
        })
    }

    private fun invites() = records("call_send-invite-notification", "receiving_user_id")

    private fun records(kind: String, key: String) = synchronized(backend.state) {
        backend.state.records[kind].orEmpty().map { it.asJsonObject.str(key) }
    }
}
