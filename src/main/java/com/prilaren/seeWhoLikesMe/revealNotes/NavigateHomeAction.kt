/*
 * Callable action that asks the reveal view model to navigate home by queuing the NAVIGATE_HOME
 * click action.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.runtime.Stable

import com.prilaren.dataobjects.ComposeActions

@Stable
internal class NavigateHomeAction(
    private val vm: RevealNotesViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.addOnClickAction(ComposeActions.NAVIGATE_HOME)
    }
}
