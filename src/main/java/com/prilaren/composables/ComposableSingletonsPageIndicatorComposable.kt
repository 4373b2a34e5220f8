/*
 * Holds one preview lambda that draws PageIndicatorWrapper with the arguments 3 and 1.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsPageIndicatorComposable {
  @JvmField
  var lambda1: @Composable () -> Unit = @Composable { PageIndicatorWrapper(3, 1) }
}
