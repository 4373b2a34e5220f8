/*
 * Holds the fields of a chat comment and renders them as a bubble when invoked as a Composable.
 * Construction only stores the values. Calling invoke inside a composition picks the bubble color
 * from the current ChatTheme by isFromMe, packs the fields into a Comment, and passes that with
 * the message, channel and flags to ChatComment.
 */
package com.prilaren.chat.views.chatComment

import androidx.compose.runtime.Composable
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.UserPromptAnswer
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

class ChatCommentPreviewContent(
    private val isFromMe: Boolean,
    private val mediaType: String,
    private val commenteeMediaId: String,
    private val commentType: String,
    private val commentText: String,
    private val userProfilePhoto: String,
    private val userPromptAnswer: UserPromptAnswer,
    private val userProfileInfo: String,
    private val userPromptPhotoUrl: String,
    private val message: Message,
    private val isMale: Boolean,
    private val channel: Channel
){
    @Composable
    operator fun invoke() {
        // The color is read from ChatTheme during composition, so the enclosing theme decides it;
        // isFromMe should match the message author, or the bubble gets the other side's color.
        val backgroundColor = if (isFromMe) {
            ChatTheme.ownMessageTheme.backgroundColor
        } else {
            ChatTheme.otherMessageTheme.backgroundColor
        }

        // Comment is built positionally: slots 1, 2, 5 and 12 get empty strings, because this
        // class holds no value for them. The remaining slots take the constructor values in order,
        // so a change to Comment's parameter order would silently misplace them.
        val messageComment = Comment(
            "",
            "",
            mediaType,
            commenteeMediaId,
            "",
            commentType,
            commentText,
            userProfilePhoto,
            userPromptAnswer,
            userProfileInfo,
            userPromptPhotoUrl,
            "",
        )

        // isFromMe is passed on as well as used for the color, so the bubble color and the layout
        // side come from the same flag.
        ChatComment(
            comment = messageComment,
            message = message,
            messageBubbleColor = backgroundColor,
            isFromMe = isFromMe,
            isMale = isMale,
            channel = channel
        )
    }
}
