/*
 * Renders a NavBar whose one NavBarItem carries the heart-outline icon, TitleType.LEFT and type
 * SWLM_PREMIUM, with no title or callbacks.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R

@Suppress("unused")
internal object ComposableSingletonsNavBarKt11 {
  val lambda1: @Composable () -> Unit = {
    NavBar(
      NavBarItem(
        icon = R.drawable.ic_heart_outline,
        titleType = TitleType.LEFT,
        type = NavBarType.SWLM_PREMIUM
      )
    )
  }
}
