/*
 * Clears the mass-delete selection by passing false to the fragment's view model.
 */
package com.prilaren.seeWhoLikesMe

internal class DeselectMassDeleteAction(private val fragment: SeeWhoLikesMeFragment) : () -> Unit {
    override fun invoke() {
        fragment.seeWhoLikesMeViewModel.addMassDeleteSelected(false)
    }
}
