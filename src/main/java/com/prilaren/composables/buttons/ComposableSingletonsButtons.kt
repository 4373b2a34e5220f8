/*
 * Holds a fixed set of composable lambdas, each built once as a property value so callers can
 * reuse the same instance. The first shows every predefined button style in one ButtonGroup. The
 * next two show the large archive action button with default and START orientation. The last two
 * show NewIndicator and UpgradeButton.
 */
package com.prilaren.composables.buttons

import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.dataobjects.NewOrientation

internal object ComposableSingletonsButtons {
  public val lambda1: @Composable () -> Unit = {
    ButtonGroup(listOf(primaryButton, primaryBorderButton, secondaryButton, secondaryBorderButton,
        accentButton, accentBorderButton, accent2Button, accent2BorderButton, errorButton,
        googleButton, speedDatingButton, speedDatingJoinButton, whiteButtonPrimaryButton,
        whiteButtonSecondaryButton, whiteButtonAccent2Button, primaryTextButton,
        textPrimaryButton, textSecondaryButton, textDisabledButton))
  }
  public val lambda2: @Composable () -> Unit = {
    ActionButtonLarge(icon = R.drawable.ic_archive_icon, foreground = true)
  }
  public val lambda3: @Composable () -> Unit = {
    ActionButtonLarge(icon = R.drawable.ic_archive_icon, orientation = NewOrientation.START, foreground =
        true)
  }
  public val lambda4: @Composable () -> Unit = {
    NewIndicator()
  }
  public val lambda5: @Composable () -> Unit = {
    UpgradeButton()
  }
}
