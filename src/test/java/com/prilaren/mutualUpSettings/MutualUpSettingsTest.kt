/*
 * Signs in a user who has no paid balance on the backend and opens the main screen as the
 * "mutual_up_settings" push would. The test then searches the whole window for the views it needs,
 * since it does not know which parent holds them.
 */
package com.prilaren.mutualUpSettings

import android.os.Looper
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.find
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.ui.paywall.PaywallActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The premium settings, as the main screen opens them from a "mutual_up_settings" push: someone
 * unpaid (the backend's balance) sees the free version, and its upgrade button opens the paywall.
 */
@RunWith(AndroidJUnit4::class)
class MutualUpSettingsTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun someoneUnpaidSeesTheFreeVersionAndCanUpgrade() {
        SignedIn.user(backend) { addProperty("first_name", "Ana"); addProperty("gender", "female") }
        val main = mainScreen("mutual_up_settings")
        val free = main.getString(R.string.premium_settings_free_version)
        // The free-version label is matched by its exact text from the resources.
        idleUntil("the free version") { find(main.window.decorView) { it is TextView && it.text.toString() == free } != null }
        // Only a view with this id that is shown and has a click listener counts as the button,
        // not just any view that has the id.
        val button = find(main.window.decorView) { it.id == R.id.upgrade_button && it.isShown && it.hasOnClickListeners() }!!
        button.performClick()
        // Idling the main looper lets the click's work run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaywallActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
