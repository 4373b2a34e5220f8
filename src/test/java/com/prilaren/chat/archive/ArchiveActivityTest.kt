/*
 * Opens ArchiveActivity directly with Robolectric against a backend match archived for the
 * signed-in user, then checks the archived conversation's row and what tapping it starts. The
 * second test first lets the screen settle on an empty archive, then archives the match on the
 * backend. It then pauses and resumes the activity, so the list is only expected to refresh on
 * resume.
 */
package com.prilaren.chat.archive

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.setArchived
import com.prilaren.chat.Chat
import com.prilaren.chat.ChatActivity
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.idleUntil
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
 * The other version's archive screen, opened as its chat list opens it: an archived match's
 * conversation shows, and its row opens the chat screen on that match; one archived while the
 * archive was empty shows when the screen comes back.
 */
@RunWith(AndroidJUnit4::class)
class ArchiveActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun anArchivedConversationShowsAndItsRowOpensItsChat() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, matchId) = Chat.matchWith(backend, ana, "Ben")
        // setArchived changes the match object returned by matchOf, so it holds the state lock
        // like every other backend access.
        synchronized(backend.state) { backend.state.setArchived(backend.state.matchOf(ana, ben)!!, ana, true) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArchiveActivity::class.java)
        val screen = Robolectric.buildActivity(ArchiveActivity::class.java, intent).setup().get()
        // idleUntilFound keeps idling until shown finds a row with Ben's name, and returns that
        // row for the tap.
        val row = idleUntilFound("the archived conversation") { shown(screen.binding.archiveList, "Ben") }

        tap(row)
        // Robolectric records started activities instead of launching them; nextStartedActivity is
        // the intent the row produced.
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(matchId, (chat.getSerializableExtra("EXTRA_MATCH") as MatchProfile).matchId)
    }

    @Test
    fun aConversationArchivedWhileTheArchiveWasEmptyShowsWhenTheScreenComesBack() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArchiveActivity::class.java)
        val screen = Robolectric.buildActivity(ArchiveActivity::class.java, intent).setup()
        // The empty archive is recognised by the list not being shown.
        idleUntil("the empty archive") { !screen.get().binding.archiveList.isShown }

        synchronized(backend.state) { backend.state.setArchived(backend.state.matchOf(ana, ben)!!, ana, true) }
        // The same controller is paused and resumed rather than rebuilt, so the conversation must
        // appear through the resume path.
        screen.pause().resume()
        idleUntilFound("the archived conversation") { shown(screen.get().binding.archiveList, "Ben") }
    }
}
