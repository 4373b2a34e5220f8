/*
 * Second no-argument callback that also forwards add-photo clicks to the same fragment method.
 */
package com.prilaren.editVersion3.uploadPhoto

class ScreenPhotoAddHandler2(private val fragment: UploadPhotoFragment) : () -> Unit {
    override fun invoke() {
        fragment.onPhotoAddClicked()
    }
}
