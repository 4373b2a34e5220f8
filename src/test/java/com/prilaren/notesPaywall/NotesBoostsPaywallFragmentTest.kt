package com.prilaren.notesPaywall

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.dataobjects.Gender
import com.prilaren.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The notes paywall sheet, opened as the admirer's profile screen opens it, for someone without premium. */
@RunWith(AndroidJUnit4::class)
class NotesBoostsPaywallFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    private object Host : NotesBoostsPaywallInteractor {
        override fun onNotePurchaseSuccess() {}
        override fun onBoostPurchaseSuccess() {}
        override fun closeNotePaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {}
        override fun closeBoostPaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {}
    }

    private fun open(type: PaywallConfigurationEnum): NotesBoostsPaywallFragment {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val paywall = NotesBoostsPaywallFragment()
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
    fun theBoostsSheetOffersTheBoostPacks() {
        val views = open(PaywallConfigurationEnum.BOOSTS).binding!!
        assertEquals(listOf("60", "30", "6"), listOf(views.sixtyNotesBtn, views.fifteenNotesBtn, views.threeNotesBtn)
            .map { it.noteCountLabel.text.toString() })
    }

    @Test
    fun showsTheNotePacksAndSendsAPurchasesReceiptToTheBackend() {
        val paywall = open(PaywallConfigurationEnum.NOTES)
        val views = paywall.binding!!
        // Someone without premium is offered it beside the packs.
        idleUntil { views.mutualUpButton.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, views.mutualUpButton.root.visibility)

        assertEquals(listOf("60", "15", "3"), listOf(views.sixtyNotesBtn, views.fifteenNotesBtn, views.threeNotesBtn)
            .map { it.noteCountLabel.text.toString() })
        // Play Billing answers unpaid here: no product details, so nothing can be bought.
        assertFalse(views.purchaseButton.isEnabled)

        // As billing would report a purchase: its receipt goes to the backend, which refuses it.
        paywall.onPurchasesUpdated(0, arrayListOf("""{"productId":"app.mutual.android.notes.15pack","purchaseToken":"token-3"}"""))
        idleUntil { synchronized(backend.state) { backend.state.records["refused_receipt"] != null } }
        assertEquals("token-3", synchronized(backend.state) {
            backend.state.records["refused_receipt"]?.single()?.asJsonObject?.get("purchaseToken")?.asString
        })
    }
}
