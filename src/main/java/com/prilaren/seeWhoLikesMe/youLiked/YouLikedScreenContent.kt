/*
 * Draws the You Liked screen from view-model LiveData. The top-level composable runs the lifecycle
 * effect, starts a one-time list refresh, remembers a grid state persisted under a fixed key, and
 * observes each LiveData as State. It passes those states to a YouLikedScreenContent holder. The
 * holder's invoke shows at most one of the skeleton loader, the empty state, the error state or
 * the premium list. It then handles two one-off scroll requests, a reset to top and a restore of a
 * saved position, and a dialog slot sits over the content.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.currentStateAsState
import com.prilaren.R
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.Dialog
import com.prilaren.composables.LottieLoader
import com.prilaren.composables.rememberForeverLazyGridState
import com.prilaren.dataobjects.Comment
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newMain.MainInteractor
import com.prilaren.seeWhoLikesMe.SWLMError
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMOutOfProfiles
import com.prilaren.seeWhoLikesMe.SWLMSkeletonLoader
import com.prilaren.seeWhoLikesMe.SWLMTypes
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Holds the screen's already-observed states so invoke can read them; every state wraps a nullable
 * MutableState, so a null at either level counts as not set.
 */
class YouLikedScreenContent(
    private val vm: YouLikedViewModel,
    private val loaderIsVisibleObj : State<MutableState<Boolean>?>,
    private val outOfProfilesIsVisibleObj : State<MutableState<Boolean>?>,
    private val errorIsVisibleObj : State<MutableState<Boolean>?>,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val listObj : State<MutableState<List<SWLMListState>>?>,
    private val listState: LazyGridState,
    private val chatListViewModel: ChatListViewModel,
    private val commentsHashMap: State<MutableState<List<Comment>>?>,
    private val massDeleteSelected : State<MutableState<Boolean>?>,
    private val resetToTopObj : State<MutableState<Boolean>?>
){
    @Composable
    operator fun invoke(){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The branches run in a fixed order (loader, out of profiles, error, then list), and
            // the first flag that is true returns early; with loader and error both true, only the
            // skeleton and Lottie loader appear.
            val loaderIsVisible = loaderIsVisibleObj.value?.value

            loaderIsVisible?.let {
                if (it){
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart){
                        SWLMSkeletonLoader(SWLMTypes.PREMIUM)
                        LottieLoader()
                    }
                    // return@Column leaves only the Column's content lambda, so the reset-to-top
                    // and scroll-restore blocks after the Column still run.
                    return@Column
                }
            }

            val outOfProfilesIsVisible = outOfProfilesIsVisibleObj.value?.value


            outOfProfilesIsVisible?.let {
                if (it){
                    // Empty-state screen with no first button and a bordered back-to-swiping
                    // button wired to the view model.
                    SWLMOutOfProfiles(
                        R.string.you_liked_empty_desc,
                        R.string.you_liked_empty_title,
                        ButtonItem(buttonType = ButtonTypes.NO_BUTTON),
                        ButtonItem(R.string.admirers_empty_back_to_swiping, buttonType = ButtonTypes.PRIMARY_BORDER, onClick = AddBackToSwipingAction(vm))
                    )
                    return@Column
                }
            }
            val errorIsVisible = errorIsVisibleObj.value?.value


            errorIsVisible?.let {
                if (it){
                    // Offers a refresh through the view model and a contact-support action that
                    // needs the context and fragment manager.
                    SWLMError(
                        ButtonItem(R.string.actions_refresh, buttonType = ButtonTypes.PRIMARY_BORDER, onClick = ReloadListAction(vm)),
                        ButtonItem(R.string.support_contact_support, buttonType = ButtonTypes.GREY_TEXT, onClick = ContactSupportAction(seeWhoLikesMeViewModel, context, fragmentManager))
                    )
                    return@Column
                }
            }



            /** builds the list of who likes me items */
            listObj.value?.value?.let {
                // A null mass-delete flag falls back to false and a null comment list to an empty
                // one, so the grid still renders before those values arrive.
                SWLMPremiumList(
                    list = it,
                    massDeleteSelected = massDeleteSelected.value?.value ?: false,
                    state = listState,
                    fullListOfNotesAndBoosts = commentsHashMap.value?.value ?: emptyList(),
                    vm = vm,
                    seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                    chatListViewModel = chatListViewModel,
                    context = context,
                )
            }

        }
        // The flag is cleared on the view model during composition, and the constant key means the
        // scroll launches when this branch enters composition rather than on every recomposition
        // while it stays.
        resetToTopObj.value?.value?.let {
            if(it){
                vm.turnOffShouldResetToTop()
                val coroutineScope = rememberCoroutineScope()
                LaunchedEffect("should_reset_to_top") {
                    scrollToTop(coroutineScope, listState)
                }
            }
        }
        // Read straight from the view model; while the map is non-null, the restore effect
        // launches once under its constant key, receiving the grid state and view model along with
        // the map.
        vm.scrollPositionMap.value?.let {map ->
            val coroutineScope = rememberCoroutineScope()
            LaunchedEffect(key1 = "should_restore_scroll_position") {
                restoreScrollPosition(coroutineScope, map, listState, vm)
            }
        }
    }
}

/**
 * Wires the screen's view models into the overview content: the lifecycle effect, a one-time
 * load, the remembered grid state and the dialog above the content.
 */
@Composable
internal fun YouLikedScreenContent(
    interactor: MainInteractor,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    vm: YouLikedViewModel,
    fragmentManager: FragmentManager,
    chatListViewModel: ChatListViewModel
) {
    // Lifecycle state is observed as State so the lifecycle effect can react when the owner moves
    // between states.
    val context = LocalContext.current
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    YouLikedLifecycleEffect(interactor, seeWhoLikesMeViewModel, lifecycleState, vm)
    // Keyed on Unit, so the list is restored or loaded once when the screen enters composition.
    LaunchedEffect(Unit) {
        refreshYouLikedList(seeWhoLikesMeViewModel, vm)
    }
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // This key must match the one the scroll restore reads.
        val listState = rememberForeverLazyGridState("OverView", vm.saveMap, YouLikedScreenScrollMapListener(vm))
        // Each LiveData becomes a State here; the holder reads them inside its invoke, so a posted
        // value recomposes the screen.
        val loaderIsVisible = vm.loaderIsVisible.observeAsState()
        val outOfProfilesIsVisible = vm.outOfProfilesIsVisible.observeAsState()
        val errorIsVisible = vm.errorIsVisible.observeAsState()
        val swlmList = vm.swlmList.observeAsState()
        val shouldResetToTop = vm.shouldResetToTop.observeAsState()
        val massDeleteSelected = seeWhoLikesMeViewModel.massDeleteSelected.observeAsState()
        val comments = vm.commentsHashMap.observeAsState()
        Surface(modifier = Modifier.fillMaxSize()) {
            // A new holder is built and immediately invoked on each recomposition, taking the
            // states in the constructor's positional order.
            YouLikedScreenContent(
                vm, loaderIsVisible, outOfProfilesIsVisible, errorIsVisible, seeWhoLikesMeViewModel,
                context, fragmentManager, swlmList, listState, chatListViewModel, comments,
                massDeleteSelected, shouldResetToTop
            )()
        }
        // Placed after the Surface inside the Box so the dialog draws above the content; the
        // add-dialog callback forwards to vm.addDialog.
        Dialog(vm.dialog, YouLikedScreenAddDialog(vm))
    }
}
