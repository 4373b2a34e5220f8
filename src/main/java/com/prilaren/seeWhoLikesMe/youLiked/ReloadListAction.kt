package com.prilaren.seeWhoLikesMe.youLiked

/**
 * Wraps reloadList as a () -> Unit callback.
 */
private class ReloadListAction(
    private val vm: YouLikedViewModel
) : () -> Unit {
    override fun invoke() {
        vm.reloadList()
    }
}
