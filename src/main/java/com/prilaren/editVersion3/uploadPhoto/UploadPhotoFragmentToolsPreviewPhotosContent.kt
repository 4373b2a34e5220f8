/*
 * Preview content that gives Screen three "no_photo" entries, two unlocked and one locked. With
 * three entries and no "empty_photo", the screen shows the reorder hint row with Preview, plus one
 * tip cell.
 */
package com.prilaren.editVersion3.uploadPhoto

import androidx.compose.runtime.Composable

import com.prilaren.dataobjects.PhotoData

@Suppress("FunctionName")
@Composable
internal fun UploadPhotoFragmentToolsPreviewPhotosContent(fragment: UploadPhotoFragment) {
    val list = listOf(
        PhotoData(
            url = "no_photo",
            key = "id_1",
            isLocked = false
        ),
        PhotoData(
            url = "no_photo",
            key = "id_2",
            isLocked = false
        ),
        PhotoData(
            url = "no_photo",
            key = "id_no_photo",
            isLocked = true
        )
    )
    fragment.Screen(list)
}
