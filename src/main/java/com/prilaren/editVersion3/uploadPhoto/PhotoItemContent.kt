/*
 * Draws one photo tile in a reorderable lazy grid: a fixed-height card showing the photo, with a
 * delete button in its top-right corner. A long press on the tile starts a reorder drag through
 * the shared reorderState, and the tile's shadow grows while isDragging is true. A tap on the
 * button runs a PhotoDeleteAction built from onPhotoDelete and the photo.
 */
package com.prilaren.editVersion3.uploadPhoto

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.ActionButtonLarge
import com.prilaren.dataobjects.PhotoData
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.skydoves.landscapist.glide.GlideImage

import org.burnoutcrew.reorderable.ReorderableLazyGridState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress

internal class PhotoItemContent(
    private val reorderState: ReorderableLazyGridState,
    private val item: PhotoData,
    private val onPhotoDelete: (String) -> Unit,
) {
    @Composable
    operator fun invoke(
        reorderableItemScope: BoxScope,
        isDragging: Boolean,
    ) {
        // Animates between 0 and 8 dp, so the shadow rises smoothly when a drag starts and sinks
        // back when it ends.
        val elevation by animateDpAsState(if (isDragging) 8.dp else 0.dp)
        // The long-press detector covers the whole 218 dp card. The background comes after clip,
        // so the grey50 fill takes the card's shape.
        Box(
            modifier = Modifier
                .height(218.dp)
                .detectReorderAfterLongPress(reorderState)
                .clip(AppTheme.shapes.card)
                .shadow(elevation)
                .background(AppTheme.colors.grey50),
            contentAlignment = Alignment.TopEnd,
        ) {
            if (LocalInspectionMode.current) {
                // Plain placeholder instead of the image in previews
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .background(AppTheme.colors.primary)
                        .fillMaxSize(),
                ) {}
            } else {
                // Remembered per item, so a new PhotoImageModel is built only when the photo
                // changes, not on every recomposition.
                GlideImage(
                    imageModel = remember(item) { PhotoImageModel(item) },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            // Declared after the image, so it is drawn on top of it. The small top and end padding
            // keep it inset from the corner.
            ActionButtonLarge(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        start = 0.dp,
                        top = AppTheme.spaces.small,
                        end = AppTheme.spaces.small,
                        bottom = 0.dp,
                    ),
                onClick = remember(onPhotoDelete, item) {
                    PhotoDeleteAction(
                        deletePhotoClicked = onPhotoDelete,
                        photo = item,
                    )
                },
                iconId = R.drawable.ic_delete_white_x
            )
        }
    }
}
