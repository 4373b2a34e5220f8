/*
 * Carries one optional expand-profile request for the locked likes screen. When invoked with a
 * non-null value, it asks the fragment to expand that admirer's profile, passing the admirer flag,
 * tags and shared-trait count. It then resets the request.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.ExpandProfileSWLM

import kotlinx.coroutines.CoroutineScope

class ExpandProfileSwlmLockedEffect(
    private val expandProfileLockedValue: ExpandProfileSWLM?,
    private val fragment: LikesAndNotesFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        expandProfileLockedValue?.also {
            fragment.expandProfile(
                it.admirer,
                expandProfileLockedValue.isAdmirer,
                expandProfileLockedValue.tags,
                expandProfileLockedValue.sharedTraitsCount
            )
            // Runs only after expansion. It writes null back to the locked view model. A null
            // request skips both steps.
            fragment.seeWhoLikesMeLockedViewModel.addExpandProfile(null)
        }
    }
}
