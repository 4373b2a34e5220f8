/*
 * Carries one optional expand-profile request for the premium likes screen. When invoked with a
 * non-null value, it asks the fragment to expand that admirer's profile, passing the admirer flag,
 * tags and shared-trait count. It then resets the request.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.ExpandProfileSWLM

import kotlinx.coroutines.CoroutineScope

class ExpandProfileSwlmPremiumEffect(
    private val expandProfilePremiumValue: ExpandProfileSWLM?,
    private val fragment: LikesAndNotesFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        expandProfilePremiumValue?.also {
            fragment.expandProfile(
                it.admirer,
                expandProfilePremiumValue.isAdmirer,
                expandProfilePremiumValue.tags,
                expandProfilePremiumValue.sharedTraitsCount
            )
            // Runs only after expansion. It writes null back to the premium view model, not the
            // locked one. A null request does nothing.
            fragment.seeWhoLikesMePremiumViewModel.addExpandProfile(null)
        }
    }
}
