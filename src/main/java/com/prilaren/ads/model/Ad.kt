/*
 * Holds one ad's text, its action kind, optional call-to-action and link strings, and its photos.
 */
package com.prilaren.ads.model

data class Ad (
    val id: Int,
    val name: String,
    val company: String,
    val description: String,
    val action: AdAction,
    val ctaText: String?,
    val ctaUrl: String?,
    val applinkUrl: String?,
    val mutualDatesApplink: String?,
    val photos: List<AdPhoto>
)
