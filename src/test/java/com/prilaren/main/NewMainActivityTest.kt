/*
 * Seeds the backend with a signed-in user and one candidate with a photo, gives the device a
 * granted fine location at the user's own spot, then starts the activity and checks its navigation
 * and its card deck. The user sits at 40.0, -111.0 and the candidate at 40.01, -111.0, about 1.1
 * km due north, since 0.01 degree of latitude is about 1.11 km. DeviceLocation, installed as a
 * shadow through Config, supplies the position the screen reads.
 */
package com.prilaren.main

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.prilaren.DeviceLocation
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.Step
import com.prilaren.backend.BackendState
import com.prilaren.home.HomeFragment
import com.prilaren.idleUntil
import com.prilaren.onScreen
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The other version's main screen (main.NewMainActivity): for a signed-in user it comes up on the swipe deck's
 * destination with its tabs, and the tree's home tab, given this screen as its host, deals the backend's potentials.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [DeviceLocation::class])
class NewMainActivityTest {
    companion object {
        /**
         * One backend serves the whole class as a class rule, so its state outlives each test and
         * is only changed under its lock.
         */
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun itComesUpOnTheSwipeDeckWithItsTabsAndDealsAPotentialMatch() {
        SignedIn.user(backend) {
            addProperty("first_name", "Ana"); addProperty("gender", "female"); addProperty("lat", 40.0); addProperty("lng", -111.0)
        }
        // The candidate is written under the state's lock, as all reads and writes of the shared
        // state are.
        synchronized(backend.state) {
            val id = backend.state.newId().toString()
            backend.state.users[id] = JsonObject().apply {
                addProperty("id", id); addProperty("first_name", "Ben"); addProperty("gender", "male"); addProperty("age", 30)
                // The candidate is of the other gender and is not paused, verified and created
                // now.
                addProperty("lat", 40.01); addProperty("lng", -111.0); addProperty("paused", false)
                addProperty("profile_status", "verified"); addProperty("created_at", BackendState.now())
            }
            // The candidate gets one photo at order 0, with all four sizes pointing at the same
            // upload path on the backend.
            backend.state.photos += JsonObject().apply {
                addProperty("id", backend.state.newId()); addProperty("user_id", id); addProperty("order", 0)
                for (key in listOf("url", "url_hd", "url_sd", "url_thumbnail")) addProperty(key, "${backend.url}uploads/$id.jpeg")
            }
        }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The location permission is granted before the activity is built, so the screen can
        // already read the set location while it starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        DeviceLocation.location = android.location.Location("gps").apply { latitude = 40.0; longitude = -111.0 }
        val main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)).setup().get()
        assertEquals(R.id.navigation_home, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(R.id.navigation_home, main.selectedItem)
        // The bottom bar is expected to hold exactly five tabs.
        assertEquals(5, main.findViewById<BottomNavigationView>(R.id.nav_view).menu.size())

        // The deck stacks its cards as children, and the last child is drawn on top, so the top
        // card is the one checked.
        val deck = main.onScreen<HomeFragment>().view!!.findViewById<ViewGroup>(R.id.content_container)
        // Polls for up to 20 000 ms, because the card appears only after the screen has fetched
        // the backend's potentials.
        idleUntil("Ben's card", 20_000, Step.CLOCK) {
            deck.childCount > 0 && deck.getChildAt(deck.childCount - 1).findViewById<TextView>(R.id.name)?.text?.toString() == "Ben"
        }
    }
}
