/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): CDN image resizing settings, a plain replacement so
 * the app's code runs.
 */
package io.getstream.chat.android.ui.common.images.resizing

data class StreamCdnImageResizing(
    val imageResizingEnabled: Boolean,
    val resizedWidthPercentage: Float,
    val resizedHeightPercentage: Float,
) {
    companion object {
        fun defaultStreamCdnImageResizing() = StreamCdnImageResizing(false, 1f, 1f)
    }
}
