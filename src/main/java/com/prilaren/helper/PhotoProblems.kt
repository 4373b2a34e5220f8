/*
 * Lists the kinds of problem a photo check can report, each carrying the Android resource ids
 * needed to show it: a title string, a subtitle string, an icon drawable and a string for the
 * verification screen.
 */
package com.prilaren.helper

import com.prilaren.R

enum class PhotoProblems(
    val titleId: Int,
    val subtitleId: Int,
    val iconId: Int,
    val verifyId: Int
) {
    NOT_ENOUGH_FACES(
        R.string.photo_feedback_no_subjects_title,
        R.string.photo_feedback_no_subjects_desc,
        R.drawable.ic_not_enough_faces,
        R.string.photo_feedback_verification_no_subjects_desc
    ),
    TOO_MANY_FACES(
        R.string.photo_feedback_multiple_subjects_title,
        R.string.photo_feedback_multiple_subjects_desc,
        R.drawable.ic_too_many_subjects,
        R.string.photo_feedback_verification_multiple_subjects_desc
    ),
    /**
     * LOW_RESOLUTION shares its icon with POOR_IMAGE_QUALITY, and like it and TOO_CLOSE passes its
     * subtitle string again as verifyId, so for these three the two texts are the same.
     */
    LOW_RESOLUTION(
        R.string.photo_feedback_low_resolution_title,
        R.string.photo_feedback_low_resolution_desc,
        R.drawable.ic_poor_image_quality,
        R.string.photo_feedback_low_resolution_desc
    ),
    POOR_IMAGE_QUALITY(
        R.string.photo_feedback_low_quality_title,
        R.string.photo_feedback_low_quality_desc,
        R.drawable.ic_poor_image_quality,
        R.string.photo_feedback_low_quality_desc
    ),
    BAD_LIGHTING(
        R.string.photo_feedback_dark_photo_title,
        R.string.photo_feedback_dark_photo_desc,
        R.drawable.ic_brightness_wrong,
        R.string.photo_feedback_verification_poor_lighting_desc
    ),
    TOO_CLOSE(
        R.string.photo_feedback_selfie_title,
        R.string.photo_feedback_selfie_desc,
        R.drawable.ic_selfie,
        R.string.photo_feedback_selfie_desc
    )
}
