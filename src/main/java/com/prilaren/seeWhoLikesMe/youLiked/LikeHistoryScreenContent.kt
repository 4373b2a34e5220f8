/*
 * Renders the like-history screen from view-model state holders and shows exactly one body,
 * checked in priority order: loader, out-of-profiles, error, then the liked list. Each flag is a
 * State wrapping a nullable MutableState, so a null holder at either level counts as false. After
 * the body, two one-shot effects run. One scrolls the grid back to the top when the view model
 * asks for it. The other restores a saved scroll position from vm.scrollPositionMap.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridState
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.currentStateAsState
import com.prilaren.R
import com.prilaren.composables.Dialog
import com.prilaren.composables.GenericError
import com.prilaren.composables.ButtonItem
import kotlinx.coroutines.launch
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.buttons.emptyButton
import com.prilaren.composables.buttons.primaryBorderButton
import com.prilaren.composables.buttons.textSecondaryButton
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.composables.rememberForeverLazyGridState
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.helper.abTests.getActionListRemovedEnabled
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.main.MainInteractor
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMOutOfProfiles
import com.prilaren.seeWhoLikesMe.SWLMSkeletonLoader
import com.prilaren.seeWhoLikesMe.SWLMTypes
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

@Composable
internal fun LikeHistoryScreenContent(
  vm: LikeHistoryViewModel,
  loaderIsVisibleObj: State<MutableState<Boolean>?>,
  outOfProfilesIsVisibleObj: State<MutableState<Boolean>?>,
  errorIsVisibleObj: State<MutableState<Boolean>?>,
  seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
  context: Context,
  fM: FragmentManager,
  listObj: State<MutableState<List<SWLMListState>>?>,
  pref: SharedPreferences,
  listState: LazyGridState,
  onDelete: (profile: PotentialMatch, type: MediaSwipeType, extraInfo: String) -> Unit,
  commentsHashMap: State<MutableState<List<Comment>>?>,
  massDeleteSelected: State<MutableState<Boolean>?>,
  resetToTopObj: State<MutableState<Boolean>?>
) {
  val colors = AppTheme.colors

  //the main screen
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(colors.background),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The branches are tested in order, so if the loader and error flags are both true, only the
    // loader shows.
    if (loaderIsVisibleObj.value?.value == true) {
      Box(
        modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
      ) {
        // The skeleton and the Lottie animation share one Box, so the animation is drawn over the
        // skeleton.
        SWLMSkeletonLoader(SWLMTypes.PREMIUM)
        LottieLoader()
      }
    } else if (outOfProfilesIsVisibleObj.value?.value == true) {
      SWLMOutOfProfiles(
        subtitleId = R.string.you_liked_empty_desc,
        titleId = R.string.you_liked_empty_title,
        button1Item = ButtonItem(buttonType = ButtonTypes.NO_BUTTON),
        button2Item = ButtonItem(
          titleId = R.string.admirers_empty_back_to_swiping, onClick = LikeHistoryBackToSwiping(vm), buttonType = ButtonTypes.PRIMARY_BORDER
        )
      )
    } else if (errorIsVisibleObj.value?.value == true) {
      // Refresh retries through vm, while contact support goes through the shared
      // SeeWhoLikesMeViewModel with the context and fragment manager.
      GenericError(primaryBorderButton.copy(
        titleId = R.string.actions_refresh, onClick = LikeHistoryReloadList(vm)
      ), textSecondaryButton.copy(
        titleId = R.string.support_contact_support,
        onClick = LikeHistoryContactSupport(seeWhoLikesMeViewModel, context, fM)
      ))
    } else {
      // If the list holder or its value is null, this branch draws nothing. Missing comments fall
      // back to an empty list instead.
      listObj.value?.value?.let { list ->
        val comments = commentsHashMap.value?.value ?: emptyList()
        val isMassDeleteMode = massDeleteSelected.value?.value == true
        // The second argument is the inverse of the action-list-removed test flag read from pref,
        // so it is true only when that flag is off.
        YouLikedList(
          list,
          !getActionListRemovedEnabled(pref),
          listState,
          isMassDeleteMode,
          onDelete,
          comments,
          vm,
          seeWhoLikesMeViewModel
        )
      }
    }
  }


  //actions from the view model
  if (resetToTopObj.value?.value == true) {
    // The flag is cleared before the effect is launched, so later recompositions that read the
    // false value skip this block.
    vm.turnOffShouldResetToTop()
    val coroutine = rememberCoroutineScope()
    // The constant key stops recompositions from restarting the effect while this block stays
    // composed.
    LaunchedEffect(key1 = "should_reset_to_top", block = {
      scrollToTop(coroutine, listState)
    })
  }

  vm.scrollPositionMap.value?.let { map ->
    val coroutine = rememberCoroutineScope()
    // This runs only while vm.scrollPositionMap holds a map. The fixed key means a new map
    // arriving while the block is still composed does not relaunch the restore.
    LaunchedEffect(key1 = "should_restore_scroll_position") {
      coroutine.launch {
        map["OverView"]?.let {
          listState.scrollToItem(it.index, it.scrollOffset)
          vm.setScrollMap(null)
        }
      }
    }
  }

}

/*
 * Composes the like history screen: it starts two side effects, observes both view models'
 * LiveData as Compose state and hands it all to LikeHistoryScreenBody inside a full-size Surface,
 * with a dialog on top. The lifecycle effect reruns on every lifecycle state change, while the A/B
 * test effect runs once per composition. Grid scroll state round-trips through vm.saveMap.
 */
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
    val currentState = lifecycleOwner.lifecycle.currentStateAsState()
    // Keyed on the lifecycle state, so each change (for example STARTED to RESUMED) cancels the
    // running effect and starts likeHistoryStateEffect again with the new state.
    LaunchedEffect(key1 = currentState.value) {
        likeHistoryLifecycleEffect(interactor, pref, seeWhoLikesMeViewModel, currentState, vm)
    }
    // A Unit key never changes, so this runs once when the composable enters composition.
    LaunchedEffect(key1 = Unit) {
        likeHistoryInitialLoad(seeWhoLikesMeViewModel, vm, isInNoteRevealAbTest)
    }
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Scroll position is kept in the view model's save map across recompositions
        val listState = rememberForeverLazyGridState(
            key = "OverView",
            vm.saveMap,
            completion = {
                // Writes the updated map back to the view model so the saved position outlives
                // this composition.
                vm.saveMap.putAll(it)
            }
        )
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
                LikeHistoryScreenContent(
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
        Dialog(vm.dialog, vm::addDialog)
    }
}
