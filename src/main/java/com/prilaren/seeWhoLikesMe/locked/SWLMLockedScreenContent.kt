package com.prilaren.seeWhoLikesMe.locked

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import kotlinx.coroutines.launch

/**
 * Locked "see who likes me" screen. invoke() connects lifecycle tracking, one-shot events and
 * scroll restore to SWLMLockedScreenBody.
 */
internal class SWLMLockedScreenContent(
    private val vm: SeeWhoLikesMeLockedViewModel,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel,
    private val admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel,
    private val fragmentManager: FragmentManager
) {
    @Composable
    operator fun invoke() {
        val ctx = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val lifecycleState by lifecycleOwner.lifecycle.currentStateAsState()
        // Keyed on lifecycle state, so this reruns on every state change. Only RESUMED tracks the
        // screen, so each return to the foreground counts again.
        LaunchedEffect(lifecycleState) {
            if (lifecycleState == Lifecycle.State.RESUMED) {
                seeWhoLikesMeViewModel.trackScreen(ctx)
                vm.onScreenResumed()
            }
        }

        // The constant key makes this run once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            vm.hitFreeLikesDailyNotificationEvent()
        }
        // Paywall results come back here and go to seeWhoLikesMeViewModel.paywallResult.
        val activityResultLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                seeWhoLikesMeViewModel.paywallResult(it)
            }
        val appName = stringResource(id = R.string.see_who_likes_me)
        // The "OverView" key must match the key read and cleared in the scroll restore below.
        val lazyGridState = rememberForeverLazyGridState(
            key = "OverView",
            scrollPositionMap = vm.saveMap,
            dataToDisplay = { vm.saveScrollPosition(it) }
        )
        val isLoaderVisible by vm.loaderIsVisible.observeAsState()
        val isOutOfProfilesVisible by vm.outOfProfilesIsVisible.observeAsState()
        val isOutOfFilteredProfilesVisible by vm.outOfFilteredProfilesIsVisible.observeAsState()
        val isErrorVisible by vm.errorIsVisible.observeAsState()
        val swlmList by vm.swlmList.observeAsState()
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
        // The LiveData holds a wrapper around the event. A null inner value means the event was
        // already handled.
        val openSWLMPaywall: OpenSWLMPaywall? = vm.openSWLMPaywall.observeAsState().value?.value
        LaunchedEffect(openSWLMPaywall) {
            if (openSWLMPaywall != null) {
                // Consume the one-shot event before opening the paywall
                vm.openSWLMPaywall.value?.value = null
                vm.openPaywall(
                    ctx = ctx,
                    activityResultLauncher = activityResultLauncher,
                    appName = appName
                )
            }
        }
        val reloadSWLM: ReloadSWLM? = vm.reloadSWLM.observeAsState().value?.value
        LaunchedEffect(reloadSWLM) {
            if(reloadSWLM != null) {
                // Cleared before reloading, like the paywall event, so a single event is acted on
                // only once.
                vm.reloadSWLM.value?.value = null
                vm.reloadSWLM()
                seeWhoLikesMeViewModel.reloadUserAdmirers()
            }
        }

        // The restore is composed only while a saved position map exists.
        vm.scrollPositionMap.value?.let { positionMap ->
            val coroutineScope = rememberCoroutineScope()
            // Jump back to the saved scroll position once, then forget it
            LaunchedEffect("should_restore_scroll_position") {
                coroutineScope.launch {
                    // If there is no saved entry for "OverView", the grid keeps its current
                    // position.
                    positionMap["OverView"]?.let { lazyGridState.scrollToItem(it) }
                    vm.clearScrollMap("OverView")
                }
            }
        }
    }
}
