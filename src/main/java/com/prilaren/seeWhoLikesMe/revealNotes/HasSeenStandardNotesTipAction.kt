/*
 * Marks the standard notes tip as seen, both in the caller's in-memory state and persistently in
 * SharedPreferences.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Action to mark that user has seen standard notes tip.
 */
internal class HasSeenStandardNotesTipAction(
    private val setHasSeenStandardNotesTip: (Boolean) -> Unit,
    private val pref: SharedPreferences,
) : () -> Unit {
    override fun invoke() {
        // The in-memory flag is set before the preference write, so the UI updates without waiting
        // for storage.
        setHasSeenStandardNotesTip(true)
        // The KTX edit applies the change asynchronously by default.
        pref.edit {
            putBoolean("has_seen_standard_notes_tip", true)
        }
    }
}
