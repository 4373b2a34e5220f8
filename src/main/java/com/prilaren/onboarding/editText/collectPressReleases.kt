/*
 * Collects the source's interactions in the calling coroutine and hands each one to
 * ReleaseSelectsText, suspending for as long as collection runs.
 */
package com.prilaren.onboarding.editText

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

suspend fun collectPressReleases(
    interactionSource: MutableInteractionSource,
    textFieldValueState: MutableState<TextFieldValue>,
) {
    interactionSource.interactions.collect(ReleaseSelectsText(textFieldValueState))
}
