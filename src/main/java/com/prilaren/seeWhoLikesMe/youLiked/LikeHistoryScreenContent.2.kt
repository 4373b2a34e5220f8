/*
 * Composes the like history screen: it starts two side effects, observes both view models'
 * LiveData as Compose state and hands it all to LikeHistoryScreenBody inside a full-size Surface,
 * with a dialog on top. The lifecycle effect reruns on every lifecycle state change, while the A/B
 * test effect runs once per composition. Grid scroll state round-trips through vm.saveMap.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import com.prilaren.composables.Dialog
import com.prilaren.composables.rememberForeverLazyGridState
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.main.MainInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

@Composable
fun LikeHistoryScreenContent(
    interactor: MainInteractor,
    pref: SharedPreferences,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    vm: LikeHistoryViewModel,
    isInNoteRevealAbTest: Boolean,
    fragmentManager: FragmentManager,
    onDelete: (PotentialMatch, MediaSwipeType, String) -> Unit,
) {
    val context = LocalContext.current

    val lifecycleOwner = LocalLifecycleOwner.current
    val currentState by lifecycleOwner.lifecycle.currentStateAsState()
    // Keyed on the lifecycle state, so each change (for example STARTED to RESUMED) cancels the
    // running effect and starts likeHistoryStateEffect again with the new state.
    LaunchedEffect(key1 = currentState) {
        likeHistoryStateEffect(interactor, pref, seeWhoLikesMeViewModel, currentState, vm)
    }
    // A Unit key never changes, so this runs once when the composable enters composition.
    LaunchedEffect(key1 = Unit) {
        likeHistoryAbTestEffect(seeWhoLikesMeViewModel, vm, isInNoteRevealAbTest)
    }
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Scroll position is kept in the view model's save map across recompositions
        val listState = rememberForeverLazyGridState(
            key = "OverView",
            vm.saveMap
        ) {
            // Writes the updated map back to the view model so the saved position outlives this
            // composition.
            vm.saveMap = it
        }
        // The State holders themselves are passed to the body, not their values, so the reads
        // happen inside LikeHistoryScreenBody.
        val loaderIsVisible = vm.loaderIsVisible.observeAsState()
        val outOfProfilesIsVisible = vm.outOfProfilesIsVisible.observeAsState()
        val errorIsVisible = vm.errorIsVisible.observeAsState()
        val likesList = vm.likeHistoryList.observeAsState()
        val shouldResetToTop = vm.shouldResetToTop.observeAsState()
        val selectedMassDeleteDetails = seeWhoLikesMeViewModel.massDeleteSelected.observeAsState()
        val commentsHashMap = vm.commentsHashMap.observeAsState()
        Surface(
            modifier = Modifier.fillMaxSize(),
            content = {
                LikeHistoryScreenBody(
                    vm,
                    loaderIsVisible,
                    outOfProfilesIsVisible,
                    errorIsVisible,
                    seeWhoLikesMeViewModel,
                    context,
                    fragmentManager,
                    likesList,
                    pref,
                    listState,
                    onDelete,
                    commentsHashMap,
                    selectedMassDeleteDetails,
                    shouldResetToTop
                )
            }
        )
        // Declared after the Surface in the Box, so the dialog draws above the screen content.
        Dialog(vm.dialog, vm::dismissDialog)
    }
}
