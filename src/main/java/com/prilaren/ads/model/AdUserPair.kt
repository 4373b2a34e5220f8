/*
 * Pairs a user id string with an ad id.
 */
package com.prilaren.ads.model

data class AdUserPair (
    val userId: String,
    val adId: Int
)
