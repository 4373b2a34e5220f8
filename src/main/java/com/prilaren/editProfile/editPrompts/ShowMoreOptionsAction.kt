/*
 * Shows the more-options dialog in the fragment's child fragment manager, under a fixed tag, when
 * invoked as a no-argument callback.
 */
package com.prilaren.editProfile.editPrompts

import com.prilaren.dialogFragments.compose.MoreOptionsDialogFragment

internal class ShowMoreOptionsAction(
    private val moreOptionsFragment: MoreOptionsDialogFragment,
    private val fragment: EditPromptsFragment
) : Function0<Unit> {
    override operator fun invoke() {
        moreOptionsFragment.show(fragment.childFragmentManager, "prompt_more_options")
    }
}
