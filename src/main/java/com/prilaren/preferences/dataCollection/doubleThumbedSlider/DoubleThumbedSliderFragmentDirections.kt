/*
 * Navigation actions available from the double-thumbed slider screen, each forwarding to a global
 * action in ApplyFiltersNavigationDirections. The private constructor leaves only the companion
 * functions usable.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider

import androidx.navigation.NavDirections
import com.prilaren.ApplyFiltersNavigationDirections
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class DoubleThumbedSliderFragmentDirections private constructor() {


   companion object        {
   fun actionGlobalNavigationDistanceSlider():NavDirections = 
   ApplyFiltersNavigationDirections.actionGlobalNavigationDistanceSlider()

   /**
    * The screen is passed straight through, so it picks which profile screen the next slider or
    * checklist opens with.
    */
   fun actionGlobalNavigationDoubleThumbedSlider(screen:ProfileScreen):NavDirections = 
   ApplyFiltersNavigationDirections.actionGlobalNavigationDoubleThumbedSlider(screen = screen)

   fun actionGlobalNavigationCheckList(screen:ProfileScreen):NavDirections =
   ApplyFiltersNavigationDirections.actionGlobalNavigationCheckList(screen = screen)
}
}
