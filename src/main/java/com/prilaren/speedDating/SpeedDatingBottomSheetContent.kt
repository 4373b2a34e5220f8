/*
 * Draws the body of the speed dating landing screen's bottom sheet. It shows a nav bar header,
 * then either the distance slider screen or a double-thumbed slider sheet, chosen by the
 * destination's data type. View models, the nav controller and the close action are all read from
 * the fragment each time the content is drawn, so the fragment must hold them by then.
 */
package com.prilaren.speedDating

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

import com.prilaren.R
import com.prilaren.MobileNavigationDirections
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnBackType
import com.prilaren.composables.TitleType
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.filters.dataCollection.distanceSlider.DistanceSliderScreen
import com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedSliderBottomSheet
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe

class SpeedDatingBottomSheetContent(private val fragment: SpeedDatingLandingScreenFragment, private val destination: ProfileScreen?) :
    (ColumnScope, Composer, Int) -> Unit {
    /**
     * Takes the column scope, the Composer and an Int; only the composer is handed on, to NavBar.
     */
    override fun invoke(column: ColumnScope, composer: Composer, int: Int) {
        // With a null destination the header falls back to the age icon and the height title
        // resource, and the close action always calls the fragment's closeBottomSheet.
        NavBar(
            NavBarItem(
                iconId = destination?.headerIconId ?: R.drawable.ic_profile_icon_age,
                destinationName = destination?.headerTitleId ?: R.string.traits_height,
                onBackType = OnBackType.RIGHT,
                titleType = TitleType.LEFT,
                navBarType = NavBarType.RIGHT_SIDE_X,
                onBackNavigateTo = { fragment.closeBottomSheet() },
            ),
            composer = composer,
            changingVal = 0
        )

        // A null destination, or any type other than DISTANCE_PREF (for example AGE_PREF), goes to
        // the else branch.
        when (destination?.dataType) {
            // Saving an item navigates to the global Wardhop action through navigateSafe, and
            // timesCountedPreviousSearch is given an empty lambda.
            AdvancedFilteringDataTypes.DISTANCE_PREF -> DistanceSliderScreen(
                    dfvmi = fragment.distanceSliderViewModel,
                    timesCountedPreviousSearch = { },
                    onPremiumPurchaseSuccess = { fragment.onPremiumPurchaseSuccess() },
                    onItemSaveLambda = {
                        navigateSafe(
                            navController = fragment.navController,
                            MobileNavigationDirections.actionGlobalNavigationWardhop()
                        )
                    },
                    isFromSpeedDating = true,
                    dataCollectingViewModel = fragment.dataCollectingViewModel,
                    vm = fragment.vm,
                    speedDatingDoubleThumbedSliderViewModel = fragment.speedDatingDoubleThumbedBottomSheetViewModel,
                    seeWhoLikesMeViewModel = fragment.seeWhoLikesMeViewModel,
                )

            else -> {
                // When the fragment's distanceSliderViewModel is null, nothing is drawn below the
                // nav bar in this branch.
                fragment.distanceSliderViewModel?.let {
                    SpeedDatingDoubleThumbedSliderBottomSheet(
                        speedDatingDoubleThumbedSliderViewModel = fragment.speedDatingDoubleThumbedBottomSheetViewModel,
                        vm = fragment.vm,
                        distanceSliderViewModel = it,
                        res = fragment.res,
                    )
                }
            }
        }
    }

}
