/*
 * Forwards each scroll-position map it receives to the fragment's view model, usable wherever a
 * map-consuming callback is expected.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

internal class PreviewScrollMapListener(
    private val fragment: SeeWhoLikesMePremiumGridFragment,
) : (Map<String, ScrollPosition>) -> Unit {
    override fun invoke(it: Map<String, ScrollPosition>) {
        fragment.seeWhoLikesMePremiumViewModel.setScrollMap(it)
    }
}
