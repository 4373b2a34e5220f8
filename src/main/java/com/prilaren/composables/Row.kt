/*
 * Holds one row of measured children and computes its width and height once, on first access, with
 * no thread synchronisation.
 */
package com.prilaren.composables

import androidx.compose.ui.layout.Placeable
import kotlin.LazyThreadSafetyMode

private class Row(
    val placeables: List<Placeable>,
    val horizontalGapPx: Int
) {
    val width: Int by lazy(LazyThreadSafetyMode.NONE) {
        val sum = placeables.sumOf { it.width }
        // For example, widths 10, 20 and 30 with a 4px gap give 60 + 4 * 2 = 68.
        val gaps = horizontalGapPx * (placeables.size - 1)
        sum + gaps
    }

    val height: Int by lazy(LazyThreadSafetyMode.NONE) {
        // An empty row has height 0.
        placeables.maxOfOrNull(Placeable::height) ?: 0
    }
}
