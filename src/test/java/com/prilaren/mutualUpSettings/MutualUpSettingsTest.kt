package com.prilaren.mutualUpSettings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.newMain.NewMainActivity
import com.prilaren.ui.paywall.PaywallActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewMainActivity::class.java)
            .putExtra("push_type", "mutual_up_settings")
        val main = Robolectric.buildActivity(NewMainActivity::class.java, intent).setup().get()
        val free = main.getString(R.string.premium_settings_free_version)
        val deadline = System.currentTimeMillis() + 10_000
        while (find(main.window.decorView) { it is TextView && it.text.toString() == free } == null &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val button = find(main.window.decorView) { it.id == R.id.upgrade_button && it.isShown && it.hasOnClickListeners() }!!
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaywallActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    private fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }
}
