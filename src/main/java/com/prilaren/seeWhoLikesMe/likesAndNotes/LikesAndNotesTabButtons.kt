/*
 * Draws the Notes (index 0) and Likes (index 1) tab buttons through the fragment's TabButton, each
 * showing its count and marked selected when its index matches. A click first records the matching
 * NotesAndLikesState in vm and then reports the new index through setSelectedTabIndex, so the
 * header state and the selected tab change together.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.composables.NotesAndLikesState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

class LikesAndNotesTabButtons(
    private val selectedTabIndex: Int,
    private val fragment: LikesAndNotesFragment,
    private val notesCount: Int,
    private val likesCount: Int,
    private val vm: SeeWhoLikesMeViewModel,
    private val setSelectedTabIndex: (Int) -> Unit
) {

    @Composable
    fun invoke() {
        // NOTES Tab
        fragment.TabButton(
            R.string.notes,
            selectedTabIndex == 0,
            notesCount
        ) {
            vm.addNotesLikesHeaderState(NotesAndLikesState.NOTES)
            setSelectedTabIndex(0)
        }

        // LIKES Tab
        fragment.TabButton(
            R.string.admirers_tab_title,
            selectedTabIndex == 1,
            likesCount
        ) {
            vm.addNotesLikesHeaderState(NotesAndLikesState.LIKES)
            setSelectedTabIndex(1)
        }
    }
}
