/*
 * Opens the chat list screen through Robolectric for a signed-in user who has one match. The test
 * then taps that match's row in the new-matches list and checks which screen the tap starts.
 */
package com.prilaren.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.chat.Chat
import com.prilaren.chat.ChatActivity
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.idleUntilFound
import com.prilaren.shown
import com.prilaren.tap
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The other version's chat list, opened as its main screen opens it: a new match shows among the
 * new matches, and its row opens the chat screen on that match.
 */
@RunWith(AndroidJUnit4::class)
class ChatListActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aNewMatchShowsAndItsRowOpensItsChat() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // Returns Ben's user id and the id of the new match.
        val (ben, matchId) = Chat.matchWith(backend, ana, "Ben")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChatListActivity::class.java)
        val screen = Robolectric.buildActivity(ChatListActivity::class.java, intent).setup().get()
        // The test waits until a view showing "Ben" appears in the new-matches list.
        val row = idleUntilFound("the new match") { shown(screen.findViewById<RecyclerView>(R.id.newMatchList), "Ben") }

        tap(row)
        // Robolectric records the started intent instead of launching the screen, so the test
        // inspects the intent.
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        val match = chat.extras!!.getSerializable("EXTRA_MATCH") as MatchProfile
        // The passed profile must hold Ben's user id as id and the match's id as matchId.
        assertEquals(listOf(ben, matchId), listOf(match.id, match.matchId))
    }
}
