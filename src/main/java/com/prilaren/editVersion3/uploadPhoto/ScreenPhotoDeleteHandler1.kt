/*
 * Callback that takes a photo URL and hands it to the fragment's onPhotoDelete.
 */
package com.prilaren.editVersion3.uploadPhoto

class ScreenPhotoDeleteHandler1(private val fragment: UploadPhotoFragment) : (String) -> Unit {
    override fun invoke(photoUrl: String) {
        fragment.onPhotoDelete(photoUrl)
    }
}
