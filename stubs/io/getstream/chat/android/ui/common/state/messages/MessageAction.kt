/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): message actions and modes, a plain replacement so
 * the app's code runs.
 */
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction

sealed class MessageAction {
    abstract val message: Message
}

data class React(val reaction: Reaction, override val message: Message) : MessageAction()
data class Reply(override val message: Message) : MessageAction()
data class ThreadReply(override val message: Message) : MessageAction()
data class Copy(override val message: Message) : MessageAction()
data class Edit(override val message: Message) : MessageAction()
data class Delete(override val message: Message) : MessageAction()
data class Flag(override val message: Message) : MessageAction()

sealed class MessageMode {
    data object Normal : MessageMode()
    data class MessageThread(val parentMessage: Message) : MessageMode()
}
