/*
 * Composable route content that clears the fragment's wasOnFinalDelete flag and then draws
 * DeleteAppBuggyPreview; the scope and entry arguments are ignored.
 */
package com.prilaren.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class AppBuggyPreview(private val fragment: SettingsFragment) {

    @Composable
    operator fun invoke(
        @Suppress("unused") scope: AnimatedContentScope,
        @Suppress("unused") entry: NavBackStackEntry
    ) {
        // Undoes the true value FinalScreenPreview writes, so the enter transitions that read this
        // flag go back to choosing Left.
        fragment.wasOnFinalDelete = false
        fragment.DeleteAppBuggyPreview()
    }
}
