package com.prilaren.speedDating

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.Step
import com.prilaren.activity.SplashScreenActivity
import com.prilaren.backend.str
import com.prilaren.fingerTap
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.screenshot
import com.prilaren.shown
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The speed-dating exchange from the list, with the other dater's app calling the backend, whose
 * live events reach Ana's app through the realtime stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w393dp-h852dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpeedDatingBeenAcceptedFragmentTest {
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

    /** Ana sends [other] a request from their profile card and waits in the waiting room; gives [other]'s id and the match id. */
    private fun anaWaitsFor(other: String): Triple<NewMainActivity, String, String> {
        val (main, ana) = anaInTheListWith(other)
        screenshot(main.window.decorView, "speed_dating_list")
        compose.onAllNodesWithText(other, substring = true)[0].performClick()
        waitFor("Send")
        compose.onNodeWithText("Send").performClick()
        idleUntil("the request") { synchronized(backend.state) { backend.state.records["speed_dating_request"].orEmpty().any { it.asJsonObject.str("from") == ana } } }
        val request = synchronized(backend.state) { backend.state.records["speed_dating_request"]!!.last().asJsonObject }
        waitFor("Waiting for $other to respond")
        screenshot(main.window.decorView, "speed_dating_waiting_room")
        return Triple(main, request.str("to"), request.str("match_id"))
    }

    /** [other] accepts Ana's request and she starts chatting: the timed chat; as [anaWaitsFor]. */
    private fun anaChatsWith(other: String): Triple<NewMainActivity, String, String> {
        val (main, them, matchId) = anaWaitsFor(other)
        calls(them, "accept-match", """{"matchId":"$matchId"}""")
        waitFor("$other accepted your request!")
        screenshot(main.window.decorView, "speed_dating_been_accepted")
        compose.onNodeWithText("Start chatting").performClick()
        val nav = main.findNavController(R.id.nav_host_fragment)
        idleUntil { nav.currentDestination?.id == R.id.navigation_single_chat }
        assertEquals("messaging:$matchId", nav.currentBackStackEntry?.arguments?.getString("channelId"))
        countdownShows(main)
        screenshot(main.window.decorView, "speed_dating_chat")
        return Triple(main, them, matchId)
    }

    /** The timed chat with [other] runs out, both keep chatting, and It's Mutual opens; as [anaWaitsFor]. */
    private fun anaReachesItsMutualWith(other: String): Triple<NewMainActivity, String, String> {
        val (main, them, matchId) = anaChatsWith(other)
        val nav = main.findNavController(R.id.nav_host_fragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        waitFor("Keep chatting with $other?")
        screenshot(main.window.decorView, "speed_dating_continue")
        compose.onNodeWithText("Keep chatting").performClick()
        // Ana's answer reaches the backend for this speed date.
        idleUntil("Ana's answer") { synchronized(backend.state) { backend.state.records["speed_dating_request"]!!.map { it.asJsonObject }.any { it.str("match_id") == matchId && it.has("continue_" + it.str("from")) } } }
        // The other's app keeps chatting too: both go on, and It's Mutual opens.
        calls(them, "continue-conversation", """{"match_id":"$matchId","willing_to_continue":true}""")
        // Each round runs the main looper (where the ended event is handed) and Compose's frames (its effects).
        compose.waitUntil(20_000) { compose.waitForIdle(); nav.currentDestination?.id == R.id.navigation_its_mutual }
        idleUntil("It's a match!") { shown(main.window.decorView, "It's a match!") != null }
        return Triple(main, them, matchId)
    }

    @Test
    fun anAcceptedRequestLeadsThroughTheTimedChatToItsMutual() {
        val (main, _, matchId) = anaReachesItsMutualWith("Bea")
        val nav = main.findNavController(R.id.nav_host_fragment)
        screenshot(main.window.decorView, "speed_dating_its_mutual")
        // Ana has no photo: the message button still has its words.
        assertEquals("Send message", main.findViewById<TextView>(R.id.message_user).text.toString())
        // The other version's reply row (its own Send) stays hidden: nothing here shows it.
        assertTrue(shown(main.window.decorView, "Send") == null)
        // Its message ends the speed date, and the match's chat opens.
        fingerTap(main.findViewById(R.id.message_user))
        idleUntil("the match's chat", step = Step.CLOCK) { nav.previousBackStackEntry?.destination?.id == R.id.navigation_chat && nav.currentDestination?.id == R.id.navigation_single_chat }
        // The pair's own match that It's Mutual fetched, no longer the speed date's.
        val channel = nav.currentBackStackEntry?.arguments?.getString("channelId")
        assertTrue(channel, channel != "messaging:$matchId" && channel!!.startsWith("messaging:"))
        screenshot(main.window.decorView, "speed_dating_chat_after_its_mutual")
    }

    @Test
    fun itsMutualsCloseGoesBackToTheList() {
        val (main, _, _) = anaReachesItsMutualWith("Gus")
        val nav = main.findNavController(R.id.nav_host_fragment)
        fingerTap(shown(main.window.decorView, "Close")!!)
        idleUntil("the list", step = Step.CLOCK) { nav.currentDestination?.id == R.id.navigation_speed_dating_list }
        screenshot(main.window.decorView, "speed_dating_list_after_its_mutual_close")
    }

    @Test
    fun theChatsExitIconAsksAndItsYesEndsTheDateForBoth() {
        val (main, fay, matchId) = anaChatsWith("Fay")
        val nav = main.findNavController(R.id.nav_host_fragment)
        val date = synchronized(backend.state) { backend.state.records["speed_dating_request"]!!.map { it.asJsonObject }.first { it.str("match_id") == matchId } }
        // Fay's app, on her speed-dating channel.
        val realtime = URI(backend.state.realtime!!.url)
        val faysApp = Pusher("PUSHER_APP_KEY", PusherOptions().setHost(realtime.host).setWsPort(realtime.port).setUseTLS(false)).apply { connect() }
        val heard = CopyOnWriteArrayList<String>()
        val faysChannel = faysApp.subscribe("speed-dating@$fay").apply { bind("match-left") { heard += it.eventName } }
        idleUntil("Fay's channel") { faysChannel.isSubscribed }
        val question = main.getString(R.string.speed_dating_exit_chat_title)
        /** The header's exit icon, the chat's top-left button, tapped by finger. */
        fun tapExit() {
            val buttons = compose.onAllNodes(hasClickAction())
            val nodes = buttons.fetchSemanticsNodes()
            buttons[nodes.indices.minBy { nodes[it].boundsInRoot.run { top + left } }].performTouchInput { click() }
            waitFor(question)
        }

        tapExit()
        screenshot(ShadowDialog.getLatestDialog().window!!.decorView, "speed_dating_exit_chat_question")
        compose.onNodeWithText("Cancel").performTouchInput { click() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        compose.waitForIdle()
        assertEquals(R.id.navigation_single_chat, nav.currentDestination?.id)
        assertTrue(compose.onAllNodesWithText(question).fetchSemanticsNodes().isEmpty())
        assertEquals("accepted", synchronized(backend.state) { date.str("status") })
        screenshot(main.window.decorView, "speed_dating_chat_after_cancel")

        tapExit()
        compose.onNodeWithText("Yes").performTouchInput { click() }
        idleUntil("the list") { nav.currentDestination?.id == R.id.navigation_speed_dating_list }
        idleUntil("the leave-match") { synchronized(backend.state) { date.str("status") } == "left" }
        idleUntil("Fay's app told") { "match-left" in heard }
        faysApp.disconnect()
        assertEquals(View.GONE, main.findViewById<View>(R.id.tab_bar_group).visibility)
        waitFor("AVAILABLE")  // Fay is free again
        assertTrue(compose.onAllNodesWithText(question).fetchSemanticsNodes().isEmpty())
        screenshot(main.window.decorView, "speed_dating_list_after_exit")
        // The date's five minutes, left behind, do not run out into its continue question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(ViewModelProvider(main)[SpeedDatingListViewModel::class.java].getShouldOpenContinueConversation().value?.value != true)
    }

    @Test
    fun aDeclinedRequestShowsTheMessageAndGoesBackToTheList() {
        val (main, dee, matchId) = anaWaitsFor("Dee")
        calls(dee, "reject-match", """{"matchId":"$matchId","message":"Sorry, not tonight"}""")
        waitFor("Dee declined your request")
        waitFor("Sorry, not tonight")
        screenshot(main.window.decorView, "speed_dating_been_declined")
        compose.onNodeWithText("Back to speed dating").performClick()
        val nav = main.findNavController(R.id.nav_host_fragment)
        idleUntil("the list") { nav.currentDestination?.id == R.id.navigation_speed_dating_list }
        waitFor("Dee")
        screenshot(main.window.decorView, "speed_dating_list_after_decline")
        // Dee's profile again: the declined request no longer opens its waiting room.
        compose.onAllNodesWithText("Dee", substring = true)[0].performClick()
        waitFor("Send")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.navigation_view_profile, nav.currentDestination?.id)
    }

    @Test
    fun theIncomingRequestsPushShowsTheSendersAgeOverTheFetchedList() {
        val eve = SignedIn.user(backend) { addProperty("first_name", "Eve"); addProperty("age", 30) }.also { calls(it, "join") }
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The push's data, strings all, as they reach the splash screen's intent.
        val push = Intent(ApplicationProvider.getApplicationContext(), SplashScreenActivity::class.java).putExtra("push_type", "speed_dating_request")
            .putExtra("id", eve).putExtra("name", "Eve").putExtra("age", "30").putExtra("matchId", "77")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, push).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The log-in screen hands a signed-in user's push on to the main screen with its extras.
        val main = Robolectric.buildActivity(NewMainActivity::class.java,
            Intent(splash, NewMainActivity::class.java).putExtras(shadowOf(splash).nextStartedActivity)).setup().get()
        waitFor("Eve, 30 wants to chat")
        screenshot(main.window.decorView, "speed_dating_incoming_push")
        val list = ViewModelProvider(main)[SpeedDatingListViewModel::class.java]
        idleUntil("the list") { list.getVisibleUsers().value.orEmpty().any { it.userId == eve } }
    }
}
