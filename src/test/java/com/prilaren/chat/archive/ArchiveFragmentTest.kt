/*
 * Archives a match for the signed-in user on the backend, connects the chat, navigates from the
 * chat tab to the archive and clicks the match's name in Compose. The click must land on the
 * single-chat destination. The backend must then drop the user's id from the match's archived_by
 * array.
 */
package com.prilaren.chat.archive

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonPrimitive
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.setArchived
import com.prilaren.chat.Chat
import com.prilaren.idleUntil
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The archive of the chat tab: an archived match's conversation shows there, and opening it
 * brings the match back out of the archive on the backend.
 */
@RunWith(AndroidJUnit4::class)
class ArchiveFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anArchivedConversationShowsAndOpeningItUnarchivesIt() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        // The match JSON object is kept so the final check can read its archived_by array after
        // the app changes it.
        val match = synchronized(backend.state) { backend.state.matchOf(ana, ben)!!.also { backend.state.setArchived(it, ana, true) } }
        Chat.connect(ana)
        val nav = Chat.chatTab()
        nav.navigate(R.id.action_navigation_chat_to_navigation_archive)
        compose.waitForIdle()
        compose.onNodeWithText("Ben").performClick()
        compose.waitForIdle()
        assertEquals(R.id.navigation_single_chat, nav.currentDestination?.id)

        // The unarchive reaches the backend after the navigation, so the test polls for it under
        // the state lock.
        idleUntil("the unarchive") { synchronized(backend.state) { !match.getAsJsonArray("archived_by").contains(JsonPrimitive(ana)) } }
    }
}
