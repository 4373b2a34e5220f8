/*
 * Pairs icon, title and description resource ids with a click callback.
 */
package com.prilaren.dataobjects

data class ActionInfoButtonItem(
    val iconId: Int,
    val titleId: Int,
    val descId: Int,
    val onClick: () -> Unit
)
