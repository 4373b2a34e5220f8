package com.prilaren.ui

import com.prilaren.helper.mutualcommonandnetworking.dataModels.Photo

/**
 * Data class, so equality, hashing and copy cover both fields.
 */
data class SeeWhoLikedMe(val likedMeCount: Int,
                         val photo: Photo?)
