/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the client for one channel, a
 * plain replacement so the app's code runs. It works on the in-memory ChatStore and sends the
 * matching events. A message's files to upload go to the store, which serves them at a URL.
 */
package io.getstream.chat.android.client.channel

import io.getstream.chat.android.client.Call
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatStore
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.CidEvent
import io.getstream.chat.android.client.events.MessageDeletedEvent
import io.getstream.chat.android.client.events.MessageReadEvent
import io.getstream.chat.android.client.events.MessageUpdatedEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.events.NotificationAddedToChannelEvent
import io.getstream.chat.android.client.events.NotificationMessageNewEvent
import io.getstream.chat.android.client.events.ReactionNewEvent
import io.getstream.chat.android.client.events.TypingStartEvent
import io.getstream.chat.android.client.events.TypingStopEvent
import io.getstream.chat.android.client.events.UnknownEvent
import io.getstream.chat.android.client.utils.observable.Disposable
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import java.util.Date
import java.util.UUID

class ChannelClient internal constructor(
    val channelType: String,
    val channelId: String,
    private val client: ChatClient,
) {
    val cid: String get() = "$channelType:$channelId"

    private fun <T : Any> withUser(work: (User) -> Result<T>): Call<T> = Call {
        val user = client.getCurrentUser()
        if (user == null) Result.Failure(Error.GenericError("No user is connected")) else work(user)
    }

    /** Gets the channel, making it (with the current user as member) if it does not exist yet. */
    fun watch(): Call<Channel> = create(emptyList(), emptyMap())

    /** Makes the channel with these members (and the current user), or adds them to it. */
    fun create(memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> = withUser { user ->
        val isNew = !ChatStore.hasChannel(cid)
        ChatStore.getOrCreate(channelType, channelId, user, listOf(user.id) + memberIds, extraData)
        val channel = ChatStore.channelState(cid, user.id)!!
        if (isNew) ChatStore.emit(cid, NotificationAddedToChannelEvent("notification.added_to_channel", Date(), cid, channelType, channelId, channel))
        Result.Success(channel)
    }

    fun sendMessage(message: Message): Call<Message> = withUser { user ->
        val channel = ChatStore.channelState(cid, user.id)
            ?: return@withUser Result.Failure(Error.GenericError("Channel $cid does not exist"))
        if (channel.frozen) return@withUser Result.Failure(Error.GenericError("Channel $cid is frozen"))
        val now = Date()
        val sent = ChatStore.putMessage(cid, message.copy(
            id = message.id.ifEmpty { UUID.randomUUID().toString() },
            cid = cid,
            user = ChatStore.user(user.id),
            attachments = message.attachments.map { it.uploaded() }.toMutableList(),
            type = message.type.ifEmpty { if (message.parentId != null && !message.showInChannel) "reply" else "regular" },
            createdAt = message.createdAt ?: now,
            createdLocallyAt = message.createdLocallyAt ?: now,
            syncStatus = SyncStatus.COMPLETED,
        ))
        ChatStore.markRead(cid, user.id)
        ChatStore.emit(cid, NewMessageEvent("message.new", now, cid, channelType, channelId, sent, sent.user))
        val updated = ChatStore.channelState(cid, null)!!
        ChatStore.emit(cid, NotificationMessageNewEvent("notification.message_new", now, cid, channelType, channelId, updated, sent))
        Result.Success(sent)
    }

    fun updateMessage(message: Message): Call<Message> = withUser { _ ->
        val old = ChatStore.message(message.id) ?: return@withUser Result.Failure(Error.GenericError("No message ${message.id}"))
        val updated = ChatStore.putMessage(cid, message.copy(cid = cid, user = old.user, createdAt = old.createdAt, updatedAt = Date()))
        ChatStore.emit(cid, MessageUpdatedEvent("message.updated", Date(), cid, channelType, channelId, updated))
        Result.Success(updated)
    }

    /**
     * The hard flag is ignored here: the message is always kept as a soft-deleted "deleted"
     * message with its text and attachments cleared, whereas the SDK removes the message for good
     * when hard is true.
     */
    fun deleteMessage(messageId: String, hard: Boolean = false): Call<Message> = withUser { _ ->
        val old = ChatStore.message(messageId) ?: return@withUser Result.Failure(Error.GenericError("No message $messageId"))
        val deleted = ChatStore.putMessage(cid, old.copy(type = "deleted", text = "", attachments = mutableListOf(), deletedAt = Date()))
        ChatStore.emit(cid, MessageDeletedEvent("message.deleted", Date(), cid, channelType, channelId, deleted))
        Result.Success(deleted)
    }

    /** Adds the current user's reaction; with [enforceUnique] it replaces their other reactions. */
    fun sendReaction(reaction: Reaction, enforceUnique: Boolean = false): Call<Reaction> = withUser { user ->
        val message = ChatStore.message(reaction.messageId)
            ?: return@withUser Result.Failure(Error.GenericError("No message ${reaction.messageId}"))
        val own = reaction.copy(user = user, userId = user.id, createdAt = Date())
        val kept = message.latestReactions.filterNot { it.userId == user.id && (enforceUnique || it.type == own.type) }
        val updated = ChatStore.putMessage(cid, message.withReactions(kept + own))
        ChatStore.emit(cid, ReactionNewEvent("reaction.new", Date(), cid, channelType, channelId, updated, own))
        Result.Success(own)
    }

    fun deleteReaction(messageId: String, reactionType: String): Call<Message> = withUser { user ->
        val message = ChatStore.message(messageId) ?: return@withUser Result.Failure(Error.GenericError("No message $messageId"))
        val updated = ChatStore.putMessage(cid, message.withReactions(message.latestReactions.filterNot { it.userId == user.id && it.type == reactionType }))
        ChatStore.emit(cid, MessageUpdatedEvent("message.updated", Date(), cid, channelType, channelId, updated))
        Result.Success(updated)
    }

    fun markRead(): Call<Unit> = withUser { user ->
        ChatStore.markRead(cid, user.id)
        ChatStore.emit(cid, MessageReadEvent("message.read", Date(), cid, channelType, channelId, user))
        Result.Success(Unit)
    }

    /** Tells the channel's members that the current user is typing. */
    fun keystroke(): Call<ChatEvent> = withUser { user ->
        val event = TypingStartEvent("typing.start", Date(), cid, channelType, channelId, ChatStore.user(user.id))
        ChatStore.emit(cid, event)
        Result.Success(event)
    }

    /** Tells the channel's members that the current user stopped typing. */
    fun stopTyping(): Call<ChatEvent> = withUser { user ->
        val event = TypingStopEvent("typing.stop", Date(), cid, channelType, channelId, ChatStore.user(user.id))
        ChatStore.emit(cid, event)
        Result.Success(event)
    }

    /** Events of this channel: those that name its cid, and custom events whose payload does. */
    fun subscribe(listener: (ChatEvent) -> Unit): Disposable = client.subscribe { event ->
        val eventCid = when (event) {
            is CidEvent -> event.cid
            is UnknownEvent -> event.rawData["cid"] as? String
            else -> null
        }
        if (eventCid == cid) listener(event)
    }
}

/** The attachment with its file uploaded: an image gets its URL as imageUrl, other files as assetUrl. */
private fun Attachment.uploaded(): Attachment {
    val file = upload ?: return this
    // Here the file is read whole into memory, kept in this process, and the attachment goes
    // straight to Success; in the SDK the file is sent over the network to the upload endpoint,
    // and the attachment passes through InProgress upload states on the way.
    val url = ChatStore.upload(name ?: file.name, mimeType, file.readBytes())
    return copy(
        imageUrl = if (type == "image") url else imageUrl,
        assetUrl = if (type == "image") assetUrl else url,
        fileSize = file.length().toInt(),
        upload = null,
        uploadState = Attachment.UploadState.Success,
    )
}

private fun Message.withReactions(reactions: List<Reaction>): Message = copy(
    latestReactions = reactions,
    reactionCounts = reactions.groupingBy { it.type }.eachCount(),
    reactionScores = reactions.groupBy { it.type }.mapValues { (_, r) -> r.sumOf { it.score } },
    ownReactions = reactions.filter { it.userId == ChatClient.instance().getCurrentUser()?.id },
)
