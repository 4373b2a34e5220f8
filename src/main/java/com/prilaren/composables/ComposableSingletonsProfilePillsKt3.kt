/*
 * Holds one composable lambda that calls ProfilePills with 3, 7 and the recently-online status.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.dataobjects.OnlineStatus

internal object ComposableSingletonsProfilePillsKt3 {
    internal val `lambda-3`: @Composable () -> Unit = {
        ProfilePills(3, 7, OnlineStatus.recently_online)
    }
}
