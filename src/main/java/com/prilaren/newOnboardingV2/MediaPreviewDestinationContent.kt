/*
 * Supplies the media-preview destination's content. invoke lazily creates one fragment kept on the
 * activity and renders MediaPreviewScreen with it. The completion built by
 * createMediaPreviewFragment stores whichever fragment the screen reports, marks it as
 * non-Instagram media, and gives it the view model's current preview URL and this destination's
 * navigator.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable
import com.prilaren.mediaPreview.MediaPreviewFragment
import com.prilaren.mediaPreview.MediaPreviewScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class MediaPreviewDestinationContent(private val activity: NewOnboardingMainActivity) {

    private fun createMediaPreviewFragment(scope: AnimatedDestinationScope<*>): (MediaPreviewFragment) -> Unit = { frag: MediaPreviewFragment ->
        activity.mediaPreviewFragment = frag
        activity.mediaPreviewFragment?.let {
            it.isInstagramMedia = false
            it.url = activity.onboardingViewModel.currentMediaPreviewUrl
            it.destinationsNavController = scope.destinationsNavigator
        }
    }

    @Composable
    operator fun invoke(scope: AnimatedDestinationScope<Unit>) {
        // A fragment is created only when the activity holds none, so later compositions reuse the
        // same one.
        if (activity.mediaPreviewFragment == null) {
            activity.mediaPreviewFragment = MediaPreviewFragment()
        }
        activity.mediaPreviewFragment?.let { fragment ->
            MediaPreviewScreen(
                setFragCompletion = createMediaPreviewFragment(scope),
                getCommitFunction = activity::getCommitFunction,
                mediaFragment = fragment,
            )
        }
    }
}
