/*
 * Enumerates supported social media link types, each mapped to its drawable icon resource id.
 */
package com.prilaren.dataobjects

import com.prilaren.R

enum class SocialMediaLinks(val iconId: Int) {
    FACEBOOK(R.drawable.ic_social_media_link_facebook),
    INSTAGRAM(R.drawable.ic_social_media_link_instagram),
    REDDIT(R.drawable.ic_social_media_link_reddit),
    TIK_TOK(R.drawable.ic_social_media_link_tictok),
    BLOG(R.drawable.ic_social_media_link_blog)
}
