/*
 * Second callback that takes a photo URL and hands it to fragment.onPhotoDelete.
 */
package com.prilaren.editVersion3.uploadPhoto

class ScreenPhotoDeleteHandler2(private val fragment: UploadPhotoFragment) : (String) -> Unit {
    override fun invoke(photoUrl: String) {
        fragment.onPhotoDelete(photoUrl)
    }
}
