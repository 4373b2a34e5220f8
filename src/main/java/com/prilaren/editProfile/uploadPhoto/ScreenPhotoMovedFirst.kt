/*
 * Forwards a move of a photo from one position to another to onPhotoMoved.
 */
package com.prilaren.editProfile.uploadPhoto

@Suppress("NAME_SHADOWING")
internal val UploadPhotoFragment.ScreenPhotoMovedFirst: ((Int, Int) -> Unit)
    get() = { first, second ->
        onPhotoMoved(fromPosition = first, toPosition = second)
    }
