package com.prilaren.seeWhoLikesMe.likesAndNotes

import android.os.Looper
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Job 16's reveal half: the likes-and-notes tab's notes screen, with a note received. */
@RunWith(AndroidJUnit4::class)
class LikesAndNotesFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aReceivedNoteLoadsIntoTheNotesScreenAndItsLikeBackMakesTheMatch() {
        val cy = SignedIn.user(backend) { addProperty("first_name", "Cy") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            backend.state.connect(JsonObject().apply { addProperty("user_id", cy); addProperty("match_user_id", me); addProperty("liked", true) })
            backend.state.comments += JsonObject().apply {
                addProperty("id", backend.state.newId().toString()); addProperty("commentor_id", cy); addProperty("commentee_id", me)
                addProperty("type", "note"); addProperty("comment", "Coffee after church?"); addProperty("status", "active")
                addProperty("created_at", BackendState.now())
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

        val admirers = models[AdmirersViewModel::class.java]
        idleUntil("Cy's note in the notes screen's list", step = Step.CLOCK) {
            admirers.notes.value?.value.orEmpty().any { it.senderId == cy && it.note == "Coffee after church?" }
        }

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
