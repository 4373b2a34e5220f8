/*
 * Pairs a trait pill's type with its shown value and icon id.
 */
package com.prilaren.dataobjects

data class TraitPillData(
    val type: TraitPillTypes,
    val value: String,
    val iconId: Int
)
