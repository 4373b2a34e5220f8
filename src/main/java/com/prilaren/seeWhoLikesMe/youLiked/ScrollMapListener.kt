/*
 * Builds a callback that passes each received scroll-position map to the fragment's
 * youLikedViewModel via setScrollMap; it never returns null.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

fun scrollMapListener(
    fragment: YouLikedFragment
): ((Map<String, ScrollPosition>) -> Unit)? {
    var listener: ((Map<String, ScrollPosition>) -> Unit)?

    listener = { scrollPositionMap ->
        fragment.youLikedViewModel.setScrollMap(scrollPositionMap)
    }

    return listener
}
