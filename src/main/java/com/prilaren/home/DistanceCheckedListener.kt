/*
 * Stores each checked value it receives in the shared distance state, so Compose readers of that
 * state recompose.
 */
package com.prilaren.home

import androidx.compose.runtime.MutableState

internal class DistanceCheckedListener(
    private val checkedStateDistance: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        checkedStateDistance.value = checked
    }
}
