/*
 * Renders the DELETE NavBar with the delete-account icon and title, and an empty onBack from
 * ComposableSingletonsNavBarKt17_1; onBackType is left unset.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R

@Suppress("unused")
internal object ComposableSingletonsNavBarKt17 {
  val lambda1: @Composable () -> Unit = {
    NavBar(
      NavBarItem(
        icon = R.drawable.ic_delete_account,
        title = R.string.delete_delete_account,
        onBack = ComposableSingletonsNavBarKt17_1.lambda1,
        type = NavBarType.DELETE
      )
    )
  }
}
