package com.prilaren.dataobjects

/**
 * A trait pill holding text and an icon id; shouldHaveHeader defaults to true.
 */
data class StringPillData(
    val type: TraitPillTypes,
    val value: String,
    val iconId: Int,
    val shouldHaveHeader: Boolean = true
): TraitPillData()
