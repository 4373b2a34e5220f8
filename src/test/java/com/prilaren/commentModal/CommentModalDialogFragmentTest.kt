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

    @Test
    fun aNoteWrittenInTheModalIsSentToTheProfile() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val ben = synchronized(backend.state) {
            backend.state.newId().toString().also { backend.state.users[it] = JsonObject().apply { addProperty("id", it); addProperty("first_name", "Ben") } }
        }
        val main = mainScreen()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.onScreen<HomeFragment>()
        home.openCommentModal(null, Gender.MALE, CommentModalState.COMMENT,
            PotentialMatch(null, null).apply { id = ben; firstName = "Ben" })
        shadowOf(Looper.getMainLooper()).idle()
        val modal = home.childFragmentManager.findFragmentByTag("comment_modal") as CommentModalDialogFragment
        modal.requireView().findViewById<EditText>(R.id.comment_edit_text).setText("Love your hiking photos")
        modal.requireView().findViewById<android.view.View>(R.id.sendButton).performClick()

        idleUntil("the note") { synchronized(backend.state) { backend.state.comments.isNotEmpty() } }
        val note = synchronized(backend.state) { backend.state.comments.single() }
        assertEquals(listOf(ana, ben, "Love your hiking photos"), listOf(note.str("commentor_id"), note.str("commentee_id"), note.str("comment")))
    }
}
