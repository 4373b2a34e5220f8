/*
 * Handles each drag step on the missed-like banner, moving it by the drag delta and hiding it
 * whenever the step points upward.
 */
package com.prilaren.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class MissedLikeDragListener(
    private val fragment: HomeFragment,
    private val offsetXDelegate: MutableState<Float>,
    private val offsetYDelegate: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        // Dragging upwards dismisses the missed-like banner
        if (dragAmount.y < 0) {
            fragment.homeViewModel.addMissedLikeIsVisible(false)
        }
        // Offsets accumulate: a step of (3, -5) adds 3 and -5, and because y is negative it also
        // hides the banner.
        offsetXDelegate.value += dragAmount.x
        offsetYDelegate.value += dragAmount.y
    }
}
