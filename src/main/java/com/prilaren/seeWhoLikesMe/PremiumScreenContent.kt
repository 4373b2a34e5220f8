/*
 * Renders the premium destination by handing SWLMPremiumScreen the host fragment's child fragment
 * manager and its premium, chat list, bottom sheet and see-who-likes-me view models.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.runtime.Composable
import com.prilaren.seeWhoLikesMe.premium.SWLMPremiumScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

internal class PremiumScreenContent(
    private val fragment: SeeWhoLikesMeFragment
) {

    @Composable
    operator fun invoke(scope: AnimatedDestinationScope<Unit>) {
        SWLMPremiumScreen(
            vm = fragment.seeWhoLikesMePremiumViewModel,
            fragmentManager = fragment.childFragmentManager,
            chatListViewModel = fragment.chatListViewModel,
            admirerDoubleThumbedBottomSheetViewModel = fragment.admirerDoubleThumbedBottomSheetViewModel,
            admirerDistanceSliderBottomSheetViewModel = fragment.admirerDistanceSliderBottomSheetViewModel,
            seeWhoLikesMeViewModel = fragment.seeWhoLikesMeViewModel
        )
    }
}
