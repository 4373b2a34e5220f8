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
import com.android.vending.billing.PlayBillingService.Product
import com.prilaren.holdsWithin
import com.prilaren.idleUntil
import com.prilaren.installPlayBilling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The subscription paywall, opened as the settings screen opens it, for someone signed in without premium. */
@RunWith(AndroidJUnit4::class)
class PaywallActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /**
     * Assigned afresh by each call to open, so a test reads the purchase flows of its own store.
     */
    private lateinit var playStore: com.android.vending.billing.PlayBillingService

    /** The store's subscriptions, as the paywall asks for them (the prices are the store's, not the paywall's own). */
    private val store = arrayOf(
        Product("mutualup.1week.android", "subs", "1 week", 8_990_000, billingPeriod = "P1W"),
        Product("mutualup.1month.android", "subs", "1 month", 21_990_000, billingPeriod = "P1M"),
        Product("mutualup.3months.android", "subs", "3 months", 50_970_000, billingPeriod = "P3M"),
        Product("mutualup.6months.android", "subs", "6 months", 77_940_000, billingPeriod = "P6M"))

    private fun open(entrance: PaywallActivity.PaywallEntrance, startingSide: String? = null): PaywallActivity {
        // The spread operator passes the four products as the vararg, giving each test a store
        // that offers exactly them.
        playStore = installPlayBilling(*store)
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The screens before it have loaded the premium balance, which the paywall reads first.
        val premium = PremiumHandler().apply { getPremium() }
        // blockingFirst takes the repository's first answer for this user; polling until it is
        // Success means the paywall starts with a loaded balance rather than a failed one.
        idleUntil { premium.premiumRepo.getForUser(id).blockingFirst() is Response.Success }
        val intent = Intent(ApplicationProvider.getApplicationContext(), PaywallActivity::class.java)
            .putExtra("paywall_entrance", entrance)
        // The extra is put only when a side is given, so the default case opens the paywall
        // without any starting_side.
        if (startingSide != null) intent.putExtra("starting_side", startingSide)
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, intent).setup().get()
        // Waits until the six-month duration label is non-empty, so no test reads blank tiles.
        idleUntil { paywall.binding.subCtnrPaywallB.sixMonth.paywallBSquareInclude.durationLabel.text.isNotEmpty() }
        return paywall
    }

    @Test
    fun theAdmirersTeaserLetsOneGoOnWithTheBasicFeatures() {
        val paywall = open(PaywallActivity.PaywallEntrance.admirers_teaser)
        assertEquals(View.VISIBLE, paywall.binding.continueWithBasicFeatures.visibility)
        paywall.binding.continueWithBasicFeatures.performClick()
        // isFinishing turns true once the activity has called finish, which for this entrance is
        // what the basic-features button does.
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun showsTheSubscriptionsWithTheStoresPricesAndSendsAPurchasesReceiptToTheBackend() {
        val paywall = open(PaywallActivity.PaywallEntrance.p_settings)
        val tiers = paywall.binding.subCtnrPaywallB
        // The buy button being enabled is the signal that the store's prices have reached the
        // paywall.
        idleUntil("the store's prices") { paywall.binding.makePurchase.isEnabled }

        assertEquals(listOf("1 week", "1 month", "3 months", "6 months"),
            listOf(tiers.oneWeek, tiers.oneMonth, tiers.threeMonth, tiers.sixMonth)
                .map { it.paywallBSquareInclude.durationLabel.text.toString() })
        // The store's prices are in micros: 8_990_000 shows as $8.99 per week and 21_990_000 as
        // $22/ month, while the three- and six-month tiles show their totals, 50.97 and 77.94,
        // with no period.
        assertEquals(listOf("$8.99 per week", "$22/ month", "$50.97", "$77.94"),
            listOf(tiers.oneWeek, tiers.oneMonth, tiers.threeMonth, tiers.sixMonth)
                .map { it.paywallBSquareInclude.totalBilledLabel.text.toString() })

        // As billing would report a purchase: its receipt goes to the backend, which refuses it,
        // so the paywall stays open.
        paywall.onPurchasesUpdated(BillingClient.BillingResponseCode.OK,
            arrayListOf("""{"productId":"mutualup.6months.android","purchaseToken":"token-1"}"""))
        // The receipt is sent asynchronously, so the test waits for one to arrive before comparing
        // the list of tokens.
        idleUntil { receipts().isNotEmpty() }
        assertEquals(listOf("token-1"), receipts())
        // A refused receipt must not close the paywall.
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun aBuyRunsTheStoresPurchaseFlowAndEndsUnpaidWithThePaywallStillOpen() {
        val paywall = open(PaywallActivity.PaywallEntrance.p_settings)
        idleUntil("the store's prices") { paywall.binding.makePurchase.isEnabled }

        paywall.binding.makePurchase.performClick()
        // purchaseFlows records the product id of each flow launched; only the six-month product
        // is expected, the tile the paywall has selected when Buy is pressed.
        idleUntil("the purchase flow") { playStore.purchaseFlows.isNotEmpty() }
        assertEquals(listOf("mutualup.6months.android"), playStore.purchaseFlows)
        // The store answers that the user did not buy: no receipt, no dialog, and one can buy again.
        assertFalse(holdsWithin(1_000) { receipts().isNotEmpty() || ShadowDialog.getLatestDialog() != null })
        // A purchase the user did not make must leave the paywall open with Buy enabled again.
        assertFalse(paywall.isFinishing)
        assertTrue(paywall.binding.makePurchase.isEnabled)
    }

    /**
     * Reads the backend's refused_receipt records under the state's lock; orEmpty returns an empty
     * list before any receipt arrives, which is what the polls above rely on.
     */
    private fun receipts() = synchronized(backend.state) {
        backend.state.records["refused_receipt"].orEmpty().map { it.asJsonObject["purchaseToken"].asString }
    }

    @Test
    fun opensOnThePageOfTheFeatureAskedForAndOnTheFirstOtherwise() {
        fun shownTitle(paywall: PaywallActivity): String {
            val pages = (paywall.binding.pager.adapter as PaywallActivity.PremiumFeaturesPagerAdapter).views
            // The current item is taken modulo the page count, so an adapter that repeats its
            // pages still maps to one view; with 3 pages, for instance, item 7 shows page 1.
            return pages[paywall.binding.pager.currentItem % pages.size].findViewById<TextView>(R.id.paywall_title).text.toString()
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val boost = context.getString(R.string.premium_boost_boost_title)
        // Asked in another case than the title's.
        assertEquals(boost, shownTitle(open(PaywallActivity.PaywallEntrance.p_settings, boost.uppercase())))
        // An unknown feature name must leave the pager on item 0, and that page must not be the
        // boost page.
        val first = open(PaywallActivity.PaywallEntrance.p_settings, "no such feature")
        assertEquals(0, first.binding.pager.currentItem)
        assertFalse(shownTitle(first) == boost)
    }
}
