/*
 * Declares IDE previews that render the chat comment view through ChatCommentPreview, each with
 * fixed sample data. Every preview passes the same channel, fourth flag, media arguments and
 * trailing values. They differ only in the first argument, the second flag, the third string, and
 * the message text and author. That gives three pairs, each split by author.
 */
package com.prilaren.chat.views.chatComment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

// Sample users and a two-member channel shared by the previews below
private val suzanne = User(id = "1", name = "Suzanne")

private val stephen = User(id = "2", name = "Stephen")

/**
 * Only the members list is set; both sample users are members, so either can be the message author
 * in a preview.
 */
private val channelWith2Users = Channel(
    members = listOf(
        Member(user = suzanne),
        Member(user = stephen),
    )
)

/**
 * showBackground draws the preview on a plain background in the IDE, and private keeps these
 * functions out of the module's API.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentPhotoPreview_FromMe_Comment() {
    // Arguments are positional and must follow ChatCommentPreview's parameter order; the second
    // argument true is paired here with a message authored by suzanne.
    ChatCommentPreview(
        "default",
        true,
        "That's great!",
        true,
        Message(text = "Test", user = suzanne),
        channelWith2Users,
        "photo",
        "",
        null,
        "hi",
        null,
        null,
    )
}

@Preview(showBackground = true)
@Composable
private fun ChatCommentPhotoPreview_NotFromMe_Comment() {
    // Same arguments as the preview above, except the second flag is false, stephen is the author
    // and the text is a longer line.
    ChatCommentPreview(
        "default",
        false,
        "That's great!",
        true,
        Message(
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
            user = stephen
        ),
        channelWith2Users,
        "photo",
        "",
        null,
        "hi",
        null,
        null,
    )
}

@Preview(showBackground = true)
@Composable
private fun ChatCommentPhotoPreview_FromMe_Note() {
    // This pair differs from the first pair only in the first argument, "deliver" instead of
    // "default", and in using the longer text.
    ChatCommentPreview(
        "deliver",
        true,
        "That's great!",
        true,
        Message(
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
            user = suzanne
        ),
        channelWith2Users,
        "photo",
        "",
        null,
        "hi",
        null,
        null,
    )
}

@Preview(showBackground = true)
@Composable
private fun ChatCommentPhotoPreview_NotFromMe_Note() {
    // Mirrors the preview above, with the flag false and stephen as author.
    ChatCommentPreview(
        "deliver",
        false,
        "That's great!",
        true,
        Message(
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
            user = stephen
        ),
        channelWith2Users,
        "photo",
        "",
        null,
        "hi",
        null,
        null,
    )
}

@Preview(showBackground = true)
@Composable
private fun ChatCommentPhotoPreview_FromMe_Like() {
    // The third argument is null and the message text is empty here, unlike the four previews
    // above, which pass "That's great!".
    ChatCommentPreview(
        "default",
        true,
        null,
        true,
        Message(text = "", user = suzanne),
        channelWith2Users,
        "photo",
        "",
        null,
        "hi",
        null,
        null,
    )
}

@Preview(showBackground = true)
@Composable
private fun ChatCommentPhotoPreview_NotFromMe_Like() {
    // Mirrors the preview above, with the flag false and stephen as author.
    ChatCommentPreview(
        "default",
        false,
        null,
        true,
        Message(text = "", user = stephen),
        channelWith2Users,
        "photo",
        "",
        null,
        "hi",
        null,
        null,
    )
}
