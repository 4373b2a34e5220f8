package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.dataobjects.SwitchItem

internal object CommonComponentsLambda20 {
    /**
     * Same header, isChecked and false flag as archiveNewNotesSwitchItem, but icon is null, so
     * this variant passes no drawable.
     */
    var archiveNewNotesSwitchItemWithoutIcon: @Composable () -> Unit = @Composable {
        CommonComponentSwitchItem(
            switchItem = SwitchItem(
                stringHeader = R.string.account_settings_archive_new_notes,
                null,
                null,
                null,
                isChecked = true,
                false,
                onSwitchToggled = CommonComponentsLambda20Toggle(),
                onCallToAction = CommonComponentsLambda20Action()
            )
        )
    }

}
