/*
 * Handles a tap on the more-options control. On the likes-you tab it asks the locked view model to
 * open the paywall; on any other tab it logs an analytics event and opens a selection-only options
 * dialog. The header state wraps a nullable mutable state, so both levels are read with safe
 * calls, and a null header falls through to the dialog branch.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prilaren.composables.SWLMState
import com.prilaren.dataobjects.OpenSWLMPaywall
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsDialogFragment
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

internal class MoreOptionsTapAction(
    private val fragment: SeeWhoLikesMeFragment,
    private val headerState: State<MutableState<SWLMState>?>
) : () -> Unit {

    override fun invoke() {
        // On the "likes you" tab the menu is locked behind the paywall.
        if (headerState.value?.value == SWLMState.LIKES_YOU) {
            fragment.seeWhoLikesMeLockedViewModel.addOpenSWLMPaywall(OpenSWLMPaywall())
        } else {
            Analytics.track("you_liked_menu_tap", AnalyticsTrackerSelector.FIREBASE)

            // The new dialog is stored on the fragment first, so the setters below and the
            // fragment itself act on the instance that is shown.
            fragment.swlmMoreOptionsDialogFragment = SeeWhoLikesMeMoreOptionsDialogFragment.newInstance()
            fragment.swlmMoreOptionsDialogFragment?.setCanUndo(false)
            fragment.swlmMoreOptionsDialogFragment?.setShouldHaveSelect(true)
            // Only true disables select, so a null out-of-profiles flag leaves it enabled on the
            // you-liked tab.
            fragment.swlmMoreOptionsDialogFragment?.setSelectIsEnabled(
                headerState.value?.value == SWLMState.YOU_LIKED &&
                        fragment.youLikedViewModel.outOfProfilesIsVisible.value?.value != true
            )
            fragment.swlmMoreOptionsDialogFragment?.setShouldOnlyHaveSelect(true)
            fragment.swlmMoreOptionsDialogFragment?.interactor = fragment

            fragment.swlmMoreOptionsDialogFragment?.show(fragment.childFragmentManager, "swlm_more_options")
        }
    }
}
