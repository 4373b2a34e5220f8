/*
 * Two Modifier extensions: one lets a child span its parent's horizontal padding, the other fades
 * drawn content through a brush mask.
 */
package com.prilaren.composables.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp

/**
 * Allows to compensate parent composable horizontal padding.
 *
 * @param parentHorizontalPadding parent's horizontal padding (per side) to compensate.
 * @return modifier
 */
fun Modifier.overrideParentHorizontalPadding(parentHorizontalPadding: Dp) = layout { measurable, constraints ->
    val paddingPx = parentHorizontalPadding.roundToPx()

    // Widens the limit by both sides' padding: 16dp at density 2 is 32px, so 300px becomes 364px.
    val overrideConstraints = constraints.copy(
        maxWidth = constraints.maxWidth + (paddingPx * 2)
    )

    val placeable = measurable.measure(overrideConstraints)
    layout(placeable.width, placeable.height) {
        // Compose clamps and centres a wider child, which already shifts it left by paddingPx.
        if (placeable.width > constraints.maxWidth) {
            placeable.place(0, 0)
        } else {
            placeable.place(-paddingPx, 0)
        }
    }
}

/**
 * Used to fade a modifier at its edge(s).
 *
 * @param brush mask drawn over the content with [BlendMode.DstIn].
 * @return modifier
 */
fun Modifier.fadingEdge(brush: Brush) = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        // DstIn keeps content only where the brush is opaque; the offscreen layer limits the blend
        // to this content.
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }
