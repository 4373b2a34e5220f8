/*
 * Builds the archive screen: a header, a two-segment toggle between conversations and notes, and a
 * navigation host that shows the matching destination. One remembered boolean drives the toggle,
 * and an effect keyed on it navigates the host whenever it flips. The fragment is shared state
 * throughout. It holds the navigation controller that this code assigns, plus the two view models
 * that the destinations read, and it supplies the callbacks that the screens invoke.
 */
package com.prilaren.chat.archive

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.prilaren.NavGraphs
import com.prilaren.R
import com.prilaren.composables.ActionButtonLarge
import com.prilaren.composables.SplitButton
import com.prilaren.destinations.ArchiveConversationsScreenDestination
import com.prilaren.destinations.ArchiveNotesScreenDestination
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.navigation.navigate
import io.getstream.chat.android.compose.ui.channels.header.ChannelListHeader
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User

@OptIn(ExperimentalAnimationApi::class, ExperimentalFoundationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun ArchiveListContent(archiveFragment: ArchiveFragment, user: User) {
    // Children stack from the top in order: header, toggle row, then the navigation host filling
    // the remaining space.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is given a fixed Connected state instead of a live one, and its trailing side
        // is left empty.
        ChannelListHeader(
            connectionState = ConnectionState.Connected,
            elevation = 0.dp,
            leadingContent = {
                ArchiveListHeaderContent(archiveFragment)
            },
            trailingContent = { }
        )

        // True selects conversations and false selects notes; it starts on conversations.
        // Destructuring yields the value and its setter, and both segments share them.
        val (conversationsEnabled, setConversationsEnabled) = remember {
            mutableStateOf(true)
        }
        // Clipping before the background gives the grey fill the pill shape, and the horizontal
        // padding insets it from the screen edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.spaces.xxL,
                    end = AppTheme.spaces.xxL
                )
                .clip(AppTheme.shapes.squarePillButton)
                .background(AppTheme.colors.grey200),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights split the row in half. This segment is active while the flag is true.
            SplitButton(
                modifier = Modifier
                    .weight(1f),
                title = stringResource(id = R.string.chat_conversations),
                isActive = conversationsEnabled,
                rememberActive = conversationsEnabled,
                setIsActive = setConversationsEnabled
            )

            // This segment receives the same flag and setter but shows active on the negated
            // value, so exactly one segment appears active at a time.
            SplitButton(
                modifier = Modifier
                    .weight(1f),
                title = stringResource(id = R.string.notes),
                isActive = !conversationsEnabled,
                rememberActive = conversationsEnabled,
                setIsActive = setConversationsEnabled
            )
        }

        val animatedNavHostEngine = rememberAnimatedNavHostEngine()
        // Because rememberNavController returns the same instance across recompositions, this
        // reassignment keeps the fragment's field pointing at one controller for the life of this
        // composition.
        archiveFragment.composeNavController = rememberNavController()
        val navController = archiveFragment.composeNavController
        // The field is nullable, so it is read back and checked before the host can use it.
        if (navController != null) {
            DestinationsNavHost(
                navGraph = NavGraphs.archiveGraph,
                modifier = Modifier.fillMaxSize(),
                engine = animatedNavHostEngine,
                navController = navController,
            ) {
                // The conversations destination is bound manually so it receives the fragment and
                // the user.
                composable(ArchiveConversationsScreenDestination) {
                    ArchiveConversationsScreenContent(archiveFragment, user)
                }
                composable(ArchiveNotesScreenDestination) {
                    // If the notes view model has not been created, the notes destination renders
                    // nothing.
                    archiveFragment.archiveNotesChatListViewModel?.let {
                        ArchiveNotesScreen(
                            user, {}, {}, {},
                            // A note opens the sender's profile, never a chat.
                            { _, _, _ -> },
                            archiveFragment::getNoteProfileAndOpenItInMain,
                            it
                        )
                    }
                }
            }
        }
        // Runs on first composition and again each time the toggle changes.
        LaunchedEffect(key1 = conversationsEnabled) {
            if (conversationsEnabled) {
                // The comparison against the current route prevents pushing a destination that is
                // already showing. For example, switching to Notes from
                // "archive_conversations_screen" differs from "archive_notes_screen", so one
                // navigate call is made; toggling again returns the other way.
                if (archiveFragment.composeNavController?.currentDestination?.route != "archive_conversations_screen") {
                    archiveFragment.composeNavController?.navigate(ArchiveConversationsScreenDestination().route)
                }
            } else {
                // These routes are literal strings, so they must stay equal to the routes the
                // destinations generate, or the effect will navigate even when the destination is
                // already current.
                if (archiveFragment.composeNavController?.currentDestination?.route != "archive_notes_screen") {
                    archiveFragment.composeNavController?.navigate(ArchiveNotesScreenDestination().route)
                }
            }
        }
    }
}

/**
 * The archive header's leading side: the back button, which leaves the archive, and its title.
 */
@Composable
internal fun RowScope.ArchiveListHeaderContent(archiveFragment: ArchiveFragment) {
    ActionButtonLarge(
        onClick = { archiveFragment.finish() },
        iconId = R.drawable.ic_back_arrow_30_by_30
    )
    // The small start padding separates the title from the back button within the header row.
    Text(
        modifier = Modifier.padding(start = AppTheme.spaces.small),
        text = stringResource(id = R.string.tab_bar_label_archive),
        style = AppTheme.typography.subtitle1,
        color = AppTheme.colors.textPrimary
    )
}

/**
 * The conversations destination, bound to the fragment's actions; it renders nothing until the
 * fragment has made its conversations view model.
 */
@Composable
internal fun ArchiveConversationsScreenContent(archiveFragment: ArchiveFragment, user: User) {
    archiveFragment.archiveConversationsChatListViewModel?.let {
        // Most of the fragment's actions are passed as method references. The chat-actions
        // callback is wrapped in a lambda so the current user is passed along with the channel.
        ArchiveConversationsScreen(
            user,
            archiveFragment::unmatch,
            archiveFragment::report,
            { channel -> archiveFragment.openChatActions(channel, user) },
            archiveFragment::openIndividualChat,
            archiveFragment::getNoteProfileAndOpenItInMain,
            it
        )
    }
}
