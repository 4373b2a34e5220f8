/*
 * Renders the premium admirers screen as a two-column grid, and loads an admirer's interest tags
 * and shared-trait count into the premium view model. SWLMPremiumScreen wraps the content in a
 * full-size surface painted with the theme background. SWLMPremiumList picks a live grid wired to
 * the view models, or a data-only ToolsList when running under inspection mode, so previews draw
 * the same layout without live state. getTagsAndSharedTraits fetches tags on the IO scheduler and
 * writes every result back on the UI scheduler.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel

import com.prilaren.R
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.SWLMNavGraph
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.getSharedTraits
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem

import io.reactivex.rxjava3.core.Single

@SWLMNavGraph
@Composable
fun SWLMPremiumScreen(
    vm: SeeWhoLikesMePremiumViewModel,
    fragmentManager: FragmentManager,
    chatListViewModel: ChatListViewModel,
    admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel,
    admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    // AppPreview wraps the real screen as well as the preview, so both render inside the same
    // wrapper.
    AppPreview {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {
            // SWLMPremiumScreenContent is built from the view models and fragment manager, and the
            // value it returns is invoked at once with () to emit the content here.
            SWLMPremiumScreenContent(
                vm = vm,
                admirerDoubleThumbedBottomSheetViewModel = admirerDoubleThumbedBottomSheetViewModel,
                admirerDistanceSliderBottomSheetViewModel = admirerDistanceSliderBottomSheetViewModel,
                seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                chatListViewModel = chatListViewModel,
                fragmentManager = fragmentManager
            )()
        }
    }
}

@Composable
internal fun SWLMPremiumList(
    listData: List<SWLMListState>,
    listState: LazyGridState? = null,
    massDeleteSelected: Boolean,
    vm: SeeWhoLikesMePremiumViewModel,
    context: Context,
    chatListViewModel: ChatListViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    // LocalInspectionMode is true under tooling such as @Preview, and the branch then renders
    // ToolsList from the list data alone. The view models, context and mass-delete flag are only
    // passed on in the live branch.
    return if (LocalInspectionMode.current) {
        ToolsList(listData)
    } else {
        List(
            listData = listData,
            listState = listState,
            massDeleteSelected = massDeleteSelected,
            vm = vm,
            chatListViewModel = chatListViewModel,
            seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
            context = context
        )
    }
}

@Composable
private fun List(
    listData: List<SWLMListState>,
    listState: LazyGridState? = null,
    massDeleteSelected: Boolean,
    vm: SeeWhoLikesMePremiumViewModel,
    chatListViewModel: ChatListViewModel,
    context: Context,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    // When the caller passes no LazyGridState, rememberLazyGridState keeps a grid-owned scroll
    // position across recompositions. A caller that needs to read or drive scrolling must pass its
    // own state.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth(),
        state = listState ?: rememberLazyGridState(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Cells follow the order of listData. Any SWLMListState subtype other than the two handled
        // here adds no cell, because the when has no else branch.
        listData.forEach { state ->
            when (state) {
                is ExplanationItem -> {
                    // maxLineSpan makes an explanation take the whole row, so with two columns it
                    // sits alone on its line. It has no key, so Compose tracks it by position.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        ExplanationItemContent(state).composable(this)
                    }
                }

                is FullAdmirerItem -> {
                    // Each admirer fills one of the two columns and is keyed by its admirer id, so
                    // a cell keeps its state when items shift. Lazy grids reject duplicate keys,
                    // so ids must be unique within one list. A null id leaves the item keyed by
                    // position.
                    item(key = state.admirer?.id, span = { GridItemSpan(1) }) {
                        FullAdmirerItemContent(
                            vm = vm,
                            data = state,
                            massDeleteSelected = massDeleteSelected,
                            seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                            context = context,
                            chatListViewModel = chatListViewModel
                        ).composable(this)
                    }
                }
            }
        }
    }
}

/**
 * Sets the mass-delete flag on the shared SeeWhoLikesMeViewModel to true. Nothing in this function
 * ever sets it back to false.
 */
