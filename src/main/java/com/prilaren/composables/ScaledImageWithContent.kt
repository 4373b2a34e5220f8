/*
 * Stacks a drawable above content supplied by the caller in a full-width column.
 * ContentScale.FillWidth makes the image as wide as the column, and its height follows the
 * drawable's aspect ratio. The content is laid out straight beneath it, with no spacing between.
 */
package com.prilaren.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * The image scaled to the full width, keeping its proportions, with the content under it.
 */
@Composable
fun ScaledImageWithContent(@DrawableRes image: Int, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        content()
    }
}
