/*
 * Renders one carousel photo from a list of drawable resource IDs, picked by the item index the
 * lazy list passes in.
 */
package com.prilaren.speedDating

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The index must be within listOfPhotos' bounds, or the list access throws
 * IndexOutOfBoundsException.
 */
class SpeedDatingPhotoCarouselItem(private val listOfPhotos: List<Int>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The 9 dp end padding spaces neighbouring items apart, and the image sits at the box's
        // top start.
        Box(
            modifier = Modifier
                .padding(end = 9.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Height is fixed at 175 dp, Crop fills the bounds by trimming overflow, and clip
            // rounds the corners with the theme's small radius. A null description marks the image
            // as decorative for accessibility services.
            Image(
                painter = painterResource(listOfPhotos[index]),
                contentDescription = null,
                modifier = Modifier
                    .height(175.dp)
                    .clip(AppTheme.shapes.radiusSmall),
                contentScale = ContentScale.Crop
            )
        }
    }
}
