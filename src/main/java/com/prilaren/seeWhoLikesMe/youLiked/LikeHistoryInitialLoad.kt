/*
 * Prepares the liked list on first display. It shows the badge, then shows the out-of-profiles
 * screen, restores saved grid state, or fetches the list.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.dataobjects.ComposeActions
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

fun likeHistoryInitialLoad(seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel, vm: LikeHistoryViewModel, isInNoteRevealAbTest: Boolean) {

    seeWhoLikesMeViewModel.admirerCount.value?.let {
        // The badge is queued only when the admirer count is non-zero and the user is outside the
        // note-reveal test.
        if (it != 0 && !isInNoteRevealAbTest) {
            vm.addOnClickAction(
                ComposeActions.SET_PERSISTENT_SWLM_BADGE_VISIBLE
            )
        }
    }

    // the "force_swlm_oop" preference shows the out-of-profiles screen instead of the list
    if (vm.pref.getBoolean("force_swlm_oop", false)) {
        vm.showSeeWhoLikesMeOutOfProfiles()
        vm.hideLoader()
    } else {
        // Saved state is reused only when gridState and its inner value are both non-null. Either
        // null falls back to fetching the list.
        vm.gridState.value?.let {
            it.value?.let { savedState ->
                vm.state = savedState
            } ?: run {
                vm.getYouLikedList()
                vm.getSignedInUserTags()
            }
        } ?: run {
            vm.getYouLikedList()
            vm.getSignedInUserTags()
        }
    }
}
