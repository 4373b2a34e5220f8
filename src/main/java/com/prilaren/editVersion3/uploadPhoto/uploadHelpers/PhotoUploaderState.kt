/*
 * Upload outcome: Success with url and id, or Error with nullable message and code.
 */
package com.prilaren.editVersion3.uploadPhoto.uploadHelpers

sealed class PhotoUploaderState {
    data class Success(val url: String, val id: String) : PhotoUploaderState()
    data class Error(val error: String?, val code: Int) : PhotoUploaderState()
}
