/*
 * Builds the locked likes screen from the fragment's child fragment manager, view models and
 * preferences. Each action button gets a small callback object that forwards to a fragment method.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import androidx.compose.runtime.Composable

import com.prilaren.removeAdmirerFromSWLM
import com.prilaren.seeWhoLikesMe.locked.SWLMLockedScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class LikesAndNotesLockedScreenContent(private val fragment: LikesAndNotesFragment) {
	@Composable
	operator fun invoke(
		animatedDestinationScope: AnimatedDestinationScope<Unit>
	) {
		SWLMLockedScreen(
			fragment.childFragmentManager,
			fragment.seeWhoLikesMeLockedViewModel,
			ShareProfileFromSwlm(fragment),
			OpenDatingTipsFromSwlm(fragment),
			OpenGroupPhotosFromSwlm(fragment),
			OpenSelfiesFromSwlm(fragment),
			OpenViewProfileFromSwlm(fragment),
			fragment.vm,
			fragment.admirerDoubleThumbedBottomSheetViewModel,
			fragment.distanceSliderViewModel,
			fragment.pref,
			{ admirerId ->
				fragment.admirersViewModel.removeNote(admirerId) {
					// Runs as the trailing lambda of removeNote, so this removal happens whenever
					// removeNote calls it. It passes null and true as fixed arguments, along with
					// the fragment's resources and filters repository.
					removeAdmirerFromSWLM(
						admirerId,
						fragment.vm,
						fragment.vm.res,
						fragment.seeWhoLikesMeLockedViewModel,
						null,
						true,
						fragment.vm.filtersRepo
					)
				}
			}
		)
	}
}
