/*
 * Single shared Message callback whose invoke accepts any message and returns without effect.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.models.Message

private object CenterContentWrapperMessageHandler : Function1<Message, Unit> {
  override fun invoke(it: Message) {
  }
}
