/*
 * Builds the more-options dialog for the tab the header shows and then displays it. Each call
 * stores a new dialog instance on the fragment, replacing the previous one. Undo availability,
 * select visibility and enablement are set before the fragment is made the interactor and the
 * dialog is shown.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.prilaren.composables.SWLMState
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsDialogFragment
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

internal class ShowMoreOptions(
    val fragment: SeeWhoLikesMeFragment,
    val headerState: State<MutableState<SWLMState>?>
)

internal fun ShowMoreOptions.invoke() {
    /**
     * The analytics event fires only on the YOU_LIKED tab; a null header state counts as not
     * YOU_LIKED.
     */
    if (headerState.value?.value == SWLMState.YOU_LIKED) {
        Analytics.track("you_liked_menu_tap", AnalyticsTrackerSelector.FIREBASE)
    }
    fragment.swlmMoreOptionsDialogFragment = SeeWhoLikesMeMoreOptionsDialogFragment.newInstance()
    fragment.swlmMoreOptionsDialogFragment?.setCanUndo(
        fragment.seeWhoLikesMePremiumViewModel.state.canUndo
    )
    fragment.swlmMoreOptionsDialogFragment?.setShouldHaveSelect(true)
    /**
     * Select stays enabled unless the active tab's out-of-profiles flag is true; a null flag
     * counts as not showing, so it stays enabled.
     */
    val selectIsEnabled = if (headerState.value?.value == SWLMState.YOU_LIKED) {
        //Select is disabled while you liked shows out of profiles
        fragment.youLikedViewModel.outOfProfilesIsVisible.value?.value != true
    } else {
        //Select is disabled while seeWhoLikesMe shows out of profiles
        fragment.seeWhoLikesMePremiumViewModel.outOfProfilesIsVisible.value?.value != true
    }
    fragment.swlmMoreOptionsDialogFragment?.setSelectIsEnabled(selectIsEnabled)
    /**
     * Only YOU_LIKED limits the dialog to the select option; any other tab keeps the full option
     * set.
     */
    fragment.swlmMoreOptionsDialogFragment?.setShouldOnlyHaveSelect(
        headerState.value?.value == SWLMState.YOU_LIKED
    )
    fragment.swlmMoreOptionsDialogFragment?.setInteractor(fragment)
    fragment.swlmMoreOptionsDialogFragment?.show(
        fragment.childFragmentManager,
        "swlm_more_options"
    )
}
