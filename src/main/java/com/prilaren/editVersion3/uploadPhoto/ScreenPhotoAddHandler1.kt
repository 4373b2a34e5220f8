/*
 * No-argument callback that forwards an add-photo click to the fragment.
 */
package com.prilaren.editVersion3.uploadPhoto

class ScreenPhotoAddHandler1(private val fragment: UploadPhotoFragment) : () -> Unit {
    override fun invoke() {
        fragment.onPhotoAddClicked()
    }
}
