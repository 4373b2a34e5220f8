package com.prilaren.dataobjects

/**
 * A string id plus flags saying whether it is interpolatable and highlightable.
 */
data class StatString(
    val stringId: Int,
    val isInterpolatable: Boolean,
    val isHighLightable: Boolean
)
