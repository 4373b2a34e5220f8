/*
 * Holds a content lambda that embeds the ComposeFragmentWelcome1Binding layout into Compose
 * through AndroidViewBinding. Its AnimatedContentScope receiver and NavBackStackEntry parameter
 * match a Navigation Compose destination.
 */
package com.prilaren.welcome

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavBackStackEntry
import com.prilaren.databinding.ComposeFragmentWelcome1Binding

object WelcomeActivityComposables {
    val welcome1Content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
        AndroidViewBinding(ComposeFragmentWelcome1Binding::inflate)
    }
}
