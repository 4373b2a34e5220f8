/*
 * Shows the upload-photo destination with one UploadPhotoFragment cached on the activity, so
 * recompositions reuse it. Once per entry into composition, it also registers this destination's
 * navigator with the onboarding view model.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.prilaren.editProfile.uploadPhoto.UploadPhotoFragment
import com.prilaren.editProfile.uploadPhoto.UploadPhotoScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class UploadPhotoContent (private val activity: OnboardingMainActivity)      : @Composable (AnimatedDestinationScope<Unit>) -> Unit

{
   @Composable
   override operator fun invoke(scope: AnimatedDestinationScope<Unit>) {
      // Keyed on Unit, this effect runs once when the content enters composition, not on every
      // recomposition.
      LaunchedEffect(key1 = Unit) {
         activity.onboardingViewModel.destinationsNavController = scope.destinationsNavigator
      }

         if(activity.uploadPhotoFragment == null){
            activity.uploadPhotoFragment = UploadPhotoFragment()
         }

         // A local copy lets the null check smart-cast, which a mutable activity property cannot.
         val fragment = activity.uploadPhotoFragment
         if(fragment != null) {
            // The setter lambda lets UploadPhotoScreen replace the fragment stored on the
            // activity.
            UploadPhotoScreen(activity.onboardingViewModel, activity::getCommitFunction, { activity.uploadPhotoFragment = it}, fragment)
         }
   }

}
