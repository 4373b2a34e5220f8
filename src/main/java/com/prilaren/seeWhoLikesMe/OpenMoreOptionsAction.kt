/*
 * Builds a new more-options dialog on each call, copies the undo flag from the premium view
 * model's state, enables select and shows it as a child of the fragment.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsDialogFragment

internal class OpenMoreOptionsAction(private val fragment: SeeWhoLikesMeFragment) : () -> Unit {
    override fun invoke() {
        fragment.swlmMoreOptionsDialogFragment = SeeWhoLikesMeMoreOptionsDialogFragment.newInstance()
        fragment.swlmMoreOptionsDialogFragment?.canUndo =
            fragment.seeWhoLikesMePremiumViewModel.state.canUndo
        fragment.swlmMoreOptionsDialogFragment?.shouldHaveSelect = true
        // Setting the fragment as interactor sends the dialog's choices back to this fragment.
        fragment.swlmMoreOptionsDialogFragment?.interactor = fragment
        // The tag lets childFragmentManager find this dialog again later.
        fragment.swlmMoreOptionsDialogFragment?.show(
            fragment.childFragmentManager,
            "swlm_more_options"
        )
    }
}
