/*
 * Holds two shared composable lambdas for a Glide image slot. One draws an empty box sized to the
 * theme's l spacing while loading. The other draws the loaded painter at that same size, so the
 * slot keeps one footprint.
 */
package com.prilaren.annualReport

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.skydoves.landscapist.glide.GlideImageState

object `ComposableSingletons$AnnualReportComposables` {
  // Placeholder shown while the Glide image is loading
  internal var loadingPlaceholder: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
    Box(modifier = Modifier.size(AppTheme.spaces.l))
  }

  /**
   * Ignores the success state and uses only the painter; the null content description marks the
   * image as decorative for accessibility.
   */
  internal var loadedImage: @Composable BoxScope.(GlideImageState.Success, Painter) -> Unit =
      { _, imagePainter ->
    Image(
      painter = imagePainter,
      contentDescription = null,
      modifier = Modifier.size(AppTheme.spaces.l),
    )
  }
}
