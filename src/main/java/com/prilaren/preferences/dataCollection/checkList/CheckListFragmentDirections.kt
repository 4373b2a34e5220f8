/*
 * Offers this screen the three global navigation actions, each delegated unchanged to
 * ApplyFiltersNavigationDirections. Callers therefore get a ready NavDirections, carrying the
 * screen argument where one is taken, and the private constructor leaves only the companion
 * functions usable.
 */
package com.prilaren.preferences.dataCollection.checkList

import androidx.navigation.NavDirections
import com.prilaren.ApplyFiltersNavigationDirections
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class CheckListFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNavigationDistanceSlider(): NavDirections =
        ApplyFiltersNavigationDirections.actionGlobalNavigationDistanceSlider()

    fun actionGlobalNavigationDoubleThumbedSlider(screen: ProfileScreen): NavDirections =
        ApplyFiltersNavigationDirections.actionGlobalNavigationDoubleThumbedSlider(screen)

    fun actionGlobalNavigationCheckList(screen: ProfileScreen):
        NavDirections = ApplyFiltersNavigationDirections.actionGlobalNavigationCheckList(screen)
  }
}
