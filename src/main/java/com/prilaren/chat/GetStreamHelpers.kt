/*
 * Extension helpers that classify Stream chat messages and channels so the UI can choose how to
 * draw them. Message checks build on each other: the emoji count decides whether a message counts
 * as a few emoji, and a "mutual_comment" map in extraData marks comments, notes and boosts and can
 * be turned into a Comment. Channel flags read extraData and fall back to false when a key is
 * missing or holds another type.
 */
package com.prilaren.chat

import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.UserPromptAnswer
import com.prilaren.helper.mutualcommonandnetworking.utils.getGetStreamStringFromDate
import io.getstream.chat.android.client.utils.attachment.isAudio
import io.getstream.chat.android.client.utils.attachment.isAudioRecording
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.uiutils.util.EmojiUtil
import java.util.Calendar
import java.util.Date

/**
 * Emoji-only messages with this many emoji or fewer count as "few": 3 emoji pass, 4 do not.
 */
const val MaxFullSizeEmoji = 3

fun Message.isEmojiOnly() = EmojiUtil.isEmojiOnly(this)

fun Message.isSingleEmoji() = EmojiUtil.isSingleEmoji(this)

fun Message.getEmojiCount() = EmojiUtil.getEmojiCount(this)

fun Message.isFewEmoji() = isEmojiOnly() && getEmojiCount() <= MaxFullSizeEmoji

/**
 * A reply never goes without its bubble, since replyTo must be null here.
 */
fun Message.isEmojiOnlyWithoutBubble() = isFewEmoji() && replyTo == null

/**
 * Only the current user's own messages count, and only once their sync has failed permanently.
 */
fun MessageItemState.isFailed() = isMine && message.syncStatus == SyncStatus.FAILED_PERMANENTLY

fun Message.hasComment() = extraData.containsKey("mutual_comment")

/**
 * True only when the comment map's type is "deliver"; a missing map or a value that is not a map
 * gives false.
 */
fun Message.isNote() = (extraData["mutual_comment"] as? Map<*, *>)?.get("type") == "deliver"

/**
 * A message that carries a reaction draws its reaction bubble above it, so it needs room there.
 */
fun hasReactions(message: Message) = message.reactionCounts.values.any { it > 0 }

/**
 * A voice recording or an audio file: drawn with the audio player instead of a text bubble.
 */
fun Message.isAudioAttachment() = attachments.any { it.isAudioRecording() || it.isAudio() }

/**
 * Returns null when there is no "mutual_comment" key or its value is not a map. Missing or
 * non-string fields become null, except id, commentorId, commenteeId and type, which become empty
 * strings.
 */
fun Message.commentMapToComment(): Comment? {
    // The return inside this run block exits the whole function.
    if (hasComment()) run {
        val commentMap = (extraData["mutual_comment"] as? Map<*, *>) ?: return null
        // A UserPromptAnswer is built only when this key holds a map, and each of its four fields
        // is read as an optional string.
        val userPromptAnswerMap = commentMap["userPromptAnswer"] as? Map<*, *>
        val userPromptAnswer =
            if (userPromptAnswerMap == null) null else
                UserPromptAnswer(
                    text = userPromptAnswerMap["text"] as? String,
                    caption = userPromptAnswerMap["caption"] as? String,
                    photoId = userPromptAnswerMap["photo_id"] as? String,
                    promptId = userPromptAnswerMap["prompt_id"] as? String,
                )
        return Comment(
            id = (commentMap["id"] as? String).orEmpty(),
            commentorId = commentMap["commentorId"] as? String ?: "",
            mediaType = commentMap["mediaType"] as? String,
            commenteeMediaId = commentMap["commenteeMediaId"] as? String,
            commenteeId = commentMap["commenteeId"] as? String ?: "",
            type = (commentMap["type"] as? String).orEmpty(),
            comment = commentMap["comment"] as? String,
            userProfilePhoto = commentMap["userProfilePhoto"] as? String,
            userPromptAnswer = userPromptAnswer,
            userProfileInfo = commentMap["userProfileInfo"] as? String,
            userPromptPhotoUrl = commentMap["userPromptPhotoUrl"] as? String,
            createdAt = commentMap["created_at"] as? String,
        )
    }
    return null
}

fun Channel.isNewMatch() = extraData["new_match"] as? Boolean ?: false

fun Channel.isDisliked() = extraData["disliked"] as? Boolean ?: false

fun Channel.isArchived() = extraData["archived"] as? Boolean ?: false

/**
 * Counts as unmatched once "unmatched_at" holds any non-empty string; the value is not parsed as a
 * date.
 */
fun Channel.isUnmatched() = (extraData["unmatched_at"] as? String).isNotNullOrEmpty()

/**
 * The flag is stored per user under a key with the id appended, e.g. "favorited_by_42" for user
 * 42.
 */
fun Channel.isFavorite(userId: String) = extraData["favorited_by_$userId"] as? Boolean ?: false

/**
 * Matches "note" anywhere in the cid, in the channel type or in the id.
 */
fun Channel.isNote() = cid.contains("note")

/**
 * A chat that a boost brought to this user: one of its messages carries a comment of type "boost"
 * made on this user.
 */
fun Channel.isFromBoost(userId: String) = messages.any { message ->
    (message.extraData["mutual_comment"] as? Map<*, *>)
        ?.let { it["type"] == "boost" && it["commenteeId"] == userId } == true
}

fun Channel.isMessaging() = cid.contains("messaging")

/**
 * Moves the current time back by daysAgo calendar days, so 7 gives the same clock time seven days
 * earlier, and a negative value moves it forward.
 */
fun getCutOffDate(daysAgo: Int): String {
    val now = Calendar.getInstance()
    now.time = Date()
    now.add(Calendar.DATE, -daysAgo)
    val cutOffDate = now.time
    return getGetStreamStringFromDate(cutOffDate)
}
