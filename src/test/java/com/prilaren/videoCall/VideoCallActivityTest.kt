package com.prilaren.videoCall

import android.app.KeyguardManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.chat.Chat
import com.prilaren.idleUntil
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

    private fun invites() = synchronized(backend.state) {
        backend.state.records["call_send-invite-notification"].orEmpty().map { it.asJsonObject.str("receiving_user_id") }
    }
}
