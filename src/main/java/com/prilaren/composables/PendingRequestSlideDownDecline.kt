/*
 * Draws a red DECLINE label on a white, theme-shaped background inside an AnimatedVisibility
 * block. A tap passes the held request to dismissRequest, the same call
 * PendingRequestSlideDownDismiss makes. When the request is null, a tap does nothing.
 */
package com.prilaren.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Both values are read-only properties set at construction, so a different request needs a new
 * instance.
 */
internal class PendingRequestSlideDownDecline(
    private val request: MatchRequestedEvent?,
    private val dismissRequest: (MatchRequestedEvent) -> Unit
) {

    /**
     * Extension on AnimatedVisibilityScope, so it can only be called from within
     * AnimatedVisibility content.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Offset moves the label, its background and its tap area 15 dp left and 10 dp down.
        // Because clickable comes after padding, only the text inside the 8 dp padding reacts to
        // taps, and no ripple shows.
        Text(
            text = "DECLINE",
            color = Color.Red,
            modifier = Modifier
                .offset(x = (-15).dp, y = (10).dp)
                .background(
                    color = Color.White,
                    shape = AppTheme.shapes.button,
                )
                .padding(8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { request?.let { dismissRequest(it) } }
                ),
        )
    }

}
