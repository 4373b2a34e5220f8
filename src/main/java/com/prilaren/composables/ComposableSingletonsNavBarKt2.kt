/*
 * Renders the DELETE_HOME NavBar with the same icon and title as the DELETE variant, but sets
 * onBackType to RIGHT and takes an empty onBack from ComposableSingletonsNavBarKt2_1.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R

@Suppress("unused")
internal object ComposableSingletonsNavBarKt2 {
  val lambda1: @Composable () -> Unit = {
    NavBar(
      NavBarItem(
        icon = R.drawable.ic_delete_account,
        title = R.string.delete_delete_account,
        onBack = ComposableSingletonsNavBarKt2_1.lambda1,
        onBackType = OnBackType.RIGHT,
        type = NavBarType.DELETE_HOME
      )
    )
  }
}
