/*
 * Draws the body of the photo upload screen for a fixed photo list: a header chosen by what the
 * list holds, then the reorderable photo grid. Each call renders only from the values it is given,
 * with the onboarding flag setting the header's top padding. Every action is sent to the owning
 * UploadPhotoFragment: the preview click, and the grid's move, delete and add callbacks.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.dataobjects.PhotoData
import com.prilaren.dataobjects.PhotoTip
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

import kotlin.collections.listOf
import com.prilaren.editVersion3.uploadPhoto.ReorderPhotoGrid

import timber.log.Timber

/**
 * The body of the fragment's Scaffold: the header and the grid for the list it is given; every
 * action goes to the fragment.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun UploadPhotoFragment.ScreenContent(
    photoList: List<PhotoData>,
    isInOnboarding: Boolean,
    paddingValues: PaddingValues
) {
        val fragment = this
        Timber.i("$paddingValues")
        Column {

            // Marker URLs pick the header. A list of exactly two entries that includes an
            // "empty_photo" item shows the centred add-photos prompt, with "6" formatted into the
            // string. Any other list, such as three real photos, shows the reorder hint and the
            // Preview link.
            if (photoList.size == 2 && photoList.firstOrNull { it.url == "empty_photo" } != null) {
                Text(
                    text = stringResource(R.string.photos_add_x_photos, "6"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = AppTheme.spaces.large,
                            bottom = AppTheme.spaces.large
                        ),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body4,
                )
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppTheme.spaces.xxL,
                            top = if (isInOnboarding) AppTheme.spaces.large else 0.dp,
                            end = AppTheme.spaces.xxL,
                            bottom = AppTheme.spaces.large
                        )
                ) {
                    Text(
                        stringResource(R.string.photos_drag_to_reorder),
                        color = AppTheme.colors.textDisabled,
                        style = AppTheme.typography.subtitle3
                    )
                    // The weighted spacer takes up the leftover width and pushes the Preview link
                    // to the end edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        stringResource(R.string.actions_preview),
                        color = AppTheme.colors.secondary,
                        style = AppTheme.typography.subtitle3,
                        modifier = Modifier.clickable(
                            onClick = fragment.ScreenViewProfileClick
                        )
                    )
                }
            }
            // The tip is dropped only when all six slots hold a photo
            val noPhotoItem = if (photoList.size == 6 &&
                photoList.firstOrNull { it.url == "no_photo" } == null
            ) {
                emptyList()
            } else {
                // A list of six that still holds one "no_photo" entry keeps the tip, and so does
                // any list with fewer than six items.
                listOf(PhotoTip())
            }

            // LocalInspectionMode is true under Compose tooling previews. There the grid gets no
            // view model and uses the Reorder* callbacks. At runtime it gets the view model and
            // the Edit* callbacks.
            if (LocalInspectionMode.current) {
                ReorderPhotoGrid(
                    onPhotoMoved = fragment.ScreenPhotoMovedFirst,
                    onPhotoDelete = fragment.ScreenPhotoDeleteFirst,
                    onPhotoAdd = fragment.ScreenPhotoAddFirst,
                    photoDataList = photoList,
                    remainingCellsList = noPhotoItem
                )
            } else {
                ReorderPhotoGrid(
                    onPhotoMoved = fragment.ScreenPhotoMovedSecond,
                    onPhotoDelete = fragment.ScreenPhotoDeleteSecond,
                    onPhotoAdd = fragment.ScreenPhotoAddSecond,
                    photoDataList = photoList,
                    remainingCellsList = noPhotoItem
                )
            }
        }
    }
