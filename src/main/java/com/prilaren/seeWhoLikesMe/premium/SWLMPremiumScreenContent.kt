/*
 * Draws the premium admirers screen and drives its background work. The class's invoke observes
 * the view models' LiveData, starts the lifecycle and reload effects, and passes the observed
 * states to the top-level composable. That composable draws exactly one view: the loader, the
 * empty-after-filters explanation, the empty state, the error, or the grid, checked in that order.
 * Both share one LazyGridState, which the composable scrolls to the top or back to a saved
 * position when the view model asks. Button handlers are action objects built from the view models
 * and the context.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.currentStateAsState
import com.prilaren.R
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.Dialog
import com.prilaren.composables.LottieLoader
import com.prilaren.composables.rememberForeverLazyGridState
import com.prilaren.dataobjects.ReloadSWLM
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.SWLMError
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMOutOfProfiles
import com.prilaren.seeWhoLikesMe.SWLMSkeletonLoader
import com.prilaren.seeWhoLikesMe.SWLMTypes
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem

/**
 * Each flag arrives as a State from observeAsState wrapping a nullable MutableState, so before its
 * LiveData has a value the outer value is null and the checks below read it as false.
 */
@Composable
internal fun SWLMPremiumScreenContent(
    vm: SeeWhoLikesMePremiumViewModel,
    loaderIsVisibleObj: State<MutableState<Boolean>?>,
    outOfFilteredProfilesIsVisibleObj: State<MutableState<Boolean>?>,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    context: Context,
    admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel,
    admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel,
    outOfProfilesIsVisibleObj: State<MutableState<Boolean>?>,
    errorIsVisibleObj: State<MutableState<Boolean>?>,
    fragmentManager: FragmentManager,
    listObj: State<MutableState<List<SWLMListState>>?>,
    listState: LazyGridState,
    chatListViewModel: ChatListViewModel,
    massDeleteSelected: State<MutableState<Boolean>?>,
    resetToTopObj: State<MutableState<Boolean>?>
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first true branch wins, so the order is a priority. With both the loader and error
        // flags true, only the skeleton and Lottie loader show; the grid shows only when all four
        // flags are false or null.
        when {
            loaderIsVisibleObj.value?.value == true -> {
                // Box stacks its children, so the Lottie animation is drawn over the premium
                // skeleton.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    SWLMSkeletonLoader(SWLMTypes.PREMIUM)
                    LottieLoader()
                }
            }
            // This is checked before the plain empty state, so when both flags are true the user
            // sees the clear-filters explanation rather than the invite and back-to-swiping
            // buttons.
            outOfFilteredProfilesIsVisibleObj.value?.value == true -> {
                Row(
                    modifier = Modifier.padding(start = 14.dp, top = AppTheme.spaces.large, end = 14.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Explanation(
                        item = ExplanationItem(
                            titleSubtitleItem = TitleSubtitleItem(
                                subtitleId = R.string.admirer_filters_empty_description,
                                titleId = R.string.admirers_limit_title
                            ),
                            onClick = ClearFiltersAction(vm, seeWhoLikesMeViewModel, context, admirerDistanceSliderBottomSheetViewModel, admirerDoubleThumbedBottomSheetViewModel)
                        ),
                        buttonTitleId = R.string.admirer_filters_clear_filters,
                    )
                }
            }
            // Premium wording for the empty list, with sharing the app as the primary button and
            // going back to swiping as the bordered one.
            outOfProfilesIsVisibleObj.value?.value == true -> {
                SWLMOutOfProfiles(
                    subtitleId = R.string.admirers_empty_description_premium,
                    button1Item = ButtonItem(
                        titleId = R.string.admirers_empty_invite,
                        onClick = ShareAppAction(context),
                        buttonType = ButtonTypes.PRIMARY
                    ),
                    button2Item = ButtonItem(
                        titleId = R.string.admirers_empty_back_to_swiping,
                        onClick = AddBackToSwipingAction(vm),
                        buttonType = ButtonTypes.PRIMARY_BORDER
                    ),
                )
            }
            // Refresh reloads through both view models, and contact support needs the fragment
            // manager passed in by the class.
            errorIsVisibleObj.value?.value == true -> {
                SWLMError(
                    button1Item = ButtonItem(titleId = R.string.actions_refresh, onClick = ReloadListAction(vm, context, seeWhoLikesMeViewModel), buttonType = ButtonTypes.PRIMARY_BORDER),
                    button2Item = ButtonItem(titleId = R.string.support_contact_support, buttonType = ButtonTypes.GREY_TEXT, onClick = ContactSupportAction(seeWhoLikesMeViewModel, context, fragmentManager)),
                )
            }
            else -> {
                // A null list draws nothing in this branch. A null mass-delete flag is passed on
                // as false.
                listObj.value?.value?.let { list ->
                    SWLMPremiumList(
                        listData = list,
                        listState = listState,
                        massDeleteSelected = massDeleteSelected.value?.value == true,
                        vm = vm,
                        context = context,
                        chatListViewModel = chatListViewModel,
                        seeWhoLikesMeViewModel = seeWhoLikesMeViewModel
                    )
                }
            }
        }
    }


    // Runs outside the Column, after the content is placed. The flag is turned off during
    // composition, and the effect is keyed on a constant string, so it scrolls once each time this
    // branch enters composition rather than on every recomposition.
    if (resetToTopObj.value?.value == true) {
        vm.turnOffShouldResetToTop()
        // The scope is remembered only while this branch stays in composition, and scrollToTop
        // runs inside the effect's coroutine.
        val coroutineScope = rememberCoroutineScope()
        LaunchedEffect(key1 = "should_reset_to_top") {
            coroutineScope.scrollToTop(listState)
        }
    }

    // A non-null saved position starts one restore while the map stays non-null. The view model is
    // passed along with the item so restoreScrollPosition can work with it.
    vm.scrollPositionMap.value?.let { item ->
        val coroutineScope = rememberCoroutineScope()
        LaunchedEffect(key1 = "should_restore_scroll_position") {
            coroutineScope.restoreScrollPosition(item, listState, vm)
        }
    }

}

