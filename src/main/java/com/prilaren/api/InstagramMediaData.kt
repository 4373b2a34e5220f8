/*
 * One media item: its id, media URL and media type strings.
 */
package com.prilaren.api

data class InstagramMediaData(
    val id: String,
    val mediaUrl: String,
    val mediaType: String,
)
