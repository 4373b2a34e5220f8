/*
 * Exposes the view model's list reload as a no-argument callback.
 */
package com.prilaren.seeWhoLikesMe.youLiked

internal class ReloadListAction(
    private val vm: YouLikedViewModel
) : () -> Unit {
    override fun invoke() {
        vm.reloadList()
    }
}
