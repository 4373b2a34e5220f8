/*
 * Single shared GiphyAction callback whose invoke accepts any action, keeps no state and returns
 * immediately.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction

private object CenterContentWrapperGiphyHandler : Function1<GiphyAction, Unit> {
  override fun invoke(it: GiphyAction) {
  }
}
