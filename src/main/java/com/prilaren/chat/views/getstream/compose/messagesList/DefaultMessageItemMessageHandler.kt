/*
 * Single shared Message callback whose invoke ignores the given message and returns Unit.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.models.Message

private object DefaultMessageItemMessageHandler : Function1<Message, Unit> {
  override fun invoke(it: Message) {
  }
}
