/*
 * Shows the media-preview destination using a MediaPreviewFragment that is cached on the activity
 * and created lazily on first composition.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.Composable
import com.prilaren.mediaPreview.MediaPreviewFragment
import com.prilaren.mediaPreview.MediaPreviewScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class MediaPreviewContent (private val activity: OnboardingMainActivity)      : @Composable (AnimatedDestinationScope<Unit>) -> Unit

{
   @Composable
   override operator fun invoke(scope: AnimatedDestinationScope<Unit>) {
      if(activity.mediaPreviewFragment == null){
         activity.mediaPreviewFragment = MediaPreviewFragment()
      }

      val fragment = activity.mediaPreviewFragment
      if(fragment != null) {
         MediaPreviewScreen(
            {
               activity.mediaPreviewFragment = it
               with (activity.mediaPreviewFragment){
                  this?.isInstagramMedia = false
                  this?.url = this@MediaPreviewContent.activity.onboardingViewModel.currentMediaPreviewUrl
                  this?.destinationsNavController = scope.destinationsNavigator
               }
            },
            activity::getCommitFunction,
            fragment
         )
      }
   }

}
