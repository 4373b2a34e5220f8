/*
 * Signs in Bea and has her app join the session over HTTP, then signs in Ana and opens the main
 * screen. Once the join switch is stored, it picks the dates tab, taps "Join speed dating" and
 * passes when Bea's name appears.
 */
package com.prilaren.speedDating

import android.os.Looper
import android.preference.PreferenceManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Speed dating from the main screen: with the backend's speed-dating switches on, the dates tab
 * opens the speed-dating screen, and "Join speed dating" joins the session and lists who is in it.
 */
@RunWith(AndroidJUnit4::class)
class SpeedDatingFragmentTest {
    /**
     * As a class rule, one backend runs around the whole class rather than each test.
     */
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun joiningFromTheDatesTabListsWhoIsInTheSession() {
        val bea = SignedIn.user(backend) { addProperty("first_name", "Bea"); addProperty("age", 27) }
        (URL(backend.url + "speed-dating/join").openConnection() as HttpURLConnection).apply {  // Bea's app joins
            requestMethod = "POST"; doOutput = true
            setRequestProperty("User-Agent", "$bea|test"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("{}".toByteArray()) }
            assertEquals(200, responseCode)
        }
        // Ana is signed in after Bea's join, so Bea is already in the session when Ana's screen
        // opens.
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = mainScreen()
        val pref = PreferenceManager.getDefaultSharedPreferences(main)
        // The preference reads false until it is stored, so this waits for the switch before the
        // tab is chosen.
        idleUntil("the feature switches") { pref.getBoolean("speed_dating_join_enabled", false) }

        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dates
        // Running the main looper lets the tab change take effect before the Compose nodes are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Join speed dating").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Join speed dating").performClick()
        // The match is by substring because the listed text can hold more than the name; the test
        // fails if none shows within 15 seconds.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Bea", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
