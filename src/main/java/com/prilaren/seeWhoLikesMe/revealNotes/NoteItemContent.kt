/*
 * Renders one note as a lazy-list item by passing the captured note, premium flag and callbacks to
 * the Note composable, always in its unrevealed form.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.prilaren.dataobjects.Note

internal class NoteItemContent(
    private val note: Note,
    private val isPremium: Boolean,
    private val openPaywall: () -> Unit,
    private val onExpandProfile: (userId: String, expand: Boolean) -> Unit,
    private val onDislike: (userId: String, firstName: String, revealStandardNote: Boolean) -> Unit
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        Note(
            note = note,
            isPremium = isPremium,
            modifier = with(item) { Modifier.animateItem() },
            isGoldNote = false,
            isFromBoost = note.fromBoost ?: false,
            openPaywall = openPaywall,
            onExpandProfile = onExpandProfile,
            onDislike = onDislike
        )
    }
}
