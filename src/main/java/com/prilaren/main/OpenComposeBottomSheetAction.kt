/*
 * Callback that schedules, through runPostDelayed(250L), navigation of the activity's bottom-sheet
 * nav controller to the boost destination matching the given BoostScreen. It then logs whether the
 * sheet is expanded. Paired screen states share one destination, and any other state navigates
 * nowhere.
 */
package com.prilaren.main

import com.prilaren.dataobjects.BoostScreen
import com.prilaren.destinations.BoostActiveScreenDestination
import com.prilaren.destinations.BoostCompleteScreenDestination
import com.prilaren.destinations.BoostPaywallScreenDestination
import com.prilaren.runPostDelayed
import com.ramcosta.composedestinations.navigation.navigate
import timber.log.Timber

class OpenComposeBottomSheetAction(private val screen: BoostScreen, private val activity: NewMainActivity): (() -> Unit) {
    override fun invoke() {
        // Navigation is skipped silently when bottomSheetNavController is null at the moment the
        // delayed block runs.
        runPostDelayed(250L) {
            when (screen) {
                // PAYWALL_NOT_READY and PAYWALL both open the paywall destination, so this block
                // does not tell them apart.
                BoostScreen.PAYWALL_NOT_READY,
                BoostScreen.PAYWALL ->  {
                    activity.bottomSheetNavController?.navigate(BoostPaywallScreenDestination())
                }

                BoostScreen.COMPLETION_CAN_BOOST_AGAIN,
                BoostScreen.COMPLETION ->  {
                    activity.bottomSheetNavController?.navigate(BoostCompleteScreenDestination())
                }

                BoostScreen.ACTIVE -> {
                    activity.bottomSheetNavController?.navigate(BoostActiveScreenDestination())
                }


                else -> {

                }
            }

            Timber.i("billingManager.onOPEN.2323 composeBottomSheetIsExpanded ${activity.composeBottomSheetIsExpanded}")
        }
    }
}
