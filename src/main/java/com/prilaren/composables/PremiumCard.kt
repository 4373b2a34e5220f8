/*
 * Draws a selectable card as two nested rounded backgrounds: an outer primary or grey layer that
 * shows as a border, and an inner background-colored layer holding a Row of the caller's content.
 * PremiumCard derives border widths, inner padding, shape and color from isSelected and
 * shouldBe3D, and PremiumInnerCard stacks them on the modifier.
 */
package com.prilaren.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun PremiumCard(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    shouldBe3D: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    // Border width on start and top, and on every side unless the card is both 3D and selected.
    val defaultValue = if (shouldBe3D) 2.dp else 4.dp
    // A selected 3D card gets a thicker 6dp end and bottom border, which reads as a raised edge.
    val selectedOffset = if (shouldBe3D && isSelected) {
        6.dp
    } else {
        defaultValue
    }

    val xl = AppTheme.spaces.xL

    // The thicker end/bottom border of a selected card is taken from the inner padding
    val internalSpaceModifier = if (shouldBe3D && isSelected) {
        // On a selected 3D card the end side totals a 6dp border plus XL minus 4dp, which is XL
        // plus 2dp. That matches the start side and an unselected 3D card, so the content does not
        // shift.
        xl - 4.dp
    } else {
        xl
    }

    val premiumShape = when {
        shouldBe3D -> if (isSelected) {
            AppTheme.shapes.radiusPremium
        } else {
            AppTheme.shapes.radiusSmall
        }

        else -> AppTheme.shapes.card
    }

    // The click handler is enabled only when onClick is non-null.
    val colorEffectModifier = modifier
        .clickable(
            enabled = onClick != null
        ) {
            onClick?.invoke()
        }
        .clip(premiumShape)

    val colorModifier = if (isSelected) {
        AppTheme.colors.primary
    } else {
        AppTheme.colors.grey200
    }

    PremiumInnerCard(
        modifier = colorEffectModifier,
        shouldBe3D = shouldBe3D,
        borderShape = premiumShape,
        borderColor = colorModifier,
        innerStart = xl,
        innerEnd = internalSpaceModifier,
        innerTop = xl,
        innerBottom = internalSpaceModifier,
        start = defaultValue,
        end = selectedOffset,
        top = defaultValue,
        bottom = selectedOffset,
        content = content
    )
}

@Composable
private fun PremiumInnerCard(
    modifier: Modifier,
    shouldBe3D: Boolean,
    borderShape: Shape,
    borderColor: Color,
    innerStart: Dp,
    innerEnd: Dp,
    innerTop: Dp,
    innerBottom: Dp,
    start: Dp,
    end: Dp,
    top: Dp,
    bottom: Dp,
    content: @Composable (RowScope.() -> Unit)
) {
    // The padding leaves the outer color visible only as the border band.
    val borderModifier = modifier
        .background(borderColor, borderShape)
        .padding(
            start = start,
            top = top,
            end = end,
            bottom = bottom,
        )

    // A flat card uses a fixed 18dp inner corner radius.
    val innerContent = borderModifier
        .background(
            AppTheme.colors.background,
            if (shouldBe3D) AppTheme.shapes.radiusSmall else RoundedCornerShape(18.dp)
        )
        .padding(
            start = innerStart,
            top = innerTop,
            end = innerEnd,
            bottom = innerBottom
        )

    Row(
        modifier = innerContent,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
