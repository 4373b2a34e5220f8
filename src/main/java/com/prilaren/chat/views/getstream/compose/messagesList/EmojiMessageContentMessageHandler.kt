/*
 * Single shared Message callback whose invoke accepts any message and leaves it untouched.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.models.Message

private object EmojiMessageContentMessageHandler : Function1<Message, Unit> {
  override fun invoke(it: Message) {
  }
}
