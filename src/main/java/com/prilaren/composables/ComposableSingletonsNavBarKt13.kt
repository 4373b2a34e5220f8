/*
 * Renders the PERSONAL_INFO NavBar with the personal-info string as title only; no icon or
 * callbacks are passed.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R

@Suppress("unused")
internal object ComposableSingletonsNavBarKt13 {
  val lambda1: @Composable () -> Unit = {
    NavBar(
      NavBarItem(
        title = R.string.profile_personal_info,
        type = NavBarType.PERSONAL_INFO
      )
    )
  }
}
