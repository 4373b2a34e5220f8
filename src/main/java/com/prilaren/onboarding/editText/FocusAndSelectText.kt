/*
 * Callback that focuses the text field and puts the cursor after the last character, so typing
 * adds to the existing text.
 */
package com.prilaren.onboarding.editText

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.melvinia.common.extensions.isNotNullOrEmpty

class FocusAndSelectText(
    private val focusRequester: FocusRequester,
    private val textFieldValueState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
        // Empty text is left untouched; for "Ann" the value becomes a copy with a collapsed
        // selection at index 3.
        textFieldValueState.value.text
            .takeIf { it.isNotNullOrEmpty() }
            ?.also { currentValue ->
                textFieldValueState.value = TextFieldValue(
                    currentValue,
                    selection = TextRange(currentValue.length),
                )
            }
    }
}
