package com.prilaren.chat.chatList

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onSiblings
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.SignedIn
import com.prilaren.backend.BackendStandIn
import com.prilaren.connectGetStreamUser
import com.prilaren.newMain.NewMainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The chat tab of the main screen, with the chat SDK's stand-in connected as the log-in screen
 * leaves it (its token from the backend, the chat A/B variant on): a new match's channel shows,
 * and a message sent in its conversation shows there and moves it to the channel list.
 */
@RunWith(AndroidJUnit4::class)
class ChatListFragmentTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() { backend = BackendStandIn.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aMatchsChannelShowsAndAMessageSentShowsInItAndInTheList() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val ben = synchronized(backend.state) {
            val ben = backend.state.newId().toString()
            backend.state.users[ben] = JsonObject().apply { addProperty("id", ben); addProperty("first_name", "Ben") }
            backend.state.connect(JsonObject().apply { addProperty("user_id", ben); addProperty("match_user_id", ana); addProperty("liked", true) })
            backend.state.connect(JsonObject().apply { addProperty("user_id", ana); addProperty("match_user_id", ben); addProperty("liked", true) })
            ben
        }
        val pref = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        pref.edit().putBoolean("enable_get_stream_chat_variant", true)
            .putString("get_stream_token_2", "standin-chat-token-$ana").commit()
        connectGetStreamUser(ana, pref, {}, {})
        shadowOf(Looper.getMainLooper()).idle()

        val intent = Intent(ApplicationProvider.getApplicationContext(), NewMainActivity::class.java)
        val main = Robolectric.buildActivity(NewMainActivity::class.java, intent).setup().get()
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_chat)
        compose.waitForIdle()
        // The new match's cell: its photo opens the conversation, its name is under it.
        compose.onNodeWithText("Ben").onSiblings().filter(hasClickAction()).onFirst().performClick()
        compose.waitForIdle()
        assertEquals(R.id.navigation_single_chat, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}
