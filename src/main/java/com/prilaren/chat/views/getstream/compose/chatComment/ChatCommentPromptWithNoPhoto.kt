/*
 * Renders Android Studio previews of a chat comment attached to a user prompt answer that has no
 * photo, by calling ChatCommentPreview with fixed sample data. Six previews cover both sender
 * sides (isFromMe true with Suzanne quoted, false with Stephen quoted) across three variants: a text
 * comment, a note and a like. All of them share the users and the two-member channel declared at
 * the end of the file. Every preview passes empty strings for commenteeMediaId and photoId, which
 * is what makes these the no-photo cases.
 */
package com.prilaren.chat.views.getstream.compose.chatComment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.prilaren.dataobjects.UserPromptAnswer
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Baseline case: Suzanne's own text comment on her prompt answer. The unnamed nulls fill
 * ChatCommentPreview's parameters by position, so they depend on that function's parameter order.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentPromptPreview_FromMe_Comment_NoPhoto() {
    ChatCommentPreview(
        commentType = "default",
        isFromMe = true,
        comment = "That's great!",
        isMale = true,
        message = Message(
            user = suzanne,
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        ),
        channel = channelWith2Users,
        mediaType = "user_prompt",
        commenteeMediaId = "",
        null,
        null,
        userPromptAnswer = UserPromptAnswer(
            text = "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
            null,
            photoId = "",
            promptId = "1",
        ),
        null
    )
}

/**
 * Uses the same data as the first preview, except that isFromMe is false and the quoted message
 * comes from Stephen, which shows the received side.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentPromptPreview_NotFromMe_Comment_NoPhoto() {
    ChatCommentPreview(
        commentType = "default",
        isFromMe = false,
        comment = "That's great!",
        isMale = true,
        message = Message(
            user = stephen,
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        ),
        channel = channelWith2Users,
        mediaType = "user_prompt",
        commenteeMediaId = "",
        null,
        null,
        userPromptAnswer = UserPromptAnswer(
            text = "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
            null,
            photoId = "",
            promptId = "1",
        ),
        null
    )
}

/**
 * Differs from the first comment preview only in commentType, which is "deliver" instead of
 * "default". Any visual difference between a comment and a note in these previews therefore comes
 * from that value alone.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentPromptPreview_FromMe_Note_NoPhoto() {
    ChatCommentPreview(
        commentType = "deliver",
        isFromMe = true,
        comment = "That's great!",
        isMale = true,
        message = Message(
            user = suzanne,
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        ),
        channel = channelWith2Users,
        mediaType = "user_prompt",
        commenteeMediaId = "",
        null,
        null,
        userPromptAnswer = UserPromptAnswer(
            text = "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
            null,
            photoId = "",
            promptId = "1",
        ),
        null
    )
}

/**
 * Received counterpart of the note preview: commentType is "deliver", isFromMe is false and
 * Stephen is the quoted sender.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentPromptPreview_NotFromMe_Note_NoPhoto() {
    ChatCommentPreview(
        commentType = "deliver",
        isFromMe = false,
        comment = "That's great!",
        isMale = true,
        message = Message(
            user = stephen,
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        ),
        channel = channelWith2Users,
        mediaType = "user_prompt",
        commenteeMediaId = "",
        null,
        null,
        userPromptAnswer = UserPromptAnswer(
            text = "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
            null,
            photoId = "",
            promptId = "1",
        ),
        null
    )
}

/**
 * Like variant: comment is null and the quoted message text is empty, so the prompt answer is
 * the only text supplied.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentPromptPreview_FromMe_Like_NoPhoto() {
    ChatCommentPreview(
        commentType = "default",
        isFromMe = true,
        comment = null,
        isMale = true,
        message = Message(
            user = suzanne,
            text = "",
        ),
        channel = channelWith2Users,
        mediaType = "user_prompt",
        commenteeMediaId = "",
        null,
        null,
        userPromptAnswer = UserPromptAnswer(
            text = "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
            null,
            photoId = "",
            promptId = "1",
        ),
        null,
    )
}

/**
 * Received like, mirroring the preview above with isFromMe set to false and Stephen as the quoted
 * sender.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentPromptPreview_NotFromMe_Like_NoPhoto() {
    ChatCommentPreview(
        commentType = "default",
        isFromMe = false,
        comment = null,
        isMale = true,
        message = Message(
            user = stephen,
            text = "",
        ),
        channel = channelWith2Users,
        mediaType = "user_prompt",
        commenteeMediaId = "",
        null,
        null,
        userPromptAnswer = UserPromptAnswer(
            text = "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
            null,
            photoId = "",
            promptId = "1",
        ),
        null
    )
}

/**
 * Every prompt answer uses userId "1", which matches this user, so in all six previews the prompt
 * belongs to Suzanne.
 */
private val suzanne = User(id = "1", name = "Suzanne")
private val stephen = User(id = "2", name = "Stephen")
/**
 * Both sample users are added as members, so every preview gets the same two-person channel.
 */
private val channelWith2Users = Channel(
    members = listOf(
        Member(user = suzanne),
        Member(user = stephen),
    )
)
