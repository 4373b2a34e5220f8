package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.dataobjects.SwitchItem

internal object CommonComponentsLambda19 {
    /**
     * Same shape as ninjaModeSwitchItem, with a different header and icon and the unnamed
     * positional flag after isChecked set to false.
     */
    var archiveNewNotesSwitchItem: @Composable () -> Unit = @Composable {
        CommonComponentSwitchItem(
            switchItem = SwitchItem(
                stringHeader = R.string.account_settings_archive_new_notes,
                null,
                null,
                icon = R.drawable.ic_auto_archive_notes,
                isChecked = true,
                false,
                onSwitchToggled = CommonComponentsLambda19Toggle(),
                onCallToAction = CommonComponentsLambda19Action()
            )
        )
    }

}
