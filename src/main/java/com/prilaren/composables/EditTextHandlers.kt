/*
 * The behaviour of EditTextComposable's text field: the edit handler that keeps the text within
 * its limit and updates the counter, the hint decoration, and the tap handler.
 */
package com.prilaren.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Takes each edit while it stays within [maxChar] characters (longer input is ignored), updates
 * the counter of characters left and whether it has reached [pinkCharLimit], then hands the value
 * to [completion].
 */
fun textChangeHandler(
    completion: (TextFieldValue) -> Unit,
    maxChar: Int,
    pinkCharLimit: Int,
    textFieldValueState: MutableState<TextFieldValue>,
    isWithinLimitState: MutableState<Boolean>,
    charsLeftState: MutableState<String>
): (TextFieldValue) -> Unit = { value ->
    if (value.text.length <= maxChar) {
        textFieldValueState.value = value
        val charsLeft = maxChar - value.text.length
        charsLeftState.value = charsLeft.toString()
        isWithinLimitState.value = charsLeft <= pinkCharLimit
        completion(value)
    }
}

/**
 * Draws the text field, with [hint] in the secondary text colour while the field is empty.
 */
fun editTextDecoration(
    hint: String,
    textFieldValueState: MutableState<TextFieldValue>
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Box {
        if (textFieldValueState.value.text.isEmpty()) {
            Text(text = hint, style = AppTheme.typography.body5, color = AppTheme.colors.textDisabled)
        }
        innerTextField()
    }
}

/**
 * Calls [onClickCompletion] each time the field is tapped (a press that is released on it).
 */
suspend fun interactionEffect(
    interactionSource: MutableInteractionSource,
    onClickCompletion: () -> Unit,
    textFieldValueState: MutableState<TextFieldValue>
) {
    interactionSource.interactions.collect { interaction ->
        if (interaction is PressInteraction.Release) onClickCompletion()
    }
}
