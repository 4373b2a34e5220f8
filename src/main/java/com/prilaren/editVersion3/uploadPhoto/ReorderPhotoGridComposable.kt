/*
 * Shows upload photos in a two-column grid whose cells can be dragged to reorder them.
 * ReorderPhotoGrid passes everything to VerticalPhotoGrid, which draws each PhotoData as a loaded
 * image with content from PhotoItemContent, or, for a placeholder url, as a gray cell that calls
 * onPhotoAdd. A drag first calls movePhoto on UploadPhotoViewModel and then reports the two grid
 * indices to onPhotoMoved, while the view model's isDragEnabled decides where an item may be
 * dropped. Empty cells follow the photos, one per remaining tip, and HorizontalGrid is a two-row
 * variant that only reorders through the view model.
 */
package com.prilaren.editVersion3.uploadPhoto

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prilaren.R
import com.prilaren.dataobjects.PhotoData
import com.prilaren.dataobjects.PhotoTip
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.skydoves.landscapist.glide.GlideImage
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState

/**
 * By default the model comes from viewModel(), so it is the instance scoped to the nearest
 * ViewModelStoreOwner unless a caller passes its own.
 */
@Composable
fun ReorderPhotoGrid(
    model: UploadPhotoViewModel = viewModel(),
    onPhotoMoved: (Int, Int) -> Unit,
    onPhotoDelete: (String) -> Unit,
    onPhotoAdd: () -> Unit,
    photoDataList: List<PhotoData>,
    remainingCellsList: List<PhotoTip>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // 2 columns, portrait mode
        VerticalPhotoGrid(
            model = model,
            onPhotoMoved = onPhotoMoved,
            onPhotoDelete = onPhotoDelete,
            onPhotoAdd = onPhotoAdd,
            photoDataList = photoDataList,
            remainingCellsList = remainingCellsList
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HorizontalGrid(
    model: UploadPhotoViewModel,
    list: List<PhotoData>,
    modifier: Modifier = Modifier,
) {
    // Moves go only to the view model here, and no outer callback is told of them.
    val state = rememberReorderableLazyGridState(
        onMove = model::movePhoto
    )
    // With a fixed height of 200dp, 2 rows and 4dp spacing, each row gets about 98dp, since the
    // padding is only horizontal.
    LazyHorizontalGrid(
        // 2 rows, landscape mode
        rows = GridCells.Fixed(2),
        state = state.gridState,
        contentPadding = PaddingValues(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = modifier
            .reorderable(state)
            .height(200.dp)
            .detectReorderAfterLongPress(state)
    ) {
        // Keys come from PhotoData.hashCode, and lazy grid keys must be unique, so two entries
        // with equal hash codes cannot be shown together. The same value keys the ReorderableItem
        // so the drag state follows the item when it moves.
        items(list.size, key = { list[it].hashCode() }) { index ->
            val photoIndex = index
            ReorderableItem(
                state,
                key = list[photoIndex].hashCode()
            ) { isDragging ->
                val elevation by animateDpAsState(
                    if (isDragging) 8.dp else 0.dp,
                    label = Constants.ReorderPhotoAnimateElevationLabel
                )
                // An entry without a url draws nothing, yet it still takes a cell in the grid.
                list[photoIndex].uri?.let {
                    PhotoCard(
                        uri = it,
                        modifier = Modifier
                            .animateItemPlacement()
                            .shadow(elevation, shape = RoundedCornerShape(16.dp))
                            .border(
                                width = 3.dp,
                                color = AppTheme.colors.backgroundTransparent,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .fillMaxSize()
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun VerticalPhotoGrid(
    model: UploadPhotoViewModel,
    onPhotoMoved: (Int, Int) -> Unit,
    onPhotoDelete: (String) -> Unit,
    onPhotoAdd: () -> Unit,
    photoDataList: List<PhotoData>,
    remainingCellsList: List<PhotoTip>,
    modifier: Modifier = Modifier,
) {
    // movePhoto on the view model runs before onPhotoMoved. from.index and to.index are lazy grid
    // positions, and because the tip cells are placed after all photos, a photo's grid index
    // equals its position in photoDataList.
    val state = rememberReorderableLazyGridState(
        onMove = { from, to ->
            model.movePhoto(from, to)
            onPhotoMoved(from.index, to.index)
        },
        canDragOver = model::isDragEnabled
    )
    // The 90dp bottom padding lets the last row scroll clear of the bottom edge.
    LazyVerticalGrid(
        // 2 columns, portrait mode
        columns = GridCells.Fixed(2),
        state = state.gridState,
        contentPadding = PaddingValues(
            start = AppTheme.spaces.xL,
            end = AppTheme.spaces.xL,
            bottom = 90.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier
            .reorderable(state)
    ) {
        // The keying here is the same as in HorizontalGrid, so the same rule applies: equal hash
        // codes in photoDataList would give duplicate keys.
        items(photoDataList.size, key = { photoDataList[it].hashCode() }) { index ->
            ReorderableItem(
                state,
                key = photoDataList[index].hashCode()
            ) { isDragging ->
                val elevation by animateDpAsState(
                    if (isDragging) 16.dp else 2.dp,
                    label = Constants.ReorderPhotoAnimateElevationLabel
                )
                // An aspect ratio of 2f / 3f makes each cell 1.5 times as tall as it is wide, so a
                // 150dp wide cell is 225dp tall.
                Box(
                    modifier = Modifier
                        .animateItemPlacement()
                        .aspectRatio(2f / 3f)
                ) {
                    val photoData = photoDataList[index]
                    // A null uri marks a placeholder entry, so the elvis branch draws a gray add
                    // cell instead of a photo.
                    photoData.uri?.let {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .shadow(elevation, shape = RoundedCornerShape(8.dp))
                        ) {
                            // PhotoItemContent returns a lambda, which is then invoked with this
                            // Box as its receiver and the current drag flag.
                            PhotoItemContent(state, photoData, onPhotoDelete)(this, isDragging)
                        }
                    } ?: Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.LightGray)
                            .clickable() {
                                onPhotoAdd()
                            }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.photo),
                            contentDescription = "photo icon",
                        )
                    }
                }
            }
        }
        // one placeholder cell for each remaining tip
        for (tip in remainingCellsList) {
            // Tip cells have no key and are not wrapped in ReorderableItem, so they only fill
            // space after the photos. Each one spans one of the two columns.
            item(span = { GridItemSpan(1) }) {
            }
        }
    }
}

/**
 * A photo's url as the grid reads it: the placeholders ("no_photo", the add cell, and
 * "empty_photo") have none.
 */
private val PhotoData.uri: String?
    get() = url.takeUnless { it == "no_photo" || it == "empty_photo" }

@Composable
private fun PhotoCard(uri: String, modifier: Modifier = Modifier) {
    // The uri is handed over as a lambda, which is the form GlideImage takes for its image model.
    GlideImage(imageModel = { uri }, modifier = modifier)
}
