/*
 * Holds numeric photo and user ids with the URL; these ids are Long, unlike PhotoMedia's String
 * photoId.
 */
package com.prilaren.dataobjects

data class PhotoResponse(
	val id: Long,
	val userId: Long,
	val url: String,
)
