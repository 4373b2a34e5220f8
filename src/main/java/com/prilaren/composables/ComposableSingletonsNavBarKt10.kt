package com.prilaren.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.prilaren.R

@Suppress("unused")
internal object ComposableSingletonsNavBarKt10 {
  // Shows the active or inactive "you liked" icon depending on the flag
  val lambda1: @Composable (Boolean) -> Unit = { active ->
    if (active) {
      // The null content description marks the icon as decorative, so accessibility services skip
      // it in both states.
      Image(painterResource(R.drawable.ic_you_liked_active), null)
    } else {
      Image(painterResource(R.drawable.ic_you_liked_inactive), null)
    }
  }
}
