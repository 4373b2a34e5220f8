/*
 * Single shared GiphyAction callback that accepts any action and returns without changing any
 * state.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction

private object DefaultMessageItemGiphyHandler : Function1<GiphyAction, Unit> {
  override fun invoke(it: GiphyAction) {
  }
}
