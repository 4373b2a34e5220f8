/*
 * Turns off mass-delete selection by setting the view model's selected flag to false.
 */
package com.prilaren.seeWhoLikesMe

internal class ClearMassDeleteSelection(val fragment: SeeWhoLikesMeFragment)

internal fun ClearMassDeleteSelection.invoke() {
    fragment.seeWhoLikesMeViewModel.addMassDeleteSelected(false)
}
