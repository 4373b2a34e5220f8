/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the client's events, a plain
 * replacement so the app's code runs. The stand-in client sends them to its subscribers.
 */
package io.getstream.chat.android.client.events

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import java.util.Date

/**
 * Events here carry only a type and a creation time besides their own fields; the SDK's events
 * also hold a rawCreatedAt string and, on kinds such as NewMessageEvent, further fields such as
 * watcher and unread counts, which this stub leaves out.
 */
sealed class ChatEvent {
    abstract val type: String
    abstract val createdAt: Date
}

/** An event about one channel. */
sealed class CidEvent : ChatEvent() {
    abstract val cid: String
    abstract val channelType: String
    abstract val channelId: String
}

interface HasChannel {
    val channel: Channel
}

interface HasMessage {
    val message: Message
}

data class NewMessageEvent(
    override val type: String, override val createdAt: Date, override val cid: String,
    override val channelType: String, override val channelId: String, override val message: Message,
    val user: User,
) : CidEvent(), HasMessage

data class NotificationMessageNewEvent(
    override val type: String, override val createdAt: Date, override val cid: String,
    override val channelType: String, override val channelId: String, override val channel: Channel,
    override val message: Message,
) : CidEvent(), HasChannel, HasMessage

data class MessageUpdatedEvent(
    override val type: String, override val createdAt: Date, override val cid: String,
    override val channelType: String, override val channelId: String, override val message: Message,
) : CidEvent(), HasMessage

data class MessageDeletedEvent(
    override val type: String, override val createdAt: Date, override val cid: String,
    override val channelType: String, override val channelId: String, override val message: Message,
) : CidEvent(), HasMessage

data class ReactionNewEvent(
    override val type: String, override val createdAt: Date, override val cid: String,
    override val channelType: String, override val channelId: String, override val message: Message,
    val reaction: Reaction,
) : CidEvent(), HasMessage

data class MessageReadEvent(
    override val type: String, override val createdAt: Date, override val cid: String,
    override val channelType: String, override val channelId: String, val user: User,
) : CidEvent()

data class ChannelUpdatedEvent(
    override val type: String, override val createdAt: Date, override val cid: String,
    override val channelType: String, override val channelId: String, override val channel: Channel,
) : CidEvent(), HasChannel

data class ChannelDeletedEvent(
    override val type: String, override val createdAt: Date, override val cid: String,
    override val channelType: String, override val channelId: String, override val channel: Channel,
) : CidEvent(), HasChannel

data class NotificationAddedToChannelEvent(
    override val type: String, override val createdAt: Date, override val cid: String,
    override val channelType: String, override val channelId: String, override val channel: Channel,
) : CidEvent(), HasChannel

data class TypingStartEvent(
    override val type: String, override val createdAt: Date, override val cid: String,
    override val channelType: String, override val channelId: String, val user: User,
) : CidEvent()

data class TypingStopEvent(
    override val type: String, override val createdAt: Date, override val cid: String,
    override val channelType: String, override val channelId: String, val user: User,
) : CidEvent()

/** A custom event; its payload is in rawData. */
data class UnknownEvent(
    override val type: String, override val createdAt: Date, val user: User?, val rawData: Map<*, *>,
) : ChatEvent()
