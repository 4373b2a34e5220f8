/*
 * Prepares the you-liked screen: it adds a badge count entry when there are admirers, then picks
 * one of three sources for the screen state.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.dataobjects.PersistentSWLMBadgeCount
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

internal fun refreshYouLikedList(
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    vm: YouLikedViewModel
) {
    // A null or zero count skips the badge.
    seeWhoLikesMeViewModel.admirerCount.value?.let { admirerCount ->
        if (admirerCount != 0) {
            vm.addPersistentSWLMBadgeCount(PersistentSWLMBadgeCount())
        }
    }

    val isGlobalActivated = vm.pref.getBoolean("force_swlm_oop", false)
    // Order matters: the forced preference wins even over saved grid state.
    when {
        isGlobalActivated -> {
            vm.showSeeWhoLikesMeOutOfProfiles()
            vm.hideLoader()
        }
        // Restore the saved grid state if there is one, otherwise load the list anew
        vm.gridState.value?.value != null -> vm.state = vm.gridState.value!!.value!!
        else -> {
            vm.getYouLikedList()
            vm.getSignedInUserTags()
        }
    }
}
