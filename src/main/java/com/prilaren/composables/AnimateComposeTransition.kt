/*
 * Shows its content while visible is true, fading it in and out as the flag changes. The notes
 * screen stacks three of these to switch between its free-reveal panels.
 */
package com.prilaren.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

@Composable
fun AnimateComposeTransition(visible: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) { content() }
}
