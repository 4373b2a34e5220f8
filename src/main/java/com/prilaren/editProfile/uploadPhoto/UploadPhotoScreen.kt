/*
 * Shows the photo upload step of onboarding as a full-size themed surface that hosts an
 * UploadPhotoFragment through FragmentContainer. On first composition it updates the shared
 * onboarding view model's loader, title and icon. Once the fragment's view exists, it passes the
 * fragment to setFragCompletion after a short delay.
 */
package com.prilaren.editProfile.uploadPhoto

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.FragmentContainer
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.onboarding.OnboardingViewModel

@OnboardingNavGraph
@Composable
fun UploadPhotoScreen(
  model: OnboardingViewModel? = null,
  getCommitFunction: (Fragment, String) -> (FragmentTransaction, Int) -> Unit,
  setFragCompletion: (UploadPhotoFragment) -> Unit,
  uploadPhotoFragment: UploadPhotoFragment
) {
  AppPreview {
    Surface(
      modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.background),
    ) {
      // Keyed on Unit, so this runs once when the surface first enters composition, not on each
      // recomposition; with a null model all three calls are skipped.
      LaunchedEffect(Unit) {
        model?.hideLoader()
        model?.setTitle(R.string.photos_photos)
        model?.setIcon(R.drawable.ic_upload_photos)
      }
      // The commit function is built for this fragment under the tag "upload_photo"; the safe cast
      // turns any other fragment type into null.
      FragmentContainer(
        Modifier.fillMaxSize(),
        getCommitFunction(uploadPhotoFragment, "upload_photo"),
        setFragCompletion = { frag ->
          val fragment = frag as? UploadPhotoFragment
          Handler(Looper.getMainLooper()).postDelayed(
            {
              // Runs on the main thread 200 ms after the view is created; a failed cast means
              // setFragCompletion is never called.
              if (fragment != null) {
                setFragCompletion(fragment)
              }
            },
            200
          )
        }
      )
    }
  }
}
