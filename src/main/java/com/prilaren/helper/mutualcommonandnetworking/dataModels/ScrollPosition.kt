package com.prilaren.helper.mutualcommonandnetworking.dataModels

/**
 * Where a list was scrolled to: the first visible item and how far it was scrolled past.
 */
data class ScrollPosition(
    val index: Int,
    val scrollOffset: Int
)
