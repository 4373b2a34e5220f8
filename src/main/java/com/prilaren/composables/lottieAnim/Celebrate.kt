/*
 * Plays one of two bundled Lottie celebrations once, picked by isMutual, at 1.6x speed.
 */
package com.prilaren.composables.lottieAnim

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun Celebrate(
    modifier: Modifier, isMutual: Boolean
) {
    // The asset loads asynchronously, so composition starts null and LottieAnimation draws nothing
    // until it arrives.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset(
            assetName = if (isMutual) {
                "celebrate_mutual.json"
            } else {
                "celebrate_ark.json"
            }
        )
    )
    // One iteration: progress runs from 0 to 1 and then stays on the final frame.
    val progress by animateLottieCompositionAsState(
        composition = composition, speed = 1.6f, iterations = 1
    )
    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier,
        alignment = Alignment.Center
    )
}
