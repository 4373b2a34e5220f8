package com.prilaren.chat.views.chatComment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Neither fixed id matches the userId "user" passed to every preview.
 */
private val suzanne = User(id = "1", name = "Suzanne")
private val stephen = User(id = "2", name = "Stephen")
/**
 * Shared by all six previews, so every case renders against the same two members.
 */
private val channelWith2Users = Channel(members = listOf(Member(suzanne), Member(stephen)))

@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_FromMe_Comment_PoliticalAlignment() {
    // traitType and traitValue are identical across these previews. The value is passed as the
    // string "34.0", not as a number.
    ChatCommentPreview(
        status = "default",
        userIsTraitOwner = true,
        comment = "That's great!",
        isFromMe = true,
        message = Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = suzanne,
        ),
        channel = channelWith2Users,
        userId = "user",
        traitType = "political_alignment",
        traitValue = "34.0",
    )
}

/**
 * Differs from the FromMe preview only in userIsTraitOwner = false and the message author being
 * Stephen. isFromMe is true in every preview here.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Comment_PoliticalAlignment() {
    ChatCommentPreview(
        status = "default",
        userIsTraitOwner = false,
        comment = "That's great!",
        isFromMe = true,
        message = Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = stephen,
        ),
        channel = channelWith2Users,
        userId = "user",
        traitType = "political_alignment",
        traitValue = "34.0",
    )
}

/**
 * Differs from the FromMe Comment preview only in status, which is "deliver" instead of "default".
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_FromMe_Note_PoliticalAlignment() {
    ChatCommentPreview(
        status = "deliver",
        userIsTraitOwner = true,
        comment = "That's great!",
        isFromMe = true,
        message = Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = suzanne,
        ),
        channel = channelWith2Users,
        userId = "user",
        traitType = "political_alignment",
        traitValue = "34.0",
    )
}

@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Note_PoliticalAlignment() {
    ChatCommentPreview(
        status = "deliver",
        userIsTraitOwner = false,
        comment = "That's great!",
        isFromMe = true,
        message = Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = stephen,
        ),
        channel = channelWith2Users,
        userId = "user",
        traitType = "political_alignment",
        traitValue = "34.0",
    )
}

/**
 * Like variant: comment is null and the message text is empty, while status stays "default".
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_FromMe_Like_PoliticalAlignment() {
    ChatCommentPreview(
        status = "default",
        userIsTraitOwner = true,
        comment = null,
        isFromMe = true,
        message = Message(text = "", user = suzanne),
        channel = channelWith2Users,
        userId = "user",
        traitType = "political_alignment",
        traitValue = "34.0",
    )
}

@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Like_PoliticalAlignment() {
    ChatCommentPreview(
        status = "default",
        userIsTraitOwner = false,
        comment = null,
        isFromMe = true,
        message = Message(text = "", user = stephen),
        channel = channelWith2Users,
        userId = "user",
        traitType = "political_alignment",
        traitValue = "34.0",
    )
}
