/*
 * Builds the upload-photo screen as a column: a header chosen from the photo list, then a
 * reorderable photo grid. When the list has exactly two entries and one is "empty_photo", the
 * header is a centered prompt to add photos. Otherwise the header is a row with a reorder hint and
 * a clickable Preview that runs ScreenViewProfileAction. The grid gets one extra PhotoTip cell
 * unless all six slots hold something other than "no_photo". In inspection mode the grid is built
 * without the fragment's view model and uses the handlers ending in 1; at runtime it gets
 * uploadPhotoViewModel and the handlers ending in 2.
 */
package com.prilaren.editVersion3.uploadPhoto

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.dataobjects.PhotoData
import com.prilaren.dataobjects.PhotoTip
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

import timber.log.Timber

internal class UploadPhotoFragmentScreenContent(
    private val photoList: List<PhotoData>,
    private val fragment: UploadPhotoFragment,
) {
    /**
     * Called like a method, rather than an attribute, it invokes (runs) everything inside Column { here }.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // paddingValues is only logged here; spacing on screen comes from the AppTheme.spaces
        // paddings set on the header.
        Timber.i(paddingValues.toString())
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Conditionally apply the top tip bar
            if (photoList.size == 2 && photoList.any { it.url == "empty_photo" }) {
                // Example: the no-photo preview list (no_photo, empty_photo) has size 2 and
                // contains "empty_photo", so this prompt shows. The count "6" is passed as a
                // string format argument.
                Text(
                    text = stringResource(R.string.photos_add_x_photos, "6"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = AppTheme.spaces.large,
                            bottom = AppTheme.spaces.large,
                        ),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body4,
                )
            } else {
                // Any other list gets the reorder hint and Preview link. Top padding drops to zero
                // when no onboarding activity hosts the fragment.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppTheme.spaces.xxL,
                            top = if (fragment.hasContainingActivity) AppTheme.spaces.large else 0.dp,
                            end = AppTheme.spaces.xxL,
                            bottom = AppTheme.spaces.large,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(R.string.photos_drag_to_reorder),
                        color = AppTheme.colors.textDisabled,
                        style = AppTheme.typography.subtitle3,
                    )
                    // The weighted Spacer takes all leftover width, pushing Preview to the row's
                    // end.
                    Spacer(Modifier.weight(1f))
                    // ScreenViewProfileAction(fragment) is passed directly as onClick, so it has
                    // to be callable with no arguments.
                    Text(
                        text = stringResource(R.string.actions_preview),
                        modifier = Modifier.clickable(onClick = ScreenViewProfileAction(fragment)),
                        color = AppTheme.colors.secondary,
                        style = AppTheme.typography.subtitle3,
                    )
                }
            }

            // The tip cell is dropped only for exactly six entries with none equal to "no_photo".
            // For example, the three-entry photos preview keeps one PhotoTip, and so do six
            // entries that include one "no_photo".
            val photoTips = if (photoList.size == 6 && photoList.none { it.url == "no_photo" }) {
                emptyList()
            } else {
                listOf(
                    PhotoTip(),
                )
            }

            // LocalInspectionMode is true when rendering in a Compose preview, so this branch
            // never reads fragment.uploadPhotoViewModel.
            if (LocalInspectionMode.current) {
                ReorderPhotoGrid(
                    onPhotoMoved = ScreenPhotoMovedHandler1(fragment),
                    onPhotoDelete = ScreenPhotoDeleteHandler1(fragment),
                    onPhotoAdd = ScreenPhotoAddHandler1(fragment),
                    photoDataList = photoList,
                    remainingCellsList = photoTips
                )
            } else {
                // The runtime grid also receives the fragment's view model alongside the same list
                // and tip cells.
                ReorderPhotoGrid(
                    model = fragment.uploadPhotoViewModel,
                    onPhotoMoved = ScreenPhotoMovedHandler2(fragment),
                    onPhotoDelete = ScreenPhotoDeleteHandler2(fragment),
                    onPhotoAdd = ScreenPhotoAddHandler2(fragment),
                    photoDataList = photoList,
                    remainingCellsList = photoTips
                )
            }
        }
    }

}
