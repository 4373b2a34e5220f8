/*
 * Renders the premium see-who-likes-me screen for a LikesAndNotesFragment. It passes the
 * fragment's view models and child fragment manager, plus five callback objects that all wrap the
 * same fragment. The last argument handles removing an admirer.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import androidx.compose.runtime.Composable
import com.prilaren.removeAdmirerFromSWLM
import com.prilaren.seeWhoLikesMe.premium.SWLMPremiumScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class SwlmPremiumScreenContent(
    private val fragment: LikesAndNotesFragment
    ) {

    @Composable
    fun invoke(
        scope: AnimatedDestinationScope<Unit>
    ) = with(fragment) {
        SWLMPremiumScreen(
            seeWhoLikesMePremiumViewModel,
            childFragmentManager,
            SwlmPremiumCallback1(fragment),
            SwlmPremiumCallback2(fragment),
            SwlmPremiumCallback3(fragment),
            SwlmPremiumCallback4(fragment),
            SwlmPremiumCallback5(fragment),
            chatListViewModel,
            admirerDoubleThumbedBottomSheetViewModel,
            distanceSliderViewModel,
            vm,
            { admirerId ->
                admirersViewModel.removeNote(admirerId) {
                    // This call runs only inside the block given to removeNote, so the admirer is
                    // dropped from the list after their note is removed, never before.
                    removeAdmirerFromSWLM(admirerId, vm, vm.res, null, seeWhoLikesMePremiumViewModel, true, vm.filtersRepo)
                }
            }
        )
    }
}
