/*
 * Returns a callback that passes a mutable copy of each received map to setScrollMap.
 */
package com.prilaren.seeWhoLikesMe.locked

import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

fun scrollMapSetter(vm: SeeWhoLikesMeLockedViewModel): (Map<String, ScrollPosition>) -> Unit = {
    vm.setScrollMap(it.toMutableMap())
}
