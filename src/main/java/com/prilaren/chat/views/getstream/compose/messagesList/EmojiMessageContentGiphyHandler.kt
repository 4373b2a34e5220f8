/*
 * Single shared GiphyAction callback that takes any action and returns Unit with no effect.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction

private object EmojiMessageContentGiphyHandler : Function1<GiphyAction, Unit> {
  override fun invoke(it: GiphyAction) {
  }
}
