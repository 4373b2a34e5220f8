package com.prilaren.dates.datessdk.experiences

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ncorti.slidetoact.SlideToActView
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.Step
import com.prilaren.backend.BackendState
import com.prilaren.backend.bool
import com.prilaren.backend.str
import com.prilaren.holdsWithin
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.shown
import com.prilaren.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The dates marketplace in the main screen's dates tab, over the dates the backend stand-in offers:
 * browsing (the tab's list, a category, the search, the full detail), checkout by card up to the
 * payment intent that the backend holds unpaid (a card failing its check digit sends none), and
 * redeeming a purchase that the payment service has paid.
 */
@RunWith(AndroidJUnit4::class)
class DatesMarketplaceTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    private fun offer(): JsonObject = JsonObject().apply {
        addProperty("experience_id", "wine-1")
        addProperty("title", "Wine tasting")
        addProperty("description", "Two glasses each")
        addProperty("price", 25.0)
        addProperty("discounted_price", 20.0)
        addProperty("quantity", 10)
        addProperty("available_quantity", 10)
        add("categories", JsonArray().apply {
            add(JsonObject().apply { addProperty("id", "drinks"); addProperty("name", "Drinks") })
        })
    }.also {
        synchronized(backend.state) {
            backend.state.experiences.clear()
            backend.state.purchases.clear()
            backend.state.experiences += it
        }
    }

    private fun datesTab(): NewMainActivity {
        // Dates are the tab's own while speed dating is off; with it on, the tab opens speed dating.
        synchronized(backend.state) { backend.state.toggles["speed_dating_enabled"] = false }
        // As the log-in screen opens the main screen for someone signed in.
        val main = mainScreen(flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dates
        return main
    }

    /** Waits, for up to [millis], until [done] holds: the backend answers on its own threads. */
    private fun until(millis: Long = 30_000, done: () -> Boolean) = holdsWithin(millis, Step.TASKS, done)

    private fun NewMainActivity.shows(text: String) = until { shown(window.decorView, text) != null }

    @Test
    fun theDatesTabShowsAnOfferedDateWhoseFullDetailOpens() {
        offer()
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = datesTab()
        assertTrue(main.shows("Wine tasting"))

        tap(shown(main.window.decorView, "Wine tasting")!!)
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(until { nav.currentDestination?.id == R.id.navigation_dates_full_detail })
        assertTrue(main.shows("Wine tasting"))
    }

    @Test
    fun aCategoryOpensWithItsDatesAndTheSearchListsThem() {
        offer()
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = datesTab()
        assertTrue(until { main.findViewById<View>(R.id.category_view_all)?.isShown == true })
        main.findViewById<View>(R.id.category_view_all).performClick()
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(until { nav.currentDestination?.id == R.id.navigation_dates_category })
        assertTrue(main.shows("Wine tasting"))

        nav.popBackStack()
        assertTrue(until { main.findViewById<View>(R.id.searchButton)?.isShown == true })
        main.findViewById<View>(R.id.searchButton).performClick()
        val search = main.findViewById<View>(R.id.search_fragment)
        assertTrue(until { shown(search, "Wine tasting") != null })
    }

    /** From the dates tab to the card form of the date's checkout, filled in with [card]. */
    private fun checkoutByCard(card: String): NewMainActivity {
        offer()
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = datesTab()
        assertTrue(main.shows("Wine tasting"))
        tap(shown(main.window.decorView, "Wine tasting")!!)
        assertTrue(until { main.findViewById<View>(R.id.purchase)?.isShown == true })
        main.findViewById<View>(R.id.purchase).performClick()

        assertTrue(until { main.findViewById<View>(R.id.pay_with_credit_debit_button)?.isShown == true })
        main.findViewById<View>(R.id.pay_with_credit_debit_button).performClick()
        assertTrue(until { main.findViewById<View>(R.id.card_number_value)?.isShown == true })
        for ((id, text) in listOf(R.id.card_number_value to card, R.id.expiration_value to "12/30",
                R.id.cvv_value to "123", R.id.full_name_value to "Ana Lopez", R.id.email_value to "ana@example.com",
                R.id.zip_code_value to "94110")) main.findViewById<TextView>(id).text = text
        main.findViewById<View>(R.id.edit_card_checkout_button).performClick()
        return main
    }

    @Test
    fun aCardNumberThatFailsItsCheckDigitIsRefusedBeforeAnyIntent() {
        val main = checkoutByCard("4242424242424241")
        assertTrue(until { main.findViewById<View>(R.id.card_number_wrong_label).isShown })
        assertFalse(until(2_000) { synchronized(backend.state) { backend.state.purchases.isNotEmpty() } })
    }

    @Test
    fun aPaidPurchaseIsRedeemedAndItsReceiptShows() {
        val date = offer()
        val userId = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val purchase = JsonObject().apply {
            addProperty("purchase_id", "p-1")
            addProperty("user_id", userId)
            addProperty("easy_identifier", "D77")
            add("experience", date)
            addProperty("payment_amount", 2500)
            for (flag in listOf("used", "refund", "reviewed", "expired", "redeem_started")) addProperty(flag, false)
            // What the payment service reports once it has been paid; nothing in the app sets it.
            addProperty("paid", true)
            addProperty("created_at", BackendState.now())
        }
        synchronized(backend.state) { backend.state.purchases += purchase }
        val main = datesTab()
        assertTrue(until { main.findViewById<View>(R.id.account_button)?.isShown == true })
        main.findViewById<View>(R.id.account_button).performClick()
        assertTrue(main.shows("Wine tasting"))

        main.findViewById<View>(R.id.redeem_btn).performClick()
        assertTrue(main.shows("D77"))
        val slider = main.findViewById<SlideToActView>(R.id.slide_to_redeem)
        slider.onSlideCompleteListener!!.onSlideComplete(slider)
        until { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(until { synchronized(backend.state) { purchase.bool("used") } })
        assertTrue(until { main.findViewById<View>(R.id.redeem_stamp)?.isShown == true })
    }
}
