/*
 * Carries a user id and an S3 key for a prompt photo.
 */
package com.prilaren.dataobjects

data class UploadAWSPromptPhotoBody(
    val userId: String,
    val s3PhotoKey: String
)
