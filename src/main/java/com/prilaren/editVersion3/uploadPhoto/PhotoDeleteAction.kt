package com.prilaren.editVersion3.uploadPhoto

import com.prilaren.dataobjects.PhotoData

/**
 * A photo tile's delete button: the photo is deleted by its url.
 */
internal class PhotoDeleteAction(
    private val deletePhotoClicked: (String) -> Unit,
    private val photo: PhotoData,
) : () -> Unit {
    override fun invoke() {
        deletePhotoClicked(photo.url)
    }
}
