package com.prilaren.editVersion3.uploadPhoto

import androidx.compose.runtime.Composable

import com.prilaren.dataobjects.PhotoData

@Suppress("FunctionName")
@Composable
internal fun UploadPhotoFragmentToolsPreviewNoPhotoContent(fragment: UploadPhotoFragment) {
    // Two add-photo placeholders, one of them "empty_photo", so the screen shows the add-photos
    // header.
    val list = listOf(
        PhotoData(
            url = "no_photo",
            id = "id_no_photo",
            addPhoto = true
        ),
        PhotoData(
            url = "empty_photo",
            id = "id_empty_photo",
            addPhoto = true
        )
    )
    fragment.Screen(list)
}
