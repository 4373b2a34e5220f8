/*
 * Drives the upsell activity through Robolectric against the test backend. It signs a user in,
 * builds the activity, waits for the title to arrive, and then presses the activity's two buttons
 * in turn. Each press is checked through the intents Robolectric records. The paywall is started
 * for a result, so its cancelled result is fed back by hand before the free-user path is tried.
 */
package com.prilaren.newOnboardingV2.mutualUpPromotion

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.shown
import com.prilaren.newMain.NewMainActivity
import com.prilaren.ui.paywall.PaywallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Onboarding upsell: the title follows the backend's paywall toggle; the paywall opens with that
 * entrance, leaving it unpaid keeps the upsell, and "continue as free user" goes on to main.
 */
@RunWith(AndroidJUnit4::class)
class MutualUpPromotionActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun theUpsellOffersThePaywallThenLetsAFreeUserGoOn() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val upsell = Robolectric.buildActivity(MutualUpPromotionActivity::class.java).setup().get()
        val title = upsell.findViewById<TextView>(R.id.title_label)
        // The title is filled in only after the backend answers, so the test polls until it is no
        // longer empty.
        idleUntil("the title") { title.text.isNotEmpty() }
        assertEquals(upsell.getString(R.string.onboarding_premium_title), title.text.toString())
        // Both choices read as what they do.
        assertNotNull(shown(upsell.window.decorView, upsell.getString(R.string.upgrade_now)))
        assertNotNull(shown(upsell.window.decorView, upsell.getString(R.string.mutual_up_promotion_continue_free)))

        upsell.findViewById<View>(R.id.show_paywall).performClick()
        val paywall = shadowOf(upsell).nextStartedActivityForResult
        assertEquals(PaywallActivity::class.java.name, paywall.intent.component?.className)
        assertEquals(PaywallActivity.PaywallEntrance.onboarding_start_strong, paywall.intent.getSerializableExtra("paywall_entrance"))
        // The launch for a result is also queued as a plain started activity. Taking it off here
        // means the null check below sees only what the cancelled result itself starts.
        shadowOf(upsell).nextStartedActivity
        // Delivers RESULT_CANCELED for the paywall's request. Nothing is started in answer to it,
        // so the upsell stays where it is.
        shadowOf(upsell).receiveResult(paywall.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(upsell).nextStartedActivity)

        upsell.findViewById<View>(R.id.continue_as_free_user).performClick()
        assertEquals(NewMainActivity::class.java.name, shadowOf(upsell).nextStartedActivity.component?.className)
    }
}
