/*
 * Provides two shared composable slots for a Glide image: a white Lottie loader while the image
 * loads, and the loaded painter drawn stretched across its box.
 */
package com.prilaren.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.skydoves.landscapist.glide.GlideImageState

/**
 * The loading-state argument is not read; only the theme's white color is passed to the loader.
 */
internal val loadingLottie: @Composable BoxScope.(GlideImageState.Loading) -> Unit = { it: GlideImageState.Loading ->
    LottieLoader(AppTheme.colors.cWhite)
}

/**
 * FillBounds scales the painter to the box's exact size without keeping aspect ratio. A null
 * contentDescription leaves the image out of accessibility services.
 */
internal val loadedImage: @Composable BoxScope.(GlideImageState.Success, Painter) -> Unit = { _: GlideImageState.Success, painter: Painter ->
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}
