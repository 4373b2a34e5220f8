/*
 * Declares the operations a photo verification flow relies on: advancing screens, retaking or
 * finalizing a photo File, toggling a spinner, reporting errors and holding an optional Pose.
 */
package com.prilaren.editProfile.verifyIdentity

import androidx.annotation.StringRes

import com.prilaren.dataobjects.Pose

import java.io.File

interface VerifyIdentityInteractor {
  val pose: Pose?

  fun setPose(pose: Pose)

  fun screen1Continue()

  fun screen3Continue()

  fun retakePhoto()

  fun setFinalPhotoAndGoToFinalScreen(photo: File)

  fun loadFinalPhoto()

  fun hideSpinner()

  fun showSpinner()

  fun onError(@StringRes messageId: Int, message: String?)

  fun showNoCameraAlert()
}