fun turnOnMassDownSwipe(seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
    seeWhoLikesMeViewModel.addMassDeleteSelected(true)
}

@Composable
fun ToolsList(
    listData: List<SWLMListState>
) {
    // Uses the same column count, padding and spacing as the live grid, so previews match its
    // layout. It takes no scroll state and sets no item keys, so repeated default items do not
    // clash.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        listData.forEach { state ->
            when (state) {
                is ExplanationItem -> {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        ToolsListExplanation(state)(this)
                    }
                }

                is FullAdmirerItem -> {
                    item(span = { GridItemSpan(1) }) {
                        ToolsListFullAdmirer(state)(this)
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ToolsPreview() {
    AppPreview {
        ToolsComposable()
    }
}

@Composable
internal fun ToolsComposable() {
    // The sample data puts two default admirer cells side by side on the first row, and one
    // full-width explanation built from the admirer-limit strings on the row below.
    val list = listOf(
        FullAdmirerItem(),
        FullAdmirerItem(),
        ExplanationItem(
            titleSubtitleItem = TitleSubtitleItem(
                true,
                R.string.admirers_limit_title,
                subtitleId = R.string.admirers_limit_description
            )
        )
    )
    val context = LocalContext.current
    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // viewModel() resolves each view model from the current ViewModelStoreOwner. Under
            // inspection mode SWLMPremiumList never uses them, because it falls through to
            // ToolsList.
            val vm: SeeWhoLikesMePremiumViewModel = viewModel()
            val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel = viewModel()
            val chatListViewModel: ChatListViewModel = viewModel()
            SWLMPremiumList(
                listData = list,
                massDeleteSelected = true,
                vm = vm,
                context = context,
                seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                chatListViewModel = chatListViewModel
            )
        }
    }
}

/**
 * Fetches the match's interests and records them in the view model under the match's id, split
 * into tags shared with the signed-in user and the rest. It then stores the shared-trait count and
 * caches both. Responses that are not Response.Success change nothing, and errors are only
 * printed.
 */
internal fun getTagsAndSharedTraits(match: PotentialMatch, vm: SeeWhoLikesMePremiumViewModel) {
    val userId = match.id ?: ""
    // fromCallable runs the blocking repository call on the IO scheduler, and observeOn moves the
    // result to the UI scheduler before any view-model update.
    Single.fromCallable { vm.tagRepo.getInterestsForUser(userId) }
        .subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe(
            { response ->
                if (response is Response.Success) {
                    val tags = response.data
                    val signedInUserTags = vm.state.signedInUserTags
                    // An empty tag list records two empty lists, then stops. The shared-trait
                    // count and the cache are left untouched in that case.
                    if (tags.isEmpty()) {
                        vm.updateTags(Pair(arrayListOf(), arrayListOf()), userId)
                    } else {
                        // Split the admirer's tags into those shared with the signed-in user and the rest
                        val sharedTags = arrayListOf<Interest>()
                        val otherTags = arrayListOf<Interest>()
                        for (tag in tags) {
                            // Tags match on tagInterestId alone. For example, admirer tags A, B
                            // and C against user tags B and D give shared [B] and other [A, C].
                            // Each admirer tag is checked against every signed-in tag.
                            if (signedInUserTags.any { it.tagInterestId == tag.tagInterestId }) {
                                sharedTags.add(tag)
                            } else {
                                otherTags.add(tag)
                            }
                        }
                        val tagsAndSharedTags = Pair(sharedTags, otherTags)
                        vm.updateTags(tagsAndSharedTags, userId)

                        // The trait count and the cache entry are written only when vm.user is
                        // non-null. The cache receives the same pair already passed to updateTags.
                        vm.user?.apply {
                            val sharedTraits = getSharedTraits(match, this)
                            val count = sharedTraits.size
                            vm.updateSharedTraits(count, userId)
                            vm.addSharedTraitsAndTagsToCache(userId, count, tagsAndSharedTags)
                        }
                    }
                }
            }, { error -> error.printStackTrace() }
        )
}
