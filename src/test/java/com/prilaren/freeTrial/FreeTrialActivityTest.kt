/*
 * Drives FreeTrialActivity under Robolectric against one backend shared by the whole class. Each
 * test starts with open(), which registers two trial subscriptions for the billing calls, signs in
 * a user and brings the activity up with free-trial level ONE. The tests then check the offer
 * text, the close confirmation, a purchase the backend refuses, and how
 * presenter.parseProductDetails formats prices. Backend records are read only inside
 * synchronized(backend.state).
 */
package com.prilaren.freeTrial

import android.content.DialogInterface
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog as SupportAlertDialog
import com.android.vending.billing.PlayBillingService.Product
import com.prilaren.idleUntil
import com.prilaren.installPlayBilling
import com.prilaren.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The free-trial offer, opened as the main screen opens it for someone eligible to a one-month trial. */
@RunWith(AndroidJUnit4::class)
class FreeTrialActivityTest {
    companion object {
        /**
         * A ClassRule is started once before the first test and torn down after the last, so every
         * test here talks to the same backend.
         */
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /**
     * setup() takes the activity through create, start and resume, so the products and the
     * signed-in user must exist before it runs.
     */
    private fun open(): FreeTrialActivity {
        // The store's trial subscriptions, as the screen asks for them.
        installPlayBilling(
            Product("mutualup.1month.android.trial", "subs", "1 month", 13_990_000, billingPeriod = "P1M", freeTrialPeriod = "P1M"),
            Product("mutualup.3months.android.trial", "subs", "3 months", 35_970_000, billingPeriod = "P3M", freeTrialPeriod = "P2W"))
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), FreeTrialActivity::class.java)
            .putExtra("free_trial_level", FreeTrialLevel.ONE)
        return Robolectric.buildActivity(FreeTrialActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsItsOfferWithTheStoresPrice() {
        val trial = open()
        // Prices are in micros: 13_990_000 is 13.99, the 1-month product's price. A dollar sign
        // before a digit starts no Kotlin template, so "$13.99" is literal text.
        val offer = trial.getString(com.prilaren.R.string.free_trial_disclaimer, "$13.99")
        idleUntil("the offer") { shown(trial.window.decorView, offer) != null }

        assertTrue(shown(trial.window.decorView, trial.getString(com.prilaren.R.string.free_trial_title)) != null)
        assertEquals(android.view.View.GONE, trial.binding.loader.visibility)
        assertTrue(trial.adapter.startFreeTrialEnabled)
    }

    @Test
    fun closingAsksToConfirmThenLeavesWithTheDismissedResult() {
        val trial = open()
        // Closing leaves only through the confirmation dialog; its negative button is the one that
        // ends the screen, with result code 20002.
        trial.binding.close.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { trial.isFinishing }

        assertTrue(trial.isFinishing)
        assertEquals(20002, shadowOf(trial).resultCode)
    }

    @Test
    fun aPurchaseTheBackendRefusesLeavesTheTrialOpen() {
        val trial = open()
        // As billing would report a purchase: the receipt reaches the backend, which refuses it.
        trial.onPurchasesUpdated(BillingClient.BillingResponseCode.OK,
            arrayListOf("""{"productId":"mutualup.1month.android.trial","purchaseToken":"token-2"}"""))
        // SupportAlertDialog is the app's own AlertDialog class under another name, not the
        // platform one.
        idleUntil { trial.presenter.state.dialog is SupportAlertDialog }

        assertTrue(trial.presenter.state.dialog is SupportAlertDialog)
        // single() throws unless exactly one refused receipt is recorded, so a second refusal
        // fails here as well as none.
        assertEquals("token-2", synchronized(backend.state) {
            backend.state.records["refused_receipt"]?.single()?.asJsonObject?.get("purchaseToken")?.asString
        })
        assertFalse(trial.isFinishing)
    }

    @Test
    fun pricesKeepTheStoresCurrencyPlaceAndAThreeMonthTrialIsShownPerMonth() {
        // Product details as Play Billing builds them from a store's reply, in other locales' formats.
        fun product(id: String, price: String, micros: Long) = ProductDetails::class.java
            .getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"$id","type":"subs","title":"t","name":"n","description":"d","subscriptionOfferDetails":
                [{"basePlanId":"b","offerIdToken":"o","offerTags":[],"pricingPhases":[{"formattedPrice":"$price",
                "priceAmountMicros":$micros,"priceCurrencyCode":"EUR","billingPeriod":"P3M","recurrenceMode":1}]}]}""")
        // product() reaches ProductDetails' non-public String constructor by reflection and builds
        // it from JSON. Every product gets EUR and a P3M period, so only the id and price text
        // differ.
        val prices = open().presenter.parseProductDetails(listOf(
            product("mutualup.3months.android.trial", "29,97 €", 29_970_000),
            product("mutualup.1month.android.trial", "US$9.99", 9_990_000)))

        // The 3-month price is divided by three: 29_970_000 micros gives 9.99 a month. The comma
        // decimal becomes a point, with the symbol kept after the number.
        assertEquals(mapOf("formattedPrice" to "29.97€", "monthlyPrice" to "9.99€"), prices["mutualup.3months.android.trial"])
        // A 1-month product's monthly price equals its full price, and the currency text in front
        // stays in front.
        assertEquals(mapOf("formattedPrice" to "US$9.99", "monthlyPrice" to "US$9.99"), prices["mutualup.1month.android.trial"])
    }
}
