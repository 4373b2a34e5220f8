/*
 * Renders the locked screen listing users who liked the signed-in user, and holds helpers used
 * around that screen. SWLMLockedScreen wraps SWLMLockedScreenContent in the app preview theme.
 * SWLMFreeList picks a preview-only grid or the live two-column grid, and each SWLMListState
 * subtype becomes either one grid cell or a full-width row. The other helpers launch the paywall,
 * choose a blur radius from a preference, and reload the like count and preview through the locked
 * view model. getTagsAndSharedTraits fetches an admirer's interests, splits them into those shared
 * with the signed-in user and the rest, and stores them with a shared-trait count in the view
 * model and its cache.
 */
package com.prilaren.seeWhoLikesMe.locked

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.SWLMNavGraph
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.getSharedTraits
import com.prilaren.helper.getReducedSWLMBlurTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.BlurredAdmirer
import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.PlaceHolderAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import com.prilaren.ui.paywall.PaywallActivity
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Start destination of the SWLM nav graph. The Surface fills the screen and paints it with the
 * theme background colour.
 */
@SWLMNavGraph(start = true)
@Composable
fun SWLMLockedScreen(
    fragmentManager: FragmentManager,
    vm: SeeWhoLikesMeLockedViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel,
    admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel
) {

    AppPreview {
        Surface(modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)) {
            // SWLMLockedScreenContent returns an invokable value, and the trailing () calls it at
            // once so its content is emitted inside the Surface.
            SWLMLockedScreenContent(
                vm,
                seeWhoLikesMeViewModel,
                admirerDistanceSliderBottomSheetViewModel,
                admirerDoubleThumbedBottomSheetViewModel,
                fragmentManager
            )()
        }
    }
}

@Composable
internal fun SWLMFreeList(
    list: List<SWLMListState>,
    state: LazyGridState? = null,
    vm: SeeWhoLikesMeLockedViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    // LocalInspectionMode is true when Compose preview tooling renders, so ToolsList draws the
    // items with tooling-only cells that never touch the view models.
    if (LocalInspectionMode.current) {
        ToolsList(list)
    } else List(list, state, vm, seeWhoLikesMeViewModel)
}

@Composable
private fun List(
    list: List<SWLMListState>,
    state: LazyGridState? = null,
    vm: SeeWhoLikesMeLockedViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    // A caller-supplied state lets a parent keep or drive the scroll position. When it is null,
    // the state remembered here lasts across recompositions but starts over if this composable
    // leaves composition.
    val listState = state ?: rememberLazyGridState()

    // The grid has two fixed columns with 12dp padding and gaps. Explanation rows span the whole
    // line through maxLineSpan, and every admirer kind takes a single column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        state = listState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        for (listItem in list) {
            when (listItem) {
                is ExplanationItem -> item(span = { GridItemSpan(maxLineSpan) }) {
                    // This cell ignores listItem's contents and always shows a new ExplanationItem
                    // built with onClickPresent set to false and null as its second argument.
                    Explanation(ExplanationItem(TitleSubtitleItem(onClickPresent = false), null))
                }
                is FullAdmirerItem -> item(
                    key = listItem.admirer?.id,
                    span = { GridItemSpan(1) }
                ) {
                    // FullAdmirerGridItem returns a function of the item scope, and (this) hands
                    // it the current LazyGridItemScope. The blurred and placeholder cells below
                    // work the same way.
                    FullAdmirerGridItem(vm, listItem, seeWhoLikesMeViewModel)(this)
                }
                is BlurredAdmirer -> item(span = { GridItemSpan(1) }) {
                    BlurredAdmirerGridItem(vm, listItem, seeWhoLikesMeViewModel)(this)
                }
                is PlaceHolderAdmirer -> item(span = { GridItemSpan(1) }) {
                    PlaceHolderGridItem(listItem)(this)
                }
            }
        }
    }
}

/**
 * Builds an explicit intent for PaywallActivity with the starting slide stored under
 * "starting_side" and the see_who_likes_me_locked entrance. It then launches through the caller's
 * launcher, so the result is delivered to that launcher's callback.
 */
fun openSeeWhoLikesMePaywall(
    context: Context,
    paywallResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    startingSlide: String
) {
    Intent(context, PaywallActivity::class.java).apply {
        putExtra(
            "starting_side",
            startingSlide
        )
        putExtra(
            "paywall_entrance",
            PaywallActivity.PaywallEntrance.see_who_likes_me_locked
        )
    }.also {
        paywallResultLauncher.launch(it)
    }
}

internal fun getBlurRadius(pref: SharedPreferences): Dp {
    // With the reduced-blur test on, the radius is 5.dp; otherwise it is 45.dp.
    return if (getReducedSWLMBlurTestEnabled(pref)) 5.dp else 45.dp
}

internal fun reloadList(
    fromCache: Boolean,
    vm: SeeWhoLikesMeLockedViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    // Logs the call, then forwards fromCache unchanged to the view model, which also receives
    // seeWhoLikesMeViewModel.
    Timber.i("orangeCow refreshList called")
    vm.getLikedMeCountAndAdmirerPreview(
        fromCache,
        seeWhoLikesMeViewModel
    )
}

