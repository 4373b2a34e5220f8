/*
 * Wraps a possibly missing match request as a no-argument callback that opens the incoming request
 * screen for this fragment.
 */
package com.prilaren.speedDating.settings.profileCard

import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.openSpeedDatingIncomingRequest

internal class OpenIncomingRequestAction(
    private val currentRequestValue: MatchRequestedEvent?,
    private val fragment: SpeedDatingProfileCardFragment
) : () -> Unit {
    override fun invoke() {
        // With no request, invoking the action does nothing.
        currentRequestValue?.let {
            openSpeedDatingIncomingRequest(fragment.navController, fragment.speedDatingListViewModel, it, false)
        }
    }
}
