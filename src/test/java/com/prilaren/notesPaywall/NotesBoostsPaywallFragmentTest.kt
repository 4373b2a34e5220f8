/*
 * Tests the notes and boosts paywall fragment against a fake Play billing service that holds six
 * in-app products, and against the test backend. open() installs billing, signs a user in and
 * hosts the fragment in a bare FragmentActivity. It then sets the interactor, type and gender, and
 * calls getPremiumBalance, setCount and setBillingMangr in that order. Prices are read only once
 * the purchase button is enabled, which the tests treat as the sign that the store's product
 * details have arrived. The last test reaches the same fragment through the main screen instead,
 * and picks a pack with real touch events, so the view hierarchy's hit-testing decides what
 * receives the tap.
 */
package com.prilaren.notesPaywall

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.dataobjects.Gender
import com.android.vending.billing.PlayBillingService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.android.vending.billing.PlayBillingService.Product
import com.prilaren.holdsWithin
import com.prilaren.idleUntil
import com.prilaren.installPlayBilling
import com.prilaren.mainScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The notes paywall sheet, opened as the admirer's profile screen opens it, for someone without premium,
 * and from the main screen's account tab. Text is measured as on a phone (native graphics), so the
 * packs lie where a finger finds them.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotesBoostsPaywallFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /**
     * Every callback is empty. The tests observe results through the views, the billing fake and
     * the backend instead.
     */
    private object Host : NotesBoostsPaywallInteractor {
        override fun onNotePurchaseSuccess() {}
        override fun onBoostPurchaseSuccess() {}
        override fun closeNotePaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {}
        override fun closeBoostPaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {}
    }

    /** The store's packs, as the sheets ask for them. */
    private val store = arrayOf(
        Product(NotesBoostsPaywallFragment.mutualNotes60, "inapp", "60 notes", 59_400_000),
        Product(NotesBoostsPaywallFragment.mutualNotes15, "inapp", "15 notes", 19_350_000),
        Product(NotesBoostsPaywallFragment.mutualNotes3, "inapp", "3 notes", 5_970_000),
        Product(NotesBoostsPaywallFragment.mutualBoosts60, "inapp", "60 boosts", 119_400_000),
        Product(NotesBoostsPaywallFragment.mutualBoosts30, "inapp", "30 boosts", 74_700_000),
        Product(NotesBoostsPaywallFragment.mutualBoosts6, "inapp", "6 boosts", 17_940_000))
    /**
     * Assigned by open() or by the account-tab test before any use. Its purchaseFlows list records
     * the product id of each purchase flow that was started.
     */
    private lateinit var playStore: PlayBillingService

    private fun open(type: PaywallConfigurationEnum): NotesBoostsPaywallFragment {
        playStore = installPlayBilling(*store)
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val paywall = NotesBoostsPaywallFragment()
        // commitNow attaches the fragment immediately, so its binding exists before the setup
        // calls below use it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, paywall).commitNow()
        paywall.interactor = Host
        paywall.paywallType = type
        paywall.gender = Gender.NONE_MALE
        paywall.getPremiumBalance()
        paywall.setCount()
        paywall.setBillingMangr()
        return paywall
    }

    @Test
    fun theBoostsSheetOffersTheBoostPacksAtTheStoresPrices() {
        val views = open(PaywallConfigurationEnum.BOOSTS).binding!!
        // The boosts sheet reuses the notes-named buttons: the sixty, fifteen and three buttons
        // show 60, 30 and 6.
        assertEquals(listOf("60", "30", "6"), listOf(views.sixtyNotesBtn, views.fifteenNotesBtn, views.threeNotesBtn)
            .map { it.noteCountLabel.text.toString() })
        idleUntil("the store's prices") { views.purchaseButton.isEnabled }
        // Each product's last value is its price in millionths of the currency unit, divided by
        // the pack size. For example, 119,400,000 / 60 = 1,990,000, shown as $1.99 per boost, and
        // 17,940,000 / 6 gives $2.99.
        assertEquals(listOf("$1.99 per boost", "$2.49 per boost", "$2.99 per boost"),
            listOf(views.sixtyNotesBtn, views.fifteenNotesBtn, views.threeNotesBtn).map { it.priceEach.text.toString() })
    }

    @Test
    fun showsTheNotePacksAtTheStoresPricesAndSendsAPurchasesReceiptToTheBackend() {
        val paywall = open(PaywallConfigurationEnum.NOTES)
        val views = paywall.binding!!
        // Someone without premium is offered it beside the packs.
        idleUntil { views.mutualUpButton.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, views.mutualUpButton.root.visibility)

        assertEquals(listOf("60", "15", "3"), listOf(views.sixtyNotesBtn, views.fifteenNotesBtn, views.threeNotesBtn)
            .map { it.noteCountLabel.text.toString() })
        idleUntil("the store's prices") { views.purchaseButton.isEnabled }
        // Same arithmetic for notes: 59,400,000 / 60 gives $0.99, 19,350,000 / 15 gives $1.29, and
        // 5,970,000 / 3 gives $1.99.
        assertEquals(listOf("$0.99 per note", "$1.29 per note", "$1.99 per note"),
            listOf(views.sixtyNotesBtn, views.fifteenNotesBtn, views.threeNotesBtn).map { it.priceEach.text.toString() })

        // A buy runs the store's purchase flow, which ends unpaid: no receipt, and one can buy again.
        views.purchaseButton.performClick()
        idleUntil("the purchase flow") { playStore.purchaseFlows.isNotEmpty() }
        // For one second no refused receipt may be recorded. Every read of backend.state is taken
        // under its lock.
        assertFalse(holdsWithin(1_000) { synchronized(backend.state) { backend.state.records["refused_receipt"] != null } })
        // Still enabled after the unpaid flow, so a second purchase can be started.
        assertTrue(views.purchaseButton.isEnabled)

        // As billing would report a purchase: its receipt goes to the backend, which refuses it.
        paywall.onPurchasesUpdated(0, arrayListOf("""{"productId":"app.mutual.android.notes.15pack","purchaseToken":"token-3"}"""))
        // Result code 0 with one purchase JSON makes the fragment send the receipt, which the
        // backend records as refused.
        idleUntil { synchronized(backend.state) { backend.state.records["refused_receipt"] != null } }
        // single() also requires that exactly one receipt was refused.
        assertEquals("token-3", synchronized(backend.state) {
            backend.state.records["refused_receipt"]?.single()?.asJsonObject?.get("purchaseToken")?.asString
        })
    }

    /** The account tab's notes button opens the packs' sheet over the tabs: a finger's tap on the lowest pack picks it. */
    @Test
    fun theAccountTabOpensTheNotePacksAndAFingerPicksTheLowest() {
        playStore = installPlayBilling(*store)
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // Same store and user as open(), but the fragment is reached through the main screen's
        // settings tab.
        val main = mainScreen("settings_tab")
        idleUntil("the notes button") { main.findViewById<View>(R.id.noteButton)?.isShown == true }
        main.findViewById<View>(R.id.noteButton).performClick()
        val views = (main.supportFragmentManager.findFragmentById(R.id.notes_paywall_frag) as NotesBoostsPaywallFragment).binding!!
        val sheet = BottomSheetBehavior.from(main.findViewById<View>(R.id.notes_paywall_scroll))
        // The tap is aimed only once the sheet has settled collapsed and the prices are in, so the
        // pack sits where it will be drawn.
        idleUntil("the sheet, with the store's prices") { sheet.state == BottomSheetBehavior.STATE_COLLAPSED && views.purchaseButton.isEnabled }

        // The finger lands where the pack is drawn; whatever lies over it there gets the tap first.
        val pack = views.threeNotesBtn.root
        // Window coordinates, matching the space the decor view dispatches touches in. The finger
        // lands on the pack's centre.
        val at = IntArray(2).also { pack.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // The down and up events share one timestamp, so they read as a tap rather than a long
            // press. Dispatching from the decor view lets whatever lies on top at that point
            // receive them.
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + pack.width / 2f, at[1] + pack.height / 2f, 0))
        // Runs the click handling the touch has posted, so the pick is made before the purchase
        // button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        views.purchaseButton.performClick()
        idleUntil("the purchase flow") { playStore.purchaseFlows.isNotEmpty() }
        // Exactly one flow must have started, and it must be for the 3-notes pack.
        assertEquals(NotesBoostsPaywallFragment.mutualNotes3, playStore.purchaseFlows.single())
    }
}
