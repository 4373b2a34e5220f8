/*
 * Renders the SETTINGS NavBar with the account-settings icon and settings title, and passes no
 * callbacks, divider flag or extender.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R

@Suppress("unused")
internal object ComposableSingletonsNavBarKt3 {
  val lambda1: @Composable () -> Unit = {
    NavBar(
      NavBarItem(
        icon = R.drawable.ic_account_settings_30_by_30,
        title = R.string.settings_settings_title,
        type = NavBarType.SETTINGS
      )
    )
  }
}
