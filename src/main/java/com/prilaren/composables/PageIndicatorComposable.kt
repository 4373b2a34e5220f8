/*
 * Draws a row of page dots in which the dot for the current page changes color and, optionally,
 * width. PageIndicatorWrapper centers a PageIndicator in a full-width column. PageIndicator emits
 * one PageIndicatorView per page and marks only the index equal to selectedPage. Each view
 * animates its own color and width toward targets set by that flag. Changing selectedPage restarts
 * the tweens, so the old dot fades out while the new one fades in over the same duration.
 */
package com.prilaren.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Renders one dot, using defaultRadius as its height and unselected width rather than as a
 * circle's radius. Each animate*AsState call keeps its value across recompositions and tweens from
 * the current value to the new target.
 */
@Composable
fun PageIndicatorView(
    isSelected: Boolean,
    selectedColor: Color,
    defaultColor: Color,
    defaultRadius: Dp,
    shouldGrow: Boolean,
    selectedLength: Dp,
    animationDurationInMillis: Int,
    modifier: Modifier = Modifier,
) {
    val color: Color by animateColorAsState(
        targetValue = if (isSelected) selectedColor else defaultColor,
        animationSpec = tween(animationDurationInMillis)
    )

    // Width moves between defaultRadius (unselected) and selectedLength (selected, when shouldGrow).
    // Height stays at defaultRadius.
    val width by animateDpAsState(
        targetValue = if (isSelected && shouldGrow) selectedLength else defaultRadius,
        animationSpec = tween(animationDurationInMillis)
    )

    // The Canvas is sized to the animated width, so the Row re-lays out and neighbouring dots
    // shift as this dot widens or narrows.
    Canvas(
        modifier = modifier
            .size(width = width, height = defaultRadius)
    ) {
        drawRoundRect(
            color = color,
            topLeft = Offset(0f, 0f),
            size = Size(width = width.toPx(), height = defaultRadius.toPx()),
            cornerRadius = CornerRadius(defaultRadius.toPx(), defaultRadius.toPx())
        )
    }
}

@Composable
fun PageIndicator(
    numberOfPages: Int,
    modifier: Modifier = Modifier,
    selectedPage: Int = 0,
    selectedColor: Color = AppTheme.colors.primary,
    defaultColor: Color = Color.LightGray,
    defaultRadius: Dp = 20.dp,
    selectedLength: Dp = 1.dp,
    shouldGrow: Boolean,
    space: Dp = 30.dp,
    animationDurationInMillis: Int = 300
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Dots are numbered from 0. A selectedPage outside 0 until numberOfPages selects no dot,
        // and a count of 0 or less draws an empty row. With the defaults and shouldGrow true, the
        // selected dot's width moves from 20dp to 1dp.
        for (i in 0 until numberOfPages) {
            PageIndicatorView(
                isSelected = (i == selectedPage),
                selectedColor = selectedColor,
                defaultColor = defaultColor,
                defaultRadius = defaultRadius,
                shouldGrow = shouldGrow,
                selectedLength = selectedLength,
                animationDurationInMillis = animationDurationInMillis
            )
        }
    }
}


@Composable
fun PageIndicatorWrapper(numberOfPages: Int, selectedPage: Int, shouldGrow: Boolean = false) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = AppTheme.spaces.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because selectedLength equals defaultRadius here, shouldGrow leaves every dot 10dp by
        // 10dp, and only the color animates, over 1000 ms.
        PageIndicator(
            numberOfPages = numberOfPages,
            selectedPage = selectedPage,
            defaultRadius = 10.dp,
            selectedLength = 10.dp,
            shouldGrow = shouldGrow,
            space = 10.dp,
            animationDurationInMillis = 1000
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PageIndicatorPreview() {
    AppPreview {
        PageIndicatorWrapper(numberOfPages = 3, selectedPage = 0, shouldGrow = true)
    }
}
