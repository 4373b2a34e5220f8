/*
 * Does the same as ClearMassDeleteSelection: sets the view model's mass-delete selected flag to
 * false.
 */
package com.prilaren.seeWhoLikesMe

internal class ClearMassDeleteSelectionAlt(val fragment: SeeWhoLikesMeFragment)

internal fun ClearMassDeleteSelectionAlt.invoke() {
    fragment.seeWhoLikesMeViewModel.addMassDeleteSelected(false)
}
