/*
 * Stores each checked value it receives in the shared resurrect state, so Compose readers of that
 * state recompose.
 */
package com.prilaren.home

import androidx.compose.runtime.MutableState

internal class ResurrectCheckedListener(
    private val checkedStateResurrect: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        checkedStateResurrect.value = checked
    }
}
