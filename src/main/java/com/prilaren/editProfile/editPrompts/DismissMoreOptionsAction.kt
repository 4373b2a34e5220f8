/*
 * Closes the given more-options dialog when invoked as a no-argument callback, such as a click
 * handler.
 */
package com.prilaren.editProfile.editPrompts

import com.prilaren.dialogFragments.compose.MoreOptionsDialogFragment

internal class DismissMoreOptionsAction(
    private val moreOptionsFragment: MoreOptionsDialogFragment
) : Function0<Unit> {
    override operator fun invoke() {
        moreOptionsFragment.dismiss()
    }
}
