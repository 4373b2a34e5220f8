/*
 * Supplies a message header callback that ignores its message, so no header is drawn.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.models.Message

internal object MessageItemHeaderLambda :
    Function1<Message, Unit> {
    override fun invoke(message: Message) {
        /*no-op*/
    }
}
