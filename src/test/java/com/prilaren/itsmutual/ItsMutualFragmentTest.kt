package com.prilaren.itsmutual

import android.os.Looper
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.chat.Chat
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.holdsWithin
import com.prilaren.home.HomeFragmentDirections
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.onScreen
import java.time.Duration
import org.junit.Assert.assertEquals
import android.view.View
import com.prilaren.fingerTap
import com.prilaren.screenshot
import com.prilaren.shown
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.annotation.GraphicsMode
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The "it's a match" screen, as the swipe deck opens it on a match: its message button asks the
 * backend for the match and opens the chat of that match's channel.
 */
@RunWith(AndroidJUnit4::class)
class ItsMutualFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun messagingTheMatchOpensItsChannel() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, matchId) = Chat.matchWith(backend, ana, "Ben")
        Chat.connect(ana)
        val (nav, host) = itsMutual(ana, ben)
        // The button waits for the backend's answer with the match's id (on loopback, well within a second).
        holdsWithin(1_000) { false }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<android.view.View>(R.id.message_user).performClick()
        // The card's closing animation, then the swipe deck opens the chat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(R.id.navigation_single_chat, nav.currentDestination?.id)
        assertEquals("messaging:$matchId", nav.currentBackStackEntry?.arguments?.getString("channelId"))
    }

    /** The main screen with the "it's a match" screen opened on [ben]'s match, as the swipe deck opens it (the match [gone] from the backend by then). */
    private fun itsMutual(ana: String, ben: String, gone: Boolean = false): Pair<androidx.navigation.NavController, NavHostFragment> {
        val profile = synchronized(backend.state) {
            val match = backend.state.matchOf(ana, ben)!!
            backend.state.matchView(match, ana).also { if (gone) match.addProperty("unmatched", true) }
        }
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val main = mainScreen()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = main.findNavController(R.id.nav_host_fragment)
        nav.navigate(HomeFragmentDirections.actionNavigationHomeToNavigationItsMutual(
            gson.fromJson(profile, MatchProfile::class.java), "main swiping queue"))
        return nav to main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /** Its close, tapped, and the phone's back key each end the screen: the deck again, with the tab bar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCloseAndTheBackKeyEachLeaveForTheDeckWithItsTabBar() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        for (byKey in listOf(false, true)) {
            val (nav, host) = itsMutual(ana, ben)
            val main = host.requireActivity()
            holdsWithin(1_000) { false }
            assertFalse(main.findViewById<View>(R.id.nav_view).isShown)
            if (byKey) {
                // The back key as the app's back dispatcher takes it (predictive back hands it there,
                // past NewMainActivity.onBackPressed).
                main.onBackPressedDispatcher.onBackPressed()
            } else {
                screenshot(main.window.decorView, "its-a-match")
                fingerTap(shown(main.window.decorView, "Close")!!)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(R.id.navigation_home, nav.currentDestination?.id)
            assertTrue(main.findViewById<View>(R.id.nav_view).isShown)
            screenshot(main.window.decorView, if (byKey) "its-a-match-after-back-key" else "its-a-match-after-close")
        }
    }

    /** Close tapped twice in quick succession: the screen ends once, back on the deck. */
    @Test
    fun aDoubleTapOnCloseLeavesForTheDeckOnce() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        val (nav, host) = itsMutual(ana, ben)
        val main = host.requireActivity()
        holdsWithin(1_000) { false }
        val close = shown(main.window.decorView, "Close")!!
        fingerTap(close)
        fingerTap(close)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.navigation_home, nav.currentDestination?.id)
    }

    /** A match who has no photos yet: the screen still opens on the match. */
    @Test
    fun aMatchWithoutPhotosOpensTheScreen() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        synchronized(backend.state) { backend.state.photos.removeAll { it.str("user_id") == ben } }
        val (nav, _) = itsMutual(ana, ben)
        holdsWithin(1_000) { false }
        assertEquals(R.id.navigation_its_mutual, nav.currentDestination?.id)
    }

    /** A match the backend no longer has (its id answers 404): no conversation can start from the screen. */
    @Test
    fun aMatchTheBackendDoesNotHaveCannotBeMessaged() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        val (_, host) = itsMutual(ana, ben, gone = true)
        idleUntil("the message button turned off") {
            host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<android.view.View>(R.id.message_user)?.isEnabled == false
        }
    }
}
