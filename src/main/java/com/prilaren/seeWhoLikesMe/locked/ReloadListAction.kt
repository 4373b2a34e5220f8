/*
 * A no-argument function that reloads the list via reloadList, passing true, unlike
 * ClearFiltersCallback's false.
 */
package com.prilaren.seeWhoLikesMe.locked

import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

internal class ReloadListAction(
    private val vm: SeeWhoLikesMeLockedViewModel,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) : () -> Unit {
    override fun invoke() {
        reloadList(true, vm, seeWhoLikesMeViewModel)
    }
}
