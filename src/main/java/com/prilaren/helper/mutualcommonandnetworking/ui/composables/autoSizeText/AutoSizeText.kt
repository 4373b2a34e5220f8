package com.prilaren.helper.mutualcommonandnetworking.ui.composables.autoSizeText

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text drawn at the largest size between minTextSize and maxTextSize (or at fontSize, when one is
 * given, as the upper bound) that fits the space it gets within maxLines; what still does not fit
 * at the smallest size is cut as overflow says. lineSpacingRatio sets the line height as a
 * multiple of the chosen size.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minTextSize: TextUnit = 8.sp,
    maxTextSize: TextUnit = 100.sp,
    fontFamily: FontFamily? = null,
    alignment: Alignment = Alignment.TopStart,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    lineSpacingRatio: Float? = null,
    style: TextStyle = TextStyle.Default
) {
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    BoxWithConstraints(modifier = modifier, contentAlignment = alignment) {
        val upper = if (fontSize != TextUnit.Unspecified) fontSize.value else maxTextSize.value
        val lower = minOf(minTextSize.value, upper)
        val bounds = Constraints(maxWidth = constraints.maxWidth, maxHeight = Constraints.Infinity)

        fun styleAt(size: Float): TextStyle {
            val sized = style.merge(TextStyle(fontSize = size.sp, fontFamily = fontFamily))
            return if (lineSpacingRatio != null) sized.copy(lineHeight = (size * lineSpacingRatio).sp) else sized
        }

        fun fits(size: Float): Boolean {
            val result = measurer.measure(text, styleAt(size), maxLines = maxLines, constraints = bounds, density = density)
            return !result.hasVisualOverflow &&
                (constraints.maxHeight == Constraints.Infinity || result.size.height <= constraints.maxHeight)
        }

        // Binary search on tenths of a sp for the largest size that fits.
        var low = (lower * 10).toInt()
        var high = (upper * 10).toInt()
        if (fits(upper)) {
            low = high
        } else {
            while (low < high) {
                val mid = (low + high + 1) / 2
                if (fits(mid / 10f)) low = mid else high = mid - 1
            }
        }

        Text(
            text = text,
            color = color,
            maxLines = maxLines,
            overflow = overflow,
            style = styleAt(low / 10f)
        )
    }
}
