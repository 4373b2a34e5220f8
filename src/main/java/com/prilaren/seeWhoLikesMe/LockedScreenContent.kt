/*
 * Renders the locked destination of the see-who-likes-me graph by handing SWLMLockedScreen the
 * host fragment's child fragment manager and four of its view models.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.runtime.Composable
import com.prilaren.seeWhoLikesMe.locked.SWLMLockedScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

internal class LockedScreenContent(
    private val fragment: SeeWhoLikesMeFragment
) {

    @Composable
    operator fun invoke(scope: AnimatedDestinationScope<Unit>) {
        SWLMLockedScreen(
            fragmentManager = fragment.childFragmentManager,
            vm = fragment.seeWhoLikesMeLockedViewModel,
            seeWhoLikesMeViewModel = fragment.seeWhoLikesMeViewModel,
            admirerDoubleThumbedBottomSheetViewModel = fragment.admirerDoubleThumbedBottomSheetViewModel,
            admirerDistanceSliderBottomSheetViewModel = fragment.admirerDistanceSliderBottomSheetViewModel
        )
    }
}
