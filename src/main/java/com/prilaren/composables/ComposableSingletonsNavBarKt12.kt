/*
 * Renders the same heart-outline, TitleType.LEFT NavBar as the SWLM_PREMIUM variant, except that
 * the item type is SWLM_LOCKED.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R

@Suppress("unused")
internal object ComposableSingletonsNavBarKt12 {
  val lambda1: @Composable () -> Unit = {
    NavBar(
      NavBarItem(
        icon = R.drawable.ic_heart_outline,
        titleType = TitleType.LEFT,
        type = NavBarType.SWLM_LOCKED
      )
    )
  }
}
