/*
 * Single shared callback for media gallery preview results that ignores its argument, so a null
 * result needs no check.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult

private object CustomMessageCenterContentResultHandler : Function1<MediaGalleryPreviewResult?, Unit>
    {
  override fun invoke(result: MediaGalleryPreviewResult?) {
  }
}
