package com.prilaren.commentModal

import android.os.Looper
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.home.HomeFragment
import com.prilaren.fingerTap
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.onScreen
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The swipe deck's comment modal (its jobs from a deck card, by finger, are in HomeFragmentTest). */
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

    /** A note (priority delivery) cannot go out empty: Send is off until there are words. */
    @Test
    @Config(qualifiers = "w393dp-h852dp")
    fun aNoteCannotGoOutEmpty() {
        val (_, _, modal) = modalOnBen(CommentModalState.NOTE)
        val send = modal.requireView().findViewById<android.view.View>(R.id.sendButton)
        assertEquals(false, send.isEnabled)
        fingerTap(modal.requireView().findViewById(R.id.comment_edit_text))
        modal.requireView().findViewById<EditText>(R.id.comment_edit_text).setText("Your dog is great")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, send.isEnabled)
    }
}
