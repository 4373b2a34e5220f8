/*
 * Holds a photo URL and key; isLocked defaults to false when the caller omits it.
 */
package com.prilaren.dataobjects

data class PhotoData(
	val url: String,
	val key: String,
	val isLocked: Boolean = false
)
