/*
 * Hooks the missed-like banner into Compose drag detection: detect suspends inside the pointer
 * input scope and forwards every drag step to a MissedLikeDragListener that shares the same offset
 * states.
 */
package com.prilaren.home

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class MissedLikeDragGesture(
    private val fragment: HomeFragment,
    private val offsetXDelegate: MutableState<Float>,
    private val offsetYDelegate: MutableState<Float>
) {
    suspend fun detect(scope: PointerInputScope) {
        scope.detectDragGestures(
            onDrag = MissedLikeDragListener(
                fragment,
                offsetXDelegate,
                offsetYDelegate
            )
        )
    }
}
