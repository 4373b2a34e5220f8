/*
 * Handles a tap on a landing option: age and distance preferences open the fragment's bottom sheet
 * for that option's screen, and any other data type does nothing.
 */
package com.prilaren.speedDating

import com.prilaren.dataobjects.SDLandingOptions
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes

class SpeedDatingOptionClick(
    private val options: SDLandingOptions,
    private val fragment: SpeedDatingLandingScreenFragment
) : () -> Unit {
    override fun invoke() {
        when (options.screen.dataType) {
            AdvancedFilteringDataTypes.AGE_PREF, AdvancedFilteringDataTypes.DISTANCE_PREF -> {
                fragment.openBottomSheet(options.screen)
            }

            else -> {
            }
        }
    }
}
