package com.prilaren.seeWhoLikesMe.premium

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.currentStateAsState
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.Dialog
import com.prilaren.composables.rememberForeverLazyGridState
import com.prilaren.dataobjects.ReloadSWLM
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

/**
 * Premium overview screen; call it as a composable. It wires the screen's view models and the
 * fragment manager into the overview content and its dialog.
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
        val lifecycleState by lifecycleOwner.lifecycle.currentStateAsState()

        // Keyed on the lifecycle state, so each state change cancels the running effect and starts
        // lifecycleEffect again with the new state.
        LaunchedEffect(lifecycleState) {
            lifecycleEffect(seeWhoLikesMeViewModel, lifecycleState, vm, context)
        }
        // Keyed on Unit, so this runs once when the screen enters composition and is not rerun on
        // recomposition.
        LaunchedEffect(Unit) {
            startEffect(seeWhoLikesMeViewModel, vm, context)
        }

        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            val listState = rememberForeverLazyGridState("OverView", vm.saveMap) {
                vm.overviewListState.value
            }

            // observeAsState without an initial value yields null until the LiveData emits, so
            // every one of these may be null when passed on.
            val loaderIsVisible by vm.loaderIsVisible.observeAsState()
            val outOfProfilesIsVisible by vm.outOfProfilesIsVisible.observeAsState()
            val outOfFilteredProfilesIsVisible by vm.outOfFilteredProfilesIsVisible.observeAsState()
            val errorIsVisible by vm.errorIsVisible.observeAsState()
            val swlmList by vm.swlmList.observeAsState()
            val shouldResetToTop by vm.shouldResetToTop.observeAsState()
            val massDeleteSelected by seeWhoLikesMeViewModel.massDeleteSelected.observeAsState()
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                overviewContent(
                    vm = vm,
                    loaderIsVisible = loaderIsVisible,
                    outOfFilteredProfilesIsVisible = outOfFilteredProfilesIsVisible,
                    seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                    context = context,
                    admirerDistanceSliderBottomSheetViewModel = admirerDistanceSliderBottomSheetViewModel,
                    admirerDoubleThumbedBottomSheetViewModel = admirerDoubleThumbedBottomSheetViewModel,
                    outOfProfilesIsVisible = outOfProfilesIsVisible,
                    errorIsVisible = errorIsVisible,
                    fragmentManager = fragmentManager,
                    swlmList = swlmList,
                    listState = listState,
                    chatListViewModel = chatListViewModel,
                    massDeleteSelected = massDeleteSelected,
                    shouldResetToTop = shouldResetToTop
                )
            }
            vm.dialog.Dialog(overviewDialogDismiss(vm))
        }
        // The live data holds a MutableState; the effect is keyed on its inner value
        val reloadSWLM: ReloadSWLM? = vm.reloadSWLM.observeAsState().value?.value
        // Restarts only when the inner ReloadSWLM changes by equality, including a change to null,
        // which reloadEffect then receives.
        LaunchedEffect(reloadSWLM) {
            reloadEffect(reloadSWLM, vm, context, seeWhoLikesMeViewModel)
        }
    }
}
