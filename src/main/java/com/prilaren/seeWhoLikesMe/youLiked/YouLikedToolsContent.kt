/*
 * Composable lambda that renders ToolsComposable as the you-liked tools content.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.runtime.Composable

val youLikedToolsContent: (@Composable () -> Unit) = {
    ToolsComposable()
}
