/*
 * Pairs a cloud's offset with its frame height ratio as an immutable value.
 */
package com.prilaren.speedDating

import androidx.compose.ui.geometry.Offset

data class CloudProperties(
    val offset: Offset,
    val frameHeightRatio: Float,
)
