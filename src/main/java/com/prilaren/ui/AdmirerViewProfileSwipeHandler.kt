/*
 * Forwards each swipe percentage it receives to the activity's onViewSwiped method.
 */
package com.prilaren.ui

internal class AdmirerViewProfileSwipeHandler(
    private val activity: AdmirerViewProfileActivity
) : (Float) -> Unit {
    override fun invoke(percent: Float) {
        activity.onViewSwiped(percent)
    }
}
