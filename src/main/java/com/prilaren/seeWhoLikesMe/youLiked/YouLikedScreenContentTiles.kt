/*
 * Another version's You Liked screen (a tile grid over a chat-list view model, with long-click and
 * power-symbol flows). It stays out of the build: the tree's view model holds none of the members
 * it reads. YouLikedScreenContent.kt holds the version that YouLikedScreen composes.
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
 * Composes the You Liked screen. Two effects drive loading and click handling through the view
 * models. The body shows exactly one of a spinner, an out-of-profiles message, an error with
 * reload, or the profile grid, chosen from the view model's LiveData flags, and draws the dialog
 * on top.
 */
@Composable
internal fun YouLikedScreenContent(
    interactor: MainInteractor,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    vm: YouLikedViewModel,
    fragmentManager: FragmentManager,
    chatListViewModel: ChatListViewModel
){
    // The context is used twice: as a tile argument, and cast to Activity when the saved scroll
    // position is restored.
    val context = LocalContext.current
    val lifecycleState =
        LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    // Restarts whenever the lifecycle state changes, so each branch runs once per entry into that
    // state; states other than CREATED and RESUMED do nothing.
    LaunchedEffect(key1 = lifecycleState.value) {
        when (lifecycleState.value) {
            Lifecycle.State.CREATED -> {
                // Pairs the like totals, requested for the view model's age range and gender
                // filter, with fresh tags. initLoadAndGetRemaining must run before fetchSwlm
                // because its result is the remaining count that fetchSwlm receives.
                combineLatest(
                    interactor.likeTotalResamples(
                        vm.youLikedState.fromAge,
                        vm.youLikedState.toAge,
                        vm.youLikedState.genderFilter
                    ),
                    interactor.requestFreshTags()
                )
                    .flatMap { (likeTotalResponse, userTagResponse) ->
                        val remaining = vm.initLoadAndGetRemaining(likeTotalResponse)
                        vm.signedInUserTags(userTagResponse)
                        vm.fetchSwlm(
                            likeTotalResponse.data, 0, remaining, seeWhoLikesMeViewModel
                        )
                    }
                    .subscribe(
                        vm.likersConsumer,
                        vm.errorConsumer
                    ).apply {
                        // The subscription is registered with the view model, which holds its
                        // disposal; this effect never disposes of it itself.
                        vm.addDisposable(this)
                    }
            }
            Lifecycle.State.RESUMED -> {
                // A dynamic link is built only when a share method is set, but sort runs on every
                // resume.
                vm.shareMethod?.let {
                    vm.setDynamicLink(
                        dynamicLink = it,
                        signedInUserProvider = interactor,
                        resources = interactor.resources
                    )
                }
                vm.sort()
            }

            else -> {}
        }
    }

    LaunchedEffect(key1 = Unit){
        // Started once for the composable's lifetime. combine waits until both click flows have
        // emitted, then fires on each new value from either. Non-null values are copied into
        // vm.state, and nulls leave it unchanged.
        powerSymbolLongClickFlow
            .combine(menuItemClickFlow){ powerlongclick, menuitemclick ->
                powerlongclick?.let {
                    vm.state = vm.state.copy(powerLongClick = powerlongclick)
                }
                menuitemclick?.let {
                    vm.state = vm.state.copy(longClickState = menuitemclick)
                }

                // The pair is then joined with reloadCountFlow, and collectLatest cancels a
                // handler that is still running when any of the three flows emits again.
                powerlongclick to menuitemclick
            }
            .combine(vm.reloadCountFlow){ pair, reloadCount ->
                pair to reloadCount
            }
            .collectLatest { (pair, reloadCount) ->
                val longClickState = pair.second
                val powerLongClick = pair.first
                powerLongClick?.let { massSelect(vm, seeWhoLikesMeViewModel, it) }
                // A power long click wins over a menu click. massSelect runs, then
                // doPowerLongClick runs with the current reload count. The menu click is handled
                // only while the power long click is null, so when both are set only the power
                // path runs.
                if (powerLongClick != null) {
                    vm.doPowerLongClick(
                        powerLongClick,
                        reloadCount
                    )
                } else if(longClickState != null) {
                    // The click value is not an argument here; this composable gives it to the
                    // view model only through the vm.state copy made in the combine step.
                    vm.doMenuItemClick(
                        vm = vm,
                        seeWhoLikesMeViewModel = seeWhoLikesMeViewModel
                    )
                }
            }
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ){
        // The grid state is kept in vm.saveMap under the key "OverView", and every saved state is
        // also written to vm.youLikedListState. The reset effect below scrolls using the same key,
        // so the two strings must stay equal.
        val listState =
            rememberForeverLazyGridState(
                key = "OverView",
                saveMap = vm.saveMap,
                savedState = { vm.youLikedListState = it }
            )
        // Each observed value is null until its LiveData posts. Flags are read as ?.value == true,
        // so a missing value counts as false.
        val loadingIsVisible =
            vm.loaderIsVisible.observeAsState()
        val outOfProfilesVisible =
            vm.outOfProfilesIsVisible.observeAsState()
        val errorVisible =
            vm.errorIsVisible.observeAsState()
        val profiles =
            vm.swlmList.observeAsState()
        val shouldReset =
            vm.shouldResetToTop.observeAsState()
        val massDeleteSelected =
            seeWhoLikesMeViewModel.massDeleteSelected.observeAsState()
        val comments =
            vm.commentsHashMap.observeAsState()

        Surface(
            modifier = Modifier.fillMaxSize()
        ) {
            // Branch order sets priority: loading, then out of profiles, then error, then the
            // grid. The condition is true whenever the loader flag is true, whatever the other two
            // flags hold, so the spinner hides both messages.
            if (loadingIsVisible.value?.value == true || loadingIsVisible.value?.value == true && outOfProfilesVisible.value?.value == true || loadingIsVisible.value?.value == true && errorVisible.value?.value == true) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    CircularProgressIndicator()
                    // An empty or not-yet-posted list shows the first-fetch text; otherwise the
                    // spinner means more profiles are being loaded.
                    Text(
                        text = if (profiles.value?.value.isNullOrEmpty()) androidx.compose.ui.res.stringResource(
                            id = R.string.fetching_profiles
                        ) else androidx.compose.ui.res.stringResource(id = R.string.looking_for_more_profiles),
                        modifier = Modifier.padding(top = 8.dp),
                        fontSize = 14.sp
                    )
                }
            } else if (outOfProfilesVisible.value?.value == true) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = androidx.compose.ui.res.stringResource(
                            id = R.string.no_more_profiles
                        ),
                        modifier = Modifier.padding(top = 8.dp),
                        fontSize = 14.sp
                    )
                }
            } else if (errorVisible.value?.value == true) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = androidx.compose.ui.res.stringResource(
                            id = R.string.no_more_profiles
                        ),
                        modifier = Modifier.padding(top = 8.dp),
                        fontSize = 14.sp
                    )
                    // Reload re-runs signedInUserTags with the tag response that the shared view
                    // model already holds; no new request is made here.
                    Button(
                        modifier = Modifier.padding(16.dp),
                        onClick = {
                            vm.signedInUserTags(seeWhoLikesMeViewModel.userTagResponse.value)
                        }
                    ) {
                        Text(
                            text = androidx.compose.ui.res.stringResource(id = R.string.reload)
                        )
                    }
                }
            } else {
                BoxWithConstraints(
                    modifier = Modifier.padding(top = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Constraints are in pixels. A layout wider than 400 px, such as one 1080 px
                    // wide, gets WideTile with count 2; only narrower ones get NarrowTile. Both
                    // receive the same other arguments. Names show when private_key is false.
                    // isLongClickEnabled is read from shared preferences on every recomposition
                    // and is false when the key is absent.
                    if (constraints.maxWidth > 400) WideTile(
                        count = 2,
                        profiles = profiles,
                        rowState = listState,
                        padding = 9.dp,
                        showPhoneNumber = vm.youLikedState.canSeeWhoLikesMe,
                        globalChatIsVisible = vm.freeChatsCount > 0,
                        viewModel = chatListViewModel,
                        context,
                        comments = comments.value,
                        areNamesVisible =
                        !vm.youLikedState
                            .doNamesState
                            .private_key,
                        isLongClickEnabled = systemServicesProviderProvider.provideSharedPreferences().getBoolean(isLongClickEnabledKey, false),
                        longClickState = vm.youLikedState.longClickState,
                        massDeleteIsVisible = vm.youLikedState.massDeleteIsVisible,
                        swlmListState = massDeleteSelected,
                        grayScaleState = vm.youLikedState.black_and_white_key,
                    ) else NarrowTile(
                        profiles = profiles,
                        rowState = listState,
                        padding = 9.dp,
                        showPhoneNumber = vm.youLikedState.canSeeWhoLikesMe,
                        globalChatIsVisible = vm.freeChatsCount > 0,
                        viewModel = chatListViewModel,
                        context,
                        comments = comments.value,
                        areNamesVisible =
                        !vm.youLikedState
                            .doNamesState
                            .private_key,
                        isLongClickEnabled = systemServicesProviderProvider.provideSharedPreferences().getBoolean(isLongClickEnabledKey, false),
                        longClickState = vm.youLikedState.longClickState,
                        massDeleteIsVisible = vm.youLikedState.massDeleteIsVisible,
                        swlmListState = massDeleteSelected,
                        grayScaleState = vm.youLikedState.black_and_white_key,
                    )
                }
                // Keyed on the observed value, so this reruns each time the LiveData posts a new
                // one. The scroll needs an Activity context and is skipped for any other context.
                LaunchedEffect(key1 = shouldReset.value) {
                    if (shouldReset.value?.value == true) {
                        (context as? Activity)?.let {
                            listState.scrollToSavedItem(key = "OverView", context = it)
                        }
                    }
                    // The flag is cleared after every run, so one reset request scrolls at most
                    // once.
                    shouldReset.value?.value = false
                }

                // Runs on every recomposition of the grid branch, not only on the first one.
                listState.stateMutation()
            }
        }
        // Drawn after the Surface inside the same Box, so it sits over whichever branch is
        // showing. The OK handler clears vm.dialog, the value this Dialog is given.
        Dialog(
            dialog = vm.dialog,
            okButtonClick = {
                vm.dialog = null
            }
        )
    }
}
