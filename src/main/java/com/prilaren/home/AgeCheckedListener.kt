/*
 * Stores each checked value it receives in the shared age state, so Compose readers of that state
 * recompose.
 */
package com.prilaren.home

import androidx.compose.runtime.MutableState

internal class AgeCheckedListener(
    private val checkedStateAge: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        checkedStateAge.value = checked
    }
}
