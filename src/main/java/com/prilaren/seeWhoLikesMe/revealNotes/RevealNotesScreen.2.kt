/*
 * Renders the notes screen as one lazy column with a gold-notes section followed by a
 * standard-notes section, each opened by a header that can carry a dismissible tip. NoteList reads
 * the two tip-seen flags from SharedPreferences, keeps them in remembered state and hands each to
 * noteListHeaderAndTipItem together with a close callback. Closing a tip updates the state so the
 * screen recomposes, then saves the flag. Between the standard header and the standard notes, an
 * A/B-test flag and the premium status decide whether the free-reveal item is inserted.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prilaren.R
import com.prilaren.composables.AdjustableBottomPaddingLazyColumn
import com.prilaren.dataobjects.GoldNote
import com.prilaren.dataobjects.Note
import com.prilaren.helper.abTests.AbTestViewModel

@Composable
private fun NoteList(
    proNotes: List<GoldNote>,
    standardNotes: List<Note>,
    timerString: String,
    revealedStandardNote: Note?,
    nextInLineIsVisible: Boolean,
    hasFreeNoteReveal: Boolean,
    isPremium: Boolean,
    preferences: SharedPreferences,
    model: AbTestViewModel = viewModel(),
    state: LazyListState,
    revealStandardNote: (Note) -> Unit,
    openPaywall: () -> Unit,
    onExpandProfile: (userId: String, expand: Boolean) -> Unit,
    bottomPadding: Dp,
    onDislike: (userId: String, noteId: String, isLiked: Boolean) -> Unit
) {
    // Whether the user already dismissed the tip of each section, persisted in preferences
    val (hasSeenGoldNotesTip, setHasSeenGoldNotesTip) = remember { mutableStateOf(preferences.getBoolean("has_seen_gold_notes_tip", false)) }
    // Because remember has no key, these preferences are read only on first composition; later
    // writes by other code are not picked up until this composable leaves and re-enters the
    // composition.
    val (hasSeenStandardNotesTip, setHasSeenStandardNotesTip) = remember { mutableStateOf(preferences.getBoolean("has_seen_standard_notes_tip", false)) }
    // Extra bottom padding is added only for non-premium users.
    AdjustableBottomPaddingLazyColumn(
        state = state,
        addBottomPadding = !isPremium,
        bottomPadding = bottomPadding,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        // The gold section passes false for the free-reveal flag whatever the caller's
        // hasFreeNoteReveal value is.
        noteListHeaderAndTipItem(
            hasSeenTip = hasSeenGoldNotesTip,
            hasFreeNoteReveal = false,
            timerString = "",
            listSize = proNotes.size,
            isGoldNote = true,
            isPremium = isPremium,
            onClose = {
                setHasSeenGoldNotesTip(true)
                preferences.edit().putBoolean("has_seen_gold_notes_tip", true).apply()
            },
            titleId = R.string.paid_notes_section_title
        )

        // Gold notes are added without keys, so their items are identified only by position in the
        // list.
        proNotes.forEach { item ->
            item {
                GoldNoteItem(
                    note = item,
                    isPremium = isPremium,
                    onExpandProfile = onExpandProfile,
                    onDislike = onDislike
                )
            }
        }
        // The state setter in onClose runs before the preference write, so the tip is gone on the
        // next recomposition even though apply saves the flag asynchronously.
        noteListHeaderAndTipItem(
            hasSeenTip = hasSeenStandardNotesTip,
            hasFreeNoteReveal = hasFreeNoteReveal,
            timerString = timerString,
            listSize = standardNotes.size,
            isGoldNote = false,
            isPremium = isPremium,
            onClose = {
                setHasSeenStandardNotesTip(true)
                preferences.edit().putBoolean("has_seen_standard_notes_tip", true).apply()
            },
            titleId = R.string.standard_notes_name
        )
        // Requires both the flag from the A/B test model and a non-premium user; for premium users
        // both the free-reveal item and the next-in-line item are skipped.
        if (model.freeNoteRevealedEnabled && !isPremium)
        {
            item {
                FreeNoteRevealItem(
                    hasFreeNoteReveal = hasFreeNoteReveal,
                    revealedStandardNote = revealedStandardNote,
                    onExpandProfile = onExpandProfile,
                    onDislike = onDislike,
                    openPaywall = openPaywall,
                    revealStandardNote = revealStandardNote,
                    standardNotes = standardNotes
                )
            }
        // This check is nested inside the free-reveal block, so NextInLineNote appears only when
        // nextInLineIsVisible is true and the outer condition also holds.
        if (nextInLineIsVisible)
        {
        item {
            NextInLineNote()
        }
            }
        }
        // Each standard note is keyed by its id, which keeps item state with the note when the
        // list changes; ids must be unique, since LazyColumn rejects duplicate keys.
        standardNotes.forEachIndexed { _, standardNote ->
            item(key = "standardNote${standardNote.id}") {
                StandardNoteItem(
                    note = standardNote,
                    isPremium = isPremium,
                    openPaywall = openPaywall,
                    onExpandProfile = onExpandProfile,
                    onDislike = onDislike
                )
            }
        }

    }
}

/**
 * Adds at most one item, a column holding the header and, until dismissed, the tip. For example,
 * with the tip already seen and listSize 0, nothing is added and the section disappears.
 */
private fun LazyListScope.noteListHeaderAndTipItem(
    hasSeenTip: Boolean,
    hasFreeNoteReveal: Boolean,
    timerString: String,
    listSize: Int,
    isGoldNote: Boolean,
    isPremium: Boolean,
    titleId: Int,
    onClose: () -> Unit
) {
    // The section header is shown while the tip is pending or the section has notes
    if (!hasSeenTip || listSize > 0) {
        item {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NoteListHeader(
                    titleId = titleId,
                    timerString = timerString,
                    listSize = listSize,
                    hasFreeNoteReveal = hasFreeNoteReveal,
                    isGoldNote = isGoldNote,
                    isPremium = isPremium,
                )
               // Once hasSeenTip is true, the column holds only the header, and it is shown only
               // while the section has notes.
               if (!hasSeenTip)
               {
                   NoteTip(
                       isGoldNote = isGoldNote,
                       isPremium = isPremium,
                       onClose = { onClose() }
                   )
               }
            }
        }
    }
}
