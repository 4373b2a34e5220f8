package com.prilaren.speedDating

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.screenshot
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * An incoming speed-dating request, accepted from the list, through the timed chat to the other's no (a
 * class of its own, in a fresh app), with the backend's live events through the realtime stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w393dp-h852dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpeedDatingIncomingRequestFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** [userId]'s app calling the speed-dating service at [path]. */
    private fun calls(userId: String, path: String, body: String = "{}") =
        (URL(backend.url + "speed-dating/$path").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("User-Agent", "$userId|test"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, responseCode)
        }

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** The chat shows the five minutes' countdown. */
    private fun countdownShows(main: FragmentActivity) {
        val timer = ViewModelProvider(main)[SpeedDatingListViewModel::class.java].getTimerString()
        val shown = idleUntilFound("the countdown") { timer.value?.value?.takeIf { it.isNotEmpty() } }
        assertTrue(shown, shown.matches(Regex("5:00|4:\\d\\d")))
        waitFor(shown)
    }

    /** Ana's main screen with the list of the session she joined from the dates tab, [other] in it. */
    private fun anaInTheListWith(other: String): Pair<NewMainActivity, String> {
        synchronized(backend.state) { backend.state.users.keys.toList() }.forEach { calls(it, "leave") }  // the earlier tests' daters
        SignedIn.user(backend) { addProperty("first_name", other); addProperty("age", 31) }.also { calls(it, "join") }
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana"); addProperty("age", 29) }
        val main = mainScreen()
        idleUntil("the feature switches") { PreferenceManager.getDefaultSharedPreferences(main).getBoolean("speed_dating_join_enabled", false) }
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dates
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("Join speed dating")
        compose.onNodeWithText("Join speed dating").performClick()
        waitFor(other)
        // Her session's channel, on which the backend's live events reach her (the realtime stand-in).
        idleUntil { ViewModelProvider(main)[SpeedDatingListViewModel::class.java].pusher.getChannel("speed-dating@$ana")?.isSubscribed == true }
        return main to ana
    }

    /**
     * [other] asks Ana for a speed date and she accepts it from the list: the timed chat opens. Gives her
     * main screen, her id, [other]'s and the match's.
     */
    private fun anaAcceptsTheRequestOf(other: String): Pair<NewMainActivity, List<String>> {
        val (main, ana) = anaInTheListWith(other)
        val them = synchronized(backend.state) { backend.state.users.entries.first { it.value.str("first_name") == other }.key }
        calls(them, "match-request", """{"requestedId":"$ana","message":"Hi Ana!"}""")
        val matchId = synchronized(backend.state) { backend.state.records["speed_dating_request"]!!.last().asJsonObject.str("match_id") }
        waitFor("$other, 31 wants to chat")
        waitFor("Hi Ana!")
        screenshot(main.window.decorView, "speed_dating_incoming_request")
        compose.onNodeWithText("Accept").performClick()
        val nav = main.findNavController(R.id.nav_host_fragment)
        idleUntil("the chat") { nav.currentDestination?.id == R.id.navigation_single_chat }
        assertEquals("messaging:$matchId", nav.currentBackStackEntry?.arguments?.getString("channelId"))
        countdownShows(main)
        return main to listOf(ana, them, matchId)
    }

    /** Back on the list from the timed chat: the tab bar stays hidden, not over the list's cards. */
    private fun theListWithNoTabBar(main: NewMainActivity) {
        val nav = main.findNavController(R.id.nav_host_fragment)
        idleUntil("the list") { nav.currentDestination?.id == R.id.navigation_speed_dating_list }
        assertEquals(View.GONE, main.findViewById<View>(R.id.tab_bar_group).visibility)
    }

    @Test
    fun anIncomingRequestAcceptedOpensTheTimedChatWhoseDeclineOpensTheDeclinedScreen() {
        val (main, ids) = anaAcceptsTheRequestOf("Cai")
        val (ana, cai, matchId) = ids
        screenshot(main.window.decorView, "speed_dating_chat_accepter")

        // Time is up: Ana would go on, Cai would not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        waitFor("Keep chatting with Cai?")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))  // a third of the 15 s to answer
        val left = ViewModelProvider(main)[SpeedDatingListViewModel::class.java].getContConvTimerProgress().value?.value ?: 0f
        assertTrue("the answer's bar: $left", left > 0.5f && left < 0.8f)
        waitFor("Keep chatting with Cai?")
        screenshot(main.window.decorView, "speed_dating_continue_question")
        compose.onNodeWithText("Keep chatting").performClick()
        idleUntil("Ana's answer") { synchronized(backend.state) { backend.state.records["speed_dating_request"]!!.last().asJsonObject.has("continue_$ana") } }
        calls(cai, "continue-conversation", """{"match_id":"$matchId","willing_to_continue":false}""")
        waitFor("Cai doesn't want to keep chatting")
        screenshot(main.window.decorView, "speed_dating_declined_from_chat")
        compose.onNodeWithText("Back to speed dating").performClick()
        theListWithNoTabBar(main)
        waitFor("AVAILABLE")  // Cai is free again
        screenshot(main.window.decorView, "speed_dating_list_after_chat")
    }

    @Test
    fun theOtherLeavingTheTimedChatEndsItOnTheDeclinedScreen() {
        val (main, ids) = anaAcceptsTheRequestOf("Gus")
        // Gus leaves in the middle of the five minutes (his app's leave-match).
        calls(ids[1], "leave-match")
        waitFor("Gus doesn't want to keep chatting")
        screenshot(main.window.decorView, "speed_dating_other_left_chat")
        compose.onNodeWithText("Back to speed dating").performTouchInput { click() }
        theListWithNoTabBar(main)
        waitFor("AVAILABLE")  // Gus is free again
        screenshot(main.window.decorView, "speed_dating_list_after_other_left")
    }

}
