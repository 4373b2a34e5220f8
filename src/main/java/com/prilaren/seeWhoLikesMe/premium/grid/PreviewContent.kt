/*
 * Renders the premium admirers grid screen from several observed flag and list holders owned by
 * the fragment. The flags are checked in a fixed priority: loader first, then the out-of-profiles
 * screen, then the error screen, and finally the list. After the main column, two side effects may
 * run. One scrolls the grid back to the top when requested. The other restores a saved scroll
 * position from the view model's map.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.prilaren.R
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.LottieLoader
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMOutOfProfiles
import com.prilaren.seeWhoLikesMe.SWLMError
import com.prilaren.seeWhoLikesMe.SWLMSkeletonLoader
import com.prilaren.seeWhoLikesMe.SWLMTypes
import kotlinx.coroutines.launch

/**
 * Each holder is a State wrapping a MutableState, so reading `.value?.value` picks up the current
 * inner value while the outer state is observed. The same LazyGridState drives the list, the
 * reset-to-top scroll and the restore scroll.
 */
internal class PreviewContent(
    private val fragment: SeeWhoLikesMePremiumGridFragment,
    private val loaderIsVisibleObj: State<MutableState<Boolean>>,
    private val outOfProfilesIsVisibleObj: State<MutableState<Boolean>>,
    private val errorIsVisibleObj: State<MutableState<Boolean>>,
    private val listObj: State<MutableState<List<SWLMListState>>>,
    private val listState: LazyGridState,
    private val massDeleteSelected: State<MutableState<Boolean>>,
    private val resetToTopObj: State<MutableState<Boolean>>,
) {
    @Composable
    operator fun invoke() {

        Column(
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The `== true` comparison means a false or null flag falls through. With both loader
            // and error set to true, only the skeleton and Lottie loader show.
            if (loaderIsVisibleObj.value?.value == true) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The skeleton and Lottie animation are stacked in the same top-start Box, so
                    // the animation is drawn over the skeleton.
                    SWLMSkeletonLoader(SWLMTypes.PREMIUM)
                    LottieLoader()
                }
            } else {
                if (outOfProfilesIsVisibleObj.value?.value == true) {
                    SWLMOutOfProfiles(
                        subTitle = R.string.admirers_empty_description_premium,
                        primaryButtonConfig = ButtonItem(
                            title = R.string.admirers_empty_invite,
                            callback = fragment.PreviewInviteClick(),
                            buttonType = ButtonTypes.PRIMARY,
                        ),
                        secondaryButtonConfig = ButtonItem(
                            title = R.string.admirers_empty_back_to_swiping,
                            callback = fragment.PreviewBackToSwipingClick(),
                            buttonType = ButtonTypes.PRIMARY_BORDER,
                        ),
                    )
                } else {
                    // The error screen is reached only when both the loader and out-of-profiles
                    // flags are not true.
                    if (errorIsVisibleObj.value?.value == true) {
                        SWLMError(
                            button1Item = ButtonItem(
                                title = R.string.actions_refresh,
                                callback = fragment.PreviewRefreshClick(),
                                buttonType = ButtonTypes.PRIMARY_BORDER,
                            ),
                            button2Item = ButtonItem(
                                title = R.string.support_contact_support,
                                callback = fragment.PreviewContactSupportClick(),
                                buttonType = ButtonTypes.GREY_TEXT,
                            ),
                        )
                    } else {
                        // If the list holder yields null, the column renders nothing at all, not
                        // even an empty list.
                        listObj.value?.value?.let { list ->
                            fragment.SWLMPremiumList(
                                list = list,
                                state = listState,
                                massDeleteSelected = massDeleteSelected.value?.value == true
                            )
                        }
                    }
                }
            }
        }

        if (resetToTopObj.value?.value == true) {
            // The presenter is told to clear the reset request during composition, before the
            // scroll is launched. This call repeats on every recomposition while the flag still
            // reads true.
            fragment.presenter.turnOffShouldResetToTop()
            val coroutineScope = rememberCoroutineScope()
            // The constant key launches this effect once each time the block enters composition.
            // It does not launch again on recompositions while the flag stays true.
            LaunchedEffect("should_reset_to_top") {
                coroutineScope.launch {
                    listState.scrollToItem(0)
                }
            }
        }


        // The restore effect is keyed by a constant. A new map arriving while the block is already
        // composed does not restore again; that needs the value to become null and then non-null.
        fragment.seeWhoLikesMePremiumViewModel.scrollPositionMap.value?.let { scrollMap ->
            val coroutineScope = rememberCoroutineScope()
            LaunchedEffect("should_restore_scroll_position") {
                coroutineScope.launch {
                    listState.restoreScrollPosition(scrollMap)
                }
            }
        }
    }
}
