package com.prilaren.dates.datessdk.experiences

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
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
import com.prilaren.experiences.browse.experienceFullDetail.ExperienceFullDetailActivity
import com.prilaren.experiences.browse.main.ExperiencesMainActivity
import com.prilaren.experiences.checkout.reviewPurchase.ReviewPurchaseActivity
import com.prilaren.experiences.supportingFiles.dataObjects.CheckoutExperience
import com.prilaren.holdsWithin
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.shown
import com.prilaren.tap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.prilaren.fingerTap
import com.prilaren.onScreen
import com.prilaren.screenshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The dates marketplace in the main screen's dates tab, over the dates the backend stand-in offers:
 * browsing (the tab's list, a category, the search, the full detail), checkout by card up to the
 * payment intent that the backend holds unpaid (a card failing its check digit sends none), and
 * redeeming a purchase that the payment service has paid; and the other version's dates screen
 * (experiences.*) over the same dates. Text is measured as on a phone (native graphics), so what
 * lies within a list's window is what a user sees there.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DatesMarketplaceTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** The date the backend offers, alone: Wine tasting, 10 of 10 left, unless [edit] says otherwise. */
    private fun offer(edit: JsonObject.() -> Unit = {}): JsonObject = JsonObject().apply {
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
        edit()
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


    private fun Activity.shows(text: String) = idleUntil(text) { shown(window.decorView, text) != null }

    /** [view] shown whole: not cut off by the window of the list it is in, nor lying below it. */
    private fun whole(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height }

    private fun Activity.showsWhole(text: String) = idleUntil("$text, whole") { shown(window.decorView, text)?.let(::whole) == true }

    @Test
    fun theDatesTabShowsAnOfferedDateWhoseFullDetailOpens() {
        offer()
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = datesTab()
        main.shows("Wine tasting")

        tap(shown(main.window.decorView, "Wine tasting")!!)
        val nav = main.findNavController(R.id.nav_host_fragment)
        idleUntil("the full detail") { nav.currentDestination?.id == R.id.navigation_dates_full_detail }
        // The title row follows the photo carousel, above the price and purchase row.
        main.showsWhole("Wine tasting")
        // The full detail hides the tab bar, so its purchase row at the bottom is not under it.
        idleUntil("the tab bar hidden") { !main.findViewById<View>(R.id.nav_view).isShown }
    }

    @Test
    fun theOtherVersionsDatesScreenSaysWhenNoDateIsNearby() {
        synchronized(backend.state) { backend.state.experiences.clear() }
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // As the other version's main screen and drawer open it (ExperiencesMainActivity.start).
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExperiencesMainActivity::class.java)
        val screen = Robolectric.buildActivity(ExperiencesMainActivity::class.java, intent).setup().get()
        idleUntil("the backend's answer") { screen.presenter.state.noDatesViewVisibility == View.VISIBLE }
        assertTrue(screen.findViewById<View>(R.id.no_dates_group).isShown)
        // The user's way on: another area, in the location sheet.
        screen.findViewById<View>(R.id.location_picker_button).performClick()
        idleUntil("the location sheet") { screen.locationFragment.isVisible && !screen.filtersFragment.isVisible }
    }

    @Test
    fun theOtherVersionsDatesScreenListsAnOfferedDateWhoseFullDetailOpens() {
        offer()
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExperiencesMainActivity::class.java)
        val screen = Robolectric.buildActivity(ExperiencesMainActivity::class.java, intent).setup().get()
        screen.shows("Wine tasting")

        tap(shown(screen.window.decorView, "Wine tasting")!!)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ExperienceFullDetailActivity::class.java.name, next.component?.className)

        // The full detail, opened by that intent, shows the date at its price; buying opens the purchase review.
        val detail = Robolectric.buildActivity(ExperienceFullDetailActivity::class.java, next).setup().get()
        detail.shows("Wine tasting")
        detail.shows("$20.00")
        detail.findViewById<View>(R.id.purchase).performClick()
        val review = shadowOf(detail).nextStartedActivity
        assertEquals(ReviewPurchaseActivity::class.java.name, review.component?.className)
        assertEquals("wine-1", review.getParcelableExtra<CheckoutExperience>("checkout_experience")?.id)
    }

    /**
     * The other version's full detail answered at its location prompt before its map is ready (the
     * prompt outlives a rotation): approximate location is a usable answer, and so is precise.
     */
    @Test
    fun theOtherVersionsFullDetailTakesTheLocationAnswer() {
        offer()
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExperiencesMainActivity::class.java)
        val screen = Robolectric.buildActivity(ExperiencesMainActivity::class.java, intent).setup().get()
        screen.shows("Wine tasting")
        tap(shown(screen.window.decorView, "Wine tasting")!!)
        val detail = Robolectric.buildActivity(ExperienceFullDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        detail.shows("Wine tasting")

        val asked = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        detail.onRequestPermissionsResult(1, asked, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        // No explanation screen: the approximate grant is usable.
        assertNull(shadowOf(detail).nextStartedActivity)
        detail.onRequestPermissionsResult(1, asked, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertNull(shadowOf(detail).nextStartedActivity)
        detail.shows("$20.00")
    }

    /** The second category, below the first: the user scrolls the tab's list down to it and opens it. */
    @Test
    fun aCategoryOpensWithItsDatesAndTheSearchListsThem() {
        val wine = offer()
        synchronized(backend.state) {
            backend.state.experiences += wine.deepCopy().apply {
                addProperty("experience_id", "bowling-1"); addProperty("title", "Bowling night")
                add("categories", JsonArray().apply { add(JsonObject().apply { addProperty("id", "games"); addProperty("name", "Games") }) })
            }
        }
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = datesTab()
        main.shows("Drinks")
        val list = main.findViewById<RecyclerView>(R.id.mainList)
        val games = idleUntilFound("the second category") {
            list.scrollBy(0, 20)
            shown(list, "Games")?.takeIf(::whole)
        }
        tap((games.parent as View).findViewById(R.id.category_view_all))
        val nav = main.findNavController(R.id.nav_host_fragment)
        idleUntil("the category") { nav.currentDestination?.id == R.id.navigation_dates_category }
        main.showsWhole("Bowling night")
        assertFalse(holdsWithin(1_000) { shown(main.window.decorView, "Wine tasting") != null })

        nav.popBackStack()
        idleUntil("the search button") { main.findViewById<View>(R.id.searchButton)?.isShown == true }
        main.findViewById<View>(R.id.searchButton).performClick()
        val search = main.findViewById<View>(R.id.search_fragment)
        idleUntil("the search's list") { shown(search, "Wine tasting") != null }
    }

    /** An area chosen in the dates filters' location page, then applied: the filtered dates are that area's. */
    @Test
    fun anAreaChosenInTheDatesFiltersListsOnlyTheDatesThere() {
        // Two dates in two areas, as the backend's operators place them.
        fun area(id: String, name: String) = JsonObject().apply { addProperty("area_id", id); addProperty("key", name) }
        val wine = offer { add("area", area("provo", "Provo")) }
        val bowling = wine.deepCopy().apply {
            addProperty("experience_id", "bowling-1"); addProperty("title", "Bowling night"); add("area", area("ogden", "Ogden"))
        }
        synchronized(backend.state) { backend.state.experiences += bowling }
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = datesTab()
        main.shows("Wine tasting")

        // The filters sheet, its location row, the area, back to the filters and apply.
        main.findViewById<View>(R.id.experiences_filter_button).performClick()
        idleUntil("the location row") { main.findViewById<View>(R.id.location_value)?.isShown == true }
        tap(main.findViewById(R.id.location_value))
        // The areas after the current location; the user scrolls down to the last.
        val areas = main.findViewById<RecyclerView>(R.id.location_list)
        idleUntil("the areas") { areas.adapter?.itemCount == 3 }
        areas.scrollToPosition(2)
        main.shows("Ogden")
        tap(shown(main.window.decorView, "Ogden")!!)
        tap(main.findViewById<View>(R.id.location_fragment).findViewById(R.id.back))
        idleUntil("the apply button") { main.findViewById<View>(R.id.apply_filters)?.isShown == true }
        main.findViewById<View>(R.id.apply_filters).performClick()

        val nav = main.findNavController(R.id.nav_host_fragment)
        idleUntil("the filtered dates") { nav.currentDestination?.id == R.id.navigation_dates_filtered }
        main.shows("Bowling night")
        assertFalse(holdsWithin(2_000) { shown(main.window.decorView, "Wine tasting") != null })
    }

    /** The dates account's help, its settings (on to their notifications and back by its Back) and its Back, each by a finger. */
    @Test
    fun theDatesAccountsHelpSettingsAndBackWork() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = datesTab()
        idleUntil("the account button") { main.findViewById<View>(R.id.account_button)?.isShown == true }
        fingerTap(main.findViewById(R.id.account_button))
        val nav = main.findNavController(R.id.nav_host_fragment)
        fun on(id: Int, word: String) {
            idleUntil(word) { nav.currentDestination?.id == id && shown(main.window.decorView, word) != null }
            holdsWithin(500, Step.CLOCK) { false }
        }
        on(R.id.navigation_dates_account, "Help")
        screenshot(main.window.decorView, "dates-account")
        fingerTap(shown(main.findViewById(R.id.help), "Help")!!)
        val account = main.onScreen<Fragment>()
        idleUntilFound("how to redeem") { account.childFragmentManager.findFragmentByTag("how_to_redeem") as DialogFragment? }.dismiss()

        fingerTap(shown(main.findViewById(R.id.dates_settings), "Settings")!!)
        on(R.id.navigation_dates_settings, "Notifications")
        fingerTap(shown(main.window.decorView, "Notifications")!!)
        on(R.id.navigation_dates_notifications, "Back")
        screenshot(main.window.decorView, "dates-notifications")
        fingerTap(shown(main.window.decorView, "Back")!!)
        on(R.id.navigation_dates_settings, "Back")
        fingerTap(shown(main.window.decorView, "Back")!!)
        on(R.id.navigation_dates_account, "Back")
        fingerTap(shown(main.window.decorView, "Back")!!)
        idleUntil("the dates tab") { nav.currentDestination?.id == R.id.navigation_dates }
    }

    /** From the dates tab to the card form of the date's checkout. */
    private fun cardForm(): NewMainActivity {
        offer()
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = datesTab()
        main.shows("Wine tasting")
        tap(shown(main.window.decorView, "Wine tasting")!!)
        // The button shows at once but is enabled, with its action set, only once the date has loaded.
        idleUntil("the purchase button") { main.findViewById<View>(R.id.purchase)?.run { isShown && isEnabled } == true }
        main.findViewById<View>(R.id.purchase).performClick()

        idleUntil("the review screen") { main.findViewById<View>(R.id.pay_with_credit_debit_button)?.isShown == true }
        main.findViewById<View>(R.id.pay_with_credit_debit_button).performClick()
        idleUntil("the card form") { main.findViewById<View>(R.id.card_number_value)?.isShown == true }
        return main
    }

    /** The card form, filled in with [card], and checked out. */
    private fun checkoutByCard(card: String): NewMainActivity {
        val main = cardForm()
        for ((id, text) in listOf(R.id.card_number_value to card, R.id.expiration_value to "12/30",
                R.id.cvv_value to "123", R.id.full_name_value to "Ana Lopez", R.id.email_value to "ana@example.com",
                R.id.zip_code_value to "94110")) main.findViewById<TextView>(id).text = text
        main.findViewById<View>(R.id.edit_card_checkout_button).performClick()
        return main
    }

    @Test
    fun payingByCardSendsThePaymentIntentAndThePurchaseStaysUnpaid() {
        checkoutByCard("4242424242424242")
        // The payment intent as it reaches the backend; the payment service never pays it here.
        idleUntil("the payment intent") { synchronized(backend.state) { backend.state.purchases.isNotEmpty() } }
        val intent = synchronized(backend.state) { backend.state.purchases.first().deepCopy() }
        assertEquals("wine-1", intent.getAsJsonObject("experience").str("experience_id"))
        assertEquals(2000, intent["payment_amount"].asInt)
        assertFalse(intent.bool("paid"))
    }

    @Test
    fun aCardThatFailsItsCheckDigitOrHasExpiredIsRefusedBeforeAnyIntent() {
        val main = checkoutByCard("4242424242424241")
        idleUntil("the wrong-number label") { main.findViewById<View>(R.id.card_number_wrong_label).isShown }
        // A good number now, but a month long past.
        main.findViewById<TextView>(R.id.card_number_value).text = "4242424242424242"
        main.findViewById<TextView>(R.id.expiration_value).text = "01/20"
        main.findViewById<View>(R.id.edit_card_checkout_button).performClick()
        idleUntil("the wrong-date label") { main.findViewById<View>(R.id.expiration_wrong_label).isShown }
        assertFalse(main.findViewById<View>(R.id.card_number_wrong_label).isShown)
        assertTrue(synchronized(backend.state) { backend.state.purchases.isEmpty() })
    }

    @Test
    fun aLetterTypedIntoTheCardNumberIsDropped() {
        val number = cardForm().findViewById<TextView>(R.id.card_number_value)
        number.text = "4242 4242a"
        assertEquals("4242 4242", number.text.toString())
    }

    @Test
    fun aSoldOutDateCannotBeBought() {
        offer { addProperty("available_quantity", 0) }
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = datesTab()
        main.shows("Wine tasting")
        tap(shown(main.window.decorView, "Wine tasting")!!)
        val purchase = { main.findViewById<TextView>(R.id.purchase) }
        idleUntil("the purchase button") { purchase()?.isShown == true && purchase().text.toString() == "Sold out" }
        assertFalse(purchase().isEnabled)
    }

    /** A paid purchase of the date, in the dates tab's account screen, up to its redeem screen's confirm dialog. */
    private fun redeemConfirm(): Pair<NewMainActivity, JsonObject> {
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
        idleUntil("the account button") { main.findViewById<View>(R.id.account_button)?.isShown == true }
        main.findViewById<View>(R.id.account_button).performClick()
        // The dates list under the account screen shows the date too: wait for the purchased card's button.
        idleUntil("the redeem button") { main.findViewById<View>(R.id.redeem_btn)?.isShown == true }
        main.findViewById<View>(R.id.redeem_btn).performClick()
        main.shows("D77")
        val slider = main.findViewById<SlideToActView>(R.id.slide_to_redeem)
        slider.onSlideCompleteListener!!.onSlideComplete(slider)
        idleUntil("the redeem dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return main to purchase
    }

    @Test
    fun aPaidPurchaseIsRedeemedAndItsReceiptShows() {
        val (main, purchase) = redeemConfirm()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil("the redeem") { synchronized(backend.state) { purchase.bool("used") } }
        idleUntil("the redeem stamp") { main.findViewById<View>(R.id.redeem_stamp)?.isShown == true }
    }

    @Test
    fun aPurchaseRefundedMeanwhileIsNotRedeemedAndTheFailureShows() {
        val (main, purchase) = redeemConfirm()
        synchronized(backend.state) { purchase.addProperty("refund", true) }
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil("the failure") { ShadowAlertDialog.getLatestAlertDialog().let { it !== confirm && it.isShowing } }
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains(main.getString(R.string.dates_redeem_failed)))
        assertFalse(main.findViewById<View>(R.id.redeem_stamp)?.isShown == true)
        assertFalse(synchronized(backend.state) { purchase.bool("used") })
    }
}
