/*
 * Renders the ABOUT_YOU NavBar with the about-you icon and title, and takes an empty onBack from
 * ComposableSingletonsNavBarKt4_1.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R

@Suppress("unused")
internal object ComposableSingletonsNavBarKt4 {
  val lambda1: @Composable () -> Unit = {
    NavBar(
      NavBarItem(
        icon = R.drawable.ic_profile_icon_about_you,
        title = R.string.about_you_title,
        onBack = ComposableSingletonsNavBarKt4_1.lambda1,
        type = NavBarType.ABOUT_YOU
      )
    )
  }
}
