/*
 * Holds ready-made composable lambdas, grouped in nested objects by the chat screen or component
 * they serve, each suited to be passed as slot content to Stream chat Compose components. None of
 * them keeps state: most forward their parameters unchanged to composables defined elsewhere in
 * this package, while a few draw an icon, image or spacer directly. Every field is a var, so
 * assigning a new lambda changes what any later reader of that field renders.
 */
package com.prilaren.chat.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentState
import io.getstream.chat.android.compose.state.userreactions.UserReactionItemState
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState

object ComposableSingletons {
    object CustomChatComposerKt {
        /**
         * Tinted with the theme's low-emphasis text color, and a null contentDescription means
         * accessibility services skip the icon.
         */
        internal var lambda_1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_gif_30_by_30),
                contentDescription = null,
                tint = ChatTheme.colors.textLowEmphasis
            )
        }

        // Renders nothing in this slot.
        internal var lambda_2: @Composable RowScope.() -> Unit = {
        }

        // Renders nothing in this slot.
        internal var lambda_3: @Composable RowScope.() -> Unit = {
        }
    }

    object CustomReactionsKt {
        internal var lambda_1: @Composable (UserReactionItemState) -> Unit = { it ->
            CustomUserReactionItem(it)
        }
    }

    object CustomMessagesScreenKt {
        internal var lambda_1: @Composable (DateSeparatorItemState) -> Unit = { dateSeparator ->
            CustomDateSeparator(dateSeparator)
        }

        // Renders nothing in this slot.
        internal var lambda_2: @Composable RowScope.() -> Unit = {
        }

        /**
         * Ignores the message item and reserves a 6 dp square with 8 dp padding on each side, 22
         * dp of row width in all, aligned to the row's bottom.
         */
        internal var lambda_3: @Composable RowScope.(MessageItemState) -> Unit = { _ ->
            Spacer(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .size(6.dp)
                    .align(Alignment.Bottom)
            )
        }

        /**
         * Passes an empty lambda as the second argument, so that callback does nothing when
         * invoked from this header.
         */
        internal var lambda_4: @Composable ColumnScope.(MessageItemState) -> Unit = { it ->
            MessageItemHeaderContent(it, {})
        }
    }

    object CustomChannelListItemKt {
        /**
         * ColorFilter.tint with white recolors the drawable's opaque pixels white whatever their
         * own colors.
         */
        internal var lambda_1: @Composable RowScope.() -> Unit = {
            androidx.compose.foundation.Image(
                painter = painterResource(R.drawable.ic_exit), contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }

        /**
         * No color filter is set, so the drawable keeps its own colors.
         */
        internal var lambda_2: @Composable RowScope.() -> Unit = {
            androidx.compose.foundation.Image(
                painter = painterResource(R.drawable.ic_white_report),
                contentDescription = null
            )
        }
    }

    object CommentPhotoAttachmentKt {
        /**
         * Reorders arguments: callers give the modifier first, but the preview receives the
         * attachments, then the (Attachment) -> Unit callback, and the modifier last.
         */
        internal var lambda_1: @Composable (Modifier, List<Attachment>, (Attachment) -> Unit) -> Unit =
            { modifier, attachments, function ->
                PhotoAttachmentPreviewContent(
                    attachments,
                    function,
                    modifier
                )
            }

        /**
         * Same reordering here: the attachment state goes first and the modifier second.
         */
        internal var lambda_2: @Composable (Modifier, AttachmentState) -> Unit = { modifier, it ->
            PhotoCommentAttachmentContent(it, modifier)
        }
    }
}
