package com.prilaren.editVersion3.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.onGraph
import com.prilaren.shown
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The edit-profile hub lists the parts of one's profile from the backend and opens each. */
@RunWith(AndroidJUnit4::class)
class EditProfileHomeFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listsTheProfileAndOpensPersonalInformation() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The screen's loader animates for ever; the test clock moves only when asked.
        compose.mainClock.autoAdvance = false
        val nav = onGraph(R.id.navigation_edit_profile_home)
        val hub = shown<EditProfileHomeFragment>(nav)
        idleUntil("the profile's rows") { hub.editProfileHomeViewModel.list.value?.value?.isNotEmpty() == true }

        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText(hub.getString(R.string.profile_personal_information)).performClick()
        idleUntil("the personal information screen") { nav.currentDestination?.id == R.id.navigation_personal_info }
        assertEquals(R.id.navigation_personal_info, nav.currentDestination?.id)
    }
}
