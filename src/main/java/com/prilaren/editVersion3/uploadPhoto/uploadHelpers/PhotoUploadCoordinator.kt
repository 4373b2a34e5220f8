package com.prilaren.editVersion3.uploadPhoto.uploadHelpers

import java.io.File

/**
 * Wraps the photo uploaders; uploads go through the server uploader
 *
 * */

class PhotoUploadCoordinator {
    private val serverPhotoUploader = ServerPhotoUploader()
    private val cloudPhotoUploader = CloudPhotoUploader()

    /**
     * Every upload goes through ServerPhotoUploader, whatever the index.
     */
    fun startUpload(userId: String, index: Int, image: File, completion: (PhotoUploaderState) -> Unit)
    {
        serverPhotoUploader.startUpload(userId, index, image, completion)
    }

}
