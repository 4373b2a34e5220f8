/*
 * Contract for uploaders: start an upload, then report the result through completion.
 */
package com.prilaren.editVersion3.uploadPhoto.uploadHelpers

import java.io.File

interface PhotoUploading {
    fun startUpload(userId: String, index: Int, image: File, completion: (PhotoUploaderState) -> Unit)
}
