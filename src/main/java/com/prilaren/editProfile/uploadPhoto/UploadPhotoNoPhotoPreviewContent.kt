/*
 * Renders the upload screen for a preview with no real photos. It passes Screen a two-entry list
 * of one "no_photo" and one "empty_photo" marker.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composer

import com.prilaren.dataobjects.PhotoData

import kotlin.collections.listOf
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalFoundationApi::class)
internal class UploadPhotoNoPhotoPreviewContent(private val fragment: UploadPhotoFragment) : Lambda<Unit>(2),
                                                                                            Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // These two entries meet UploadPhotoScreenContent's two-item "empty_photo" test, so that
        // content would show the add-photos prompt.
        fragment.Screen(
            listOf(
                PhotoData(url = "no_photo", uuid = "id_no_photo", hasThumbnail = true),
                PhotoData(url = "empty_photo", uuid = "id_empty_photo", hasThumbnail = true)
            )
        )        }

}
