/*
 * Drives WardHopActivity against the RunningBackend shared by the class, with the map and geocoder
 * replaced by the MapHost and PlaceNames shadows. Each test signs a user in and sets the one
 * address the geocoder returns for every point. It then loads that user through the repository,
 * grants fine location and builds the activity. Next it waits until the map has handed over its
 * click listener and taps a point through MapHost. The first test follows the tap through the
 * confirm view to the ward_hop record in the backend; the second checks only the label built from
 * the address.
 */
package com.prilaren.wardhop

import android.Manifest
import android.content.Intent
import android.location.Address
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.di.Injection
import com.prilaren.idleUntil
import com.prilaren.ui.WardHopActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The other version's travel-mode screen, as its premium settings row opens it. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [MapHost::class, PlaceNames::class])
class WardHopActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** Someone with premium taps a place on the map and confirms: the backend moves them there and the screen closes. */
    @Test
    fun aPaidUsersMoveReachesTheBackend() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // Gives the user a balance with p_enabled set, which makes them the premium user this test
        // needs; the region test below sets no balance.
        synchronized(backend.state) { backend.state.balances[id] = JsonObject().apply { addProperty("p_enabled", true) } }
        PlaceNames.place = Address(Locale.FRANCE).apply {
            locality = "Lyon"; adminArea = "Rhone"; countryName = "France"; countryCode = "FR"
        }
        // The screen that opens it has the signed-in user loaded.
        Injection.userRepository.getUserV2(id)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Granted before the activity is built, so any permission check made while setup() runs
        // create, start and resume already passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(WardHopActivity::class.java, Intent(app, WardHopActivity::class.java)).setup().get()
        val confirm = screen.findViewById<View>(R.id.ward_hop_location)
        // getMapAsync answers on the main looper, so the listener exists only after idling; until
        // then MapHost.tap throws on the null listener, and runCatching turns that into another
        // try. Whatever the coordinates, PlaceNames resolves them to Lyon.
        idleUntil("the map's click listener") { runCatching { MapHost.tap(LatLng(45.76, 4.84)) }.isSuccess }
        assertEquals(View.VISIBLE, confirm.visibility)

        confirm.performClick()
        // The move is sent from the click, so the test idles until the backend holds a ward_hop
        // record, then reads it under the same lock and expects exactly one.
        idleUntil("the move") { synchronized(backend.state) { backend.state.records["ward_hop"].orEmpty().isNotEmpty() } }
        val move = synchronized(backend.state) { backend.state.records.getValue("ward_hop").single().asJsonObject }
        assertEquals(45.76, move["lat"].asDouble, 1e-6)
        assertTrue(move["p_ward_hop"].asBoolean)
        idleUntil("the screen closed") { screen.isFinishing }
        assertEquals(screen.getString(R.string.ward_hopped), ShadowToast.getTextOfLatestToast())
    }

    /** A place abroad that the geocoder names only by its region: the label names the region once, then the country. */
    @Test
    fun aRegionOnlyPlaceIsNamedOnce() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        PlaceNames.place = Address(Locale.GERMANY).apply { adminArea = "Bayern"; countryName = "Germany"; countryCode = "DE" }
        Injection.userRepository.getUserV2(id)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(WardHopActivity::class.java, Intent(app, WardHopActivity::class.java)).setup().get()
        idleUntil("the map's click listener") { runCatching { MapHost.tap(LatLng(48.14, 11.58)) }.isSuccess }
        // With no locality, the label is built from adminArea and then the country code, giving
        // Bayern, DE, so the region appears once.
        assertEquals("Ward hop to Bayern, DE", screen.findViewById<TextView>(R.id.location_label).text.toString())
    }
}
