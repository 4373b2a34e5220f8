/*
 * Uploads an image for a user, slot index and source, and reports the outcome through a callback.
 */
package com.prilaren.editProfile.uploadPhoto.uploadHelpers

import java.io.File

interface PhotoUploading {
    fun startUpload(userId: String, index: Int, source: PhotoUploadSource, image: File, completion: (state: PhotoUploaderState) -> Unit)
}
