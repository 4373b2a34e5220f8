/*
 * Single shared Message callback that takes any message and returns Unit with no effect.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.models.Message

private object CenterContentWrapperMessageHandler2 : Function1<Message, Unit> {
  override fun invoke(it: Message) {
  }
}
