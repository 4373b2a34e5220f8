/*
 * Renders the NOTIFICATION_SETTINGS NavBar with the notifications icon and title, and passes no
 * callbacks, divider flag or extender.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R

@Suppress("unused")
internal object ComposableSingletonsNavBarKt16 {
  val lambda1: @Composable () -> Unit = {
    NavBar(
      NavBarItem(
        icon = R.drawable.ic_notifications,
        title = R.string.notifications_settings_title,
        type = NavBarType.NOTIFICATION_SETTINGS
      )
    )
  }
}
