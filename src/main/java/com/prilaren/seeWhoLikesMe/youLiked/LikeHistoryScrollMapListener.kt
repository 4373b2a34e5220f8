/*
 * Wraps the view model as a function value, so each scroll-position map it receives goes to
 * vm.setScrollMap.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

internal class LikeHistoryScrollMapListener(
  private val vm: LikeHistoryViewModel
) : (Map<String, ScrollPosition>) -> Unit {
  override fun invoke(hashMap: Map<String, ScrollPosition>) {
    vm.setScrollMap(hashMap)
  }
}
