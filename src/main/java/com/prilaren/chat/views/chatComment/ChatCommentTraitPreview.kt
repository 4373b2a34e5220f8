package com.prilaren.chat.views.chatComment

import androidx.compose.runtime.Composable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Suzanne sends the messages in the FromMe previews and Stephen in the NotFromMe ones. Their
 * distinct ids keep the two senders apart.
 */
private val suzanne = User(
    id = "1",
    name = "Suzanne",
)

private val stephen = User(
    id = "2",
    name = "Stephen",
)

/**
 * Both test users are members, so each preview's sender belongs to the channel it is shown in.
 */
private val channelWith2Users = Channel(
    members = listOf(
        Member(user = suzanne),
        Member(user = stephen),
    ),
)


@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_FromMe_Comment() {
    // Every callback is null, so this preview has no reply, long-press or opacity-switch handler,
    // even though photo opacity is enabled.
    ChatCommentPreview(
        theme="default",
        isMine = true,
        text = "That's great!",
        enablePhotoOpacity = true,
        message = Message(
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
            user = suzanne
        ),
        channel = channelWith2Users,
        username = "user",
        position = "position",
        bio = "Android and iOS developer for Mutual",
        onPhotoOpacitySwitch= null,
        onReply = null,
        onLongPress = null
    )
}

/**
 * Same inputs as the FromMe comment except isMine is false and Stephen is the sender.
 */
@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Comment() {
    ChatCommentPreview(
        theme="default",
        isMine = false,
        text = "That's great!",
        enablePhotoOpacity = true,
        message = Message(
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
            user = stephen
        ),
        channel = channelWith2Users,
        username = "user",
        position = "position",
        bio = "Android and iOS developer for Mutual",
        onPhotoOpacitySwitch= null,
        onReply = null,
        onLongPress = null
    )
}

/**
 * The Note variants differ from the Comment ones only in using theme "deliver" instead of
 * "default".
 */
@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_FromMe_Note() {
    ChatCommentPreview(
        theme="deliver",
        isMine = true,
        text = "That's great!",
        enablePhotoOpacity = true,
        message = Message(
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
            user = suzanne
        ),
        channel = channelWith2Users,
        username = "user",
        position = "position",
        bio = "Android and iOS developer for Mutual",
        onPhotoOpacitySwitch= null,
        onReply = null,
        onLongPress = null
    )
}

@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Note() {
    ChatCommentPreview(
        theme="deliver",
        isMine = false,
        text = "That's great!",
        enablePhotoOpacity = true,
        message = Message(
            text = "And you are a beekeeper? Why aren’t you on bumble lol, you would be a big hit!",
            user = stephen
        ),
        channel = channelWith2Users,
        username = "user",
        position = "position",
        bio = "Android and iOS developer for Mutual",
        onPhotoOpacitySwitch= null,
        onReply = null,
        onLongPress = null
    )
}

/**
 * The Like variants cover the empty case: comment text is null and the message body is an empty
 * string.
 */
@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_FromMe_Like() {
    ChatCommentPreview(
        theme="default",
        isMine = true,
        text = null,
        enablePhotoOpacity = true,
        message = Message(
            text = "",
            user = suzanne
        ),
        channel = channelWith2Users,
        username = "user",
        position = "position",
        bio = "Android and iOS developer for Mutual",
        onPhotoOpacitySwitch = null,
        onReply = null,
        onLongPress = null,
    )
}

@DefaultPreviews
@Composable
private fun ChatCommentTraitPreview_NotFromMe_Like() {
    ChatCommentPreview(
        theme="default",
        isMine = false,
        text = null,
        enablePhotoOpacity = true,
        message = Message(
            text = "",
            user = stephen
        ),
        channel = channelWith2Users,
        username = "user",
        position = "position",
        bio = "Android and iOS developer for Mutual",
        onPhotoOpacitySwitch=null,
        onReply = null,
        onLongPress = null
    )
}
