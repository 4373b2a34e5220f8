/*
 * Result of one upload: a URL and id on success, or a message and code.
 */
package com.prilaren.editProfile.uploadPhoto.uploadHelpers

sealed class PhotoUploaderState {
    data class Success(val url: String, val id: String) : PhotoUploaderState()
    data class Error(val error: String?, val code: Int) : PhotoUploaderState()
}
