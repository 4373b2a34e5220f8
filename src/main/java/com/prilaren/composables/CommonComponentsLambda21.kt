/*
 * Holds one composable lambda that renders a work text bubble with the ic_brief_case iconLeft
 * through CommonComponentTextBubble.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.dataobjects.EditTextItem

internal object CommonComponentsLambda21 {
    /**
     * focusedWorkTextBubble repeats this bubble with hasFocus set to true.
     */
    var workTextBubble: @Composable () -> Unit = @Composable { CommonComponentTextBubble(editTextItem = EditTextItem(stringHeader = R.string.traits_work, null, null, iconLeft = R.drawable.ic_brief_case)) }
}
