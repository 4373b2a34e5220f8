/*
 * Passes both move positions unchanged to onPhotoMoved as a two-argument callback.
 */
package com.prilaren.editProfile.uploadPhoto

@Suppress("NAME_SHADOWING")
internal val UploadPhotoFragment.ScreenPhotoMovedSecond: ((Int, Int) -> Unit)
    get() = { first, second ->
        onPhotoMoved(fromPosition = first, toPosition = second)
    }
