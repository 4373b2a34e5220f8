/*
 * Checks that BoostPurchasingViewModel takes its boost status from the running backend's premium
 * balance, and that with billing answering unpaid it neither enables the buy button nor receives
 * product details. The balance is written under the backend state's lock before the model exists.
 * getPremium then loads it asynchronously, and setupBillingManager is called only after the status
 * has arrived.
 */
package com.prilaren.boost

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.dataobjects.BoostStatus
import com.prilaren.holdsWithin
import com.prilaren.idleUntil
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The one-day boost purchase (billing.PurchasingViewModelInterface): the boost state comes from the
 * backend's premium balance, and Play Billing, which answers unpaid here, leaves the buy button off.
 */
@RunWith(AndroidJUnit4::class)
class BoostPurchasingViewModelTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun theBoostStateIsTheBackendsAndUnpaidBillingOffersNoPurchase() {
        val id = SignedIn.user(backend)
        synchronized(backend.state) {
            backend.state.balances[id] = JsonParser.parseString("""{"p_enabled":false,
                "boost":{"status":"ACTIVE","start":"2020-01-01T00:00:00.000Z","end":"2020-01-01T00:30:00.000Z"}}""").asJsonObject
        }
        val model = BoostPurchasingViewModel()
        model.getPremium()
        // idleUntil keeps idling until the condition holds, so the status check waits for
        // getPremium's asynchronous answer.
        idleUntil("the boost status") { model.boostState.value.boostStatus == BoostStatus.ACTIVE }

        model.setupBillingManager(model)
        // An enabled buy button or any product list fails the test; both are checked in one
        // condition over a 2,000 ms window.
        assertFalse(holdsWithin(2_000) { model.purchasingViewState.value.purchaseButtonEnabled || model.listOfProductDetails != null })
    }
}
