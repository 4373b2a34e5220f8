/*
 * Shows a horizontal row of a liked-me cell, note cells and new-match cells, fed by LiveData on
 * the view model, with a header above it only when notes or matches exist. As the row scrolls near
 * its end, a derived state and a launched effect call loadMore, gated by the view model's
 * canPaginate flag and an IDLE list state. A footer item at the end shows a spinner while loading
 * or paginating. Clicks on cells hand the tapped channel back to the caller.
 */
package com.prilaren.chat.chatList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.dataobjects.ListState
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/**
 * The caller supplies loadMore, which runs only from the pagination effect below, and currentUser,
 * which is passed to every note and match cell.
 */
@Composable
fun NewMatches(
    loadMore: () -> Unit,
    onNoteClick: (Channel) -> Unit,
    onNewMatchClick: (Channel) -> Unit,
    onSWLMClick: () -> Unit,
    currentUser: User,
    chatListViewModel: ChatListViewModel,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Put a newMatches text above if there are any notes or new matches
        val noteChannelsLiveData = chatListViewModel.noteChannels.observeAsState()
        val newMatchesChannelsLiveData = chatListViewModel.newMatchesChannels.observeAsState()
        // Each observed value wraps an inner value that holds the list. A liked-me count alone
        // does not show the header.
        if (noteChannelsLiveData.value?.value.isNotNullOrEmpty() || newMatchesChannelsLiveData.value?.value.isNotNullOrEmpty()) {
            Text(
                modifier = Modifier.padding(start = 14.dp, bottom = 14.dp),
                text = stringResource(id = R.string.chat_new_matches),
                style = AppTheme.typography.subtitle3,
            )
        }

        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // The same remembered state is given to the LazyRow, so its layoutInfo tracks what the
            // row really shows.
            val listState = rememberLazyListState()
            val likedMeModelLiveData = chatListViewModel.likedMeModel.observeAsState()

            // Paginate once the last visible item is within two of the end of the list
            val shouldStartPaginate =
                remember {
                    derivedStateOf {
                        // For example, with 10 items including the footer and the last visible
                        // index at 8, 8 >= 8 is true. With no visible items the fallback -9 can
                        // never reach a total minus two, so an empty layout never paginates.
                        chatListViewModel.canPaginate &&
                            (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -9) >= (listState.layoutInfo.totalItemsCount - 2)
                    }
                }

            // Whenever we should paginate and the list is idle, we load more data
            LaunchedEffect(shouldStartPaginate.value) {
                // The effect restarts only when the boolean flips. loadMore therefore fires at
                // most once per false-to-true change. If the list is not IDLE at that moment, it
                // does not retry until the value flips again.
                if (shouldStartPaginate.value && chatListViewModel.listState == ListState.IDLE) {
                    loadMore()
                }
            }

            LazyRow(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppTheme.spaces.medium),
                state = listState,
                contentPadding = PaddingValues(horizontal = AppTheme.spaces.large),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spaces.medium),
            ) {
                // Liked me
                likedMeModelLiveData.value?.value?.let { model ->
                    if (model.count > 0) {
                        // When present, the liked-me cell is always the first item, before notes
                        // and matches.
                        item {
                            SWLMCell(
                                likedMeModel = model,
                                onClick = { onSWLMClick() },
                            )
                        }
                    }
                }

                // Notes
                val newNoteChannels = noteChannelsLiveData.value?.value ?: listOf()
                // Notes come before new matches, and a missing list is shown as no items.
                items(
                    items = newNoteChannels,
                ) { channel ->
                    NoteCell(
                        note = channel,
                        currentUser = currentUser,
                        onClick = { onNoteClick(channel) },
                    )
                }

                // New matches
                val newMatches = newMatchesChannelsLiveData.value?.value ?: listOf()
                items(
                    items = newMatches,
                ) { channel ->
                    NewMatchCell(
                        newMatch = channel,
                        currentUser = currentUser,
                        onClick = { onNewMatchClick(channel) },
                    )
                }

                // The footer is keyed on the list state so it is recreated when the state changes
                item(key = chatListViewModel.listState) {
                    // The footer reads listState straight from the view model, not from observed
                    // LiveData.
                    ListFooter(chatListViewModel)
                }
            }
        }
    }
}

/**
 * The row's last item: a spinner while a page of notes or matches loads, else nothing.
 */
@Composable
private fun ListFooter(chatListViewModel: ChatListViewModel) {
    // Any other state emits nothing, so the footer takes no space. It still counts in
    // totalItemsCount for the pagination check.
    if (chatListViewModel.listState == ListState.LOADING || chatListViewModel.listState == ListState.PAGINATING) {
        Box(modifier = Modifier.padding(AppTheme.spaces.large), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.padding(AppTheme.spaces.small))
        }
    }
}
