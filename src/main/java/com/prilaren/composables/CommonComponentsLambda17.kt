/*
 * Holds one composable lambda that renders a fixed personal-information ActionItem through
 * CommonComponentActionItem.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.dataobjects.ActionItem

internal object CommonComponentsLambda17 {
    /**
     * Matches the pause-account item except for its own text and drawable and an added
     * subtitleBackground.
     */
    var personalInformationActionItem: @Composable () -> Unit = @Composable { CommonComponentActionItem(actionItem = ActionItem(R.string.profile_personal_information, null, null, drawable = R.drawable.ic_my_profile_personal_info, height = 3.dp, subtitleBackground = R.drawable.circle_hot_pink)) }
}
