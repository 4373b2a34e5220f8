/*
 * Single shared callback for nullable media gallery preview results that returns Unit without
 * reading its argument.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult

private object CustomMessageCenterContentResultHandler2 : Function1<MediaGalleryPreviewResult?, Unit>
    {
  override fun invoke(result: MediaGalleryPreviewResult?) {
  }
}
