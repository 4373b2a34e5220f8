package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.dataobjects.EditTextItem

internal object CommonComponentsLambda22 {
    /**
     * Identical to workTextBubble except that hasFocus is explicitly set to true.
     */
    var focusedWorkTextBubble: @Composable () -> Unit = @Composable { CommonComponentTextBubble(editTextItem = EditTextItem(stringHeader = R.string.traits_work, null, null, iconLeft = R.drawable.ic_brief_case, hasFocus = true)) }
}
