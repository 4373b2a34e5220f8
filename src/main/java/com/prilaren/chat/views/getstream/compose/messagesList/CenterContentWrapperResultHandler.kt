/*
 * Single shared callback for media gallery preview results whose invoke accepts null or a result
 * and does nothing.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult

private object CenterContentWrapperResultHandler : Function1<MediaGalleryPreviewResult?, Unit> {
  override fun invoke(result: MediaGalleryPreviewResult?) {
  }
}
