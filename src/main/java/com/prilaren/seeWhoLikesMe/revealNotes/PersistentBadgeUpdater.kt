/*
 * Suspend action that reads the lifecycle state once per call. Only while the state is RESUMED
 * does it ask the reveal view model to show the persistent badge, and only when the admirer count
 * is known and not zero.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle

import com.prilaren.dataobjects.ComposeActions

internal class PersistentBadgeUpdater(
    private val admirerCount: Int?,
    private val lifecycleState: State<Lifecycle.State>,
    private val vm: RevealNotesViewModel,
) {
    suspend operator fun invoke() {
        when (lifecycleState.value) {
            Lifecycle.State.RESUMED -> {
                admirerCount?.let {
                    // A null or zero count sends nothing. For example, 3 admirers while resumed
                    // queues the badge action, while 0 does not.
                    if (it != 0) vm.addOnClickAction(ComposeActions.SET_PERSISTENT_SWLM_BADGE_VISIBLE)
                }
            }
            else -> {}
        }
    }
}
