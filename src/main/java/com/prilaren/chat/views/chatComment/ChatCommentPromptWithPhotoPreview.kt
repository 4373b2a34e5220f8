package com.prilaren.chat.views.chatComment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.prilaren.dataobjects.UserPromptAnswer
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Each preview calls ChatCommentPreview with the same fields, so the variants differ only in isMe,
 * sender, status and text. Keep isMe true paired with suzanne as sender. The background is an ARGB
 * long with an opaque alpha byte.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_FromMe_Comment_Photo() = ChatCommentPreview(
    senderDeliveryStatus = "default",
    isMe = true,
    commentMessage = "That's great!",
    isMentioned = true,
    message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = suzanne
    ),
    channel = channelWith2Users,
    action = "user_prompt",
    createDataString = "",
    selectedImageURI = null,
    selectedImageBitmap = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", photoUrl = null, promptId = "", userId = "1"),
    cid = "hi"
)

/**
 * isMe false is paired with stephen, the member who does not own the prompt answer.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_NotFromMe_Comment_Photo() = ChatCommentPreview(
    senderDeliveryStatus = "default",
    isMe = false,
    commentMessage = "That's great!",
    isMentioned = true,
    message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = stephen
    ),
    channel = channelWith2Users,
    action = "user_prompt",
    createDataString = "",
    selectedImageURI = null,
    selectedImageBitmap = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", photoUrl = null, promptId = "", userId = "1"),
    cid = "hi"
)

/**
 * These differ from the comment previews only in senderDeliveryStatus, which is "deliver" instead
 * of "default".
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_FromMe_Note_Photo() = ChatCommentPreview(
    senderDeliveryStatus = "deliver",
    isMe = true,
    commentMessage = "That's great!",
    isMentioned = true,
    message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = suzanne
    ),
    channel = channelWith2Users,
    action = "user_prompt",
    createDataString = "",
    selectedImageURI = null,
    selectedImageBitmap = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", photoUrl = null, promptId = "", userId = "1"),
    cid = "hi"
)

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_NotFromMe_Note_Photo() = ChatCommentPreview(
    senderDeliveryStatus = "deliver",
    isMe = false,
    commentMessage = "That's great!",
    isMentioned = true,
    message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = stephen
    ),
    channel = channelWith2Users,
    action = "user_prompt",
    createDataString = "",
    selectedImageURI = null,
    selectedImageBitmap = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", photoUrl = null, promptId = "", userId = "1"),
    cid = "hi"
)

/**
 * In the like previews, commentMessage is null and the message text is empty, so the prompt answer
 * is the only text shown.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_FromMe_Like_Photo() = ChatCommentPreview(
    senderDeliveryStatus = "default",
    isMe = true,
    commentMessage = null,
    isMentioned = true,
    message = Message(
        text = "",
        user = suzanne
    ),
    channel = channelWith2Users,
    action = "user_prompt",
    createDataString = "",
    selectedImageURI = null,
    selectedImageBitmap = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", photoUrl = null, promptId = "", userId = "1"),
    cid = "hi"
)

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF7400FF)
private fun ChatCommentPromptPreview_NotFromMe_Like_Photo() = ChatCommentPreview(
    senderDeliveryStatus = "default",
    isMe = false,
    commentMessage = null,
    isMentioned = true,
    message = Message(
        text = "",
        user = stephen
    ),
    channel = channelWith2Users,
    action = "user_prompt",
    createDataString = "",
    selectedImageURI = null,
    selectedImageBitmap = null,
    userPromptAnswer = UserPromptAnswer(text="I love beekeeping! It is such an important part of our ecosystem and I love honey.", photoUrl = null, promptId = "", userId = "1"),
    cid = "hi"
)

/**
 * Id "1" matches userId in every UserPromptAnswer above, which makes suzanne the owner of the
 * answer. Her id must stay different from stephen's.
 */
private val suzanne = User(
    id = "1",
    name = "Suzanne"
)

private val stephen = User(
    id = "2",
    name = "Stephen",
)

/**
 * The channel has both users as members, so either sender can be found in it.
 */
private val channelWith2Users = Channel(
    members = listOf(Member(user = suzanne), Member(user = stephen))
)
