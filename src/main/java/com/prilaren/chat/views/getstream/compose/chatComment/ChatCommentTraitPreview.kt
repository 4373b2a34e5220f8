/*
 * Renders a chat comment component in six Compose previews built from two sample users and a
 * channel whose members are those users. Each preview builds a Message and passes it, the channel
 * and fixed strings to ChatCommentPreview by position, so the argument order must follow that
 * function's parameter list. The previews differ only in the first string, the leading boolean,
 * the third argument and the message's text and author.
 */
package com.prilaren.chat.views.getstream.compose.chatComment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

// User trait preview data
private val suzanne = User(id = "1", name = "Suzanne")
private val stephen = User(id = "2", name = "Stephen")
/**
 * Every preview shares this channel, so both message authors are always members of it.
 */
private val channelWith2Users = Channel(members = listOf(Member(user = suzanne), Member(user = stephen)))

/**
 * PreviewLightDark makes Android Studio render this preview twice, once in the light theme and
 * once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun ChatCommentTraitPreview_FromMe_Comment() {
    val message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = suzanne
    )

    // The baseline case passes "default", true, "That's great!" and a message by suzanne; the
    // other previews change only some of these values.
    ChatCommentPreview(
        "default",
        true,
        "That's great!",
        true,
        message,
        channelWith2Users,
        "user",
        "position",
        "Android and iOS developer for Mutual",
        null,
        null,
        null
    )
}

@PreviewLightDark
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Comment() {
    val message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = stephen
    )

    // Matches the first preview except that the second argument is false and the author is
    // stephen.
    ChatCommentPreview(
        "default",
        false,
        "That's great!",
        true,
        message,
        channelWith2Users,
        "user",
        "position",
        "Android and iOS developer for Mutual",
        null,
        null,
        null
    )
}

@PreviewLightDark
@Composable
private fun ChatCommentTraitPreview_FromMe_Note() {
    val message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = suzanne
    )

    // Passes "deliver" instead of "default" as the first argument; all other arguments match the
    // first preview.
    ChatCommentPreview(
        "deliver",
        true,
        "That's great!",
        true,
        message,
        channelWith2Users,
        "user",
        "position",
        "Android and iOS developer for Mutual",
        null,
        null,
        null
    )
}

@PreviewLightDark
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Note() {
    val message = Message(
        text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
        user = stephen
    )

    ChatCommentPreview(
        "deliver",
        false,
        "That's great!",
        true,
        message,
        channelWith2Users,
        "user",
        "position",
        "Android and iOS developer for Mutual",
        null,
        null,
        null
    )
}

@PreviewLightDark
@Composable
private fun ChatCommentTraitPreview_FromMe_Like() {
    // The message text is empty, and the call below passes null instead of "That's great!" as the
    // third argument.
    val message = Message(
        text = "",
        user = suzanne
    )

    ChatCommentPreview(
        "default",
        true,
        null,
        true,
        message,
        channelWith2Users,
        "user",
        "position",
        "Android and iOS developer for Mutual",
        null,
        null,
        null
    )
}

@PreviewLightDark
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Like() {
    val message = Message(
        text = "",
        user = stephen
    )

    // Uses the same empty text and null third argument as the previous preview, but with false and
    // stephen in place of true and suzanne.
    ChatCommentPreview(
        "default",
        false,
        null,
        true,
        message,
        channelWith2Users,
        "user",
        "position",
        "Android and iOS developer for Mutual",
        null,
        null,
        null
    )
}
