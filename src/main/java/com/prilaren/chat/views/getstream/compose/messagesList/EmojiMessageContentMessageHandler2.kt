/*
 * Single shared Message callback that ignores the message passed to invoke.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.models.Message

private object EmojiMessageContentMessageHandler2 : Function1<Message, Unit> {
  override fun invoke(it: Message) {
  }
}
