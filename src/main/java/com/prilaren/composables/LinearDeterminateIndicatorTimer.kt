package com.prilaren.composables

import androidx.compose.runtime.MutableState

/**
 * Enabled flips true only after loadProgress returns; if it throws, enabled stays unchanged.
 */
suspend fun linearDeterminateIndicatorTimer(
    timerSeconds: Int,
    currentProgress: MutableState<Float>,
    enabled: MutableState<Boolean>
) {
    loadProgress(timerSeconds) {
        currentProgress.value = it
    }
    enabled.value = true
    // once the loading is complete, allow the user interaction
}
