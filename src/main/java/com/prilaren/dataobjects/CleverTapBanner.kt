/*
 * Mutable banner record; every field is a non-null String except the Int priority.
 */
package com.prilaren.dataobjects

data class CleverTapBanner(
    var bannerImage: String,
    var priority: Int,
    var deeplink: String,
    var id: String,
    val externalLink: String
)
