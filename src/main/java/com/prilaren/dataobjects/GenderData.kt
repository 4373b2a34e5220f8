/*
 * Wraps a gender as a plain String, not the Gender enum, as a PInfo subtype.
 */
package com.prilaren.dataobjects

data class GenderData(
    val gender: String,
) : PInfo()
