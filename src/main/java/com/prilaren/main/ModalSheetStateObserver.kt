/*
 * Reacts to the activity's modal sheet value. When the sheet is expanded on a boost screen, it
 * sets up billing. When the sheet is hidden, it updates the view model and tells the activity the
 * sheet closed; other values are ignored.
 */
package com.prilaren.main

import androidx.compose.material.ModalBottomSheetValue

import com.prilaren.destinations.BoostCompleteScreenDestination
import com.prilaren.destinations.BoostPaywallScreenDestination

import timber.log.Timber

internal fun observeModalSheetState(activity: NewMainActivity) {
    Timber.i("billingManager modalSheetState.currentValue ${activity.modalSheetState.currentValue}")
    // Only the value at call time is read, so any later change needs another call.
    when (activity.modalSheetState.currentValue) {
        ModalBottomSheetValue.Expanded -> {
            activity.bottomSheetNavController?.let { bottomSheetNavController ->
                bottomSheetNavController.currentDestination?.let { currentDestination ->
                    when (currentDestination.route) {
                        // Both the paywall and completion routes need billing. A missing
                        // controller or destination skips this step.
                        BoostPaywallScreenDestination.route, BoostCompleteScreenDestination.route -> {
                            activity.boostPurchasingViewModel.setupBillingManager(
                                activity.boostPurchasingViewModel,
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
        ModalBottomSheetValue.Hidden -> {
            // The view model is told to hide the sheet only while the compose flag is false. The
            // activity is notified either way.
            if (!activity.composeBottomSheetIsExpanded) {
                activity.vm.addShowBottomSheet(false) {}
            }
            activity.onComposeBottomSheetIsClosed()
            Timber.d("billingManager hidden composeBottomSheetIsExpanded ${activity.composeBottomSheetIsExpanded}")
        }
        else -> {
            // Do nothing
        }
    }
}
