/*
 * Shows archived chat channels from a Stream `ChannelListViewModel` as a list of custom rows, or a
 * centred empty-state message when the list has nothing to show. Two navigation destinations, one
 * for conversations and one for notes, both pass the same arguments to one private list
 * composable. The view model each destination receives therefore decides which channels appear.
 * Each row is marked archived, and it sends report, unmatch and chat-action events out through the
 * given callbacks. A tap opens a note's profile or an individual chat, depending on the channel
 * type.
 */
package com.prilaren.chat.archive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.prilaren.R
import com.prilaren.chat.isNote
import com.prilaren.chat.isUnmatched
import com.prilaren.chat.views.CustomChannelListItem
import com.prilaren.composables.navGraphs.ArchiveGraph
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.ramcosta.composedestinations.annotation.Destination
import io.getstream.chat.android.compose.ui.channels.list.ChannelList
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import com.prilaren.chat.isFavorite
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

@Composable
private fun ArchiveScreen(
    user: User?,
    onUnmatch: (String) -> Unit,
    onReport: (String) -> Unit,
    openChatActions: (Channel) -> Unit,
    openIndividualChat: (MatchProfile, String, Boolean) -> Unit,
    getNoteProfileAndOpenItInMain: (String) -> Unit,
    getStreamChatListViewModel: ChannelListViewModel
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // `ChannelList` reads its channels from the supplied view model and builds one
            // `CustomChannelListItem` per item through `channelContent`; `emptyContent` replaces
            // the list when no channels are loaded.
            ChannelList(
                channelListViewModel = getStreamChatListViewModel,

                emptyContent = {
                    EmptyContent()
                },
                channelContent = { channelItem ->
                    CustomChannelListItem(
                        channelItem = channelItem,
                        user = user,
                        archived = true,
                        isFavorited = channelItem.channel.isFavorite(user?.id ?: ""),
                        onPin = {},
                        onReport = {
                            channelItem.channel.getOtherUsers(user).firstOrNull()?.id?.let {
                                // Reports target the first member other than the current user; if
                                // the channel has no such member, or that member has no id, the
                                // callback is never called.
                                onReport(it)
                            }
                        },
                        onUnmatch = {
                            channelItem.channel.getOtherUsers(user).firstOrNull()?.id?.let {
                                // Unmatch uses the same first-other-member lookup, so a channel
                                // without another member ignores the action.
                                onUnmatch(it)
                            }
                        },
                        openChatActions = { channel ->
                            openChatActions(channel)
                        },
                        onChannelClick = {

                            if (channelItem.channel.isNote()) {
                                // Note taps are logged to Firebase before the lookup below, so the
                                // event is recorded even when no other member is found.
                                Analytics.track("note_tapped_on_in_archive", AnalyticsTrackerSelector.FIREBASE)
                                channelItem.channel.getOtherUsers(user).firstOrNull()?.id?.let {
                                    // The note is opened by the other member's id; the profile
                                    // fetch and the switch to the main screen happen inside the
                                    // caller's callback.
                                    getNoteProfileAndOpenItInMain(
                                        it
                                    )
                                }
                            }
                            else {
                                // Any channel that is not a note opens as a chat, with a profile
                                // built from the channel and the current user, the channel's cid,
                                // and its unmatched flag.
                                openIndividualChat(
                                    channelItem.channel.toMatchProfile(user),
                                    channelItem.channel.cid,
                                    channelItem.channel.isUnmatched(),
                                )
                            }
                        }
                    )

                }
            )
        }
}

/**
 * Start destination of the archive graph; it forwards every argument to the list composable
 * unchanged.
 */
@ArchiveGraph(start = true)
@Destination
@Composable
fun ArchiveConversationsScreen(
    user: User?,
    onUnmatch: (String) -> Unit,
    onReport: (String) -> Unit,
    openChatActions: (Channel) -> Unit,
    openIndividualChat: (MatchProfile, String, Boolean) -> Unit,
    getNoteProfileAndOpenItInMain: (String) -> Unit,
    getStreamChatListViewModel: ChannelListViewModel
) {
    ArchiveScreen(
        user,
        onUnmatch,
        onReport,
        openChatActions,
        openIndividualChat,
        getNoteProfileAndOpenItInMain,
        getStreamChatListViewModel

    )
}

/**
 * Non-start destination of the same graph; its arguments match the conversations screen, so any
 * difference between the two lists comes from the view model it is given.
 */
@ArchiveGraph
@Destination
@Composable
fun ArchiveNotesScreen(
    user: User?,
    onUnmatch: (String) -> Unit,
    onReport: (String) -> Unit,
    openChatActions: (Channel) -> Unit,
    openIndividualChat: (MatchProfile, String, Boolean) -> Unit,
    getNoteProfileAndOpenItInMain: (String) -> Unit,
    getStreamChatListViewModel: ChannelListViewModel
) {
    ArchiveScreen(
        user,
        onUnmatch,
        onReport,
        openChatActions,
        openIndividualChat,
        getNoteProfileAndOpenItInMain,
        getStreamChatListViewModel,
    )
}

/**
 * Shown in place of the list when the archive holds no channels: its title and message, centred.
 */
@Composable
internal fun EmptyContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and the message below it use different theme styles, and both are centred by
        // the column above.
        Text(
            text = stringResource(R.string.archive_empty_list_title),
            style = AppTheme.typography.subtitle3
        )
        Text(
            text = stringResource(R.string.archive_empty_list_message),
            style = AppTheme.typography.body4
        )
    }
}
