/*
 * Opens a pending profile in the fragment with its admirer, tags and shared-trait count, then
 * clears it from the view model; a null profile does nothing.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.ExpandProfile

internal class ExpandProfileAction(
    private val profile: ExpandProfile?,
    private val fragment: SeeWhoLikesMeFragment
) {
    suspend fun execute() {
        if (profile != null) {
            fragment.expandProfile(
                profile.admirer,
                profile.isAdmirer,
                profile.tags,
                profile.sharedTraitsCount
            )
            // This runs only after expandProfile returns, so the pending value is cleared once the
            // profile has been opened.
            fragment.youLikedViewModel.addExpandProfile(null)
        }
    }
}
