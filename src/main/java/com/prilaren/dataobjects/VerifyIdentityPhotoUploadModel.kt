/*
 * Bundles a photo file with its pose id and user id for upload.
 */
package com.prilaren.dataobjects

import java.io.File

data class VerifyIdentityPhotoUploadModel(
        val photo: File,
        val poseId: Long,
        val userId: String
)
