/*
 * Holds two composable lambdas that render the success state of a Glide image load inside a
 * BoxScope. Both read imageBitmap from the state and draw nothing when it is null. As vals of an
 * object, each lambda is created once.
 */
package com.prilaren.chat.views.chatComment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.glide.GlideImageState

internal object ComposableSingletonsChatCommentKt {
    // Success content for GlideImage: the loaded bitmap fills the box, cropped and biased toward the top.
    internal val lambda_1: @Composable BoxScope.(GlideImageState.Success) -> Unit = { it ->
        val imageBitmap = it.imageBitmap
        if (imageBitmap != null) {
            // BiasAlignment(0, -0.5) centers the image horizontally. Vertically it sits halfway
            // between center (0) and top (-1), so Crop trims more from the bottom than from the
            // top.
            Image(
                bitmap = imageBitmap,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = BiasAlignment(0.0f, -0.5f),
                contentScale = ContentScale.Crop,
            )
        }
    }

    /**
     * Same body as lambda_1: null bitmaps draw nothing, and the same crop and alignment apply.
     */
    internal val lambda_2: @Composable BoxScope.(GlideImageState.Success) -> Unit = { it ->
        val imageBitmap = it.imageBitmap
        if (imageBitmap != null) {
            Image(
                bitmap = imageBitmap,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = BiasAlignment(0.0f, -0.5f),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
