/*
 * Sends the platform's connectivity broadcast to a started screen and checks three things: a lost
 * connection starts NoInternetActivity, a restored one finishes it, and a true
 * isOnTurnOffNoInternetSwitch preference stops it from opening. connectivity() broadcasts through
 * the application and then drains the main looper, so each check after it sees what the receivers
 * did.
 */
package com.prilaren.helper.mutualcommonandnetworking

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.banned.BannedUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Connectivity loss: the app's receiver (registered for every started screen by ActivityLifecycle)
 * opens the no-internet screen over the screen shown, and closes it when the connection is back.
 */
@RunWith(AndroidJUnit4::class)
class NoInternetActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    private fun connectivity(lost: Boolean, screen: android.app.Activity) {
        screen.application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)
            .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, lost))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun losingTheConnectionShowsTheNoInternetScreenUntilItIsBack() {
        // BannedUserActivity is brought up fully so that the broadcast has a shown screen to act
        // from.
        val shown = Robolectric.buildActivity(BannedUserActivity::class.java).setup().get()
        connectivity(lost = true, shown)

        // nextStartedActivity gives only the intent, so the test builds the no-internet screen
        // from it by hand.
        val next = shadowOf(shown).nextStartedActivity
        assertEquals(NoInternetActivity::class.java.name, next.component?.className)
        val noInternet = Robolectric.buildActivity(NoInternetActivity::class.java, next).setup().get()
        // Assumes the message is the first child of the layout's root view.
        assertEquals(noInternet.getString(R.string.enable_internet_text),
            ((noInternet.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
        assertFalse(noInternet.isFinishing)

        connectivity(lost = false, noInternet)
        assertTrue(noInternet.isFinishing)
    }

    @Test
    fun withTheNoInternetScreenSwitchedOffNothingOpens() {
        val shown = Robolectric.buildActivity(BannedUserActivity::class.java).setup().get()
        // commit() writes synchronously, so the switch is set before the broadcast goes out.
        android.preference.PreferenceManager.getDefaultSharedPreferences(shown)
            .edit().putBoolean("isOnTurnOffNoInternetSwitch", true).commit()
        connectivity(lost = true, shown)

        assertEquals(null, shadowOf(shown).nextStartedActivity)
    }
}
