/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): what the chat server would
 * keep, held in memory in this process. It is the plain replacement behind ChatClient and
 * ChannelClient; every change is sent as an event to the connected clients of the channel's members.
 * Uploaded attachments are kept here too, and served (as the chat server's CDN) on a loopback port.
 */
package io.getstream.chat.android.client

import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySorter
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object ChatStore {
    val clients = CopyOnWriteArrayList<ChatClient>()
    /** The app's own server hears every event, as the chat server's webhooks tell it. */
    val webhooks = CopyOnWriteArrayList<(ChatEvent) -> Unit>()
    private val users = LinkedHashMap<String, User>()
    private val channels = LinkedHashMap<String, Channel>()
    private val messages = HashMap<String, MutableList<Message>>()
    private val lastRead = HashMap<String, MutableMap<String, Date>>()
    /** Uploaded files by their path on the server: mime type and bytes. */
    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    private val fileServer by lazy {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val file = files[exchange.requestURI.rawPath]
                if (file == null) exchange.sendResponseHeaders(404, -1) else {
                    exchange.responseHeaders.add("Content-Type", file.first)
                    exchange.sendResponseHeaders(200, file.second.size.toLong())
                    exchange.responseBody.use { it.write(file.second) }
                }
                exchange.close()
            }
            start()
        }
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    fun upload(name: String, mimeType: String?, bytes: ByteArray): String {
        val path = "/attachments/${UUID.randomUUID()}/${URLEncoder.encode(name, "UTF-8").replace("+", "%20")}"
        files[path] = (mimeType ?: "application/octet-stream") to bytes
        return "http://127.0.0.1:${fileServer.address.port}$path"
    }

    @Synchronized fun upsertUser(user: User): User {
        val merged = users[user.id]?.let { old ->
            user.copy(name = user.name.ifEmpty { old.name }, image = user.image.ifEmpty { old.image })
        } ?: user
        users[user.id] = merged
        return merged
    }

    @Synchronized fun user(id: String): User = users[id] ?: User(id = id)

    @Synchronized fun hasChannel(cid: String) = channels.containsKey(cid)

    /** Makes the channel if it is new; adds members and extra data it does not have yet. */
    @Synchronized fun getOrCreate(type: String, id: String, creator: User, memberIds: List<String>, extraData: Map<String, Any>): Channel {
        val cid = "$type:$id"
        val old = channels[cid]
        val ids = ((old?.members?.map { it.user.id } ?: emptyList()) + memberIds).distinct()
        val members = ids.map { Member(user = user(it), createdAt = Date()) }
        val channel = (old ?: Channel(id = id, type = type, cid = cid, createdBy = creator, createdAt = Date()))
            .let { it.copy(members = members, memberCount = members.size, updatedAt = Date(), extraData = (it.extraData + extraData).toMutableMap()) }
        channels[cid] = channel
        messages.getOrPut(cid) { mutableListOf() }
        return channel
    }

    @Synchronized fun update(cid: String, change: (Channel) -> Channel): Channel? {
        val channel = channels[cid] ?: return null
        return change(channel).also { channels[cid] = it }
    }

    @Synchronized fun deleteChannel(cid: String): Channel? {
        messages.remove(cid)
        return channels.remove(cid)?.copy(deletedAt = Date())
    }

    /** The channel as [userId] sees it: its last [messageLimit] messages, reads and unread count. */
    @Synchronized fun channelState(cid: String, userId: String?, messageLimit: Int = Int.MAX_VALUE): Channel? {
        val channel = channels[cid] ?: return null
        val all = messages[cid].orEmpty().filter { it.deletedAt == null || it.type == "deleted" }
        val reads = lastRead[cid].orEmpty()
        val ownRead = userId?.let { reads[it] }
        val unread = all.count { it.user.id != userId && (ownRead == null || (it.createdAt ?: Date(0)).after(ownRead)) }
        return channel.copy(
            messages = all.takeLast(messageLimit.coerceAtLeast(0)),
            lastMessageAt = all.lastOrNull()?.createdAt,
            read = reads.map { (id, date) -> ChannelUserRead(user(id), date, if (id == userId) unread else 0) },
            unreadCount = if (userId == null) 0 else unread,
        )
    }

    @Synchronized fun queryChannels(filter: FilterObject, sort: QuerySorter<Channel>, offset: Int, limit: Int, messageLimit: Int): List<Channel> {
        val userId = clients.lastOrNull { it.getCurrentUser() != null }?.getCurrentUser()?.id
        return channels.keys.mapNotNull { channelState(it, userId, messageLimit) }
            .filter { filter.matches(it) }
            .sortedWith(sort.comparator)
            .drop(offset).take(limit)
    }

    @Synchronized fun messages(cid: String): List<Message> = messages[cid].orEmpty().toList()

    @Synchronized fun message(id: String): Message? = messages.values.asSequence().flatten().firstOrNull { it.id == id }

    /** Adds or replaces (same id) a message; a reply also counts on its parent. */
    @Synchronized fun putMessage(cid: String, message: Message): Message {
        val list = messages.getOrPut(cid) { mutableListOf() }
        val index = list.indexOfFirst { it.id == message.id }
        if (index >= 0) list[index] = message else list.add(message)
        if (index < 0 && message.parentId != null) {
            val p = list.indexOfFirst { it.id == message.parentId }
            if (p >= 0) list[p] = list[p].copy(
                replyCount = list[p].replyCount + 1,
                threadParticipants = (list[p].threadParticipants + message.user).distinctBy { it.id },
            )
        }
        if (index < 0) channels[cid]?.let { channels[cid] = it.copy(lastMessageAt = message.createdAt) }
        return message
    }

    @Synchronized fun markRead(cid: String, userId: String) {
        lastRead.getOrPut(cid) { HashMap() }[userId] = Date()
    }

    /** Sends [event] to the connected clients of the channel's members (all clients if no channel). */
    fun emit(cid: String?, event: ChatEvent) {
        webhooks.forEach { it(event) }
        val memberIds = cid?.let { synchronized(this) { channels[it]?.members?.map { m -> m.user.id } } }
        clients.forEach { client ->
            val id = client.getCurrentUser()?.id ?: return@forEach
            if (memberIds == null || id in memberIds) client.emit(event)
        }
    }
}
