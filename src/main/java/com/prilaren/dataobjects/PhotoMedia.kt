/*
 * A CommentModalMedia subtype with a URL and photo id, so it can fill OpenActionSheet.media.
 */
package com.prilaren.dataobjects

data class PhotoMedia(
	val url: String,
	val photoId: String
) : CommentModalMedia()
