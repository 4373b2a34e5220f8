package com.prilaren.seeWhoLikesMe.likesAndNotes

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.Step
import com.prilaren.backend.BackendState
import com.prilaren.backend.bool
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.models.Photo
import com.prilaren.onScreen
import com.prilaren.seeWhoLikesMe.AdmirersViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesViewModel
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Job 16's reveal half: the likes-and-notes tab's notes screen, with notes received. */
@RunWith(AndroidJUnit4::class)
class LikesAndNotesFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun receivedNotesShowAPaidOnesDislikePassesOnItsSenderAndANoteLikedBackMakesTheMatch() {
        val cy = SignedIn.user(backend) { addProperty("first_name", "Cy") }
        val dee = SignedIn.user(backend) { addProperty("first_name", "Dee") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            for ((from, type, text) in listOf(Triple(cy, "note", "Coffee after church?"), Triple(dee, "deliver", "Saw you at the fair"))) {
                backend.state.connect(JsonObject().apply { addProperty("user_id", from); addProperty("match_user_id", me); addProperty("liked", true) })
                backend.state.comments += JsonObject().apply {
                    addProperty("id", backend.state.newId().toString()); addProperty("commentor_id", from); addProperty("commentee_id", me)
                    addProperty("type", type); addProperty("comment", text); addProperty("status", "active")
                    addProperty("created_at", BackendState.now())
                }
            }
        }
        val main = mainScreen()
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_likes_and_notes)
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.onScreen<LikesAndNotesFragment>()
        // What the other main screen does on start: it loads the notes and hands on the tab's header state.
        val models = ViewModelProvider(main)
        val notes = models[RevealNotesViewModel::class.java]
        models[AdmirersViewModel::class.java].getNotes({ notes.hideLoader() }, { models[SeeWhoLikesMeViewModel::class.java].addNotesLikesHeaderState(it) })

        // The list composes only the cards in its viewport (the section headers and their tips fill the first one).
        compose.waitUntil(15_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        val list = compose.onNode(hasScrollToNodeAction())
        for (text in listOf("Saw you at the fair", "Coffee after church?")) {
            list.performScrollToNode(hasText(text))
            compose.onNodeWithText(text).assertExists()
        }

        // A paid note's buttons work without premium; its dislike asks first. (On this small screen the upgrade button
        // over the list's foot covers the paid note's buttons, so the button is pressed by its click action.)
        list.performScrollToNode(hasText(main.getString(R.string.actions_dislike_profile)) and isEnabled())
        compose.onNode(hasText(main.getString(R.string.actions_dislike_profile)) and isEnabled())
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { compose.onAllNodesWithText(main.getString(R.string.remove)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(main.getString(R.string.remove)).performClick()
        idleUntil("Ana's pass on Dee", step = Step.CLOCK) { synchronized(backend.state) { backend.state.swipe(me, dee)?.bool("liked") == false } }

        // Liked back from the admirer's profile panel, whose result the tab hands to the notes view model only
        // while its notes screen is the one shown.
        tab.parentFragmentManager.setFragmentResult("result_liked_from_more_info_panel_swlm",
            bundleOf("admirer_to_swipe_on" to PotentialMatch(null, null).apply { id = cy; firstName = "Cy"; photos.add(Photo(id = "1")) }))
        idleUntil("Ana's like of Cy", step = Step.CLOCK) { synchronized(backend.state) { backend.state.swipe(me, cy)?.bool("liked") == true } }
        assertEquals(true, synchronized(backend.state) { backend.state.matchOf(me, cy) } != null)
        // The match opens the its-mutual screen for Cy.
        idleUntil("the its-mutual screen", step = Step.CLOCK) { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.navigation_its_mutual }
    }
}
