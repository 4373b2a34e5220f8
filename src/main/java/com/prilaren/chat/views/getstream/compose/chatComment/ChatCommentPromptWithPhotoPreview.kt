/*
 * Renders six design-time previews of ChatCommentPreview that reply to a user prompt answer. All
 * six share the same fixture users, two-member channel and answer text. They vary three things:
 * isFromMe (true or false), commentType ("default" or "deliver") and whether a comment text is passed.
 * Each preview builds its own answer and reply message, then makes a single ChatCommentPreview
 * call, so nothing is shared between them at render time.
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
 * Shared fixture users. The replied-to message's author always follows isFromMe: suzanne when isFromMe
 * is true, stephen when it is false.
 */
private val suzanne = User(id = "1", name = "Suzanne")
private val stephen = User(id = "2", name = "Stephen")

/**
 * Holds both fixture users as members and is passed unchanged as the channel argument to every
 * preview.
 */
private val channelWith2Users = Channel(
    members = listOf(
        Member(user = suzanne),
        Member(user = stephen),
    )
)

/**
 * All six previews use the same name string and the same 1000 dp height, so only the function name
 * tells them apart in the preview list.
 */
@Composable
@Preview(name = "CA-PROMPT-WIDGET: Photo", showBackground = true, heightDp = 1000)
private fun ChatCommentPromptPreview_FromMe_Comment_Photo() {
    // The answer is built with the same four arguments in every preview, so changes in rendering
    // come only from the arguments passed to ChatCommentPreview.
    val answer = UserPromptAnswer("I love beekeeping! It is such an important part of our ecosystem and I love honey.", null, "", "1")
    val message = Message(
        text = "And you are a beekeeper? Why aren’t you " +
                "on bumble lol, you would be a big hit!",
        user = suzanne,
    )

    // Baseline case: commentType "default", isFromMe true and a non-null comment text. The remaining
    // previews each change one or two of these.
    ChatCommentPreview(commentType = "default", isFromMe = true, comment = "That's great!", isMale = true, message = message, channel = channelWith2Users, mediaType = "user_prompt", commenteeMediaId = "", userProfileInfo = null, userProfilePhoto = null, userPromptAnswer = answer, userPromptPhotoUrl = "hi")
}

@Composable
@Preview(name = "CA-PROMPT-WIDGET: Photo", showBackground = true, heightDp = 1000)
private fun ChatCommentPromptPreview_NotFromMe_Comment_Photo() {
    val answer = UserPromptAnswer("I love beekeeping! It is such an important part of our ecosystem and I love honey.", null, "", "1")
    val message = Message(
        text = "And you are a beekeeper? Why aren’t you " +
                "on bumble lol, you would be a big hit!",
        user = stephen,
    )
    // Mirrors the first preview with isFromMe false and stephen as the message author; the commentType
    // and text are unchanged.
    ChatCommentPreview(commentType = "default", isFromMe = false, comment = "That's great!", isMale = true, message = message, channel = channelWith2Users, mediaType = "user_prompt", commenteeMediaId = "", userProfileInfo = null, userProfilePhoto = null, userPromptAnswer = answer, userPromptPhotoUrl = "hi")
}

@Composable
@Preview(name = "CA-PROMPT-WIDGET: Photo", showBackground = true, heightDp = 1000)
private fun ChatCommentPromptPreview_FromMe_Note_Photo() {
    val answer = UserPromptAnswer("I love beekeeping! It is such an important part of our ecosystem and I love honey.", null, "", "1")
    val message = Message(
        text = "And you are a beekeeper? Why aren’t you " +
                "on bumble lol, you would be a big hit!",
        user = suzanne,
    )
    // Differs from the first preview only in commentType, "deliver" instead of "default".
    ChatCommentPreview(commentType = "deliver", isFromMe = true, comment = "That's great!", isMale = true, message = message, channel = channelWith2Users, mediaType = "user_prompt", commenteeMediaId = "", userProfileInfo = null, userProfilePhoto = null, userPromptAnswer = answer, userPromptPhotoUrl = "hi")
}

@Composable
@Preview(name = "CA-PROMPT-WIDGET: Photo", showBackground = true, heightDp = 1000)
private fun ChatCommentPromptPreview_NotFromMe_Note_Photo() {
    val answer = UserPromptAnswer("I love beekeeping! It is such an important part of our ecosystem and I love honey.", null, "", "1")
    val message = Message(
        text = "And you are a beekeeper? Why aren’t you " +
                "on bumble lol, you would be a big hit!",
        user = stephen,
    )
    ChatCommentPreview(commentType = "deliver", isFromMe = false, comment = "That's great!", isMale = true, message = message, channel = channelWith2Users, mediaType = "user_prompt", commenteeMediaId = "", userProfileInfo = null, userProfilePhoto = null, userPromptAnswer = answer, userPromptPhotoUrl = "hi")
}

@Composable
@Preview(name = "CA-PROMPT-WIDGET: Photo", showBackground = true, heightDp = 1000)
private fun ChatCommentPromptPreview_FromMe_Like_Photo() {
    val answer = UserPromptAnswer("I love beekeeping! It is such an important part of our ecosystem and I love honey.", null, "", "1")
    // In both previews that follow, the replied-to message has empty text.
    val message = Message(
        text = "",
        user = suzanne,
    )
    // Passes text as null rather than an empty string, so this renders the case where no comment
    // text is supplied.
    ChatCommentPreview(commentType = "default", isFromMe = true, comment = null, isMale = true, message = message, channel = channelWith2Users, mediaType = "user_prompt", commenteeMediaId = "", userProfileInfo = null, userProfilePhoto = null, userPromptAnswer = answer, userPromptPhotoUrl = "hi")
}

@Composable
@Preview(name = "CA-PROMPT-WIDGET: Photo", showBackground = true, heightDp = 1000)
private fun ChatCommentPromptPreview_NotFromMe_Like_Photo() {
    val answer = UserPromptAnswer("I love beekeeping! It is such an important part of our ecosystem and I love honey.", null, "", "1")
    val message = Message(
        text = "",
        user = stephen,
    )
    // Same null-text, empty-message case as the previous preview, but with isFromMe false and
    // stephen's message.
    ChatCommentPreview(commentType = "default", isFromMe = false, comment = null, isMale = true, message = message, channel = channelWith2Users, mediaType = "user_prompt", commenteeMediaId = "", userProfileInfo = null, userProfilePhoto = null, userPromptAnswer = answer, userPromptPhotoUrl = "hi")
}
