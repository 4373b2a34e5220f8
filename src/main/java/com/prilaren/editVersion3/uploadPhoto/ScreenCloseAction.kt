/*
 * Function object that closes the upload-photo screen through the fragment's finish.
 */
package com.prilaren.editVersion3.uploadPhoto

class ScreenCloseAction(private val fragment: UploadPhotoFragment) : () -> Unit {
    override fun invoke() {
        fragment.finish()
    }
}
