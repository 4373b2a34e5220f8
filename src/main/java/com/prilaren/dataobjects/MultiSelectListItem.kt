/*
 * One multi-select row: the string resource for its title and whether it is selected.
 */
package com.prilaren.dataobjects

import androidx.annotation.StringRes

data class MultiSelectListItem(
    @StringRes val titleId: Int,
    val isSelected: Boolean
)
