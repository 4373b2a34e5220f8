/*
 * Function object that hands each scroll-position map it receives to the view model's
 * setScrollMap; it is passed as the listener to rememberForeverLazyGridState.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

internal class YouLikedScreenScrollMapListener(
    private val vm: YouLikedViewModel
) : (Map<String, ScrollPosition>) -> Unit {
    override fun invoke(scrollMap: Map<String, ScrollPosition>) {
        vm.setScrollMap(scrollMap)
    }

}
