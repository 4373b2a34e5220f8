/*
 * Wraps openLink as a callback that takes a URL and an analytic name.
 */
package com.prilaren.editProfile.uploadPhoto

@Suppress("NAME_SHADOWING")
internal val UploadPhotoFragment.ScreenOpenLink: ((String, String) -> Unit)
    get() = { url, analytic ->
        openLink(url, analytic)
    }
