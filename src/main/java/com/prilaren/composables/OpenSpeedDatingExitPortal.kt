/*
 * The speed-dating exit portal over a screen of the other version's speed dating: once the view
 * model's session portal turns to EXIT (the user confirmed leaving), the portal is cleared, the
 * user leaves the session and the screen is closed.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.FragmentManager
import com.prilaren.dialogFragments.compose.SDPortalType
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel

@Composable
fun OpenSpeedDatingExitPortal(fragmentManager: FragmentManager, vm: SpeedDatingViewModel, onExit: () -> Unit) {
    val portal = vm.sessionPortalType.observeAsState().value?.value
    LaunchedEffect(portal) {
        if (portal == SDPortalType.EXIT) {
            vm.addSessionPortalType(null)
            vm.exitSpeedDating { onExit() }
        }
    }
}
