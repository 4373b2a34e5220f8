/*
 * Immutable pair of a like count and an optional photo, compared by value.
 */
package com.prilaren.ui

import com.prilaren.models.Photo

data class SeeWhoLikedMe(val likedMeCount: Int,
                         val photo: Photo?)
