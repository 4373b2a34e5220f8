package com.prilaren.editVersion3.home

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.onGraph
import com.prilaren.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The edit-profile hub lists the parts of one's profile from the backend and opens each; its Share row shares a link to it. */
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

    /** A profile that the backend does not give still leaves the hub listing its rows. */
    @Test
    fun listsTheRowsWhenTheProfileDoesNotLoad() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) { backend.state.users.remove(id) }
        compose.mainClock.autoAdvance = false
        val hub = shown<EditProfileHomeFragment>(onGraph(R.id.navigation_edit_profile_home))
        idleUntil("the profile's rows") { hub.editProfileHomeViewModel.list.value?.value?.isNotEmpty() == true }
    }

    /** The Share row opens the share sheet with the message and the short link to one's profile. */
    @Test
    fun theShareRowOpensTheShareSheetWithALink() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        compose.mainClock.autoAdvance = false
        val hub = shown<EditProfileHomeFragment>(onGraph(R.id.navigation_edit_profile_home))
        idleUntil("the profile's rows") { hub.editProfileHomeViewModel.list.value?.value?.isNotEmpty() == true }

        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText(hub.getString(R.string.my_profile_share)).performClick()
        val sheet = idleUntilFound("the share sheet") { shadowOf(hub.requireActivity()).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        val text = sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith(hub.getString(R.string.check_out_my_profile)))
        assertTrue(text, Regex("https://open\\.app\\.example/[\\w-]{17}").containsMatchIn(text))
    }
}
