/*
 * Gives the distance slider screen the same three global navigation actions by forwarding each
 * call to ApplyFiltersNavigationDirections. Any change there reaches both screens, and the private
 * constructor means only the companion functions are ever called.
 */
package com.prilaren.preferences.dataCollection.distanceSlider

import androidx.navigation.NavDirections
import com.prilaren.ApplyFiltersNavigationDirections
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class DistanceSliderFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNavigationDistanceSlider(): NavDirections =
        ApplyFiltersNavigationDirections.actionGlobalNavigationDistanceSlider()

    fun actionGlobalNavigationDoubleThumbedSlider(screen: ProfileScreen): NavDirections =
        ApplyFiltersNavigationDirections.actionGlobalNavigationDoubleThumbedSlider(screen)

    fun actionGlobalNavigationCheckList(screen: ProfileScreen):
        NavDirections = ApplyFiltersNavigationDirections.actionGlobalNavigationCheckList(screen)
  }
}
