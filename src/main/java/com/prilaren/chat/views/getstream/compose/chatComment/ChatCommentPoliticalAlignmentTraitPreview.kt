/*
 * Six composable previews feed ChatCommentPreview the same two-member channel and the same
 * trailing trait arguments: "user", "political_alignment", "34.0", then three nulls. They differ
 * along two axes. One is the first string ("default" or "deliver") with a reply text, or "default"
 * with a null reply and an empty message text. The other is a true second argument with Suzanne as
 * author, or false with Stephen.
 */
package com.prilaren.chat.views.getstream.compose.chatComment

import androidx.compose.runtime.Composable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * The two sample users are shared top-level values, so every preview renders against identical
 * people.
 */
private val suzanne = User(id = "1", name = "Suzanne")
private val stephen = User(id = "2", name = "Stephen")
/**
 * Both users are members, so either one can appear as a message author within this channel.
 */
private val channelWith2Users = Channel(members = listOf(Member(user = suzanne), Member(user = stephen)))

/**
 * The baseline preview passes true with Suzanne as the author, and the non-null reply "That's
 * great!".
 */
@Composable
private fun ChatCommentTraitPreview_FromMe_Comment_PoliticalAlignment() {
    ChatCommentPreview(
        "default",
        true,
        "That's great!",
        true,
        Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = suzanne,
        ),
        channelWith2Users,
        // Political Alignment Trait values
        "user",
        "political_alignment",
        "34.0",
        null,
        null,
        null,
    )
}

/**
 * This matches the preceding preview except for false and Stephen as author.
 */
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Comment_PoliticalAlignment() {
    ChatCommentPreview(
        "default",
        false,
        "That's great!",
        true,
        Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = stephen,
        ),
        channelWith2Users,
        // Political Alignment Trait values
        "user",
        "political_alignment",
        "34.0",
        null,
        null,
        null,
    )
}

/**
 * Only the first string changes from the baseline, with "deliver" in place of "default".
 */
@Composable
private fun ChatCommentTraitPreview_FromMe_Note_PoliticalAlignment() {
    ChatCommentPreview(
        "deliver",
        true,
        "That's great!",
        true,
        Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = suzanne,
        ),
        channelWith2Users,
        // Political Alignment Trait values
        "user",
        "political_alignment",
        "34.0",
        null,
        null,
        null,
    )
}

/**
 * This pairs "deliver" with false and Stephen, covering the last combination for the reply case.
 */
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Note_PoliticalAlignment() {
    ChatCommentPreview(
        "deliver",
        false,
        "That's great!",
        true,
        Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = stephen,
        ),
        channelWith2Users,
        // Political Alignment Trait values
        "user",
        "political_alignment",
        "34.0",
        null,
        null,
        null,
    )
}

/**
 * The third argument is null here and the message text is empty; everything else matches the
 * baseline.
 */
@Composable
private fun ChatCommentTraitPreview_FromMe_Like_PoliticalAlignment() {
    ChatCommentPreview(
        "default",
        true,
        null,
        true,
        Message(
            text = "",
            user = suzanne,
        ),
        channelWith2Users,
        // Political Alignment Trait values
        "user",
        "political_alignment",
        "34.0",
        null,
        null,
        null,
    )
}

/**
 * This mirrors the preceding preview with false and Stephen as author.
 */
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Like_PoliticalAlignment() {
    ChatCommentPreview(
        "default",
        false,
        null,
        true,
        Message(
            text = "",
            user = stephen,
        ),
        channelWith2Users,
        // Political Alignment Trait values
        "user",
        "political_alignment",
        "34.0",
        null,
        null,
        null,
    )
}
