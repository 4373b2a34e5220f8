/*
 * Passes the photo string to onPhotoDelete as a one-argument delete callback.
 */
package com.prilaren.editProfile.uploadPhoto

@Suppress("NAME_SHADOWING")
internal val UploadPhotoFragment.ScreenPhotoDeleteSecond: ((String) -> Unit)
    get() = { photo ->
        onPhotoDelete(url = photo)
    }
