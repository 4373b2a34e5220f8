/*
 * Composable route content that marks the fragment as being on the final delete screen and then
 * draws DeleteFinalScreenPreview.
 */
package com.prilaren.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class FinalScreenPreview(private val fragment: SettingsFragment) {

    @Composable
    operator fun invoke(
        @Suppress("unused") scope: AnimatedContentScope,
        @Suppress("unused") entry: NavBackStackEntry
    ) {
        // Setting true here makes the flag-reading enter transitions pick Right for the next
        // screen that slides in.
        fragment.wasOnFinalDelete = true
        fragment.DeleteFinalScreenPreview()
    }
}
