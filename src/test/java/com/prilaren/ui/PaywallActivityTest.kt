package com.prilaren.ui

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The other version's subscription paywall, opened as the drawer's travel-mode switch opens it, for
 * someone signed in without premium.
 */
@RunWith(AndroidJUnit4::class)
class PaywallActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun showsTheTiersOnTheAskedPageAndSendsAPurchasesReceiptToTheBackend() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The screens before it have fetched the signed-in user and loaded the premium balance.
        com.prilaren.di.Injection.userRepository.getUserV2(id)
        val premium = PremiumHandler().apply { getPremium() }
        idleUntil { premium.premiumRepo.getForUser(id).blockingFirst() is Response.Success }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, PaywallActivity::class.java)
            .putExtra("starting_side", context.getString(R.string.ward_hop))
            .putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.filters_wardhop)
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, intent).setup().get()

        idleUntilFound("the tiers") { paywall.sixMonthLabel.text.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("One week", "One month", "Three months", "Six months"),
            listOf(R.id.one_week, R.id.one_month, R.id.three_month, R.id.six_month).map {
                paywall.findViewById<android.view.View>(it).findViewById<TextView>(R.id.duration_label).text.toString()
            })
        val pages = (paywall.mPager.adapter as PaywallActivity.PremiumFeaturesPagerAdapter).views
        assertEquals(context.getString(R.string.ward_hop),
            pages[paywall.mPager.currentItem % pages.size].findViewById<TextView>(R.id.paywall_title).text.toString())
        // Play Billing answers unpaid here: no product details, so nothing can be bought.
        assertFalse(paywall.purchaseLabel.isEnabled)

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
}
