/*
 * Renders a reply's quoted message as theme-styled text, capped at a maximum line count and
 * ellipsized when it overflows. A text style is chosen first. The chat theme's quoted-message
 * formatter then builds the string from the quoted message, the reply and the current user. Theme
 * padding and clipping wrap the result.
 */
package com.prilaren.chat.views.getstream.compose.replies

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.style.TextOverflow

import com.prilaren.chat.isFewEmoji
import com.prilaren.chat.isSingleEmoji

import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.utils.extensions.isMine

/**
 * A quote is cut to three lines unless the caller passes another limit.
 */
private const val DefaultQuoteMaxLines = 3

/**
 * Quoted-message text with a configurable `maxLines`, ellipsized when it
 * overflows.
 *
 * The text style follows the quoted content: emoji-only messages use the
 * emoji typography, otherwise the own-message style is used when there is no
 * [replyMessage] or it belongs to [currentUser], and the other-message style
 * in all remaining cases.
 */
@Composable
fun AppQuotedMessageText(
    message: Message,
    currentUser: User? = null,
    modifier: Modifier = Modifier,
    replyMessage: Message? = null,
    quoteMaxLines: Int = DefaultQuoteMaxLines,
) {
  // Branches are tried in order, so an emoji-only quote keeps emoji typography whoever wrote the
  // reply, and a null replyMessage takes the own-message style.
  val style =
      when {
        message.isSingleEmoji() -> ChatTheme.typography.singleEmoji
        message.isFewEmoji() -> ChatTheme.typography.emojiOnly
        replyMessage == null || replyMessage.isMine(currentUser) ->
            ChatTheme.ownMessageTheme.textStyle
        else -> ChatTheme.otherMessageTheme.textStyle
      }

  // Because padding comes before clipToBounds, clipping is applied to the area inside the padding,
  // not to the outer bounds.
  Text(
      text =
          ChatTheme.quotedMessageTextFormatter.format(
              message,
              replyMessage,
              currentUser,
          ),
      maxLines = quoteMaxLines,
      overflow = TextOverflow.Ellipsis,
      style = style,
      modifier =
          modifier
              .padding(
                  horizontal = ChatTheme.dimens.quotedMessageTextHorizontalPadding,
                  vertical = ChatTheme.dimens.quotedMessageTextVerticalPadding,
              )
              .clipToBounds(),
  )
}
