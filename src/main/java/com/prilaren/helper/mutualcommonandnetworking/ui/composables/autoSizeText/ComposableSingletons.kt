/*
 * Holds fixed composable content that renders AutoSizeText with sample strings under the app
 * theme, in several setups. Each odd-numbered lambda draws text filling all available space, and
 * the even-numbered lambda after it wraps that text in a Surface painted with a theme color.
 * Nothing here keeps state; each lambda reads typography and colors from AppTheme when it is
 * composed.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.composables.autoSizeText

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Properties initialize top to bottom, so each Surface lambda must stay below the text lambda it
 * passes as content; placed above it, that content reference would still be null when read.
 */
object `ComposableSingletons$AutoSizeTextKt` {
    /**
     * Baseline case: only modifier, alignment and style are set, leaving every other AutoSizeText
     * parameter at its default.
     */
    internal val lambda_1: @Composable () -> Unit = {
        AutoSizeText("This is a bunch of text that will be auto sized",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.CenterStart,
            style = AppTheme.typography.body5
        )
    }
    internal val lambda_2: @Composable () -> Unit = {
        Surface(color = AppTheme.colors.background, content = lambda_1)
    }
    /**
     * Same sentence as lambda_1, but with an explicit 14.sp font size and ellipsis overflow.
     */
    internal val lambda_3: @Composable () -> Unit = {
        AutoSizeText("This is a bunch of text that will be auto sized",
            modifier = Modifier.fillMaxSize(),
            fontSize = 14.sp,
            alignment = Alignment.CenterStart,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.body5
        )
    }
    internal val lambda_4: @Composable () -> Unit = {
        Surface(color = AppTheme.colors.secondary, content = lambda_3)
    }
    /**
     * Limits the long sentence to a single centered line through maxLines = 1.
     */
    internal val lambda_5: @Composable () -> Unit = {
        AutoSizeText("This is a bunch of text that will be auto sized",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            maxLines = 1,
            style = AppTheme.typography.body5
        )
    }
    internal val lambda_6: @Composable () -> Unit = {
        Surface(color = AppTheme.colors.textTertiary, content = lambda_5)
    }
    /**
     * A single letter with lineSpacingRatio set to 1f.
     */
    internal val lambda_7: @Composable () -> Unit = {
        AutoSizeText("m",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            style = AppTheme.typography.body5,
            lineSpacingRatio = 1f
        )
    }
    internal val lambda_8: @Composable () -> Unit = {
        Surface(color = AppTheme.colors.background, content = lambda_7)
    }
    /**
     * Centers the text in its line height and trims the extra space above the first line and below
     * the last, so a lone "y" is measured without that padding.
     */
    internal val lambda_9: @Composable () -> Unit = {
        AutoSizeText("y",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            style = AppTheme.typography.body5.copy(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.Both
                )
            )
        )
    }
    internal val lambda_10: @Composable () -> Unit = {
        Surface(color = AppTheme.colors.background, content = lambda_9)
    }
}
