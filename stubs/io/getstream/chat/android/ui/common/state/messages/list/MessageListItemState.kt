/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the message list's item states, a plain replacement so
 * the app's code runs.
 */
package io.getstream.chat.android.ui.common.state.messages.list

import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date

sealed class MessageListItemState

/** Where a message sits in a run of messages from the same user. */
enum class MessagePosition { TOP, MIDDLE, BOTTOM, NONE }

data class MessageItemState(
    val message: Message = Message(),
    val parentMessageId: String? = null,
    val isMine: Boolean = false,
    val isInThread: Boolean = false,
    val showMessageFooter: Boolean = false,
    val currentUser: User? = null,
    val groupPosition: List<MessagePosition> = listOf(MessagePosition.NONE),
    val isMessageRead: Boolean = false,
    val messageReadBy: List<ChannelUserRead> = emptyList(),
) : MessageListItemState()

data class DateSeparatorItemState(val date: Date) : MessageListItemState()

/** The overlay over the list for a selected message. */
sealed class SelectedMessageState {
    abstract val message: Message
    abstract val ownCapabilities: Set<String>
}

data class SelectedMessageOptionsState(
    override val message: Message,
    override val ownCapabilities: Set<String>,
) : SelectedMessageState()

data class SelectedMessageReactionsState(
    override val message: Message,
    override val ownCapabilities: Set<String>,
) : SelectedMessageState()

enum class MessageOptionsUserReactionAlignment { START, END, BY_USER, BY_USER_INVERTED }

/** What the user did with an ephemeral giphy preview. */
sealed class GiphyAction {
    abstract val message: Message
}
data class SendGiphy(override val message: Message) : GiphyAction()
data class ShuffleGiphy(override val message: Message) : GiphyAction()
data class CancelGiphy(override val message: Message) : GiphyAction()
