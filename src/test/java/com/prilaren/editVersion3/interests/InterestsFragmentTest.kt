package com.prilaren.editVersion3.interests

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.dataobjects.InterestsCategoryNames
import com.prilaren.idleUntil
import com.prilaren.onGraph
import com.prilaren.shown
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Interests: the backend's tags are offered by category, and a tapped one is saved as the user's. */
@RunWith(AndroidJUnit4::class)
class InterestsFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTappedInterestIsSavedAsTheUsers() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            for ((id, text) in listOf("41" to "Hiking", "42" to "Chess")) backend.state.tagCatalog += JsonObject().apply {
                addProperty("tag_interest_id", id); addProperty("tag_text", text); addProperty("tag_key", text)
                addProperty("tag_category_id", InterestsCategoryNames.HOBBIES.id); addProperty("tag_category_key", "hobbies")
                addProperty("tag_category_name", "Hobbies"); addProperty("tag_icon_url", "")
            }
        }
        compose.mainClock.autoAdvance = false
        val screen = shown<InterestsFragment>(onGraph(R.id.navigation_interests))
        val interests = ViewModelProvider(screen.requireActivity())[InterestsViewModel::class.java]
        idleUntil("the hobbies") { interests.getHobbies().value?.size == 2 }

        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Chess").performClick()
        // The nav bar's back button saves.
        interests.onSave()

        idleUntil("the saved interest") {
            synchronized(backend.state) { backend.state.userTags.map { it["user_id"].asString to it["tag_interest_id"].asString } == listOf(me to "42") }
        }
    }
}
