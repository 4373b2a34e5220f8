/*
 * Seeds two hobby tags in the backend's catalog, then opens the main screen and navigates to the
 * edit-profile hub and on to the interests screen. It taps "Chess" and the back arrow, then waits
 * until the backend holds that tag for the user and navigation is back at the hub. Compose's clock
 * has autoAdvance off, so the test moves it by hand before clicks and while polling.
 */
package com.prilaren.editVersion3.interests

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.dataobjects.InterestsCategoryNames
import com.prilaren.editVersion3.home.EditProfileHomeFragment
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.onScreen
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Interests, opened from the edit-profile hub: the backend's tags are offered by category, and the back arrow saves a tapped one as the user's and closes. */
@RunWith(AndroidJUnit4::class)
class InterestsFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /**
     * An empty compose rule sets no content of its own; it finds nodes in whatever Compose views
     * the launched activity shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theBackArrowSavesTheTappedInterestAndCloses() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            // Both tags share the HOBBIES category fields, so the hobbies list should hold exactly
            // these two, as the wait below checks.
            for ((id, text) in listOf("41" to "Hiking", "42" to "Chess")) backend.state.tagCatalog += JsonObject().apply {
                addProperty("tag_interest_id", id); addProperty("tag_text", text); addProperty("tag_key", text)
                addProperty("tag_category_id", InterestsCategoryNames.HOBBIES.id); addProperty("tag_category_key", "hobbies")
                addProperty("tag_category_name", "Hobbies"); addProperty("tag_icon_url", "")
            }
        }
        // The screens' loaders animate for ever; the test clock moves only when asked.
        compose.mainClock.autoAdvance = false
        val main = mainScreen()
        // Navigation is driven and checked through the controller of the activity's nav host
        // fragment.
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The edit-profile hub as the home tab's profile link opens it, then its Interests row.
        nav.navigate(R.id.action_global_navigation_edit_profile_home)
        // Runs the queued main-looper work so the navigation has taken effect before the hub is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val hub = main.onScreen<EditProfileHomeFragment>()
        idleUntil("the profile's rows") { hub.editProfileHomeViewModel.list.value?.value?.isNotEmpty() == true }
        // With autoAdvance off, frames run only when the clock moves, so one second passes before
        // the row is clicked.
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText(main.getString(R.string.my_profile_interests)).performClick()
        idleUntil("the interests screen") { nav.currentDestination?.id == R.id.navigation_interests }
        // This is scoped to the main activity, and the wait below ends only if the screen fills
        // this same instance.
        val interests = ViewModelProvider(main)[InterestsViewModel::class.java]
        idleUntil("the hobbies") { interests.getHobbies().value?.size == 2 }

        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Chess").performClick()
        // The nav bar's back arrow: the button nearest the screen's top left.
        val buttons = compose.onAllNodes(hasClickAction())
        // The score is top plus left, and the smallest wins: a button at left 8, top 24 scores 32
        // and beats one at left 300, top 24, which scores 324.
        val arrow = buttons.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInWindow.run { top + left } }.index
        buttons[arrow].performClick()

        // Each poll moves the clock 50 ms so the back navigation and the save can proceed, and
        // both must be done to stop.
        idleUntil("the saved interest and the hub again") {
            compose.mainClock.advanceTimeBy(50)
            nav.currentDestination?.id == R.id.navigation_edit_profile_home && synchronized(backend.state) {
                // The comparison is against a one-element list of (user id, tag id) pairs, so a
                // duplicate save or any other tag fails it; 42 is Chess.
                backend.state.userTags.map { it["user_id"].asString to it["tag_interest_id"].asString } == listOf(me to "42")
            }
        }
    }
}
