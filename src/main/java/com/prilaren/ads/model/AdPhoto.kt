/*
 * One photo URL, tied to an ad through adId.
 */
package com.prilaren.ads.model

data class AdPhoto (
    val id: Int,
    val adId: Int,
    val url: String
)
