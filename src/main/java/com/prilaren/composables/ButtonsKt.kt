/*
 * Defines Compose pill buttons. The upgrade button lays a shimmer-brushed copy of its label over
 * UpgradeButton. The grey pill button shows a text label whose tap runs onClick only when enabled.
 * A preview renders the shimmer modifier on its own.
 */
package com.prilaren.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun UpgradeShimmerButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    shape: Shape = AppTheme.shapes.pillButton,
    shouldBeUpperCase: Boolean = true,
    padding: Dp = 10.dp
) {
    // Box draws its children in order, so the shimmer overlay is drawn on top of UpgradeButton.
    // Both children receive the same modifier, so they start from the same size constraints.
    Box() {
        UpgradeButton(modifier, onClick, shape, shouldBeUpperCase, padding)

        // Shimmer overlay; the transparent text gives it the same size as the button below.
        Box(
            modifier = modifier
                .clip(shape)
                .background(shimmerBrush(targetValue = 2000f)),
        ) {
            // The label text, casing, horizontal spacing and vertical padding repeat the arguments
            // passed to UpgradeButton. If one changes without the other, the overlay no longer
            // lines up with the button.
            Text(
                text = if (shouldBeUpperCase)
                    stringResource(R.string.actions_upgrade).uppercase()
                else
                    stringResource(R.string.actions_upgrade),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(
                        start = AppTheme.spaces.large,
                        top = padding,
                        end = AppTheme.spaces.large,
                        bottom = padding
                    ),
                color = Color.Transparent,
                style = AppTheme.typography.overLine1
            )
        }
    }
}

@Preview
@Composable
private fun ImageButtonPreview() {
    // The preview shows only an empty Box carrying the shimmer loading modifier, not either
    // button.
    AppPreview(
        content = {
            Box(modifier = Modifier.shimmerLoadingAnimation())
        }
    )
}

/**
 * The button is disabled by default. A null onClick makes taps do nothing even when enabled.
 */
@Composable
fun GreyPillButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    textId: Int = R.string.actions_undo
) {
    // The order of modifiers matters. Clip comes before clickable and background, so the touch
    // area and fill keep the pill shape. Padding comes last, so the grey fill stays around the
    // text.
    Text(
        text = stringResource(textId),
        modifier = modifier
            .clip(AppTheme.shapes.pillButton)
            .clickable { if (enabled) onClick?.invoke() }
            .background(AppTheme.colors.grey50)
            .padding(
                start = AppTheme.spaces.large,
                top = AppTheme.spaces.medium,
                end = AppTheme.spaces.large,
                bottom = AppTheme.spaces.medium
            ),
        color = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.textDisabled,
        style = AppTheme.typography.subtitle4
    )
}
