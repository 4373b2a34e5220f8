/*
 * Runs as an async effect that reads the pending action from a BoostState and forwards a close or
 * purchase-success action to the activity. It then clears that action on the view model.
 */
package com.prilaren.main

import com.prilaren.boost.BoostPurchasingViewModel
import com.prilaren.dataobjects.ComposeActions
import kotlinx.coroutines.CoroutineScope

class BottomSheetActionEffect(private val state: BoostPurchasingViewModel.BoostState, private val activity: NewMainActivity): AsyncEffect {
    override suspend fun invoke(scope: CoroutineScope) {
        val action = state.action
        // Clearing happens only when an action exists, so a null action leaves view model state
        // alone; unknown actions are still cleared.
        if (action != null) {
            when (action) {
                ComposeActions.CLOSE_BOTTOM_SHEET -> {
                    activity.onCloseComposeBottomSheet()
                }
                ComposeActions.BOOST_PURCHASE_SUCCESS -> {
                    activity.onOneDayBoostPurchaseSuccess()
                }
                else -> {
                    // do nothing
                }
            }

            // the action has been handled, so clear it
            activity.boostPurchasingViewModel.turnOffAction()
        }
    }
}
