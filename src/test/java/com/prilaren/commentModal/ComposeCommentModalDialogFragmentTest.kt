/*
 * Drives like history's compose comment modal through to the backend: Ana is signed in, Ben exists
 * only as a user record added to backend state, and a stored preference switches on the variant
 * that opens the compose modal. The modal is opened through LikeHistoryViewModel on a bare
 * FragmentActivity, and the Compose rule then types into its text field and taps send. The test
 * waits for the backend to record a comment addressed to Ben and checks its sender, text and photo
 * fields. Every read or write of backend.state is made while holding that object's lock.
 */
package com.prilaren.commentModal

import android.preference.PreferenceManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.backend.str
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.idleUntil
import com.prilaren.seeWhoLikesMe.youLiked.LikeHistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * A note from like history's compose comment modal (the modal it opens in the action-list-removed
 * variant): the note, on the photo it answers, reaches the profile it was written to.
 */
@RunWith(AndroidJUnit4::class)
class ComposeCommentModalDialogFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /**
     * An empty Compose rule launches no activity, so the test builds its own activity and the rule
     * only queries what the dialog puts on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aNoteOnAPhotoIsSentToTheProfile() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // Ben's id comes from newId and is the commentee_id the recorded note must carry.
        val ben = synchronized(backend.state) {
            backend.state.newId().toString().also { backend.state.users[it] = JsonObject().apply { addProperty("id", it); addProperty("first_name", "Ben") } }
        }
        // commit writes the flag synchronously, so it is stored before the modal is opened below.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putBoolean("enable_action_list_removed_variant", true).commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LikeHistoryViewModel().openCommentModal(PhotoMedia("https://photos.example/ben.jpg", "photo-7"), Gender.MALE,
            CommentModalState.NOTE, PotentialMatch(null, null).apply { id = ben; firstName = "Ben" }, activity.supportFragmentManager)

        // The dialog's Compose content appears later, so the test waits up to 10 000 ms for a node
        // with a set-text action; querying it earlier would fail on an empty tree.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Love this trail")
        // The send button is found by its label, comment_modal_send_note_new formatted with
        // paid_note_name, so changing either string changes what this looks up.
        compose.onNodeWithText(activity.getString(R.string.comment_modal_send_note_new, activity.getString(R.string.paid_note_name))).performClick()

        idleUntil("the note") { synchronized(backend.state) { backend.state.comments.any { it.str("commentee_id") == ben } } }
        // single fails if more than one comment reached Ben, so a duplicate send also fails the
        // test.
        val note = synchronized(backend.state) { backend.state.comments.single { it.str("commentee_id") == ben } }
        // "photo" and "photo-7" trace back to the PhotoMedia passed at open, whose second argument
        // is the media id.
        assertEquals(listOf(ana, "Love this trail", "photo", "photo-7"),
            listOf(note.str("commentor_id"), note.str("comment"), note.str("media_type"), note.str("commentee_media_id")))
    }
}
