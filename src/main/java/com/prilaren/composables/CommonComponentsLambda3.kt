/*
 * Holds one composable lambda that renders a reset-tutorials text bubble, with a left icon and a
 * general_reset button label, through CommonComponentTextBubble.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.dataobjects.EditTextItem

internal object CommonComponentsLambda3 {
    var resetTutorialsTextBubble: @Composable () -> Unit = @Composable {
        // The onCallToAction passed beside stringButton is a fresh CommonComponentsLambda3Action
        // whose invoke does nothing.
        CommonComponentTextBubble(editTextItem = EditTextItem(stringHeader = R.string.notification_settings_reset_tutorials, null, null,
                iconLeft = R.drawable.ic_reset_tutorial_pop_ups, null, null, stringButton = R.string.general_reset, onCallToAction = CommonComponentsLambda3Action()))
    }

}
