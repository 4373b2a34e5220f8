/*
 * Holds two composable slot lambdas that draw a successfully loaded Glide image as a full-size
 * crop biased toward the top; they ignore the success state and use only the painter.
 */
package com.prilaren.chat.views.getstream.compose.chatComment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.glide.GlideImageState

// Success content for Glide images: fills the box, cropped and biased toward the top.
object `ComposableSingletons$ChatCommentKt` {
    /**
     * Crop scales the image to cover the box, and BiasAlignment(0f, -0.5f) centres it
     * horizontally; a 400px-tall result in a 200px box leaves 200px of excess, with 50px hidden at
     * the top and 150px at the bottom.
     */
    internal val lambda_1: @Composable BoxScope.(GlideImageState.Success, Painter) -> Unit = { _, painter ->
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = BiasAlignment(0f, -0.5f),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * Draws exactly as lambda_1 does; the null contentDescription leaves the image without an
     * accessibility label.
     */
    internal val lambda_2: @Composable BoxScope.(GlideImageState.Success, Painter) -> Unit = { _, painter ->
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = BiasAlignment(0f, -0.5f),
            contentScale = ContentScale.Crop
        )
    }
}
