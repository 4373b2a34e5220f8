/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): what the media gallery hands
 * back, a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.state.mediagallerypreview

enum class MediaGalleryPreviewResultType { QUOTE, SHOW_IN_CHAT }

data class MediaGalleryPreviewResult(
    val messageId: String,
    val parentMessageId: String?,
    val resultType: MediaGalleryPreviewResultType,
)
