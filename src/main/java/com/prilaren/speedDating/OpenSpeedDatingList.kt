/*
 * Click action that runs only when the join flag is set. It marks the shared view model to fetch
 * the list, then navigates to the list screen with no deep link.
 */
package com.prilaren.speedDating

import com.prilaren.dataobjects.SpeedDatingDeepLinks
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe

internal class OpenSpeedDatingList(
    private val fragment: SpeedDatingFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.speedDatingJoinButtonEnabled) {
            fragment.vm.addShouldGetList(true)
            fragment.navController.navigateSafe(
                SpeedDatingFragmentDirections.actionNavigationSpeedDatingToNavigationSpeedDatingList(
                    SpeedDatingDeepLinks.NONE
                )
            )
        }
    }
}
