/*
 * Lists the navigation actions available from the check-list screen. Each one forwards to the
 * matching global action in ApplyFiltersNavigationDirections, and the private constructor leaves
 * the companion as the only way in.
 */
package com.prilaren.filters.dataCollection.checkList

import androidx.navigation.NavDirections
import com.prilaren.ApplyFiltersNavigationDirections
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class CheckListFragmentDirections private constructor() {
  public companion object {
    /**
     * A caller that omits isInSpeedDating passes false on to the global action.
     */
    public fun actionGlobalNavigationDistanceSlider(isInSpeedDating: Boolean = false): NavDirections = ApplyFiltersNavigationDirections.actionGlobalNavigationDistanceSlider(isInSpeedDating)

    public fun actionGlobalNavigationDoubleThumbedSlider(screen: ProfileScreen,
        isInSpeedDating: Boolean = false): NavDirections =
        ApplyFiltersNavigationDirections.actionGlobalNavigationDoubleThumbedSlider(screen,
        isInSpeedDating)

    /**
     * The target needs a ProfileScreen, which CheckListFragmentArgs carries as its required
     * "screen" argument.
     */
    public fun actionGlobalNavigationCheckList(screen: ProfileScreen): NavDirections =
        ApplyFiltersNavigationDirections.actionGlobalNavigationCheckList(screen)
  }
}