/**
 * Holds the view models and fragment manager so the screen can be invoked as a composable with no
 * arguments. The context, lifecycle and observed states are read inside invoke.
 */
internal class SWLMPremiumScreenContent(
    private val vm: SeeWhoLikesMePremiumViewModel,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel,
    private val admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel,
    private val fragmentManager: FragmentManager,
    private val chatListViewModel: ChatListViewModel
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // A State that changes with each lifecycle transition, used below as an effect key.
        val lifecycleState = lifecycleOwner.lifecycle.currentStateAsState()

        // Keyed on the lifecycle state, so every transition cancels the running block remover and
        // starts a new one with the effect's scope.
        LaunchedEffect(lifecycleState.value) {
            AdmirerBlockRemover(seeWhoLikesMeViewModel, lifecycleState, vm, context)(this)
        }
        // Unit never changes, so the admirer count loads once each time this screen enters
        // composition.
        LaunchedEffect(Unit) {
            AdmirerCountLoader(seeWhoLikesMeViewModel, vm, context)(this)
        }

        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Scroll state is kept in vm.saveMap under this key and reported back through
            // SetScrollMapAction, so the grid position can outlive this composition.
            val listState = rememberForeverLazyGridState("OverView", vm.saveMap, SetScrollMapAction(vm))

            // Each observeAsState starts with a null value until its LiveData emits, which is why
            // the content checks for null.
            val loaderIsVisible = vm.loaderIsVisible.observeAsState()
            val outOfProfilesIsVisible = vm.outOfProfilesIsVisible.observeAsState()
            val outOfFilteredProfilesIsVisible = vm.outOfFilteredProfilesIsVisible.observeAsState()
            val errorIsVisible = vm.errorIsVisible.observeAsState()
            val swlmList = vm.swlmList.observeAsState()
            val shouldResetToTop = vm.shouldResetToTop.observeAsState()
            // The mass-delete flag comes from the shared view model, not the premium one.
            val massDeleteSelected = seeWhoLikesMeViewModel.massDeleteSelected.observeAsState()
            // Fills the whole screen with the Material background behind the content Column, which
            // uses the app theme's background.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                SWLMPremiumScreenContent(
                    vm = vm,
                    loaderIsVisibleObj = loaderIsVisible,
                    outOfFilteredProfilesIsVisibleObj = outOfFilteredProfilesIsVisible,
                    seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                    context = context,
                    admirerDistanceSliderBottomSheetViewModel = admirerDistanceSliderBottomSheetViewModel,
                    admirerDoubleThumbedBottomSheetViewModel = admirerDoubleThumbedBottomSheetViewModel,
                    outOfProfilesIsVisibleObj = outOfProfilesIsVisible,
                    errorIsVisibleObj = errorIsVisible,
                    fragmentManager = fragmentManager,
                    listObj = swlmList,
                    listState = listState,
                    chatListViewModel = chatListViewModel,
                    massDeleteSelected = massDeleteSelected,
                    resetToTopObj = shouldResetToTop
                )
            }
            // Placed after the Surface inside the Box, so the dialog draws on top of the screen
            // content.
            Dialog(vm.dialog, vm::addDialog)
        }
        // The live data holds a MutableState; the effect is keyed on its inner value
        val reloadSWLM: ReloadSWLM? = vm.reloadSWLM.observeAsState().value?.value
        // A new value cancels any reload still running and starts another. A change to null also
        // restarts the effect, and reloadSwlmIfNeeded receives the null.
        LaunchedEffect(reloadSWLM) {
            reloadSwlmIfNeeded(reloadSWLM, vm, context, seeWhoLikesMeViewModel)
        }
    }
}
