/*
 * Second callback that passes from and to positions unchanged to fragment.onPhotoMoved.
 */
package com.prilaren.editVersion3.uploadPhoto

class ScreenPhotoMovedHandler2(private val fragment: UploadPhotoFragment) : (Int, Int) -> Unit {
    override fun invoke(fromPosition: Int, toPosition: Int) {
        fragment.onPhotoMoved(fromPosition, toPosition)
    }
}
