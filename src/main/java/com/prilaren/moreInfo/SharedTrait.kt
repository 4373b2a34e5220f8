package com.prilaren.moreInfo

import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes

/**
 * A trait that the viewed profile shares with the signed-in user: its type picks the icon, its
 * title is the label that the shared-traits card shows.
 */
data class SharedTrait(val type: AdvancedFilteringDataTypes, val title: String)
