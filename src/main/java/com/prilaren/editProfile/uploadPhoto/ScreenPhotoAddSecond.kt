/*
 * Calls onPhotoAddClicked whenever this callback with no arguments is invoked.
 */
package com.prilaren.editProfile.uploadPhoto

@Suppress("NAME_SHADOWING")
internal val UploadPhotoFragment.ScreenPhotoAddSecond: (() -> Unit)
    get() = {
        onPhotoAddClicked()
    }
