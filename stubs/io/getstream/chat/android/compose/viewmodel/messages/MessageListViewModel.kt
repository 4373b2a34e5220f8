/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the message list's view model,
 * a plain replacement so the app's code runs. It watches the channel through the client, turns its
 * messages into list items (date separators, grouping, own/read flags), marks the channel read, and
 * follows the channel's events so that a message sent shows up in the list and who is typing shows.
 */
package io.getstream.chat.android.compose.viewmodel.messages

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.events.CidEvent
import io.getstream.chat.android.client.events.TypingStartEvent
import io.getstream.chat.android.client.events.TypingStopEvent
import io.getstream.chat.android.client.events.UnknownEvent
import io.getstream.chat.android.client.utils.observable.Disposable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.ThreadReply
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageListItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessagePosition
import io.getstream.chat.android.ui.common.state.messages.list.SelectedMessageOptionsState
import io.getstream.chat.android.ui.common.state.messages.list.SelectedMessageReactionsState
import io.getstream.chat.android.ui.common.state.messages.list.SelectedMessageState
import io.getstream.result.Result
import kotlinx.coroutines.flow.StateFlow
import java.util.Calendar
import java.util.Date

data class MessageListState(
    val isLoading: Boolean = true,
    val messageItems: List<MessageListItemState> = emptyList(),
    val parentMessageId: String? = null,
    val currentUser: User? = null,
    val selectedMessageState: SelectedMessageState? = null,
)

/**
 * messageLimit is taken but never used in this stub, where the SDK uses it as the number of
 * messages loaded for each page.
 */
