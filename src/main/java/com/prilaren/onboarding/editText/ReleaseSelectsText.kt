/*
 * Flow collector for a text field's interactions that moves the cursor to the end each time a
 * press is released, overriding where the tap put it.
 */
package com.prilaren.onboarding.editText

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.melvinia.common.extensions.isNotNullOrEmpty
import kotlinx.coroutines.flow.FlowCollector

class ReleaseSelectsText(
    private val textFieldValueState: MutableState<TextFieldValue>,
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Presses, focus changes and every other interaction fall to the empty branch; only
        // Release rewrites the value.
        when (interaction) {
            is PressInteraction.Release -> {
                // Same end-of-text rule as FocusAndSelectText: empty text is skipped, and "hello"
                // gets the selection 5..5.
                textFieldValueState.value.text
                    .takeIf { it.isNotNullOrEmpty() }
                    ?.also { currentValue ->
                        textFieldValueState.value =
                            TextFieldValue(currentValue, selection = TextRange(currentValue.length))
                    }
            }
            else -> {}
        }
    }
}
