/*
 * Wraps one flag telling whether distance is turned off.
 */
package com.prilaren.dataobjects

data class DistanceOffModel(
        val distanceOff: Boolean
)
