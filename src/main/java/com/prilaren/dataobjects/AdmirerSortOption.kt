/*
 * Admirer sort orders, each pairing a string resource id for its title with a patchPath key.
 */
package com.prilaren.dataobjects

import com.prilaren.R

enum class AdmirerSortOption(val title: Int, val patchPath: String) {
    DISTANCE(R.string.likes_tab_closest_distance_first, "location"),
    RECENTLY_LIKED(R.string.likes_tab_liked_you_recently_first, "liked_date"),
    RECENTLY_ONLINE(R.string.likes_tab_recently_active_first, "last_online"),
}
