package com.prilaren.editProfile.uploadPhoto.uploadHelpers

/**
 * Each constant's string is the preference key that enables its cloud upload path.
 */
enum class PhotoUploadSource(val analytic: String) {
    PROFILE("use_aws_photo_upload"),
    VERIFY("use_aws_verification_photo_upload"),
    PROMPT("use_aws_prompt_photo_upload"),
}
