/*
 * Single shared Message callback that returns immediately, whatever message it is given.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.models.Message

private object DefaultMessageItemMessageHandler2 : Function1<Message, Unit> {
  override fun invoke(it: Message) {
  }
}
