/*
 * Builds sample data and six private composables, each rendering ChatCommentPreview with fixed
 * positional arguments. Every function shares the two users and the channel holding both, so
 * editing them changes all six renderings. The calls differ only in the first string, the second
 * boolean, the third text (or null) and the message author and text; all other arguments stay
 * identical.
 */
package com.prilaren.chat.views.getstream.compose.chatComment

import androidx.compose.runtime.Composable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Sample user with id "1", the message author in every call whose second argument is true.
 */
private val suzanne =
    User(
        id = "1",
        name = "Suzanne",
    )

/**
 * Sample user with id "2", the message author in every call whose second argument is false.
 */
private val stephen =
    User(
        id = "2",
        name = "Stephen",
    )

/**
 * Channel whose only members are the two sample users; every call passes it.
 */
private val channelWith2Users =
    Channel(
        members =
            listOf(
                Member(user = suzanne),
                Member(user = stephen),
            ),
    )

@Composable
private fun ChatCommentPhotoPreview_FromMe_Comment() {
    // Arguments are positional, so their order must match ChatCommentPreview's parameter list;
    // reordering that list would shift these values or fail to compile.
    ChatCommentPreview(
        "default",
        true,
        "That's great!",
        true,
        Message(
            user = suzanne,
            text = "Test",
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

@Composable
private fun ChatCommentPhotoPreview_NotFromMe_Comment() {
    // Differs from the call above in the false second argument and in the other user's longer
    // message.
    ChatCommentPreview(
        "default",
        false,
        "That's great!",
        true,
        Message(
            user = stephen,
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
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

@Composable
private fun ChatCommentPhotoPreview_FromMe_Note() {
    // Like the first call, but with "deliver" as the first argument and a longer message text.
    ChatCommentPreview(
        "deliver",
        true,
        "That's great!",
        true,
        Message(
            user = suzanne,
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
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

@Composable
private fun ChatCommentPhotoPreview_NotFromMe_Note() {
    ChatCommentPreview(
        "deliver",
        false,
        "That's great!",
        true,
        Message(
            user = stephen,
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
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

@Composable
private fun ChatCommentPhotoPreview_FromMe_Like() {
    // The third argument is null here and the message text is empty.
    ChatCommentPreview(
        "default",
        true,
        null,
        true,
        Message(
            user = suzanne,
            text = "",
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

@Composable
private fun ChatCommentPhotoPreview_NotFromMe_Like() {
    // Mirrors the previous call, with false as the second argument and the other user as author.
    ChatCommentPreview(
        "default",
        false,
        null,
        true,
        Message(
            user = stephen,
            text = "",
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
