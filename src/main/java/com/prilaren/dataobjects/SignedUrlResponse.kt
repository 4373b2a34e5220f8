package com.prilaren.dataobjects

/**
 * Answer to a signed-url request: the url the photo is uploaded to and the id the photo gets.
 */
data class SignedUrlResponse(
    val url: String,
    val id: String
)
