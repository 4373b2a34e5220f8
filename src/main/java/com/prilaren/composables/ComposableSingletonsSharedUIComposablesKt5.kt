/*
 * Holds the success content for a Glide image load, which draws the loaded bitmap cropped so that
 * it fills its box.
 */
package com.prilaren.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.glide.GlideImageState

internal object ComposableSingletonsSharedUIComposablesKt5 {
    /**
     * Draws only when the success state carries a bitmap, and leaves the box empty otherwise.
     */
    internal val `lambda-13`: @Composable BoxScope.(GlideImageState.Success) -> Unit = {
        val bitmap = it.imageBitmap
        if (bitmap != null) {
            val modifier = Modifier.fillMaxSize()
            val contentScal = ContentScale.Crop
            // A vertical bias of -0.7 keeps 15% of the overflow above, since (-0.7 + 1) / 2 =
            // 0.15: a 1000 px crop in a 400 px box cuts 90 px at the top and 510 px at the bottom.
            Image(
                bitmap = bitmap, contentDescription = null,
                modifier = modifier, alignment = BiasAlignment(0f, -0.7f),
                contentScale = contentScal
            )
        }
    }
}
