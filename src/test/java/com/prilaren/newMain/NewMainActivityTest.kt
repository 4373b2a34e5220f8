/*
 * Each test signs a new user in on the shared backend, opens the main screen through mainScreen
 * with FLAG_ACTIVITY_CLEAR_TOP, and drains the main looper before checking anything. The tests
 * cover the starting tab, the tab bar's text contrast, the log upload behind a backend toggle, the
 * free-trial screen, and a match that arrives over the live channel. start must run before me is
 * read, because it is start that sets me.
 */
package com.prilaren.newMain

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilaren.R
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.freeTrial.FreeTrialActivity
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The main screen as the log-in screen opens it for someone signed in. */
@RunWith(AndroidJUnit4::class)
class NewMainActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    private lateinit var me: String

    private fun start(): NewMainActivity {
        me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = mainScreen(flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Running the posted startup work settles the nav graph and the tabs before any test looks
        // at them.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun theTabsComeUpOnTheSwipeDeck() {
        val main = start()
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.navigation_home, nav.currentDestination?.id)
        val tabs = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.navigation_home, tabs.selectedItemId)
        assertEquals(5, tabs.menu.size())
    }

    @Test
    fun backOnTheHomeTabTheTabBarsLabelsReadOnItsGround() {
        val main = start()
        val tabs = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
        // Going to another tab first makes the return to home a real switch, which is what
        // triggers home's delayed bar change.
        tabs.selectedItemId = R.id.navigation_account
        shadowOf(Looper.getMainLooper()).idle()
        tabs.selectedItemId = R.id.navigation_home
        // The home tab sets its bar 200 ms after the switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The bar is see-through there: its ground is the first solid one beneath it.
        val ground = generateSequence<android.view.View>(tabs) { it.parent as? android.view.View }
            .mapNotNull { (it.background as? ColorDrawable)?.color }.first { Color.alpha(it) == 255 }
        val selected = tabs.itemTextColor!!.getColorForState(intArrayOf(android.R.attr.state_checked), 0)
        val others = tabs.itemTextColor!!.getColorForState(intArrayOf(), 0)
        // The checked and unchecked label colors must differ, and each must reach a contrast ratio
        // of at least 4.5 against the ground; for example, pure black on white gives 21.
        assertNotEquals(selected, others)
        for (label in listOf(selected, others)) assertTrue(ColorUtils.calculateContrast(label, ground) >= 4.5)
    }

    @Test
    fun theLogPullerUploadsTheAppsLogs() {
        // The toggle turns the log puller on for this run only; the toggles are cleared at the end
        // so later tests start without any.
        synchronized(backend.state) { backend.state.toggles["log_puller"] = true }
        start()
        // The app goes on writing the log file while it uploads it.
        idleUntil("the upload", 30_000) { uploaded().isNotEmpty() }
        assertTrue(uploaded().isNotEmpty())
        synchronized(backend.state) { backend.state.toggles.clear() }
    }

    @Test
    fun theFreeTrialOpensForSomeoneWhoHasNeverHadPremium() {
        val main = start()
        val started = ArrayList<String?>()
        idleUntil("the free trial") {
            // Every queued started activity is drained and collected each round, because the free
            // trial may be started after other screens.
            generateSequence { shadowOf(main).nextStartedActivity }.forEach { started += it.component?.className }
            FreeTrialActivity::class.java.name in started
        }
    }

    /**
     * Ben, whom Ana liked, likes her back on his deck (his app's like, on another phone): the match
     * reaches her main screen live, through the realtime service, among her new matches.
     */
    @Test
    fun aLikeBackFromTheOtherSideReachesTheMainScreenAsANewMatch() {
        // The other user is created with nothing but an id, which is enough for a like to name
        // him.
        val ben = synchronized(backend.state) { backend.state.newId().toString().also { backend.state.users[it] = JsonObject().apply { addProperty("id", it) } } }
        val main = start()
        // The signed-in user's like is written straight into the backend state, so only the like
        // back has to go through HTTP.
        synchronized(backend.state) { backend.state.connect(JsonParser.parseString("""{"user_id": "$me", "match_user_id": "$ben", "liked": true}""").asJsonObject) }
        // Waiting for the subscription first means the match event caused next is not sent before
        // the screen listens.
        idleUntil("Ana's live channel") { main.chatChannel.isSubscribed }

        (URL(backend.url + "connection").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true
            // The request is made as the other user: his id starts the User-Agent, before the bar.
            setRequestProperty("User-Agent", "$ben|test"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"user_id": "$ben", "match_user_id": "$me", "liked": true}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        // A ViewModelProvider on the activity returns the instance already in its store, so this
        // is the same list the screen fills.
        val newMatches = ViewModelProvider(main)[ChatListViewModel::class.java]
        idleUntil("the new match") { newMatches.newMatchesList.value.orEmpty().any { it.userId == ben } }
    }

    /**
     * Copies the "logs" records under the lock so they can be checked while the app keeps writing;
     * a missing key gives an empty list.
     */
    private fun uploaded() = synchronized(backend.state) { backend.state.records["logs"].orEmpty().toList() }
}
