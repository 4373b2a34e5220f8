/*
 * Exercises the promo-code screen through a helper that seeds a known code, signs in, types a code
 * and presses Continue. The tests then wait for the child dialog the fragment shows, which they
 * find by tag. The backend's promoCodes map decides which codes exist, and balances decides
 * whether the account counts as premium. records collects redemptions, and all of these are
 * touched under the state's lock. The tests cover the confirm, success, invalid-code and
 * already-premium outcomes. They also check the field's input class and a recreated dialog's
 * greeting.
 */
package com.prilaren.promoEvents

import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.onGraph
import com.prilaren.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The promo-code screen of the main graph, for someone signed in; the backend issues one code. */
@RunWith(AndroidJUnit4::class)
class PromoEventsFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /**
     * Re-seeds SPRING, mapped to a three-month renewable product, on every call, since one test
     * removes it midway.
     */
    private fun enter(code: String, premium: Boolean = false): PromoEventsFragment {
        synchronized(backend.state) { backend.state.promoCodes["SPRING"] = "mutual.subscription.renewable.3month" }
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // Billing answers unpaid; only a test sets an account's premium, here.
        if (premium) synchronized(backend.state) { backend.state.balances[id] = JsonObject().apply { addProperty("p_enabled", true) } }
        val screen = shown<PromoEventsFragment>(onGraph(R.id.navigation_promo_events, bundleOf("firstName" to "Ana")))
        screen.requireView().findViewById<TextView>(R.id.promo_code_value).text = code
        // Continue must be visible before the click; shown yields null otherwise, and
        // assertNotNull fails.
        assertNotNull(shown(screen.requireView(), screen.getString(R.string.actions_continue)))
        screen.requireView().findViewById<View>(R.id.continue_button).performClick()
        return screen
    }

    @Test
    fun aCodeEnteredIsCheckedThenRedeemedAtTheBackend() {
        val screen = enter("SPRING")
        // The confirm dialog appears only after the backend has checked the code, so the test
        // polls for its tag.
        idleUntil { screen.childFragmentManager.findFragmentByTag("promo_confirm") != null }
        val confirm = screen.childFragmentManager.findFragmentByTag("promo_confirm") as PromoConfirmRedemptionDialogFragment
        // SPRING maps to a three-month product, so the benefits text is expected to contain "3".
        assertTrue(confirm.binding.twelveMonthOfBenefits.text.contains("3"))

        confirm.binding.redeemBtn.performClick()
        idleUntil { screen.childFragmentManager.findFragmentByTag("promo_redeem_success") != null }
        assertNotNull(screen.childFragmentManager.findFragmentByTag("promo_redeem_success"))
        // Exactly one redemption, of SPRING, must be recorded; orEmpty turns a missing list into
        // an empty one so the comparison fails rather than throwing.
        assertEquals(listOf("SPRING"), synchronized(backend.state) {
            backend.state.records["promo_redeemed"].orEmpty().map { it.asJsonObject["code"].asString }
        })
    }

    @Test
    fun aCodeTheBackendDoesNotKnowIsInvalid() {
        val screen = enter("NOPE")
        idleUntil { screen.childFragmentManager.findFragmentByTag("promo_invalid_code") != null }
        assertNotNull(screen.childFragmentManager.findFragmentByTag("promo_invalid_code"))
    }

    @Test
    fun theCodeChecksAndRedemptionErrorsEachHaveTheirDialog() {
        // Someone who already has premium is told so.
        val paid = enter("SPRING", premium = true)
        idleUntil { paid.childFragmentManager.findFragmentByTag("promo_already_have_mutual_up") != null }
        // A premium account is sent to the already-premium dialog and never reaches the confirm
        // step.
        assertNull(paid.childFragmentManager.findFragmentByTag("promo_confirm"))

        // A code withdrawn between its check and its redemption is invalid.
        val screen = enter("SPRING")
        idleUntil { screen.childFragmentManager.findFragmentByTag("promo_confirm") != null }
        // Removing the code after the confirm dialog is up makes only the redeem call fail, not
        // the earlier check.
        synchronized(backend.state) { backend.state.promoCodes.remove("SPRING") }
        (screen.childFragmentManager.findFragmentByTag("promo_confirm") as PromoConfirmRedemptionDialogFragment).binding.redeemBtn.performClick()
        idleUntil { screen.childFragmentManager.findFragmentByTag("promo_invalid_code") != null }
        assertNull(screen.childFragmentManager.findFragmentByTag("promo_redeem_success"))
    }

    /** The code field takes text from the soft keyboard. */
    @Test
    fun theCodeFieldTakesText() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val screen = shown<PromoEventsFragment>(onGraph(R.id.navigation_promo_events, bundleOf("firstName" to "Ana")))
        val field = screen.requireView().findViewById<TextView>(R.id.promo_code_value)
        // Masking with TYPE_MASK_CLASS keeps just the class bits, so variation and flag bits on
        // the field don't affect the check.
        assertEquals(InputType.TYPE_CLASS_TEXT, field.inputType and InputType.TYPE_MASK_CLASS)
    }

    /** The already-premium dialog, recreated as after a turn of the device, still greets by name. */
    @Test
    fun theAlreadyPremiumDialogGreetsByNameAfterARecreation() {
        val paid = enter("SPRING", premium = true)
        idleUntil { paid.childFragmentManager.findFragmentByTag("promo_already_have_mutual_up") != null }
        val manager = paid.childFragmentManager
        val dialog = manager.findFragmentByTag("promo_already_have_mutual_up") as PromoAlreadyHaveMutualUpDialogFragment
        // Saving the state, dismissing, then showing a fresh instance with that state is a
        // recreation. The new instance is built without arguments, so the name must come from the
        // saved state.
        val saved = manager.saveFragmentInstanceState(dialog)
        dialog.dismissNow()
        val recreated = PromoAlreadyHaveMutualUpDialogFragment().apply { setInitialSavedState(saved) }
        recreated.show(manager, "promo_already_have_mutual_up")
        // Idling the main looper runs the pending show and the dialog's view creation before
        // binding is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(recreated.binding.title.text.endsWith("Ana"))
    }
}
