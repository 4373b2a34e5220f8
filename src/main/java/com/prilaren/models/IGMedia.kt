/*
 * Pairs a numeric media id with its url string as an immutable value.
 */
package com.prilaren.models

data class IGMedia(
    val id: Int,
    val url: String
)
