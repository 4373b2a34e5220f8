/*
 * Builds the lazy-list item for the free note reveal by delegating to FreeReveal. It passes along
 * the availability flag, the already revealed note (null if none) and the callbacks. It also wraps
 * the reveal action so that it logs an analytics event and then reveals the first standard note.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.prilaren.dataobjects.Note
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

/**
 * Free note reveal item.
 * Revealing tracks the unlock and reveals the first standard note.
 */
internal class FreeNoteRevealItem(
    private val hasFreeNoteReveal: Boolean,
    private val revealedStandardNote: Note?,
    private val onExpandProfile: (String, Boolean) -> Unit,
    private val onDislike: (String, String, Boolean) -> Unit,
    private val openPaywall: () -> Unit,
    private val revealStandardNote: (Note) -> Unit,
    private val standardNotes: List<Note>,
) {
    /**
     * The LazyItemScope context restricts this to being called from within a lazy list item.
     */
    @Composable
    fun Content(scope: LazyItemScope) {
        // The revealNote lambda logs free_note_unlocked to Firebase before revealing
        // standardNotes[0]. It relies on the list being non-empty, because indexing an empty list
        // throws IndexOutOfBoundsException.
        FreeReveal(
            hasFreeNoteReveal = hasFreeNoteReveal,
            revealedStandardNote = revealedStandardNote,
            onExpandProfile = onExpandProfile,
            onDislike = onDislike,
            onRevealNote = {
                Analytics.track("free_note_unlocked", AnalyticsTrackerSelector.FIREBASE)
                revealStandardNote(standardNotes[0])
            },
            onGetPremium = openPaywall,
        )
    }
}
