/*
 * Exposes onPhotoAddClicked as a callback with no arguments for the add action.
 */
package com.prilaren.editProfile.uploadPhoto

@Suppress("NAME_SHADOWING")
internal val UploadPhotoFragment.ScreenPhotoAddFirst: (() -> Unit)
    get() = {
        onPhotoAddClicked()
    }
