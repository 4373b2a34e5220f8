/*
 * Exposes the global actions reachable from the distance slider screen by delegating each one
 * unchanged to ApplyFiltersNavigationDirections. The private constructor leaves the companion
 * functions as the only entry points.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import androidx.navigation.NavDirections

import com.prilaren.ApplyFiltersNavigationDirections
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class DistanceSliderFragmentDirections private constructor() {
    companion object {
        /**
         * The false default matches the value DistanceSliderFragmentArgs reads back when the
         * argument is missing.
         */
        fun actionGlobalNavigationDistanceSlider(isInSpeedDating: Boolean = false):
                NavDirections = ApplyFiltersNavigationDirections.actionGlobalNavigationDistanceSlider(isInSpeedDating)

                fun actionGlobalNavigationDoubleThumbedSlider(screen: ProfileScreen, isInSpeedDating: Boolean = false):
                        NavDirections = ApplyFiltersNavigationDirections.actionGlobalNavigationDoubleThumbedSlider(screen, isInSpeedDating)

                fun actionGlobalNavigationCheckList(screen: ProfileScreen):
                        NavDirections = ApplyFiltersNavigationDirections.actionGlobalNavigationCheckList(screen)
    }
}
