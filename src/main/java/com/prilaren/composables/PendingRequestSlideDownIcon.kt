/*
 * Draws a close icon in a white circle inside an AnimatedVisibility block. A tap sets xVisible to
 * false and declineVisible to true, the same change PendingRequestSlideDownCancel makes. Both
 * MutableState objects belong to the caller, so composables that read them recompose after a tap.
 */
package com.prilaren.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * This class only writes the two states and never reads them, so what becomes visible depends
 * entirely on the caller.
 */
internal class PendingRequestSlideDownIcon(
    private val xVisible: MutableState<Boolean>,
    private val declineVisible: MutableState<Boolean>
) {

    /**
     * The drawable and string resources must exist in the app's R class. The tint comes from the
     * theme, while the circle is always white.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // With no padding, the tap area is the icon's own bounds. Offset shifts the icon and its
        // tap area 15 dp left and 10 dp down. A null indication suppresses the ripple, and
        // remember keeps one interaction source across recompositions.
        Icon(
            painter = painterResource(com.prilaren.R.drawable.stream_compose_ic_close),
            contentDescription = stringResource(com.prilaren.R.string.stream_compose_cancel),
            tint = AppTheme.colors.textPrimary,
            modifier = Modifier
                .offset(x = (-15).dp, y = (10).dp)
                .background(
                    color = Color.White,
                    shape = CircleShape,
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        xVisible.value = false
                        declineVisible.value = true
                    }
                ),
        )
    }

}
