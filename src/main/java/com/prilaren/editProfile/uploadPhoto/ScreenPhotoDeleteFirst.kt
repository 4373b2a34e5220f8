/*
 * Forwards a delete request for a photo, identified by its string, to onPhotoDelete.
 */
package com.prilaren.editProfile.uploadPhoto

@Suppress("NAME_SHADOWING")
internal val UploadPhotoFragment.ScreenPhotoDeleteFirst: ((String) -> Unit)
    get() = { photo ->
        onPhotoDelete(url = photo)
    }
