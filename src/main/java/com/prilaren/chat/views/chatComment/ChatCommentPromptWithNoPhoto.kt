/*
 * Six Compose previews render ChatCommentPreview for one prompt answer, using two fixed users and
 * a channel that both belong to. Each preview builds a Message and a UserPromptAnswer, then passes
 * them to ChatCommentPreview with positional literals. The previews differ only in the first
 * string ("default" or "deliver"), the second boolean, who wrote the message, and whether the
 * third argument is text or null. Because every argument is positional, reordering
 * ChatCommentPreview's parameters could silently shift values between parameters of the same type.
 */
package com.prilaren.chat.views.chatComment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.prilaren.dataobjects.UserPromptAnswer
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

//#region Chat Comment Prompt Previews

private val suzanne = User(id = "1", name = "Suzanne")
private val stephen = User(id = "2", name = "Stephen")
/**
 * Both users are members, so the author of every preview's message belongs to the channel passed
 * alongside it.
 */
private val channelWith2Users = Channel(members = listOf(Member(suzanne), Member(stephen)))

/**
 * Baseline case: Suzanne is the author, the second argument is true, the first string is "default"
 * and the third argument is text; each later preview changes one or two of these.
 */
@Preview
@Composable
private fun ChatCommentPromptPreview_FromMe_Comment_NoPhoto() {
    val message: Message = Message(user = suzanne, text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!")
    // The same four answer values are repeated in all six previews, so changing the sample answer
    // means editing each copy.
    val answer = UserPromptAnswer(
        "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
        null,
        "",
        "1",
    )

    ChatCommentPreview(
        "default",
        true,
        "That's great!",
        true,
        message,
        channelWith2Users,
        "user_prompt",
        "",
        null,
        null,
        answer,
        null,
    )
}

@Preview
@Composable
private fun ChatCommentPromptPreview_NotFromMe_Comment_NoPhoto() {
    // Stephen as author goes with false in the second argument, matching how Suzanne goes with
    // true.
    val message: Message = Message(user = stephen, text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!")
    val answer = UserPromptAnswer(
        "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
        null,
        "",
        "1",
    )

    ChatCommentPreview(
        "default",
        false,
        "That's great!",
        true,
        message,
        channelWith2Users,
        "user_prompt",
        "",
        null,
        null,
        answer,
        null,
    )
}

@Preview
@Composable
private fun ChatCommentPromptPreview_FromMe_Note_NoPhoto() {
    val message: Message = Message(user = suzanne, text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!")
    val answer = UserPromptAnswer(
        "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
        null,
        "",
        "1",
    )

    // Only the first string, "deliver" instead of "default", separates this from the first
    // preview.
    ChatCommentPreview(
        "deliver",
        true,
        "That's great!",
        true,
        message,
        channelWith2Users,
        "user_prompt",
        "",
        null,
        null,
        answer,
        null,
    )
}

@Preview
@Composable
private fun ChatCommentPromptPreview_NotFromMe_Note_NoPhoto() {
    val message: Message = Message(user = stephen, text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!")
    val answer = UserPromptAnswer(
        "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
        null,
        "",
        "1",
    )

    ChatCommentPreview(
        "deliver",
        false,
        "That's great!",
        true,
        message,
        channelWith2Users,
        "user_prompt",
        "",
        null,
        null,
        answer,
        null,
    )
}

@Preview
@Composable
private fun ChatCommentPromptPreview_FromMe_Like_NoPhoto() {
    // The empty message text goes with a null third argument, which is the change these last two
    // previews exercise.
    val message: Message = Message(user = suzanne, text = "")
    val answer = UserPromptAnswer(
        "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
        null,
        "",
        "1",
    )

    ChatCommentPreview(
        "default",
        true,
        null,
        true,
        message,
        channelWith2Users,
        "user_prompt",
        "",
        null,
        null,
        answer,
        null,
    )
}

@Preview
@Composable
private fun ChatCommentPromptPreview_NotFromMe_Like_NoPhoto() {
    // This mirrors the previous preview with Stephen as author and false in the second argument.
    val message: Message = Message(user = stephen, text = "")
    val answer = UserPromptAnswer(
        "I love beekeeping! It is such an important part of our ecosystem and I love honey.",
        null,
        "",
        "1",
    )

    ChatCommentPreview(
        "default",
        false,
        null,
        true,
        message,
        channelWith2Users,
        "user_prompt",
        "",
        null,
        null,
        answer,
        null,
    )
}

//#endregion
