/*
 * Holds two preview lambdas that call ProfilePills with the same 3 and 7, differing only in
 * OnlineStatus: online_today versus online.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.dataobjects.OnlineStatus

object ComposableSingletonsProfilePills {
  @JvmField
  var lambda1: @Composable () -> Unit = @Composable { ProfilePills(3, 7, OnlineStatus.online_today) }

  @JvmField
  var lambda2: @Composable () -> Unit = @Composable { ProfilePills(3, 7, OnlineStatus.online) }
}
