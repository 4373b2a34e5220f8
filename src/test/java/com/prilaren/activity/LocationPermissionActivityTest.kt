/*
 * Drives the location-permission screen and the fix-your-location screen under Robolectric.
 * MapHost lets a test tap the map, and PlaceNames.place sets the Address a tapped point is named
 * by. The first two tests set permission and provider state through Robolectric shadows before or
 * during the activity's life. They then read the outcome from isFinishing, shared preferences and
 * the next started intent. The last two sign a user in on the class's backend, tap a point and
 * wait for the change button, then check what the backend stored or the label the screen built.
 */
package com.prilaren.activity

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.LocationManager
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.google.android.gms.maps.model.LatLng
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngActivity
import com.prilaren.idleUntil
import com.prilaren.shown
import com.prilaren.wardhop.MapHost
import com.prilaren.wardhop.PlaceNames
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Location permission: the screen stays until location is granted and on; its button opens the
 * app's system settings, and coming back with both closes it. Where no location can be had, the
 * user sets theirs on the fix-your-location screen's map.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [MapHost::class, PlaceNames::class])
class LocationPermissionActivityTest {
    /**
     * Class-wide, so every test here talks to the same backend state, and data one test writes is
     * still there for the next.
     */
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun theScreenStaysUntilLocationIsGrantedAndOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val pref = PreferenceManager.getDefaultSharedPreferences(app)
        // Records an earlier refusal so the screen opens in its open-settings state. commit()
        // writes it at once, before the activity reads it.
        pref.edit().putBoolean("permissionrejected", true).commit()
        // setup() drives the activity through create, start and resume, so the screen has already
        // made its first check of permission and provider.
        val screen = Robolectric.buildActivity(LocationPermissionActivity::class.java).setup()
        val activity = screen.get()
        // Neither the permission nor a provider is on yet, so the screen must stay open.
        assertFalse(activity.isFinishing)
        assertNotNull(shown(activity.window.decorView, activity.getString(R.string.location_permission_open_settings)))

        activity.findViewById<View>(R.id.instruction_one_2).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The package is written out, so this holds only while the test application's package is
        // com.prilaren.
        assertEquals("package:com.prilaren", settings.dataString)

        // Both conditions are met while the screen is in the background, as if the user had
        // changed them in the system settings.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The pause and resume stand for the return from settings, which is when the screen checks
        // again and closes.
        screen.pause().resume()

        assertTrue(activity.isFinishing)
        // The default is true, so this passes only if the screen stored false; a removed key would
        // read true and fail.
        assertFalse(pref.getBoolean("permissionrejected", true))
    }

    @Test
    fun withLocationGrantedButOffItAsksToTurnItOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // With the permission granted but both GPS and network off, the only thing missing is the
        // provider, so the screen asks to turn location on instead of closing.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val activity = Robolectric.buildActivity(LocationPermissionActivity::class.java).setup().get()

        assertFalse(activity.isFinishing)
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work that the dialog button's click posted, so the settings intent has been
        // started before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    /**
     * The fix-your-location screen, as the home tab opens it when no location can be had: the user
     * taps the map where they are and changes to it; the backend has them there and the screen closes.
     */
    @Test
    fun theZeroLocationScreenMovesTheUserToATappedPlace() {
        // Signed in as the log-in screen leaves them, which writes the app's version to the profile.
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana"); addProperty("app_version", "1700408") }
        // Every tapped point takes this name; its locality and adminArea are what end up stored as
        // "Lyon, Rhone".
        PlaceNames.place = Address(Locale.FRANCE).apply { locality = "Lyon"; adminArea = "Rhone"; countryName = "France"; countryCode = "FR" }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(ZeroLatLngActivity::class.java, Intent(app, ZeroLatLngActivity::class.java)).setup().get()
        // Accepts the dialog that setup() left open, before the map is used.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // tap throws until the map has a click listener, so runCatching turns each failure into
        // another poll.
        idleUntil("the map's click listener") { runCatching { MapHost.tap(LatLng(45.76, 4.84)) }.isSuccess }
        val change = screen.findViewById<View>(R.id.change_current_location_button)
        // The change button shows only once the tapped point has been given a name.
        idleUntil("the tapped place named") { change.visibility == View.VISIBLE }

        change.performClick()
        idleUntil("the screen closed") { screen.isFinishing }
        // getValue throws if the signed-in user is missing from the backend.
        val user = synchronized(backend.state) { backend.state.users.getValue(me) }
        // The 1e-4 tolerance allows for rounding of 45.76 on its way to the backend.
        assertEquals(45.76, user["lat"].asDouble, 1e-4)
        // The stored locality joins the locality and adminArea, with no country.
        assertEquals("Lyon, Rhone", user.str("locality"))
    }

    /**
     * A phone set to German names the country "Vereinigte Staaten"; a tapped place in the US still
     * reads with its state's code, as on an English phone.
     */
    @Test
    fun aTappedUSPlaceReadsWithItsStateCodeOnAGermanPhone() {
        SignedIn.user(backend) { addProperty("first_name", "Ana"); addProperty("app_version", "1700408") }
        // The German locale and German country name show that the label does not rest on an
        // English country name.
        PlaceNames.place = Address(Locale.GERMANY).apply {
            setAddressLine(0, "Congress Ave, Austin, TX 78701, USA")
            locality = "Austin"; adminArea = "Texas"; countryName = "Vereinigte Staaten"; countryCode = "US"
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(ZeroLatLngActivity::class.java, Intent(app, ZeroLatLngActivity::class.java)).setup().get()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the map's click listener") { runCatching { MapHost.tap(LatLng(30.27, -97.74)) }.isSuccess }
        val change = screen.findViewById<View>(R.id.change_current_location_button)
        idleUntil("the tapped place named") { change.visibility == View.VISIBLE }
        // The expected label pairs the locality with a two-letter state code, even though
        // adminArea holds the full "Texas".
        assertEquals("Change current location to Austin, TX", screen.findViewById<TextView>(R.id.location_label).text.toString())
    }
}
