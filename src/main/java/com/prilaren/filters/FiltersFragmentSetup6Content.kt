/*
 * The exit portal reads the fragment's speedDatingViewModel and closes the fragment with two null
 * arguments; the banner shows the speed-dating list's incoming request, and its callback sends the
 * request observed at composition to the same navigation helper used elsewhere, with false.
 */
package com.prilaren.filters

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.prilaren.composables.HandleIncomingRequestBanner
import com.prilaren.composables.OpenSpeedDatingExitPortal
import com.prilaren.openSpeedDatingIncomingRequest

/**
 * Exit portal plus the incoming speed-dating request banner shown on the filters screen.
 */
@Composable
internal fun FiltersFragmentSetup6Content(fragment: FiltersFragment, view: ComposeView) {
    OpenSpeedDatingExitPortal(fragment.childFragmentManager, fragment.speedDatingViewModel) { fragment.close(null, null) }
    Box(modifier = Modifier.fillMaxWidth()) {
        // The request is read at composition time and handed to the banner callback.
        val currentRequestValue = fragment.speedDatingListViewModel.getCurrentIncomingRequest().observeAsState().value?.value
        // observeAsState subscribes this composition, so a new request causes recomposition and
        // rebuilds this callback. If either the observed wrapper or its inner value is null, the
        // callback does nothing.
        HandleIncomingRequestBanner(
            vm = fragment.speedDatingListViewModel,
            pref = fragment.pref,
            context = view.context,
            source = "speed_dating_filters",
            onClick = {
                currentRequestValue?.let { event ->
                    openSpeedDatingIncomingRequest(
                        fragment.navController,
                        fragment.speedDatingListViewModel,
                        event,
                        false,
                    )
                }
            },
        )
    }
}
