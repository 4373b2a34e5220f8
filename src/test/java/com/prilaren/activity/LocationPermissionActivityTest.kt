package com.prilaren.activity

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Location permission: the screen stays until location is granted and on; its button opens the
 * app's system settings, and coming back with both closes it.
 */
@RunWith(AndroidJUnit4::class)
class LocationPermissionActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun theScreenStaysUntilLocationIsGrantedAndOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val pref = PreferenceManager.getDefaultSharedPreferences(app)
        pref.edit().putBoolean("permissionrejected", true).commit()
        val screen = Robolectric.buildActivity(LocationPermissionActivity::class.java).setup()
        val activity = screen.get()
        assertFalse(activity.isFinishing)
        assertNotNull(shown(activity.window.decorView, activity.getString(R.string.location_permission_open_settings)))

        activity.findViewById<View>(R.id.instruction_one_2).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.prilaren", settings.dataString)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        screen.pause().resume()

        assertTrue(activity.isFinishing)
        assertFalse(pref.getBoolean("permissionrejected", true))
    }

    @Test
    fun withLocationGrantedButOffItAsksToTurnItOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val activity = Robolectric.buildActivity(LocationPermissionActivity::class.java).setup().get()

        assertFalse(activity.isFinishing)
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
