/*
 * Reads the view model's photo list, falling back to an empty list when nothing has been observed
 * yet, and renders Screen with it.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

@Suppress("NAME_SHADOWING")
@Composable
internal fun UploadPhotoFragment.PreviewContent() {
    val photos = uploadPhotoViewModel.getPhotos().observeAsState().value?.value ?: emptyList()
    Screen(
        list = photos
    )
}
