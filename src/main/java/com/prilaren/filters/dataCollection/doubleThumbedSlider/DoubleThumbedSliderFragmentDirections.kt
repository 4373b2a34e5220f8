/*
 * Exposes the navigation actions reachable from this fragment by forwarding each call to the
 * same-named global action in ApplyFiltersNavigationDirections. Callers can get NavDirections for
 * the distance slider, for another double-thumbed slider screen, or for the checklist. The private
 * constructor leaves the companion functions as the only way to use it.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider

import androidx.navigation.NavDirections
import com.prilaren.ApplyFiltersNavigationDirections
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class DoubleThumbedSliderFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNavigationDistanceSlider(isInSpeedDating: Boolean = false):
                NavDirections = ApplyFiltersNavigationDirections.
            actionGlobalNavigationDistanceSlider(isInSpeedDating)

        fun actionGlobalNavigationDoubleThumbedSlider(
            screen: ProfileScreen,
            isInSpeedDating: Boolean = false
        ): NavDirections =
                ApplyFiltersNavigationDirections.actionGlobalNavigationDoubleThumbedSlider(screen,
                        isInSpeedDating)

        fun actionGlobalNavigationCheckList(screen: ProfileScreen): NavDirections =
                ApplyFiltersNavigationDirections.actionGlobalNavigationCheckList(screen)
    }
}
