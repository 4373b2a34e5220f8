/*
 * Renders the VERIFY_IDENTITY NavBar with the verified-status icon and verification title, and
 * passes showDivider as false.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R

@Suppress("unused")
internal object ComposableSingletonsNavBarKt14 {
  /**
   * onBack points at the empty lambda in ComposableSingletonsNavBarKt14_1, so tapping back runs
   * nothing.
   */
  val lambda1: @Composable () -> Unit = {
    NavBar(
      NavBarItem(
        icon = R.drawable.ic_profile_status_verified,
        title = R.string.general_verification,
        onBack = ComposableSingletonsNavBarKt14_1.lambda1,
        showDivider = false,
        type = NavBarType.VERIFY_IDENTITY
      )
    )
  }
}
