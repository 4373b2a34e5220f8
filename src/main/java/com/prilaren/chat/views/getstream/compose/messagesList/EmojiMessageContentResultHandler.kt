/*
 * Single shared callback for nullable media gallery preview results that accepts null or a result
 * and returns immediately.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult

private object EmojiMessageContentResultHandler : Function1<MediaGalleryPreviewResult?, Unit> {
  override fun invoke(result: MediaGalleryPreviewResult?) {
  }
}
