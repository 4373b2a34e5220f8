/*
 * Builds the locked admirers screen in Compose. invoke() reads the Android context and lifecycle
 * and starts loading and blocked-admirer cleanup as effects. It turns the locked view model's
 * LiveData flags into State objects and passes them, with a paywall result launcher and a saved
 * grid state, to SWLMLockedScreenBody. The body then shows exactly one view, chosen from those
 * flags in a fixed priority. After the layout, one-shot paywall and reload events and a saved
 * scroll position each drive their own effect, and the Dialog from vm.dialog is drawn over the
 * body.
 */
package com.prilaren.seeWhoLikesMe.locked

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.Dialog
import com.prilaren.composables.LottieLoader
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.SWLMError
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMOutOfProfiles
import com.prilaren.seeWhoLikesMe.SWLMSkeletonLoader
import com.prilaren.seeWhoLikesMe.SWLMTypes
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.currentStateAsState
import com.prilaren.R
import com.prilaren.composables.rememberForeverLazyGridState
import com.prilaren.dataobjects.OpenSWLMPaywall
import com.prilaren.dataobjects.ReloadSWLM
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

/**
 * Locked "see who likes me" screen. invoke() connects loading, blocked-admirer removal, one-shot
 * events and scroll restore to SWLMLockedScreenBody.
 */
internal class SWLMLockedScreenContent(
    private val vm: SeeWhoLikesMeLockedViewModel,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel,
    private val admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel,
    private val fragmentManager: FragmentManager
) {
    /**
     * Needs a composition that provides LocalContext and LocalLifecycleOwner. Plain values below
     * are re-read on every recomposition, while effects and remembered objects survive it.
     */
    @Composable
    operator fun invoke() {
        val ctx = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // The State object itself is passed on, not its value, so removeBlockedAdmirer reads the
        // lifecycle as it is when it runs.
        val lifecycleState = lifecycleOwner.lifecycle.currentStateAsState()
        // Keyed on lifecycle state, so this reruns on every state change; only RESUMED drops an
        // admirer blocked elsewhere.
        LaunchedEffect(lifecycleState.value) {
            removeBlockedAdmirer(seeWhoLikesMeViewModel, lifecycleState, vm, ctx)
        }

        // Unit never changes, so loading starts once each time this composable enters composition.
        // It runs again only if the composable leaves and re-enters.
        LaunchedEffect(key1 = Unit) {
            loadSwlmScreen(seeWhoLikesMeViewModel, vm)
        }
        // Paywall results come back here and go to seeWhoLikesMeViewModel.
        val activityResultLauncher =
            rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                paywallResultHandler(seeWhoLikesMeViewModel)
            )
        // Read here because stringResource is composable. The same string becomes the paywall's
        // starting slide in both the body and the paywall event effect.
        val appName = stringResource(id = R.string.see_who_likes_me)
        // The grid state is keyed as "OverView" and given vm.saveMap and a setter from
        // scrollMapSetter(vm), so its position is tied to data held by vm rather than only to this
        // composition.
        val lazyGridState = rememberForeverLazyGridState("OverView", vm.saveMap, scrollMapSetter(vm))
        // Each LiveData holds a MutableState (a Boolean flag, or the list). observeAsState yields
        // null until the first emission, and the body reads that null as off, or as nothing to
        // show.
        val isLoaderVisible = vm.loaderIsVisible.observeAsState()
        val isOutOfProfilesVisible = vm.outOfProfilesIsVisible.observeAsState()
        val isOutOfFilteredProfilesVisible = vm.outOfFilteredProfilesIsVisible.observeAsState()
        val isErrorVisible = vm.errorIsVisible.observeAsState()
        val swlmList = vm.swlmList.observeAsState()
        // Box stacks its children in order, so the Dialog placed after the Surface is drawn above
        // the screen body.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                SWLMLockedScreenBody(
                    vm,
                    isLoaderVisible,
                    isOutOfFilteredProfilesVisible,
                    seeWhoLikesMeViewModel,
                    admirerDistanceSliderBottomSheetViewModel,
                    admirerDoubleThumbedBottomSheetViewModel,
                    isOutOfProfilesVisible,
                    ctx,
                    activityResultLauncher,
                    appName,
                    isErrorVisible,
                    fragmentManager,
                    swlmList,
                    lazyGridState
                )
            }
            Dialog(vm.dialog, vm::addDialog)
        }
        // The LiveData holds a wrapper around the event; the effect clears it once handled.
        val openSWLMPaywall: OpenSWLMPaywall? = vm.openSWLMPaywall.observeAsState().value?.value
        // Keyed on the event instance. Recomposing with the same event does not relaunch the
        // effect, and a new instance cancels and restarts it. A null key still runs the effect
        // once, so openPaywallEffect is called with null as well.
        LaunchedEffect(openSWLMPaywall) {
            openPaywallEffect(openSWLMPaywall, ctx, activityResultLauncher, appName, vm)
        }
        // Same pattern as the paywall event: the effect restarts only when a different ReloadSWLM
        // instance, including null, arrives.
        val reloadSWLM: ReloadSWLM? = vm.reloadSWLM.observeAsState().value?.value
        LaunchedEffect(reloadSWLM) {
            reloadListEffect(reloadSWLM, vm, seeWhoLikesMeViewModel)
        }

        // The scope and effect below exist only while the map is non-null. When the map turns
        // null, this block leaves composition, which cancels both the effect and the remembered
        // scope.
        vm.scrollPositionMap.value?.let { positionMap ->
            val coroutineScope = rememberCoroutineScope()
            // Jump back to the saved scroll position once, then forget it
            LaunchedEffect("should_restore_scroll_position") {
                // The constant key means the restore runs once per entry of this block, not on
                // recomposition. Work launched on the outer scope is not cancelled when this
                // effect's own coroutine finishes.
                launchScrollRestore(coroutineScope, positionMap, lazyGridState, vm)
            }
        }
    }
}

