/*
 * Composable that renders the fragment's Screen with the photo list from the view model, observed
 * as state.
 */
package com.prilaren.editVersion3.uploadPhoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState

class UploadPhotoPreviewContent(private val fragment: UploadPhotoFragment) {

    @Composable
    operator fun invoke() {
        val photos by fragment.uploadPhotoViewModel.photos.observeAsState()

        // A missing emission or a null value renders an empty list.
        fragment.Screen(
            photoList = photos?.value ?: emptyList()
        )
    }
}
