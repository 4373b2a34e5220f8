/*
 * Preview content that gives Screen two locked placeholders, "no_photo" and "empty_photo". This
 * makes the screen show the add-photos prompt and one tip cell.
 */
package com.prilaren.editVersion3.uploadPhoto

import androidx.compose.runtime.Composable

import com.prilaren.dataobjects.PhotoData

@Suppress("FunctionName")
@Composable
internal fun UploadPhotoFragmentToolsPreviewNoPhotoContent(fragment: UploadPhotoFragment) {
    val list = listOf(
        PhotoData(
            url = "no_photo",
            key = "id_no_photo",
            isLocked = true
        ),
        PhotoData(
            url = "empty_photo",
            key = "id_empty_photo",
            isLocked = true
        )
    )
    fragment.Screen(list)
}
