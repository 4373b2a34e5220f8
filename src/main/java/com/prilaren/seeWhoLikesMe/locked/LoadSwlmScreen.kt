/*
 * Prepares the free see-who-likes-me screen. It logs a view event and adds a persistent badge
 * count when the shared admirer count is known and non-zero. Then it picks one loading path: a
 * forced out-of-profiles flag skips all loading, and a pending filter-change flag is cleared
 * before a cached reload. Otherwise a saved grid state is restored, or, if there is none, the
 * preview and the user's tags are loaded.
 */
package com.prilaren.seeWhoLikesMe.locked

import com.prilaren.dataobjects.PersistentSWLMBadgeCount
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

internal suspend fun loadSwlmScreen(
    seeWhoLikesMeViewModel : SeeWhoLikesMeViewModel,
    vm : SeeWhoLikesMeLockedViewModel
) {
    Analytics.track("free_swlm_screen_viewed", AnalyticsTrackerSelector.FIREBASE)
    seeWhoLikesMeViewModel.admirerCount.value?.let {
        // A null count also skips the badge, because let only runs on a non-null value.
        if (it != 0){
            vm.addPersistentSWLMBadgeCount(PersistentSWLMBadgeCount())
        }
    }
    if (vm.pref.getBoolean("force_swlm_oop",false)){
        vm.showSeeWhoLikesMeOutOfProfiles()
        vm.hideLoader()
    }
    else{
        if (vm.pref.getBoolean("admirer_filters_ab_test_changed", false)){
            // Clearing the flag first means a later call takes the normal restore path instead of
            // reloading again.
            with(vm.pref.edit()){
                putBoolean("admirer_filters_ab_test_changed", false)
                apply()
            }
            vm.getLikedMeCountAndAdmirerPreview(
                fromCache = true,
                seeWhoLikesMeViewModel = seeWhoLikesMeViewModel
            )
        }
        else{
            // Restore the cached grid state if there is one, otherwise load it fresh
            vm.gridState.value?.also { state ->
                state.value?.also { vm.state = it } ?: run{
                    vm.getLikedMeCountAndAdmirerPreview(true, seeWhoLikesMeViewModel)
                    vm.getSignedInUserTags()
                }
            } ?: run {
                vm.getLikedMeCountAndAdmirerPreview(
                    fromCache = true,
                    seeWhoLikesMeViewModel = seeWhoLikesMeViewModel
                )
                vm.getSignedInUserTags()
            }
        }
    }
}
