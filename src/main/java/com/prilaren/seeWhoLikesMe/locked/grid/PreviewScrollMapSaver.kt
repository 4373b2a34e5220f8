/*
 * Function object that saves each scroll-position map it receives into the view model's scrollMap,
 * replacing any previous map.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

internal class PreviewScrollMapSaver(private val fragment: SeeWhoLikesMeLockedGridFragment) :
    (Map<String, ScrollPosition>) -> Unit {


    override fun invoke(p1: Map<String, ScrollPosition>) {
        fragment.seeWhoLikesMeLockedViewModel.scrollMap = p1
    }
}
