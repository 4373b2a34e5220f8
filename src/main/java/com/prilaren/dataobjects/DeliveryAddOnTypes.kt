package com.prilaren.dataobjects

/**
 * How a like or comment is delivered: plainly, as a priority message (a note) or with a boost.
 * [type] is the name the comment body sends; the analytics names are the events tracked for a
 * like or a comment on a trait, a photo or a prompt delivered this way.
 */
enum class DeliveryAddOnTypes(
    val type: String,
    val traitLikeAnalytic: String,
    val traitCommentAnalytic: String,
    val photoLikeAnalytic: String,
    val photoCommentAnalytic: String,
    val promptLikeAnalytic: String,
    val promptCommentAnalytic: String
) {
    NONE("default", "trait_like", "trait_comment", "photo_like", "photo_comment", "prompt_like", "prompt_comment"),
    PRIORITY_MESSAGE(
        "deliver", "prioritized_trait_like", "prioritized_trait_comment", "prioritized_photo_like",
        "prioritized_photo_comment", "prioritized_prompt_like", "prioritized_prompt_comment"
    ),
    BOOST(
        "boost", "boosted_trait_like", "boosted_trait_comment", "boosted_photo_like",
        "boosted_photo_comment", "boosted_prompt_like", "boosted_prompt_comment"
    )
}
