/*
 * Opens the incoming speed-dating request screen when invoked. It uses the request captured at
 * construction. A null request makes invocation do nothing.
 */
package com.prilaren.filters

import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.openSpeedDatingIncomingRequest

internal class FiltersFragmentSetup6Request(
    private val currentRequestValue: MatchRequestedEvent?,
    private val fragment: FiltersFragment,
) : () -> Unit {
    override fun invoke() {
        if (currentRequestValue != null) {
            openSpeedDatingIncomingRequest(fragment.navController, fragment.speedDatingListViewModel, currentRequestValue, false)
        }
    }
}
