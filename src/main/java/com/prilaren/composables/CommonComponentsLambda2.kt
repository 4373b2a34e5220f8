/*
 * Holds one composable lambda that renders a mission-location text bubble through
 * CommonComponentTextBubble.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.dataobjects.EditTextItem

internal object CommonComponentsLambda2 {
    /**
     * Sets only a header and stringEditTextPlaceHolder, so no icon or button is given.
     */
    var missionLocationTextBubble: @Composable () -> Unit = @Composable { CommonComponentTextBubble(editTextItem = EditTextItem(stringHeader = R.string.mission_mission_location, null, null, null, null, stringEditTextPlaceHolder = R.string.mission_placeholder)) }
}
