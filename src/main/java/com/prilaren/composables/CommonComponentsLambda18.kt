/*
 * Holds one composable lambda that renders a ninja-mode SwitchItem through
 * CommonComponentSwitchItem, with isChecked fixed to true.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.dataobjects.SwitchItem

internal object CommonComponentsLambda18 {
    /**
     * The unnamed flag after isChecked is true here, and both callbacks are new no-op instances on
     * each call.
     */
    var ninjaModeSwitchItem: @Composable () -> Unit = @Composable {
        CommonComponentSwitchItem(
            switchItem = SwitchItem(
                stringHeader = R.string.ninja_mode,
                null,
                null,
                icon = R.drawable.ic_mutualup_ninja_50,
                isChecked = true,
                true,
                onSwitchToggled = CommonComponentsLambda18Toggle(),
                onCallToAction = CommonComponentsLambda18Action()
            )
        )
    }

}