internal fun getTagsAndSharedTraits(
    match: PotentialMatch,
    vm: SeeWhoLikesMeLockedViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    // A null match id is replaced by an empty uid, which is then used for the fetch, the tag and
    // trait updates and the cache entry.
    val uid = match.id ?: ""
    /*
       Get the interests for the user, split them into the interests shared with the
       signed in user and the rest, then update the VM
    */
    var disposable: Disposable? = null
    // The fetch runs on the IO scheduler and results are handled on UI. take(2) ends the stream
    // after two emissions, and the disposable is kept so the handler can cancel the subscription
    // itself.
    disposable = vm
        .tagRepo
        .getInterestsForUserRX(uid)
        .subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .take(2)
        .subscribe { userTagResponse ->
            when (userTagResponse) {
                is Response.Error -> {
                    // ignore
                }
                is Response.Loading -> {}
                is Response.Success -> {
                    userTagResponse.data
                        .let { admirerTags ->
                            val signedInUserTags = vm.state.signedInUserTags
                            Pair(admirerTags, signedInUserTags)
                        }
                        .let { (admirerTags, signedInUserTags) ->
                            if (admirerTags.isEmpty()) {
                                // With no admirer interests, two empty lists are stored and the
                                // lambda returns early. This skips the shared-trait count, the
                                // cache write and the dispose call at the end.
                                vm.updateTags(
                                    Pair(ArrayList(), ArrayList()),
                                    uid
                                )
                                return@subscribe
                            } else {
                                // Example: admirer tag ids [1, 2, 3] and signed-in ids [2, 5] give
                                // commonTags [2] and otherTags [1, 3]. Both filters keep the
                                // admirer's order, and a repeated admirer id lands in the same
                                // list each time.
                                val commonTags = admirerTags.filter { admirerInterest ->
                                    signedInUserTags.any { signedInUserInterest ->
                                        admirerInterest.tagInterestId == signedInUserInterest.tagInterestId
                                    }
                                }
                                val otherTags = admirerTags.filter { admirerTag ->
                                    !commonTags.any { commonTag ->
                                        commonTag.tagInterestId == admirerTag.tagInterestId
                                    }
                                }
                                // The pair order is (shared, other), and vm.updateTags and the
                                // cache write receive this same pair.
                                val admirerAndSharedInterests = Pair(ArrayList(commonTags), ArrayList(otherTags))
                                vm.updateTags(admirerAndSharedInterests, uid)
                                // Shared traits are counted only when seeWhoLikesMeViewModel.user
                                // is non-null. Otherwise the tags are still updated, but no trait
                                // count or cache entry is written.
                                val user = seeWhoLikesMeViewModel.user
                                user?.let {
                                    getSharedTraits(match, user).also { commonTraits ->
                                        vm.updateSharedTraits(commonTraits.size, uid)
                                        vm.addSharedTraitsAndTagsToCache(
                                            uid,
                                            commonTraits.size,
                                            admirerAndSharedInterests
                                        )
                                    }
                                }
                            }

                        }
                }
            }
            // Runs after an Error, a Loading or a non-empty Success, once disposable has been
            // assigned, and cancels the subscription before take(2) would end it.
            disposable?.dispose()
        }
}

// region Preview
@Composable
private fun ToolsList(list: List<SWLMListState>) {
    // Mirrors List but has no scroll state and no item keys. Each cell uses a ToolsList* item type
    // whose invoke is called with that item as receiver.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        for (listItem in list) {
            when (listItem) {
                is ExplanationItem -> item(span = { GridItemSpan(maxLineSpan) }) {
                    Explanation(ExplanationItem(TitleSubtitleItem(onClickPresent = false), null))
                }
                is FullAdmirerItem -> item(span = { GridItemSpan(1) }) {
                    with(ToolsListFullAdmirerItem(listItem)) { invoke() }
                }
                is BlurredAdmirer -> item(span = { GridItemSpan(1) }) {
                    with(ToolsListBlurredAdmirerItem(listItem)) { invoke() }
                }
                is PlaceHolderAdmirer -> item(span = { GridItemSpan(1) }) {
                    with(ToolsListPlaceHolderAdmirerItem(listItem)) { invoke() }
                }
            }
        }
    }
}

/**
 * Preview entry point that draws the sample grid inside the app preview theme.
 */
@Preview
@Composable
private fun ToolsPreview() {
    AppPreview {
        ToolsComposable()
    }
}

@Composable
internal fun ToolsComposable() {
    // One default-constructed item of each list type, so every branch of the grid's when block
    // renders once.
    val list = listOf(
        ExplanationItem(),
        FullAdmirerItem(),
        BlurredAdmirer(),
        PlaceHolderAdmirer()
    )
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Obtained through viewModel() only to satisfy SWLMFreeList's parameters. In preview
            // the inspection branch draws ToolsList, which never uses them.
            val vm = viewModel<SeeWhoLikesMeLockedViewModel>()
            val seeWhoLikesMeViewModel = viewModel<SeeWhoLikesMeViewModel>()
            SWLMFreeList(
                list,
                null,
                vm,
                seeWhoLikesMeViewModel
            )
        }
    }
}
// endregion Preview
