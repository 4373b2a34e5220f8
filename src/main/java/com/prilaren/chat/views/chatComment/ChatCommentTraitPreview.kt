/*
 * Defines Compose previews for the chat comment view. Two fixed users and one channel holding both
 * are shared by six private preview functions, and each function passes a full argument set to
 * ChatCommentPreview. The previews cover three kinds (comment, note and like), each shown once
 * with isFromMe true and once with it false. Within a pair, only isFromMe and the message sender
 * change. The photo and prompt arguments are null in every preview.
 */
package com.prilaren.chat.views.chatComment

import androidx.compose.runtime.Composable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * First user. This user sends the message in every FromMe preview.
 */
private val suzanne = User(
    id = "1",
    name = "Suzanne",
)

/**
 * Second user. This user sends the message in every NotFromMe preview.
 */
private val stephen = User(
    id = "2",
    name = "Stephen",
)

/**
 * Channel whose member list holds both users. It is built once at file level, so all six previews
 * get the same instance.
 */
private val channelWith2Users = Channel(
    members = listOf(
        Member(user = suzanne),
        Member(user = stephen),
    ),
)


@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_FromMe_Comment() {
    // Across all previews, mediaType, commenteeMediaId and userProfileInfo are identical. Only
    // commentType, isFromMe, comment, message text and sender vary.
    ChatCommentPreview(
        commentType="default",
        isFromMe = true,
        comment = "That's great!",
        isMale = true,
        message = Message(
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
            user = suzanne
        ),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "position",
        userProfileInfo = "Android and iOS developer for Mutual",
        userProfilePhoto= null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null
    )
}

/**
 * Same inputs as the FromMe comment except isFromMe is false and Stephen is the sender.
 */
@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Comment() {
    ChatCommentPreview(
        commentType="default",
        isFromMe = false,
        comment = "That's great!",
        isMale = true,
        message = Message(
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
            user = stephen
        ),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "position",
        userProfileInfo = "Android and iOS developer for Mutual",
        userProfilePhoto= null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null
    )
}

/**
 * The Note variants differ from the Comment ones only in using commentType "deliver" instead of
 * "default".
 */
@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_FromMe_Note() {
    ChatCommentPreview(
        commentType="deliver",
        isFromMe = true,
        comment = "That's great!",
        isMale = true,
        message = Message(
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
            user = suzanne
        ),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "position",
        userProfileInfo = "Android and iOS developer for Mutual",
        userProfilePhoto= null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null
    )
}

/**
 * Mirrors the FromMe note, with isFromMe false and the second user as sender.
 */
@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Note() {
    ChatCommentPreview(
        commentType="deliver",
        isFromMe = false,
        comment = "That's great!",
        isMale = true,
        message = Message(
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
            user = stephen
        ),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "position",
        userProfileInfo = "Android and iOS developer for Mutual",
        userProfilePhoto= null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null
    )
}

/**
 * Like variant: comment is null and the message text is empty. commentType stays "default", so the
 * null comment and empty text are what set it apart from the Comment variant.
 */
@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_FromMe_Like() {
    ChatCommentPreview(
        commentType="default",
        isFromMe = true,
        comment = null,
        isMale = true,
        message = Message(
            text = "",
            user = suzanne
        ),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "position",
        userProfileInfo = "Android and iOS developer for Mutual",
        userProfilePhoto = null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null,
    )
}

/**
 * Same inputs as the FromMe like, except isFromMe is false and the second user sends the message.
 */
@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Like() {
    ChatCommentPreview(
        commentType="default",
        isFromMe = false,
        comment = null,
        isMale = true,
        message = Message(
            text = "",
            user = stephen
        ),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "position",
        userProfileInfo = "Android and iOS developer for Mutual",
        userProfilePhoto=null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null
    )
}
