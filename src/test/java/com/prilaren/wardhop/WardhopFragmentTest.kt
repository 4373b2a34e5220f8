/*
 * Tests travel mode as a destination of the main screen's navigation graph, with the MapHost and
 * PlaceNames shadows and a backend shared by the class. open() builds the main screen, navigates
 * to the travel-mode destination and idles before looking the fragment up. One test resets the
 * location and reads the newest premium_settings record. The other taps the map and checks the
 * geocoded label, then taps the label and reads the single ward_hop record the backend received.
 */
package com.prilaren.wardhop

import android.content.Intent
import android.location.Address
import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.bool
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.onScreen
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Travel mode, opened from the main screen. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [MapHost::class, PlaceNames::class])
class WardhopFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** Travel mode as the main screen opens it. */
    private fun open(): WardhopFragment {
        val main = mainScreen()
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_wardhop)
        // Navigation commits the fragment through the main looper, so the looper is idled before
        // onScreen looks the fragment up.
        shadowOf(Looper.getMainLooper()).idle()
        return main.onScreen<WardhopFragment>()
    }

    @Test
    fun resettingTheLocationTurnsTravelModeOffInTheBackend() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val wardhop = open()

        // The count is taken before the click so the wait below passes only on a new record, even
        // if earlier tests on the shared backend left some.
        val before = settings().size
        wardhop.requireView().findViewById<android.view.View>(R.id.reset_location).performClick()
        idleUntil("the premium settings", 20_000) { settings().size > before }
        assertTrue(settings().size > before)
        // The newest premium_settings record must carry p_ward_hop false, which is how turning
        // travel mode off shows in the backend.
        assertFalse(settings().last().bool("p_ward_hop"))
    }

    /**
     * Reads under the backend's lock and maps each record to a JSON object; an absent key gives an
     * empty list, so size works before any record arrives.
     */
    private fun settings() = synchronized(backend.state) {
        backend.state.records["premium_settings"].orEmpty().map { it.asJsonObject }
    }

    /**
     * Someone with premium taps a place on the map: its label names it from the geocoder, and
     * tapping the label moves them there in the backend; the screen then says so and closes.
     */
    @Test
    fun aPlaceTappedOnTheMapBecomesTheTravelLocation() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) { backend.state.balances[id] = JsonObject().apply { addProperty("p_enabled", true) } }
        PlaceNames.place = Address(Locale.FRANCE).apply {
            locality = "Lyon"; adminArea = "Rhone"; countryName = "France"; countryCode = "FR"
        }
        val wardhop = open()
        val label = wardhop.requireView().findViewById<TextView>(R.id.location_label)
        idleUntil("the map's click listener") { runCatching { MapHost.tap(LatLng(45.76, 4.84)) }.isSuccess }
        // The label is the travel_to string, a space, then locality and adminArea from the
        // geocoded address: Lyon, Rhone, with the country left out.
        assertEquals(wardhop.getString(R.string.premium_travel_travel_to) + " Lyon, Rhone", label.text.toString())

        label.performClick()
        idleUntil("the move") { synchronized(backend.state) { backend.state.records["ward_hop"].orEmpty().isNotEmpty() } }
        val move = synchronized(backend.state) { backend.state.records.getValue("ward_hop").single().asJsonObject }
        // The backend receives the same Lyon, Rhone text as location, along with the tapped
        // latitude.
        assertEquals("Lyon, Rhone", move["location"].asString)
        assertEquals(45.76, move["lat"].asDouble, 1e-6)
        assertTrue(move["p_ward_hop"].asBoolean)
        // Closing shows as the fragment no longer being added; the success toast is checked after
        // that.
        idleUntil("the screen's answer") { !wardhop.isAdded }
        assertEquals(label.context.getString(R.string.premium_travel_travel_success), ShadowToast.getTextOfLatestToast())
    }
}
