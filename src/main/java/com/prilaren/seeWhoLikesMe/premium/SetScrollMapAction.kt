/*
 * Adapts the view model into a callback that passes each received scroll-position map to
 * setScrollMap.
 */
package com.prilaren.seeWhoLikesMe.premium

import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

class SetScrollMapAction(
    private val vm: SeeWhoLikesMePremiumViewModel
) : (Map<String, ScrollPosition>) -> Unit {
    override fun invoke(scrollMap: Map<String, ScrollPosition>) {
        vm.setScrollMap(scrollMap)
    }

}
