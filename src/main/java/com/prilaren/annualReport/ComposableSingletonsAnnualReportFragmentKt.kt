/*
 * Keeps one shared composable lambda that draws a bar 40 dp wide and 3 dp high, clipped to 2 dp
 * rounded corners and filled with the color the caller passes.
 */
package com.prilaren.annualReport

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Clip is applied before background, so the fill is cut to the rounded shape.
 */
object `ComposableSingletons$AnnualReportFragmentKt` {
  // Small rounded handle bar drawn in the given color
  internal var handleBar: @Composable (Color) -> Unit = { color ->
    Box(modifier = Modifier.width(40.dp).height(3.dp).clip(shape =
        RoundedCornerShape(size = 2.dp)).background(color = color))
  }
}
