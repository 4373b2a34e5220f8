/*
 * Renders six Compose previews of ChatCommentPreview for a user prompt answer that carries a
 * photo. They cover three kinds of message: a comment with text, a note sent with commentType
 * "deliver", and a like with no comment, each shown from both sides of the chat. Every preview
 * passes the same prompt answer, mediaType "user_prompt" and shared channel, and none passes
 * profile info or a profile photo. The private values at the end supply the two users and the
 * channel, so editing one of them changes every preview that refers to it.
 */
package com.prilaren.chat.views.chatComment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.prilaren.dataobjects.UserPromptAnswer
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Each preview calls ChatCommentPreview with the same fields, so the variants differ only in isFromMe,
 * sender, commentType and text. Keep isFromMe true paired with suzanne as sender. The background is an ARGB
 * long with an opaque alpha byte.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_FromMe_Comment_Photo() = ChatCommentPreview(
    commentType = "default",
    isFromMe = true,
    comment = "That's great!",
    isMale = true,
    message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = suzanne
    ),
    channel = channelWith2Users,
    mediaType = "user_prompt",
    commenteeMediaId = "",
    userProfileInfo = null,
    userProfilePhoto = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", caption = null, photoId = "", promptId = "1"),
    userPromptPhotoUrl = "hi"
)

/**
 * isFromMe false is paired with stephen, the member who does not own the prompt answer.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_NotFromMe_Comment_Photo() = ChatCommentPreview(
    commentType = "default",
    isFromMe = false,
    comment = "That's great!",
    isMale = true,
    message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = stephen
    ),
    channel = channelWith2Users,
    mediaType = "user_prompt",
    commenteeMediaId = "",
    userProfileInfo = null,
    userProfilePhoto = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", caption = null, photoId = "", promptId = "1"),
    userPromptPhotoUrl = "hi"
)

/**
 * These differ from the comment previews only in commentType, which is "deliver" instead
 * of "default".
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_FromMe_Note_Photo() = ChatCommentPreview(
    commentType = "deliver",
    isFromMe = true,
    comment = "That's great!",
    isMale = true,
    message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = suzanne
    ),
    channel = channelWith2Users,
    mediaType = "user_prompt",
    commenteeMediaId = "",
    userProfileInfo = null,
    userProfilePhoto = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", caption = null, photoId = "", promptId = "1"),
    userPromptPhotoUrl = "hi"
)

/**
 * Receiver-side version of the note preview above: stephen is the sender and isFromMe is false,
 * while commentType stays "deliver". Comparing the two previews isolates how the sender side alone
 * changes a delivered note.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_NotFromMe_Note_Photo() = ChatCommentPreview(
    commentType = "deliver",
    isFromMe = false,
    comment = "That's great!",
    isMale = true,
    message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = stephen
    ),
    channel = channelWith2Users,
    mediaType = "user_prompt",
    commenteeMediaId = "",
    userProfileInfo = null,
    userProfilePhoto = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", caption = null, photoId = "", promptId = "1"),
    userPromptPhotoUrl = "hi"
)

/**
 * In the like previews, comment is null and the message text is empty, so the prompt answer
 * is the only text shown.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_FromMe_Like_Photo() = ChatCommentPreview(
    commentType = "default",
    isFromMe = true,
    comment = null,
    isMale = true,
    message = Message(
        text = "",
        user = suzanne
    ),
    channel = channelWith2Users,
    mediaType = "user_prompt",
    commenteeMediaId = "",
    userProfileInfo = null,
    userProfilePhoto = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", caption = null, photoId = "", promptId = "1"),
    userPromptPhotoUrl = "hi"
)

/**
 * Receiver-side like preview: comment is still null and the text still empty, but stephen is the
 * sender. It is the only preview that shows a like coming from the other member.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_NotFromMe_Like_Photo() = ChatCommentPreview(
    commentType = "default",
    isFromMe = false,
    comment = null,
    isMale = true,
    message = Message(
        text = "",
        user = stephen
    ),
    channel = channelWith2Users,
    mediaType = "user_prompt",
    commenteeMediaId = "",
    userProfileInfo = null,
    userProfilePhoto = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", caption = null, photoId = "", promptId = "1"),
    userPromptPhotoUrl = "hi"
)

/**
 * Sender in the three isFromMe true previews and the first member of the channel. Its id "1"
 * differs from stephen's "2", which keeps the two users apart by id as well as by name.
 */
private val suzanne = User(
    id = "1",
    name = "Suzanne"
)

/**
 * Sender in the three isFromMe false previews and the second member of the channel. The trailing
 * comma after name is legal in a Kotlin argument list and changes nothing.
 */
private val stephen = User(
    id = "2",
    name = "Stephen",
)

/**
 * Channel passed to all six previews, holding exactly the two users above. It sets only members,
 * so every other Channel field stays at its constructor default.
 */
private val channelWith2Users = Channel(
    members = listOf(Member(user = suzanne), Member(user = stephen))
)
