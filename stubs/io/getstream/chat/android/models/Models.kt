/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the chat models, a plain
 * replacement so the app's code runs. Members are those the app calls.
 */
package io.getstream.chat.android.models

import java.io.File
import java.util.Date

data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val role: String = "user",
    val online: Boolean = false,
    val lastActive: Date? = null,
    val extraData: MutableMap<String, Any> = mutableMapOf(),
)

data class Member(
    val user: User = User(),
    val createdAt: Date? = null,
    val role: String? = null,
) {
    fun getUserId(): String = user.id
}

data class ChannelUserRead(
    val user: User,
    val lastRead: Date? = null,
    val unreadMessages: Int = 0,
)

data class Channel(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val type: String = "",
    val cid: String = if (type.isEmpty() && id.isEmpty()) "" else "$type:$id",
    val createdBy: User = User(),
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val lastMessageAt: Date? = null,
    val frozen: Boolean = false,
    val hidden: Boolean? = null,
    val members: List<Member> = emptyList(),
    val memberCount: Int = members.size,
    val messages: List<Message> = emptyList(),
    val read: List<ChannelUserRead> = emptyList(),
    val unreadCount: Int = 0,
    val extraData: MutableMap<String, Any> = mutableMapOf(),
) {
    val hasUnread: Boolean get() = unreadCount > 0
}

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val html: String = "",
    val parentId: String? = null,
    val command: String? = null,
    val attachments: MutableList<Attachment> = mutableListOf(),
    val mentionedUsers: List<User> = emptyList(),
    val replyCount: Int = 0,
    val reactionCounts: Map<String, Int> = emptyMap(),
    val reactionScores: Map<String, Int> = emptyMap(),
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val type: String = "",
    val latestReactions: List<Reaction> = emptyList(),
    val ownReactions: List<Reaction> = emptyList(),
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val updatedLocallyAt: Date? = null,
    val user: User = User(),
    val extraData: Map<String, Any> = emptyMap(),
    val silent: Boolean = false,
    val shadowed: Boolean = false,
    val showInChannel: Boolean = false,
    val replyTo: Message? = null,
    val replyMessageId: String? = null,
    val pinned: Boolean = false,
    val pinnedAt: Date? = null,
    val pinnedBy: User? = null,
    val threadParticipants: List<User> = emptyList(),
)

data class Attachment(
    val authorName: String? = null,
    val titleLink: String? = null,
    val authorLink: String? = null,
    val thumbUrl: String? = null,
    val imageUrl: String? = null,
    val assetUrl: String? = null,
    val ogUrl: String? = null,
    val mimeType: String? = null,
    val fileSize: Int = 0,
    val title: String? = null,
    val text: String? = null,
    val type: String? = null,
    val image: String? = null,
    val name: String? = null,
    val fallback: String? = null,
    val originalHeight: Int? = null,
    val originalWidth: Int? = null,
    val upload: File? = null,
    val uploadState: UploadState? = null,
    val extraData: Map<String, Any> = emptyMap(),
) {
    sealed class UploadState {
        data object Idle : UploadState()
        data class InProgress(val bytesUploaded: Long, val totalBytes: Long) : UploadState()
        data object Success : UploadState()
        /**
         * This stub's failed state holds a plain string, where the SDK's holds an error object.
         */
        data class Failed(val message: String) : UploadState()
    }
}

data class Reaction(
    val messageId: String = "",
    val type: String = "",
    val score: Int = 1,
    val user: User? = null,
    val userId: String = "",
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val enforceUnique: Boolean = false,
    val extraData: MutableMap<String, Any> = mutableMapOf(),
)

/** How a message's reaction groups are ordered. */
fun interface ReactionSorting : Comparator<Map.Entry<String, Int>>

/** Reaction types with the highest summed score first. */
object ReactionSortingBySumScore : ReactionSorting {
    override fun compare(a: Map.Entry<String, Int>, b: Map.Entry<String, Int>): Int = b.value.compareTo(a.value)
}

enum class SyncStatus { SYNC_NEEDED, COMPLETED, FAILED_PERMANENTLY, IN_PROGRESS, AWAITING_ATTACHMENTS }

enum class InitializationState { NOT_INITIALIZED, INITIALIZING, COMPLETE }

sealed class ConnectionState {
    data object Connected : ConnectionState()
    data object Connecting : ConnectionState()
    data object Offline : ConnectionState()
}

data class ConnectionData(val user: User, val connectionId: String)
