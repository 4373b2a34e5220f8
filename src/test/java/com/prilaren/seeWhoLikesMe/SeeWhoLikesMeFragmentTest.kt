package com.prilaren.seeWhoLikesMe

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.SignedIn
import com.prilaren.backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The See Who Likes Me tab as the main screen's nav host opens it (mobile_navigation's
 * navigation_see_who_likes_me), for someone signed in who is not premium.
 */
@RunWith(AndroidJUnit4::class)
class SeeWhoLikesMeFragmentTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() { backend = BackendStandIn.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun openTab(): Pair<FragmentActivity, SeeWhoLikesMeFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.mobile_navigation)
            .apply { setStartDestination(R.id.navigation_see_who_likes_me) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host.childFragmentManager.primaryNavigationFragment as SeeWhoLikesMeFragment
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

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
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.openSWLMPaywall.value?.value != null)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