/**
 * Shows one of five states (loading, filtered-empty, empty, error or the list) from the flags; a
 * missing flag counts as off.
 */
@Composable
internal fun SWLMLockedScreenBody(
    vm: SeeWhoLikesMeLockedViewModel,
    loaderIsVisibleObj: State<MutableState<Boolean>?>,
    outOfFilteredProfilesIsVisibleObj: State<MutableState<Boolean>?>,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel,
    admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel,
    outOfProfilesIsVisibleObj: State<MutableState<Boolean>?>,
    context: Context,
    paywallResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    startingSlide: String,
    errorIsVisibleObj: State<MutableState<Boolean>?>,
    fragmentManager: FragmentManager,
    listObj: State<MutableState<List<SWLMListState>>?>,
    listState: LazyGridState
) {
    // Only the width is filled, so the column is as tall as whichever content is chosen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Branches are checked top down and only the first true one is shown. For example, with
        // both the loader and error flags set, only the skeleton and loader appear.
        when {
            loaderIsVisibleObj.value?.value == true -> {
                // The Lottie animation is drawn over the FREE skeleton, because later Box children
                // sit on top.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    SWLMSkeletonLoader(SWLMTypes.FREE)
                    LottieLoader()
                }
            }
            outOfFilteredProfilesIsVisibleObj.value?.value == true -> {
                Row(
                    modifier = Modifier.padding(start = 14.dp, top = AppTheme.spaces.large, end = 14.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Clearing filters needs both slider view models as well as the two screen
                    // view models, so all four are threaded through from invoke().
                    Explanation(
                        item = ExplanationItem(
                            titleSubtitleItem = TitleSubtitleItem(
                                subtitleId = R.string.admirer_filters_empty_description,
                                titleId = R.string.admirers_limit_title
                            ),
                            onClick = ClearFiltersAction(vm, seeWhoLikesMeViewModel, admirerDistanceSliderBottomSheetViewModel, admirerDoubleThumbedBottomSheetViewModel)
                        ),
                        buttonTitleId = R.string.admirer_filters_clear_filters,
                    )
                }
            }
            // Offers sharing the app or opening the paywall. startingSlide here is the
            // see_who_likes_me string passed in from invoke().
            outOfProfilesIsVisibleObj.value?.value == true -> {
                SWLMOutOfProfiles(
                    button1Item = ButtonItem(
                        titleId = R.string.admirers_empty_invite,
                        onClick = ShareAppAction(context),
                        buttonType = ButtonTypes.PRIMARY
                    ),
                    button2Item = ButtonItem(
                        titleId = R.string.actions_upgrade,
                        onClick = OpenPaywallAction(context, paywallResultLauncher, startingSlide),
                        buttonType = ButtonTypes.PRIMARY_BORDER
                    ),
                )
            }
            // Refresh goes through ReloadListAction with both view models. Contact support also
            // needs the FragmentManager from the class constructor.
            errorIsVisibleObj.value?.value == true -> {
                SWLMError(
                    button1Item = ButtonItem(titleId = R.string.actions_refresh, onClick = ReloadListAction(vm, seeWhoLikesMeViewModel), buttonType = ButtonTypes.PRIMARY_BORDER),
                    button2Item = ButtonItem(titleId = R.string.support_contact_support, buttonType = ButtonTypes.GREY_TEXT, onClick = ContactSupportAction(seeWhoLikesMeViewModel, context, fragmentManager)),
                )
            }
            else -> {
                // If the outer State or the inner list is still null, nothing is drawn and the
                // column stays empty.
                listObj.value?.value?.let { list ->
                    SWLMFreeList(list, listState, vm, seeWhoLikesMeViewModel)
                }
            }
        }
    }
}
