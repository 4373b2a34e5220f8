package com.prilaren.seeWhoLikesMe

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.Step
import com.prilaren.backend.BackendState
import com.prilaren.holdsWithin
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.onScreen
import com.prilaren.preferences.admirerFilters.AdmirerFiltersFragment
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.texts
import com.prilaren.ui.AdmirerViewProfileActivity
import com.prilaren.ui.paywall.PaywallActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The See Who Likes Me tab of the main screen, for someone signed in who is not premium.
 */
@RunWith(AndroidJUnit4::class)
class SeeWhoLikesMeFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** The main screen as the log-in screen opens it, then its See Who Likes Me tab (or its You Liked list). */
    private fun openTab(youLiked: Boolean = false): Pair<NewMainActivity, SeeWhoLikesMeFragment> {
        val main = mainScreen(flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
        shadowOf(Looper.getMainLooper()).idle()
        if (youLiked) main.openYouLiked()
        else main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_see_who_likes_me
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.onScreen<SeeWhoLikesMeFragment>()
    }

    // Compose recomposes on the choreographer's frames: the main looper's clock moves on too.
    private fun waitFor(seconds: Long = 15, condition: () -> Boolean) = holdsWithin(seconds * 1000, Step.CLOCK, condition)

    @Test
    fun someoneWhoLikedYouShowsBlurredBehindThePaywall() {
        val admirer = SignedIn.user(backend) { addProperty("first_name", "Bo"); addProperty("gender", "male") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            backend.state.connect(JsonObject().apply {
                addProperty("user_id", admirer); addProperty("match_user_id", me); addProperty("liked", true)
            })
        }
        val (activity, tab) = openTab()
        val vm = tab.seeWhoLikesMeLockedViewModel
        waitFor { vm.swlmList.value?.value.orEmpty().any { it is BlurredAdmirer } }

        assertEquals("s_w_l_m_locked_screen", tab.composeNavController?.currentDestination?.route)
        val cell = vm.swlmList.value!!.value.filterIsInstance<BlurredAdmirer>().single()
        assertEquals(admirer, cell.admirer?.id)
        // Not premium: the cell opens the paywall, not the admirer's profile.
        cell.onClick?.invoke()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, next.component?.className)
        assertEquals(PaywallActivity.PaywallEntrance.see_who_likes_me_locked, next.getSerializableExtra("paywall_entrance"))
    }

    @Test
    fun anAdmirerFilterChosenFromTheTabReachesTheBackend() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (activity, tab) = openTab()
        // The tab's filters button.
        OpenFiltersAction(tab).invoke()
        waitFor(1) { false }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val filters = host.childFragmentManager.primaryNavigationFragment as AdmirerFiltersFragment
        // The age sheet's slider, moved to 25..35, as AdmirerDoubleThumbedSliderBottomSheet applies it.
        val ageSheet = ViewModelProvider(filters.requireActivity())[AdmirerDoubleThumbedBottomSheetViewModel::class.java]
        ageSheet.onAgeFilterChanged(25, 35)
        ageSheet.updateAdmirerFilters {}
        fun saved(key: String) = synchronized(backend.state) {
            backend.state.admirerFilters[me]?.get(key)?.let { if (it.isJsonObject) it.asJsonObject["value"] else it }
                ?.takeIf { it.isJsonPrimitive }?.asInt
        }
        waitFor { saved("pref_age_low") != null }
        assertEquals(listOf(25, 35), listOf(saved("pref_age_low"), saved("pref_age_high")))
    }

    @Test
    fun theProfileOfAnAdmirerWhoseNoteWasDeliveredOpens() {
        val admirer = SignedIn.user(backend) { addProperty("first_name", "Cy") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            backend.state.connect(JsonObject().apply {
                addProperty("user_id", admirer); addProperty("match_user_id", me); addProperty("liked", true)
            })
            backend.state.comments += JsonObject().apply {
                addProperty("id", backend.state.newId().toString()); addProperty("commentor_id", admirer)
                addProperty("commentee_id", me); addProperty("type", "deliver"); addProperty("comment", "Hi")
                addProperty("status", "active"); addProperty("created_at", BackendState.now())
            }
        }
        val (activity, tab) = openTab()
        val vm = tab.seeWhoLikesMeLockedViewModel
        waitFor { vm.swlmList.value?.value.orEmpty().any { it is FullAdmirerItem } }
        val cell = vm.swlmList.value!!.value.filterIsInstance<FullAdmirerItem>().single()
        cell.onClick?.invoke()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AdmirerViewProfileActivity::class.java.name, next.component?.className)
        assertEquals(admirer, next.getStringExtra("user_id"))
        val profile = Robolectric.buildActivity(AdmirerViewProfileActivity::class.java, next).setup().get()
        waitFor(3) { false }
        assertEquals(false, profile.isFinishing)
        assertTrue(texts(profile.window.decorView).any { it.startsWith("Cy") })
    }

    @Test
    fun youLikedListsWhomYouLiked() {
        val liked = SignedIn.user(backend) { addProperty("first_name", "Dee") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            backend.state.connect(JsonObject().apply {
                addProperty("user_id", me); addProperty("match_user_id", liked); addProperty("liked", true)
            })
        }
        val (_, tab) = openTab(youLiked = true)
        waitFor { tab.youLikedViewModel.swlmList.value?.value.orEmpty().any { it is AdmirerItem } }
        assertEquals("you_liked_screen", tab.composeNavController?.currentDestination?.route)
        assertEquals(listOf(liked), tab.youLikedViewModel.swlmList.value!!.value.filterIsInstance<AdmirerItem>().map { it.admirer?.id })
    }
}
