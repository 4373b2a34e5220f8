/*
 * Single shared callback for nullable media gallery preview results that performs no work on null
 * or a result.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult

private object DefaultMessageItemResultHandler : Function1<MediaGalleryPreviewResult?, Unit> {
  override fun invoke(result: MediaGalleryPreviewResult?) {
  }
}
