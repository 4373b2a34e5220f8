/*
 * Drives the upsell activity under Robolectric for a user signed in on the running test backend.
 * It checks the title, clicks the paywall button and reads the launch the click recorded. It then
 * feeds a successful result back for that launch and reads what the activity starts next.
 */
package com.prilaren.onboarding.mutualUpPromotion

import android.app.Activity
import android.view.View
import android.widget.TextView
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
 * The legacy onboarding's upsell: its own presenter (no backend toggle) shows the strong title and
 * opens the paywall with that entrance; a purchase made there goes on to main.
 */
@RunWith(AndroidJUnit4::class)
class MutualUpPromotionActivityTest {
    companion object {
        /**
         * One backend serves every test in the class; as a ClassRule on a static field it starts
         * before the first test and stops after the last.
         */
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aPurchaseOnThePaywallGoesOnToMain() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val upsell = Robolectric.buildActivity(MutualUpPromotionActivity::class.java).setup().get()
        assertEquals(upsell.getString(R.string.onboarding_premium_title), upsell.findViewById<TextView>(R.id.title_label).text.toString())

        upsell.findViewById<View>(R.id.show_paywall).performClick()
        // The paywall was started for a result, so its intent comes off the for-result queue, and
        // receiveResult below must be given that same intent.
        val paywall = shadowOf(upsell).nextStartedActivityForResult
        assertEquals(PaywallActivity.PaywallEntrance.onboarding_start_strong, paywall.intent.getSerializableExtra("paywall_entrance"))
        // The same launch is drained from the plain started-activity queue too, so the
        // nextStartedActivity read after the result sees only what the result starts.
        shadowOf(upsell).nextStartedActivity
        // RESULT_OK with no data stands for a finished purchase.
        shadowOf(upsell).receiveResult(paywall.intent, Activity.RESULT_OK, null)
        assertEquals(NewMainActivity::class.java.name, shadowOf(upsell).nextStartedActivity.component?.className)
    }
}
