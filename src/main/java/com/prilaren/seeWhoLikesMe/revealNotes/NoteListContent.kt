/*
 * Builds the note list for the reveal screen. It holds the current standard and pro notes, the
 * timer text, the revealed note and the list state, and on each composition passes them to
 * NoteList along with values derived from them. Reveal and dislike events go through
 * RevealNoteAction and DislikeAction. These wrap the view models and the caller's dislike handler,
 * so the reveal and clearing state stays in RevealNotesViewModel.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import android.content.SharedPreferences

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

import com.prilaren.dataobjects.GoldNote
import com.prilaren.dataobjects.Note
import com.prilaren.hasFreeNoteReveal
import com.prilaren.seeWhoLikesMe.AdmirersViewModel

@Stable
internal class NoteListContent(
    private val vm: RevealNotesViewModel,
    private val isPremium: Boolean,
    private val listOfStandardNotes: List<Note>,
    private val listOfProNotes: List<GoldNote>,
    private val timerString: String,
    private val revealedStandardNote: Note?,
    private val pref: SharedPreferences,
    private val state: LazyListState,
    private val onOpenPaywall: () -> Unit,
    private val onExpandProfile: (String, Boolean) -> Unit,
    private val admirersViewModel: AdmirersViewModel,
    private val onDislike: (String, String) -> Unit,
) {
    @Composable
    operator fun invoke(
        padding: Dp
    ) {
        NoteList(
            proNotes = listOfProNotes,
            standardNotes = listOfStandardNotes,
            timerString = timerString,
            revealedStandardNote = revealedStandardNote,
            nextInLineIsVisible = vm.nextInLineIsVisible(isPremium, listOfStandardNotes.size),
            hasFreeNoteReveal = hasFreeNoteReveal(isPremium, listOfStandardNotes),
            isPremium = isPremium,
            preferences = pref,
            state = state,
            revealStandardNote = RevealNoteAction(admirersViewModel, vm),
            openPaywall = onOpenPaywall,
            onExpandProfile = onExpandProfile,
            bottomPadding = padding,
            onDislike = DislikeAction(vm, onDislike)
        )
    }
}
