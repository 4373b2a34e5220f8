/*
 * Holds one composable lambda that renders a fixed pause-account ActionItem through
 * CommonComponentActionItem.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.dataobjects.ActionItem

internal object CommonComponentsLambda16 {
    /**
     * Because this is a var, callers can swap the lambda, and each call builds a fresh ActionItem.
     */
    var pauseAccountActionItem: @Composable () -> Unit = @Composable { CommonComponentActionItem(actionItem = ActionItem(R.string.account_settings_pause_account, null, null, drawable = R.drawable.ic_pause_account, height = 3.dp)) }
}
