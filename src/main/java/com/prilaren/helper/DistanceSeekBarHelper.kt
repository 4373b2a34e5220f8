/*
 * Supplies fixed start values for a distance seek bar through a callback.
 */
package com.prilaren.helper

class DistanceSeekBarHelper {
    fun setDistanceVariables(completion: (DistanceStart: Int, finalAngleEnd: Float, finalStartAngle: Float, startAngleThumb: Float) -> Unit) {
        val DistanceStart = 20

        val finalAngleEnd = 2570f
        val finalStartAngle = 950f
        // Evaluates to 990f.
        val startAngleThumb = 1000f - 20f / 2

        completion(DistanceStart, finalAngleEnd, finalStartAngle, startAngleThumb)
    }
}
