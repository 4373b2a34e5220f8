package com.prilaren.commentModal

import android.os.Looper
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.backend.str
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.home.HomeFragment
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.onScreen
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A like with a note, from the swipe deck's comment modal: the note reaches the backend. */
@RunWith(AndroidJUnit4::class)
class CommentModalDialogFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** Ana signed in and the swipe deck's comment modal opened in [state] on Ben's profile. Returns Ana's and Ben's ids and the modal. */
    private fun modalOnBen(state: CommentModalState): Triple<String, String, CommentModalDialogFragment> {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val ben = synchronized(backend.state) {
            backend.state.newId().toString().also { backend.state.users[it] = JsonObject().apply { addProperty("id", it); addProperty("first_name", "Ben") } }
        }
        val main = mainScreen()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.onScreen<HomeFragment>()
        home.openCommentModal(null, Gender.MALE, state, PotentialMatch(null, null).apply { id = ben; firstName = "Ben" })
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(ana, ben, home.childFragmentManager.findFragmentByTag("comment_modal") as CommentModalDialogFragment)
    }

    @Test
    fun aNoteWrittenInTheModalIsSentToTheProfile() {
        val (ana, ben, modal) = modalOnBen(CommentModalState.COMMENT)
        modal.requireView().findViewById<EditText>(R.id.comment_edit_text).setText("Love your hiking photos")
        modal.requireView().findViewById<android.view.View>(R.id.sendButton).performClick()

        idleUntil("the note") { synchronized(backend.state) { backend.state.comments.any { it.str("commentee_id") == ben } } }
        val note = synchronized(backend.state) { backend.state.comments.single { it.str("commentee_id") == ben } }
        assertEquals(listOf(ana, ben, "Love your hiking photos"), listOf(note.str("commentor_id"), note.str("commentee_id"), note.str("comment")))
    }

    /** A note (priority delivery) cannot go out empty: send stays off until there is text; then it is sent as a delivered note. */
    @Test
    fun aNoteNeedsTextAndGoesOutDelivered() {
        val (_, ben, modal) = modalOnBen(CommentModalState.NOTE)
        val send = modal.requireView().findViewById<android.view.View>(R.id.sendButton)
        assertEquals(false, send.isEnabled)
        modal.requireView().findViewById<EditText>(R.id.comment_edit_text).setText("Your dog is great")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, send.isEnabled)
        send.performClick()

        idleUntil("the note") { synchronized(backend.state) { backend.state.comments.any { it.str("commentee_id") == ben } } }
        val note = synchronized(backend.state) { backend.state.comments.single { it.str("commentee_id") == ben } }
        assertEquals(listOf("deliver", "Your dog is great"), listOf(note.str("type"), note.str("comment")))
    }
}
