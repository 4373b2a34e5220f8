/*
 * A stateless singleton callback whose invocation does nothing and returns Unit.
 */
package com.prilaren.filters.dataCollection.distanceSlider

/**
 * Empty action for the admirer distance slider bottom sheet
 */
internal object AdmirerDistanceSliderBottomSheetAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
