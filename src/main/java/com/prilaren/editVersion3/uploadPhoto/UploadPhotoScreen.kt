/*
 * Hosts an UploadPhotoFragment in a full-screen Compose surface and passes it back to the caller.
 * The caller supplies the commit function, given the fragment and the tag "upload_photo", plus a
 * callback that receives the fragment. The optional model only has its loader hidden and its title
 * and icon set.
 */
package com.prilaren.editVersion3.uploadPhoto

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
import com.prilaren.newOnboardingV2.OnboardingViewModel

@OnboardingNavGraph
@Composable
fun UploadPhotoScreen(
	model      : OnboardingViewModel? = null,
	getCommitFunction: (Fragment, String) -> (FragmentTransaction, Int) ->Unit,
	setFragCompletion: (UploadPhotoFragment) -> Unit,
	uploadPhotoFragment: UploadPhotoFragment
) {
	AppPreview {
		Surface(
			modifier = Modifier
				.fillMaxSize()
				.background(AppTheme.colors.background)
		) {


			// Keyed on Unit, so this runs once when the screen enters composition, not on each
			// recomposition; with a null model all three calls are skipped.
			LaunchedEffect(Unit) {
				model?.hideLoader()
				model?.setTitle(R.string.photos_photos)
				model?.setIcon(R.drawable.ic_upload_photos)
			}


			FragmentContainer(
				modifier = Modifier.fillMaxSize(),
				commit = getCommitFunction(uploadPhotoFragment, "upload_photo")


			) {
				// The safe cast gives null for any other fragment type, and the delayed callback
				// then does nothing.
				val uploadPhotoFrag = it as? UploadPhotoFragment
				// Report the fragment a little later, once it has been attached
				Handler(Looper.getMainLooper()).postDelayed({
					uploadPhotoFrag?.let { fragment -> setFragCompletion.invoke(fragment) }
				}, 200)

			}


		}
	}

}
