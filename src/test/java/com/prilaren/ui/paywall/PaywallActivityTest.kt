package com.prilaren.ui.paywall

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.prilaren.R
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The subscription paywall, opened as the settings screen opens it, for someone signed in without premium. */
@RunWith(AndroidJUnit4::class)
class PaywallActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    private fun open(entrance: PaywallActivity.PaywallEntrance, startingSide: String? = null): PaywallActivity {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The screens before it have loaded the premium balance, which the paywall reads first.
        val premium = PremiumHandler().apply { getPremium() }
        idleUntil { premium.premiumRepo.getForUser(id).blockingFirst() is Response.Success }
        val intent = Intent(ApplicationProvider.getApplicationContext(), PaywallActivity::class.java)
            .putExtra("paywall_entrance", entrance)
        if (startingSide != null) intent.putExtra("starting_side", startingSide)
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, intent).setup().get()
        idleUntil { paywall.binding.subCtnrPaywallB.sixMonth.paywallBSquareInclude.durationLabel.text.isNotEmpty() }
        return paywall
    }

    @Test
    fun theAdmirersTeaserLetsOneGoOnWithTheBasicFeatures() {
        val paywall = open(PaywallActivity.PaywallEntrance.admirers_teaser)
        assertEquals(View.VISIBLE, paywall.binding.continueWithBasicFeatures.visibility)
        paywall.binding.continueWithBasicFeatures.performClick()
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun showsTheSubscriptionsAndSendsAPurchasesReceiptToTheBackend() {
        val paywall = open(PaywallActivity.PaywallEntrance.p_settings)
        val tiers = paywall.binding.subCtnrPaywallB

        assertEquals(listOf("1 week", "1 month", "3 months", "6 months"),
            listOf(tiers.oneWeek, tiers.oneMonth, tiers.threeMonth, tiers.sixMonth)
                .map { it.paywallBSquareInclude.durationLabel.text.toString() })
        // Play Billing answers unpaid here: no product details, so nothing can be bought.
        assertFalse(paywall.binding.makePurchase.isEnabled)

        // As billing would report a purchase: its receipt goes to the backend, which refuses it,
        // so the paywall stays open.
        paywall.onPurchasesUpdated(BillingClient.BillingResponseCode.OK,
            arrayListOf("""{"productId":"mutualup.6months.android","purchaseToken":"token-1"}"""))
        idleUntil { receipts().isNotEmpty() }
        assertEquals(listOf("token-1"), receipts())
        assertFalse(paywall.isFinishing)
    }

    private fun receipts() = synchronized(backend.state) {
        backend.state.records["refused_receipt"].orEmpty().map { it.asJsonObject["purchaseToken"].asString }
    }

    @Test
    fun opensOnThePageOfTheFeatureAskedForAndOnTheFirstOtherwise() {
        fun shownTitle(paywall: PaywallActivity): String {
            val pages = (paywall.binding.pager.adapter as PaywallActivity.PremiumFeaturesPagerAdapter).views
            return pages[paywall.binding.pager.currentItem % pages.size].findViewById<TextView>(R.id.paywall_title).text.toString()
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val boost = context.getString(R.string.premium_boost_boost_title)
        // Asked in another case than the title's.
        assertEquals(boost, shownTitle(open(PaywallActivity.PaywallEntrance.p_settings, boost.uppercase())))
        val first = open(PaywallActivity.PaywallEntrance.p_settings, "no such feature")
        assertEquals(0, first.binding.pager.currentItem)
        assertFalse(shownTitle(first) == boost)
    }
}
