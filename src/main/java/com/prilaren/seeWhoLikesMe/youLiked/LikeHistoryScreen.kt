/*
 * Builds the two-column "you liked" grid, in which explanation rows span the full width and
 * admirer cards take one cell each. YouLikedList picks a lightweight grid when running in
 * inspection mode and the full interactive grid otherwise. The full grid passes the view models,
 * the delete callback and the notes-and-boosts list down to every card. ToolsComposable supplies
 * sample data for the inspection path. getTagsAndSharedTraits loads a match's interests in the
 * background, splits them against the signed-in user's tags, and then writes the tags, the
 * shared-trait count and a cache entry into LikeHistoryViewModel.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.SharedPreferences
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
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.SWLMNavGraph
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.main.MainInteractor
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import com.prilaren.getSharedTraits
import io.reactivex.rxjava3.core.Single

@SWLMNavGraph
@Composable
fun LikeHistoryScreen(
    vm: LikeHistoryViewModel,
    isInNoteRevealAbTest: Boolean = false,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    fragmentManager: FragmentManager,
    onDelete: (PotentialMatch, MediaSwipeType, String) -> Unit,
    interactor: MainInteractor,
    pref: SharedPreferences
) {
    AppPreview {
        Surface(
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {
            LikeHistoryScreenContent(interactor, pref, seeWhoLikesMeViewModel, vm, isInNoteRevealAbTest, fragmentManager, onDelete)
        }
    }
}

/**
 * Entry point for callers of the grid, which renders each SWLMListState in order and draws nothing
 * for types other than ExplanationItem and FullAdmirerItem.
 */
@Composable
fun YouLikedList(
    listData: List<SWLMListState>,
    shouldShowBoosts: Boolean = true,
    listState: LazyGridState? = null,
    massDeleteSelected: Boolean,
    onDelete: (match: PotentialMatch, swipeType: MediaSwipeType, note: String) -> Unit,
    fullListOfNotesAndBoosts: List<Comment>,
    vm: LikeHistoryViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    // In inspection mode only listData is used, so the view models, list state and delete callback
    // are ignored and the cards need no live data.
    LocalInspectionMode.current.let { isPreview ->
        if (isPreview) ToolsList(listData)
        else List(
            listData, listState, massDeleteSelected,
            fullListOfNotesAndBoosts, vm, shouldShowBoosts, seeWhoLikesMeViewModel, onDelete
        )
    }
}

@Composable
private fun List(
    listData: List<SWLMListState>,
    state: LazyGridState? = null,
    massDeleteSelected: Boolean,
    fullListOfNotesAndBoosts: List<Comment>,
    vm: LikeHistoryViewModel,
    shouldShowBoosts: Boolean,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    onDelete: (match: PotentialMatch, swipeType: MediaSwipeType, note: String) -> Unit
) {
    // When the caller passes no state, a state remembered in this composition is used. Scroll
    // position then survives recomposition, but the caller cannot read or control it.
    val listState = state ?: rememberLazyGridState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        listData.forEach { itemData ->
            when (itemData) {
                is ExplanationItem -> {
                    // With GridCells.Fixed(2), maxLineSpan is 2, so an explanation always takes a
                    // whole row and pushes the next card to the start of a new row.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        feedbackExplanationItem(itemData)(this)
                    }
                }

                is FullAdmirerItem -> {
                    // The admirer id is the item key, so a card keeps its state when items above
                    // it change. Lazy grids reject duplicate keys, so two admirers with the same
                    // non-null id would throw.
                    item(key = itemData.admirer?.id, span = { GridItemSpan(1) }) {
                        SWLMFullAdmirer(
                            item = itemData,
                            tagsAndSharedTraitsCall = { itemData.admirer?.let { getTagsAndSharedTraits(it, vm) } },
                            shouldShowDebugMenuItems = vm.pref.getBoolean("isOnUserIdsInSwipingViewsSwitch", false),
                            massDeleteSelected = massDeleteSelected,
                            fullListOfNotesAndBoosts = if (shouldShowBoosts) fullListOfNotesAndBoosts else emptyList(),
                            openActionSheet = { type, media, match, gender -> vm.openActionSheet(type, media, match, gender, null) },
                            openMassDelete = { seeWhoLikesMeViewModel.addMassDeleteSelected(true) },
                            onDelete = { onDelete(it, MediaSwipeType.NONE, "") }
                        )
                    }
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun ToolsList(listData: List<SWLMListState>) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        listData.forEach { itemData ->
            when (itemData) {
                is ExplanationItem -> {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        feedbackExplanationItem(itemData)(this)
                    }
                }

                is FullAdmirerItem -> {
                    // No key is given here, so cards are keyed by position, which is enough for
                    // the static preview data.
                    item(span = { GridItemSpan(1) }) {
                        with(ToolsListFullAdmirer(itemData)) { invoke() }
                    }
                }

                else -> Unit
            }
        }
    }
}


