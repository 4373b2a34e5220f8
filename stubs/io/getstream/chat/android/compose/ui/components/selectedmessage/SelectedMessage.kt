/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the overlays for a selected
 * message (its options, and who reacted), a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.components.selectedmessage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.components.messageoptions.MessageOptionItemState
import io.getstream.chat.android.compose.ui.components.userreactions.UserReactions
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.ReactionIcon
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.compose.state.userreactions.UserReactionItemState

@Composable
private fun Overlay(onDismiss: () -> Unit, modifier: Modifier, shape: Shape, content: @Composable ColumnScope.() -> Unit) {
    Box(Modifier.fillMaxSize().background(ChatTheme.colors.overlay).clickable(onClick = onDismiss)) {
        Surface(modifier = modifier, shape = shape, color = ChatTheme.colors.barsBackground) {
            Column(Modifier.padding(8.dp), content = content)
        }
    }
}

@Composable
private fun ReactionRow(message: Message, reactionTypes: Map<String, ReactionIcon>, onMessageAction: (MessageAction) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        reactionTypes.forEach { (type, icon) ->
            val own = message.ownReactions.any { it.type == type }
            Image(
                icon.getPainter(own), contentDescription = type,
                modifier = Modifier.padding(6.dp).size(ChatTheme.dimens.reactionOptionItemIconSize)
                    .clickable { onMessageAction(React(Reaction(messageId = message.id, type = type), message)) },
            )
        }
    }
}

/**
 * onShowMoreReactionsSelected is never called in this stub, and the reaction row lists every
 * reaction type; the SDK caps that row and adds a button that calls it.
 */
@Composable
fun SelectedMessageMenu(
    message: Message,
    messageOptions: List<MessageOptionItemState>,
    ownCapabilities: Set<String>,
    onMessageAction: (MessageAction) -> Unit,
    onShowMoreReactionsSelected: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = ChatTheme.shapes.bottomSheet,
    reactionTypes: Map<String, ReactionIcon> = ChatTheme.reactionIconFactory.createReactionIcons(),
    onDismiss: () -> Unit = {},
    headerContent: @Composable ColumnScope.() -> Unit = {
        if ("send-reaction" in ownCapabilities) ReactionRow(message, reactionTypes, onMessageAction)
    },
    centerContent: @Composable ColumnScope.() -> Unit = {
        messageOptions.forEach { option ->
            Row(
                Modifier.fillMaxWidth().clickable { onMessageAction(option.action) }.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(option.iconPainter, contentDescription = null, modifier = Modifier.size(20.dp))
                Text(option.title, modifier = Modifier.padding(start = 12.dp), style = ChatTheme.typography.body)
            }
        }
    },
) {
    Overlay(onDismiss, modifier, shape) {
        headerContent()
        centerContent()
    }
}

/**
 * Here too onShowMoreReactionsSelected is ignored, and the header row lists every reaction type.
 */
@Composable
fun SelectedReactionsMenu(
    message: Message,
    currentUser: User?,
    ownCapabilities: Set<String>,
    onMessageAction: (MessageAction) -> Unit,
    onShowMoreReactionsSelected: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = ChatTheme.shapes.bottomSheet,
    reactionTypes: Map<String, ReactionIcon> = ChatTheme.reactionIconFactory.createReactionIcons(),
    onDismiss: () -> Unit = {},
    headerContent: @Composable ColumnScope.() -> Unit = {
        if ("send-reaction" in ownCapabilities) ReactionRow(message, reactionTypes, onMessageAction)
    },
    centerContent: @Composable ColumnScope.() -> Unit = {
        val factory = ChatTheme.reactionIconFactory
        val items = message.latestReactions.filter { it.user != null && factory.isReactionSupported(it.type) }.map {
            UserReactionItemState(it.user!!, factory.createReactionIcon(it.type).getPainter(it.user.id == currentUser?.id), it.type)
        }
        UserReactions(userReactions = items)
    },
) {
    Overlay(onDismiss, modifier, shape) {
        headerContent()
        centerContent()
    }
}
