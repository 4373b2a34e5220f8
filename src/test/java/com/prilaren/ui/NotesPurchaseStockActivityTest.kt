package com.prilaren.ui

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.dataobjects.User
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
import org.robolectric.Shadows.shadowOf

/**
 * The other version's notes purchase screen, as a profile's note button opens it when no note is
 * left: for someone without premium it offers premium, whose button opens the subscription paywall
 * on its notes page.
 */
@RunWith(AndroidJUnit4::class)
class NotesPurchaseStockActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun withoutPremiumItsButtonOpensThePaywallOnTheNotesPage() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The screens before it have fetched the signed-in user and loaded the premium balance.
        com.prilaren.di.Injection.userRepository.getUserV2(ana)
        val premium = PremiumHandler().apply { getPremium() }
        idleUntil { premium.premiumRepo.getForUser(ana).blockingFirst() is Response.Success }
        val screen = openForBen()
        idleUntilFound("the premium offer") {
            screen.findViewById<android.view.View>(R.id.mutualup_button)?.takeIf { it.hasOnClickListeners() }
        }.performClick()

        val paywall = shadowOf(screen).nextStartedActivity
        assertEquals(com.prilaren.ui.paywall.PaywallActivity::class.java.name, paywall.component?.className)
        assertEquals(com.prilaren.ui.paywall.PaywallActivity.PaywallEntrance.notes_purchase, paywall.getSerializableExtra("paywall_entrance"))
        assertEquals(screen.getString(R.string.daily_notes), paywall.getStringExtra("starting_side"))
    }

    @Test
    fun withPremiumItShowsTheNotesLeftAndOffersTheNotePacks() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // Billing answers unpaid; only this test sets the account's balance.
        synchronized(backend.state) {
            backend.state.balances[ana] = JsonParser.parseString("""{"p_enabled":true,"connection_note":{"balance":2}}""").asJsonObject
        }
        com.prilaren.di.Injection.userRepository.getUserV2(ana)
        val premium = PremiumHandler().apply { getPremium() }
        idleUntil { (premium.premiumRepo.getForUser(ana).blockingFirst() as? Response.Success)?.data?.enabled == true }
        val screen = openForBen()
        val count = idleUntilFound("the notes left") { screen.findViewById<TextView>(R.id.numNotesText)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("x 2", count.text.toString())

        screen.findViewById<android.view.View>(R.id.five_notes).performClick()
        assertEquals(screen.getString(R.string.purchase_notes_5), screen.findViewById<TextView>(R.id.purchase_notes).text.toString())
        // Play Billing answers unpaid here: no product details, so no pack can be bought.
        assertFalse(screen.findViewById<TextView>(R.id.purchase_notes).isEnabled)
    }

    /** Opens the screen as a profile's note button does, for the profile of Ben. */
    private fun openForBen(): NotesPurchaseStockActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NotesPurchaseStockActivity::class.java)
            .putExtra(NotesPurchaseStockActivity.KEY_USER, User().apply {
                setId("2"); firstName = "Ben"; photos = arrayListOf(com.prilaren.models.Photo(id = "p2", url = "${backend.url}uploads/p2"))
            })
        return Robolectric.buildActivity(NotesPurchaseStockActivity::class.java, intent).setup().get()
    }
}
