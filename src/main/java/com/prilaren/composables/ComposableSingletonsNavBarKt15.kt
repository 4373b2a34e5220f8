/*
 * Renders the EDIT_PROFILE_HOME NavBar with the profile icon and title, plus an
 * EditProfileExtender built from the fixed text "Profile 97% Complete" and false, while onAction
 * and onBack come from two separate empty lambdas.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R

@Suppress("unused")
internal object ComposableSingletonsNavBarKt15 {
  val lambda1: @Composable () -> Unit = {
    NavBar(
      NavBarItem(
        icon = R.drawable.ic_my_profile_30_by_30,
        title = R.string.account_my_profile,
        onAction = ComposableSingletonsNavBarKt15_1.lambda1,
        onBack = ComposableSingletonsNavBarKt15_2.lambda1,
        extender = EditProfileExtender("Profile 97% Complete", false),
        type = NavBarType.EDIT_PROFILE_HOME
      )
    )
  }
}
