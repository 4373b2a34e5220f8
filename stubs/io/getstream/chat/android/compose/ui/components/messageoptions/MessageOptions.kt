/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the options of a selected
 * message, a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.components.messageoptions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Copy
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.Flag
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.ThreadReply

data class MessageOptionItemState(val title: String, val iconPainter: Painter, val action: MessageAction)

/** Reply (with quote capability), thread reply (outside threads), copy; edit and delete for own messages, flag for others'. */
@Composable
fun defaultMessageOptionsState(
    selectedMessage: Message,
    currentUser: User?,
    isInThread: Boolean,
    ownCapabilities: Set<String>,
): List<MessageOptionItemState> {
    /**
     * Offers no pin or mark-as-unread options, which the SDK's list also has, and lets no one edit
     * or delete others' messages, which the SDK allows with the update-any-message and
     * delete-any-message capabilities.
     */
    val mine = currentUser != null && selectedMessage.user.id == currentUser.id
    val reply = rememberVectorPainter(Icons.Filled.Share)
    val edit = rememberVectorPainter(Icons.Filled.Edit)
    val delete = rememberVectorPainter(Icons.Filled.Delete)
    val flag = rememberVectorPainter(Icons.Filled.Warning)
    return listOfNotNull(
        MessageOptionItemState("Reply", reply, Reply(selectedMessage)).takeIf { "quote-message" in ownCapabilities },
        MessageOptionItemState("Thread reply", reply, ThreadReply(selectedMessage)).takeIf { !isInThread && "send-reply" in ownCapabilities },
        MessageOptionItemState("Copy message", reply, Copy(selectedMessage)).takeIf { selectedMessage.text.isNotEmpty() },
        MessageOptionItemState("Edit message", edit, Edit(selectedMessage)).takeIf { mine && "update-own-message" in ownCapabilities },
        MessageOptionItemState("Delete message", delete, Delete(selectedMessage)).takeIf { mine && "delete-own-message" in ownCapabilities },
        MessageOptionItemState("Flag message", flag, Flag(selectedMessage)).takeIf { !mine && "flag-message" in ownCapabilities },
    )
}
