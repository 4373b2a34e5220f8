/*
 * Marks the gold notes tip as seen, both in the caller's in-memory state and persistently in
 * SharedPreferences.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Action to mark that user has seen gold notes tip.
 */
internal class HasSeenGoldNotesTipAction(
    private val setHasSeenGoldNotesTip: (Boolean) -> Unit,
    private val pref: SharedPreferences,
) : () -> Unit {
    override fun invoke() {
        // The state setter runs first so the UI reacts at once; the preference write then persists
        // the flag.
        setHasSeenGoldNotesTip(true)
        // The KTX edit applies the change asynchronously by default.
        pref.edit {
            putBoolean("has_seen_gold_notes_tip", true)
        }
    }
}
