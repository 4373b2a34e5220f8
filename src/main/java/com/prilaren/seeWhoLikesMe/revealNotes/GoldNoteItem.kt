/*
 * Displays a gold note as a lazy-list item by converting it with toNote and handing it to the
 * shared Note composable. The premium status and both callbacks pass through unchanged.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.prilaren.dataobjects.GoldNote
import com.prilaren.dataobjects.toNote

/**
 * Gold note item.
 * Shows the gold note as a note.
 */
internal class GoldNoteItem(
    private val goldNote: GoldNote,
    private val isPremium: Boolean,
    private val onExpandProfile: (String, Boolean) -> Unit,
    private val onDislike: (String, String, Boolean) -> Unit,
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        // with(scope) brings LazyItemScope into scope so Modifier.animateItem can animate this
        // item when the list changes.
        with(scope) {
            // A null fromBoost counts as false. isGoldNote = true marks the item for the gold
            // variant of Note.
            Note(
                modifier = Modifier.animateItem(),
                isGoldNote = true,
                isFromBoost = goldNote.fromBoost ?: false,
                note = goldNote.toNote(),
                isPremium = isPremium,
                onExpandProfile = onExpandProfile,
                onDislike = onDislike,
            )
        }
    }
}
