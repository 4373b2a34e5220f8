/*
 * A callable that asks the view model to reload its list.
 */
package com.prilaren.seeWhoLikesMe.youLiked

class LikeHistoryReloadList(private val vm: LikeHistoryViewModel) : () -> Unit {
    override fun invoke() {
        vm.reloadList()
    }
}
