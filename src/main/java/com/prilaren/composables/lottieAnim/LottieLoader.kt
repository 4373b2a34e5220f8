/*
 * Shows an endlessly looping dots animation from a bundled Lottie asset, centred in a column that
 * fills its space by default and is tinted with an optional background colour.
 */
package com.prilaren.composables.lottieAnim

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieLoader(
    color: Color = Color.Transparent, modifier: Modifier = Modifier.fillMaxSize()
) {
    // Loaded asynchronously; until it resolves the column shows only its background.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset(assetName = "loading_dots.json")
    )
    // IterateForever restarts progress at 0 after each pass, so the loader never finishes on its
    // own.
    val progress by animateLottieCompositionAsState(
        composition = composition, iterations = LottieConstants.IterateForever
    )

    Column(
        modifier = modifier.background(color),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed 200dp width; the caller's modifier sizes the column, not the animation.
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier.width(200.dp),
            alignment = Alignment.Center
        )
    }
}
