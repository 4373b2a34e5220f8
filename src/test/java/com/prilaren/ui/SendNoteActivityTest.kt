package com.prilaren.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.dataobjects.User
import com.prilaren.idleUntil
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The other version's note screen, as a profile's note button opens it for someone with notes left:
 * the note goes to the backend as a like with a note (connection/note), not as a profile comment.
 */
@RunWith(AndroidJUnit4::class)
class SendNoteActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aWrittenNoteReachesTheBackendAndClosesTheScreen() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val ben = synchronized(backend.state) {
            backend.state.newId().toString().also {
                backend.state.users[it] = JsonObject().apply { addProperty("id", it); addProperty("first_name", "Ben") }
            }
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), SendNoteActivity::class.java)
            .putExtra(SendNoteActivity.KEY_USER, User().apply { setId(ben); firstName = "Ben" })
        val screen = Robolectric.buildActivity(SendNoteActivity::class.java, intent).setup().get()
        // The send button is wired once the premium balance has come.
        idleUntil("the balance") { screen.binding.premium != null }
        screen.binding.noteEditxt.setText("Your dog is great")
        screen.binding.sendNoteBtn.performClick()

        idleUntil("the note") { synchronized(backend.state) { backend.state.comments.any { it.str("commentee_id") == ben } } }
        val note = synchronized(backend.state) { backend.state.comments.single { it.str("commentee_id") == ben } }
        assertEquals(listOf(ana, "Your dog is great"), listOf(note.str("commentor_id"), note.str("comment")))
        idleUntil("the screen to close", step = com.prilaren.Step.CLOCK) { screen.isFinishing }
        assertEquals(SendNoteActivity.RESULT_SUCCESS, org.robolectric.Shadows.shadowOf(screen).resultCode)
    }
}
