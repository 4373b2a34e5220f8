/*
 * Renders the upload screen for a preview with photos. It passes Screen three "no_photo" entries
 * with distinct uuids, and only the last one has a thumbnail.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composer

import com.prilaren.dataobjects.PhotoData

import kotlin.collections.listOf
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalFoundationApi::class)
internal class UploadPhotoPhotosPreviewContent(private val fragment: UploadPhotoFragment) : Lambda<Unit>(2),
                                                                                           Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // This list has three items, so it fails the two-item prompt test and gets the reorder
        // header. It also has fewer than six items, so the photo tip stays in the grid.
        fragment.Screen(
            listOf(
                PhotoData(url = "no_photo", uuid = "id_1", hasThumbnail = false),
                PhotoData(url = "no_photo", uuid = "id_2", hasThumbnail = false),
                PhotoData(url = "no_photo", uuid = "id_no_photo", hasThumbnail = true)
            )
        )        }

}
