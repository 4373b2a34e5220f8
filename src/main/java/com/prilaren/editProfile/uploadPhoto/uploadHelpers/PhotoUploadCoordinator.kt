/*
 * Sends each upload to the cloud or the server uploader, picked per call from a boolean preference
 * keyed by the source.
 */
package com.prilaren.editProfile.uploadPhoto.uploadHelpers

import android.content.SharedPreferences
import java.io.File

class PhotoUploadCoordinator {
    private val serverPhotoUploader = ServerPhotoUploader()
    private val cloudPhotoUploader = CloudPhotoUploader()

    fun startPicUpload(
        userId: String,
        index: Int,
        image: File,
        pref: SharedPreferences,
        source: PhotoUploadSource,
        completion: (PhotoUploaderState) -> Unit
    ) {
        // A missing key reads as false, so the server path is the default.
        if (pref.getBoolean(source.analytic, false)) {
            cloudPhotoUploader.startUpload(userId, index, source, image, completion)
        } else {
            serverPhotoUploader.startUpload(userId, index, source, image, completion)
        }
    }
}
