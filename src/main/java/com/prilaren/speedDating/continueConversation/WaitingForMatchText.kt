/*
 * Draws the centred "Waiting for … to respond..." line shown after accepting, reading the speed
 * dater's name from the fragment each time it composes.
 */
package com.prilaren.speedDating.continueConversation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

internal class WaitingForMatchText(
    private val fragment: SpeedDatingContinueConversationFragment
) {
    @Composable
    internal fun AnimatedVisibilityScope.Content() {
        // With no user, nothing is drawn inside the animated area.
        val name = fragment.speedDatingUser?.name ?: return

        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = "Waiting for $name to respond...",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle1,
        )
    }
}
