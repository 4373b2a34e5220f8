/*
 * Prepares the premium admirer grid as a suspend effect. It first adds a badge count entry when
 * the known admirer count is nonzero. It then takes one of three paths chosen from shared
 * preferences: a forced out-of-profiles view, a fresh fetch after the filter test flag changes, or
 * reuse of the saved grid state with a fresh fetch when none is saved.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context
import com.prilaren.dataobjects.PersistentSWLMBadgeCount
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Effect that restores the saved admirer grid or loads the admirers again.
 */
internal class AdmirerCountLoader(
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val vm: SeeWhoLikesMePremiumViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val admirerCount =
            seeWhoLikesMeViewModel.admirerCount.value
        // A null or zero count adds nothing; any other count, such as 3, adds one default
        // PersistentSWLMBadgeCount.
        admirerCount?.let {
            if (admirerCount != 0) {
                vm.addPersistentSWLMBadgeCount(
                    PersistentSWLMBadgeCount()
                )
            }
        }
        val forceSwlmInOop =
            vm.pref.getBoolean("force_swlm_oop", false)
        // The forced flag is checked before every other branch, and this branch fetches no
        // admirers, so the loader is hidden directly.
        if(forceSwlmInOop){
            vm.showSeeWhoLikesMeOutOfProfiles()
            vm.hideLoader()
        } else {
            val hasAdmirerABTestChanged = vm.pref.getBoolean(
                "admirer_filters_ab_test_changed", false
            )
            // The flag is reset before fetching, so this refetch happens once per change; unlike
            // the other fetch paths, it does not load the signed-in user's tags.
            if (hasAdmirerABTestChanged) {
                val editor = vm.pref.edit()
                editor.putBoolean(
                    "admirer_filters_ab_test_changed", false
                )
                editor.apply()
                vm.getLikedMeCountAndAdmirerPreview(
                    fromCache = false, bringEveryOneBackCompletion = null,
                    seeWhoLikesMeViewModel = seeWhoLikesMeViewModel, context = context
                )
            } else {
                val admirerPreviews =
                    vm.gridState.value
                // The saved state is reused only when both the holder and its value are non-null;
                // otherwise the code fetches with fromCache false and loads the signed-in user's
                // tags.
                if (admirerPreviews != null) {
                    val savedState = admirerPreviews.value
                    if (savedState != null) {
                        vm.state = savedState
                    } else {
                        vm.getLikedMeCountAndAdmirerPreview(
                            fromCache = false, bringEveryOneBackCompletion = null,
                            seeWhoLikesMeViewModel = seeWhoLikesMeViewModel, context = context
                        )
                        vm.getSignedInUserTags()
                    }
                } else {
                    vm.getLikedMeCountAndAdmirerPreview(
                        fromCache = false, bringEveryOneBackCompletion = null,
                        seeWhoLikesMeViewModel = seeWhoLikesMeViewModel, context = context
                    )
                    vm.getSignedInUserTags()
                }
            }
        }
    }
}
