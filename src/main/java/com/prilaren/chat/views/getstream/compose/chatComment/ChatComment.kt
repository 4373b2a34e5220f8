/*
 * Builds a composable that shows a chat comment bubble from separate field values rather than a
 * ready Comment object. The returned lambda reads colors from ChatTheme when it is composed. It
 * packs the values into a Comment and passes that to ChatComment together with the message,
 * channel and sender flags.
 */
package com.prilaren.chat.views.getstream.compose.chatComment

import androidx.compose.runtime.Composable
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.UserPromptAnswer
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/**
 * The isFromMe flag picks the own-message or other-message background and is also passed on as
 * isMine, so color and ownership always agree. The Comment arguments are positional, so their
 * order must follow the Comment constructor. Its unused positions are filled with empty strings.
 */
fun chatCommentPreviewContent(
    isFromMe: Boolean,
    mediaType: String,
    commenteeMediaId: String,
    commentType: String,
    comment: String,
    userProfilePhoto: String,
    userPromptAnswer: UserPromptAnswer,
    userProfileInfo: String,
    userPromptPhotoUrl: String,
    message: Message,
    isMale: Boolean,
    channel: Channel,
): @Composable () -> Unit = {
    val backgroundColor = if (isFromMe)
        ChatTheme.ownMessageTheme.backgroundColor else ChatTheme.otherMessageTheme.backgroundColor
    val commentObject = Comment(
            "",
            "",
            mediaType,
            commenteeMediaId,
            "",
            commentType,
            comment,
            userProfilePhoto,
            userPromptAnswer,
            userProfileInfo,
            userPromptPhotoUrl,
            ""
    )
    ChatComment(
        commentObject = commentObject,
        message = message,
        isMale = isMale,
        backgroundColor = backgroundColor,
        isMine = isFromMe,
        channel = channel
    )
}