class MessageListViewModel(
    private val chatClient: ChatClient,
    private val channelId: String,
    private val messageLimit: Int = 30,
) : ViewModel() {

    private val channelClient = chatClient.channel(channelId)

    var channel: Channel by mutableStateOf(Channel())
        private set

    var currentMessagesState: MessageListState by mutableStateOf(MessageListState())
        private set

    private var threadMessagesState: MessageListState by mutableStateOf(MessageListState())

    var threadParent: Message? by mutableStateOf(null)
        private set

    val isInThread: Boolean get() = threadParent != null

    val user: StateFlow<User?> get() = chatClient.clientState.user

    val connectionState: StateFlow<ConnectionState> get() = chatClient.clientState.connectionState

    /** Other users typing in the channel, as its typing events tell. */
    var typingUsers: List<User> by mutableStateOf(emptyList())
        private set

    /**
     * This stub grants every channel and user this same fixed set, while the SDK takes the current
     * user's capabilities from the channel data the server returns.
     */
    private val ownCapabilities = setOf("send-message", "send-reaction", "send-reply", "quote-message", "delete-own-message", "update-own-message")
    private val subscription: Disposable = channelClient.subscribe { event ->
        when (event) {
            is TypingStartEvent -> if (event.user.id != chatClient.getCurrentUser()?.id) {
                typingUsers = typingUsers.filterNot { it.id == event.user.id } + event.user
            }
            is TypingStopEvent -> typingUsers = typingUsers.filterNot { it.id == event.user.id }
            is CidEvent, is UnknownEvent -> reload(markRead = true)
        }
    }

    init {
        reload(markRead = true)
    }

    private fun reload(markRead: Boolean) {
        channelClient.watch().enqueue { result ->
            if (result is Result.Success) {
                channel = result.value
                if (markRead && result.value.unreadCount > 0) channelClient.markRead().enqueue()
                refreshItems()
            } else {
                currentMessagesState = currentMessagesState.copy(isLoading = false)
            }
        }
    }

    private fun refreshItems() {
        val me = chatClient.getCurrentUser()
        val all = channel.messages
        val parent = threadParent
        currentMessagesState = if (parent == null) {
            val shown = all.filter { it.parentId == null || it.showInChannel }
            MessageListState(false, buildItems(shown, me, false), null, me, currentMessagesState.selectedMessageState)
        } else {
            val thread = listOfNotNull(all.firstOrNull { it.id == parent.id } ?: parent) + all.filter { it.parentId == parent.id }
            MessageListState(false, buildItems(thread, me, true), parent.id, me, currentMessagesState.selectedMessageState)
        }
    }

    /** Items oldest first: a date separator before each new day, messages grouped by sender. */
    private fun buildItems(messages: List<Message>, me: User?, inThread: Boolean): List<MessageListItemState> {
        val items = mutableListOf<MessageListItemState>()
        val othersRead = channel.read.filter { it.user.id != me?.id }.mapNotNull { it.lastRead }.maxOrNull()
        messages.forEachIndexed { i, message ->
            val date = message.createdAt ?: message.createdLocallyAt
            val prev = messages.getOrNull(i - 1)
            val next = messages.getOrNull(i + 1)
            val prevDate = prev?.let { it.createdAt ?: it.createdLocallyAt }
            if (date != null && (prevDate == null || !sameDay(prevDate, date))) items += DateSeparatorItemState(date)
            val samePrev = prev != null && prev.user.id == message.user.id && prevDate != null && date != null && sameDay(prevDate, date)
            val sameNext = next != null && next.user.id == message.user.id &&
                (next.createdAt ?: next.createdLocallyAt)?.let { d -> date != null && sameDay(d, date) } == true
            val position = when {
                samePrev && sameNext -> MessagePosition.MIDDLE
                samePrev -> MessagePosition.BOTTOM
                sameNext -> MessagePosition.TOP
                else -> MessagePosition.NONE
            }
            val isMine = me != null && message.user.id == me.id
            items += MessageItemState(
                message = message,
                parentMessageId = message.parentId,
                isMine = isMine,
                isInThread = inThread,
                showMessageFooter = !sameNext,
                currentUser = me,
                groupPosition = listOf(position),
                isMessageRead = isMine && othersRead != null && date != null && !othersRead.before(date),
                messageReadBy = channel.read.filter { r -> r.user.id != message.user.id && r.lastRead?.let { date != null && !it.before(date) } == true },
            )
        }
        return items
    }

    private fun sameDay(a: Date, b: Date): Boolean {
        val ca = Calendar.getInstance().apply { time = a }
        val cb = Calendar.getInstance().apply { time = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    /** Shows the options menu for [message] (null clears the selection). */
    fun selectMessage(message: Message?) {
        currentMessagesState = currentMessagesState.copy(
            selectedMessageState = message?.let { SelectedMessageOptionsState(it, ownCapabilities) },
        )
    }

    /** Shows who reacted to [message]. */
    fun selectExtendedReactions(message: Message?) {
        currentMessagesState = currentMessagesState.copy(
            selectedMessageState = message?.let { SelectedMessageReactionsState(it, ownCapabilities) },
        )
    }

    fun removeOverlay() {
        currentMessagesState = currentMessagesState.copy(selectedMessageState = null)
    }

    /** Reactions toggle the current user's reaction; delete removes the message; thread reply opens its thread. */
    fun performMessageAction(messageAction: MessageAction) {
        removeOverlay()
        // In this stub, Delete removes the message at once, where the SDK first asks for
        // confirmation. Other actions, such as pin, flag or copy, do nothing here, while the SDK
        // carries them out.
        when (messageAction) {
            is React -> {
                val me = chatClient.getCurrentUser()?.id
                val type = messageAction.reaction.type
                val own = messageAction.message.latestReactions.any { it.userId == me && it.type == type } ||
                    messageAction.message.ownReactions.any { it.type == type }
                if (own) channelClient.deleteReaction(messageAction.message.id, type).enqueue()
                else channelClient.sendReaction(Reaction(messageId = messageAction.message.id, type = type), enforceUnique = true).enqueue()
            }
            is Delete -> channelClient.deleteMessage(messageAction.message.id).enqueue()
            is ThreadReply -> openMessageThread(messageAction.message)
            else -> Unit
        }
    }

    /**
     * This stub only shows the replies already among the channel's loaded messages, where the SDK
     * loads the thread's replies on their own.
     */
    fun openMessageThread(message: Message) {
        threadParent = message
        refreshItems()
    }

    override fun onCleared() {
        subscription.dispose()
        super.onCleared()
    }
}
