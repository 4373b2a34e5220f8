/*
 * Declares six Compose previews that each call ChatCommentPreview with fixed sample data for a
 * comment on the "political_alignment" trait. The variants cross two sender sides with three
 * kinds. The sides are isFromMe true with Suzanne as author, and isFromMe false with Stephen as
 * author. The kinds are a text comment ("default"), a note ("deliver"), and a like ("default" with
 * a null comment and empty text). All previews share the two top-level users and the channel, and
 * no preview depends on another, so they render in any order.
 */
package com.prilaren.chat.views.chatComment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Neither fixed id matches the mediaType "user" passed to every preview.
 */
private val suzanne = User(id = "1", name = "Suzanne")
/**
 * Stephen authors the message in every NotFromMe preview, and Suzanne authors it in every FromMe
 * one.
 */
private val stephen = User(id = "2", name = "Stephen")
/**
 * Built once as a top-level value and passed unchanged to all six previews, so every variant
 * renders against the same two-member channel.
 */
private val channelWith2Users = Channel(members = listOf(Member(suzanne), Member(stephen)))

/**
 * This FromMe comment preview is the baseline that the other variants are described against.
 * Editing a shared argument here without editing the others makes the variants differ in more than
 * their names suggest.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_FromMe_Comment_PoliticalAlignment() {
    // commenteeMediaId and userProfileInfo (the trait) are identical across these previews. The value is passed as the
    // string "34.0", not as a number.
    ChatCommentPreview(
        commentType = "default",
        isFromMe = true,
        comment = "That's great!",
        isMale = true,
        message = Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = suzanne,
        ),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "political_alignment",
        userProfileInfo = "34.0",
        userProfilePhoto = null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null,
    )
}

/**
 * Differs from the FromMe preview only in isFromMe = false and the message author being
 * Stephen. isFromMe is true in every preview here.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Comment_PoliticalAlignment() {
    // Both isFromMe and the author switch together here; changing only one would pair a "not from
    // me" flag with Suzanne as author.
    ChatCommentPreview(
        commentType = "default",
        isFromMe = false,
        comment = "That's great!",
        isMale = true,
        message = Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = stephen,
        ),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "political_alignment",
        userProfileInfo = "34.0",
        userProfilePhoto = null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null,
    )
}

/**
 * Differs from the FromMe Comment preview only in commentType, which is "deliver" instead of "default".
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_FromMe_Note_PoliticalAlignment() {
    // Only the commentType string distinguishes a note from a comment in these calls. The comment
    // text and message stay as in the FromMe comment preview.
    ChatCommentPreview(
        commentType = "deliver",
        isFromMe = true,
        comment = "That's great!",
        isMale = true,
        message = Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = suzanne,
        ),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "political_alignment",
        userProfileInfo = "34.0",
        userProfilePhoto = null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null,
    )
}

/**
 * Combines the "deliver" commentType with the NotFromMe pairing of isFromMe false and Stephen as
 * author.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Note_PoliticalAlignment() {
    ChatCommentPreview(
        commentType = "deliver",
        isFromMe = false,
        comment = "That's great!",
        isMale = true,
        message = Message(
            text = "And you are a beekeeper? Why aren\u2019t you on bumble lol, you would be a big hit!",
            user = stephen,
        ),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "political_alignment",
        userProfileInfo = "34.0",
        userProfilePhoto = null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null,
    )
}

/**
 * Like variant: comment is null and the message text is empty, while commentType stays "default".
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_FromMe_Like_PoliticalAlignment() {
    // The message is built with only text and user, so its other fields take Message's defaults,
    // as in the other previews.
    ChatCommentPreview(
        commentType = "default",
        isFromMe = true,
        comment = null,
        isMale = true,
        message = Message(text = "", user = suzanne),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "political_alignment",
        userProfileInfo = "34.0",
        userProfilePhoto = null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null,
    )
}

/**
 * Mirrors the FromMe like preview, with isFromMe false and Stephen as the message author.
 */
@Preview(showBackground = true)
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Like_PoliticalAlignment() {
    // Apart from isFromMe and the author, every argument matches the FromMe like call.
    ChatCommentPreview(
        commentType = "default",
        isFromMe = false,
        comment = null,
        isMale = true,
        message = Message(text = "", user = stephen),
        channel = channelWith2Users,
        mediaType = "user",
        commenteeMediaId = "political_alignment",
        userProfileInfo = "34.0",
        userProfilePhoto = null,
        userPromptAnswer = null,
        userPromptPhotoUrl = null,
    )
}