@Composable
private fun ToolsPreview() {
    AppPreview {
        ToolsComposable()
    }
}

@Composable
private fun ToolsComposable() {
    // Two empty admirers fill the first row of two columns, and the explanation then takes the
    // whole second row.
    val list = listOf<SWLMListState>(
        FullAdmirerItem(),
        FullAdmirerItem(),
        ExplanationItem(
            TitleSubtitleItem(
                true,
                R.string.you_liked_showing_most_recent,
                subtitleId = R.string.you_liked_want_to_see_more
            )
        )
    )
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth()) {
            // No listState is passed, so the grid remembers its own. viewModel() is still called
            // for both view models even though the inspection branch never reads them.
            YouLikedList(
                listData = list,
                massDeleteSelected = true,
                onDelete = { _, _, _ -> },
                fullListOfNotesAndBoosts = emptyList(),
                vm = viewModel(),
                seeWhoLikesMeViewModel = viewModel()
            )
        }
    }
}

/**
 * Fire-and-forget loader whose results reach the screen only through vm.updateTags,
 * vm.updateSharedTraits and vm.addSharedTraitsAndTagsToCache. Responses other than
 * Response.Success are ignored.
 */
internal fun getTagsAndSharedTraits(match: PotentialMatch, vm: LikeHistoryViewModel) {
    // A missing id becomes an empty string, so the repository call and every update below are
    // keyed by the same non-null value.
    val matchId = match.id.orEmpty()
    // The repository is queried on the IO scheduler and the result is handled on the UI scheduler,
    // so all view-model updates run on the main thread. An error only prints its stack trace and
    // leaves the tags as they were.
    Single.fromCallable { vm.tagRepo.getInterestsForUser(matchId) }.subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI).subscribe({ value ->
            if (value is Response.Success<*>) {

                // The first value holds the match's interests and the second holds the signed-in
                // user's tags from the current view-model state.
                Pair(value.data as List<Interest>, vm.state.signedInUserTags).let { tagsPair ->
                    if (tagsPair.first.isEmpty()) {
                        // A match with no interests gets two empty lists, and the early return
                        // skips the shared-trait count and the cache write.
                        vm.updateTags(Pair(arrayListOf(), arrayListOf()), matchId)
                        return@subscribe
                    }

                    // split the match's tags into ones shared with the signed in user and the rest
                    val sharedTags = arrayListOf<Interest>()
                    val otherTags = arrayListOf<Interest>()
                    // An interest counts as shared when any user tag has the same tagInterestId,
                    // and the match's order is kept. For example, match ids [1, 2, 3] against user
                    // ids [2, 5] give shared [2] and other [1, 3].
                    tagsPair.first.forEach { interest ->
                        if (tagsPair.second.any { it.tagInterestId == interest.tagInterestId }) {
                            sharedTags.add(interest)
                        } else {
                            otherTags.add(interest)
                        }
                    }
                    val splitTags = Pair(sharedTags, otherTags)
                    vm.updateTags(splitTags, matchId)

                    // get and show shared traits
                    vm.user?.let { signedInUser ->
                        getSharedTraits(match, signedInUser)
                            .count().also { count ->
                                vm.updateSharedTraits(count, matchId)
                                // The count and the split tags are cached together only when a
                                // signed-in user exists. Without one, the tags are still updated
                                // but nothing is cached.
                                vm.addSharedTraitsAndTagsToCache(
                                    matchId,
                                    count,
                                    splitTags
                                )
                            }
                    }
                }
            }
        }, { error -> error.printStackTrace() })
}
