/*
 * Declares the callbacks a verify-identity step uses to read and store the chosen Pose, move
 * between screens, toggle a spinner and report errors.
 */
package com.prilaren.editVersion3.verifyIdentity

import com.prilaren.dataobjects.Pose
import java.io.File

interface VerifyIdentityInteractor {
    fun getPose(): Pose?
    fun setPose(pose: Pose)
    fun screen1Continue()
    fun screen3Continue()
    fun showNoCameraAlert()
    fun loadFinalPhoto()
    fun retakePhoto()
    fun setFinalPhotoAndGoToFinalScreen(photo: File)
    fun showSpinner()
    fun hideSpinner()
    fun onError(messageId: Int, message: String)
}
