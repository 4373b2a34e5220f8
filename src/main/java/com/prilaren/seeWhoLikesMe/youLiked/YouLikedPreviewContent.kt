/*
 * Draws the You Liked screen for a YouLikedFragment by choosing one body from flags held in nested
 * State holders: a skeleton loader, the out-of-profiles message, the error view, or the premium
 * list. Button actions are built from the fragment itself. After the layout, two one-shot effects
 * can act on the shared LazyGridState: one scrolls back to the top when the presenter's flag is
 * set, and one restores saved positions when the view model holds a scroll map.
 */
package com.prilaren.seeWhoLikesMe.youLiked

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
import com.prilaren.dataobjects.Comment
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMOutOfProfiles
import com.prilaren.seeWhoLikesMe.SWLMError
import com.prilaren.seeWhoLikesMe.SWLMSkeletonLoader
import com.prilaren.seeWhoLikesMe.SWLMTypes

@Composable
fun YouLikedFragment.YouLikedPreviewContent(
    loaderIsVisible: State<MutableState<Boolean>?>,
    outOfProfilesIsVisible: State<MutableState<Boolean>?>,
    errorIsVisible: State<MutableState<Boolean>?>,
    list: State<MutableState<List<SWLMListState>?>?>,
    listState: LazyGridState,
    commentsHashMap: State<MutableState<List<Comment>?>?>,
    massDeleteIsActivated: State<MutableState<Boolean>?>,
    shouldResetToTop: State<MutableState<Boolean>?>
) {
    // MAIN LAYOUT
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background),
        verticalArrangement = Arrangement.Top
    ) {
        // Branches are checked in order, so the first true flag wins, and a null holder at either
        // level counts as false. With loader false and both out-of-profiles and error true, only
        // the out-of-profiles view shows.
        if (loaderIsVisible.value?.value == true) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The Box draws its children in order, so the Lottie animation sits over the
                // skeleton, and both are anchored top-start.
                SWLMSkeletonLoader(SWLMTypes.PREMIUM)
                LottieLoader()
            }
        } else if (outOfProfilesIsVisible.value?.value == true) { // Show Out of Profiles Pls Refresh CTA
            // Only the secondary button has an action here, because the main slot is set to
            // NO_BUTTON.
            SWLMOutOfProfiles(
                descriptionId = R.string.you_liked_empty_desc,
                titleId = R.string.you_liked_empty_title,
                mainButton = ButtonItem(
                    buttonTypes = ButtonTypes.NO_BUTTON
                ),
                secondaryButton = ButtonItem(
                    textId = R.string.admirers_empty_back_to_swiping,
                    buttonTypes = ButtonTypes.PRIMARY_BORDER,
                    action = backToSwipingAction(this)
                )
            )
        } else if (errorIsVisible.value?.value == true) {
            SWLMError(
                mainButton = ButtonItem(
                    textId = R.string.actions_refresh,
                    buttonTypes = ButtonTypes.PRIMARY_BORDER,
                    action = refreshAction(this)
                ),
                secondaryButton = ButtonItem(
                    textId = R.string.support_contact_support,
                    buttonTypes = ButtonTypes.GREY_TEXT,
                    action = contactSupportAction(this)
                )
            )
        } else {
            // When the list holder is null, nothing is drawn. Missing comments fall back to an
            // empty list, and a missing mass-delete flag falls back to false.
            list.value?.value?.let { list ->
                SWLMPremiumList(
                    list = list,
                    listState = listState,
                    isInMassDeleteMode = massDeleteIsActivated.value?.value == true,
                    commentsHashMap = commentsHashMap.value?.value ?: listOf()
                )
            }
        }
    }

    // Scroll back to the top once when the presenter asks for it
    if (shouldResetToTop.value?.value == true) {
        // The flag is cleared through the presenter in the same composition that schedules the
        // scroll below.
        presenter.turnOffShouldResetToTop()
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        // With a constant key, the effect starts when this block enters composition and is not
        // restarted by later recompositions while the block stays.
        LaunchedEffect(key1 = "should_reset_to_top") {
            resetToTopEffect(scope, listState)
        }
    }

    youLikedViewModel.scrollPositionMap.value?.let { scrollMap ->

        val scope = rememberCoroutineScope()
        // This is keyed like the reset effect, so it starts each time a non-null map makes this
        // block enter composition. It receives the remembered scope, the map, the grid state and
        // the fragment itself.
        LaunchedEffect(key1 = "should_restore_scroll_position") {
            restoreScrollPosition(scope, scrollMap, listState, this@YouLikedPreviewContent)
        }
    }
}
