/*
 * Clears a search field by writing a new TextFieldValue with no text into the shared state,
 * resetting the selection too.
 */
package com.prilaren.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SearchClearAction(private val state: MutableState<TextFieldValue>) : () -> Unit {
    override fun invoke() {
        state.value = TextFieldValue("")
    }
}
