/*
 * Lists suggestions for an empty liked-you state, each bundling a drawable icon with title and
 * description string resource ids.
 */
package com.prilaren.dataobjects

import com.prilaren.R

/**
 * values() returns constants in declaration order, so reordering them changes any order-based
 * display; all three ids must point to existing resources.
 */
enum class SWLMEmptySuggestions(val iconId: Int, val titleId: Int, val descId: Int) {
    VIEW_PROFILE(R.drawable.ic_preview_profile,
            R.string.liked_you_empty_suggestion_view_profile_title,
            R.string.liked_you_empty_suggestion_view_profile_desc),
    FEWER_SELFIES(R.drawable.ic_fewer_selfies,
            R.string.liked_you_empty_suggestion_selfie_title,
            R.string.liked_you_empty_suggestion_selfie_desc),
    FEWER_GROUP_PHOTOS(R.drawable.ic_group_photos,
            R.string.liked_you_empty_suggestion_group_photo_title,
            R.string.liked_you_empty_suggestion_group_photo_desc),
    DATING_TIPS_TRICKS(R.drawable.ic_my_profile,
            R.string.liked_you_empty_suggestion_tips_tricks_title,
            R.string.liked_you_empty_suggestion_tips_tricks_desc),
    SHARE_PROFILE_FEEDBACK(R.drawable.ic_share_profile,
            R.string.liked_you_empty_suggestion_share_title,
            R.string.liked_you_empty_suggestion_share_desc)
}
