/*
 * Applies the chosen sort option through the fragment and then closes the bottom sheet, in that
 * order.
 */
package com.prilaren.seeWhoLikesMe

internal class ApplySortOptionAction(private val fragment: SeeWhoLikesMeFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateSortOption()
        fragment.closeBottomSheet()
    }
}
