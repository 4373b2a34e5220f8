/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): giphy sizes and durations, a plain replacement so
 * the app's code runs.
 */
package io.getstream.chat.android.ui.common.utils

import io.getstream.chat.android.models.Attachment

enum class GiphyInfoType(val value: String) {
    ORIGINAL("original"),
    FIXED_HEIGHT("fixed_height"),
    FIXED_HEIGHT_DOWNSAMPLED("fixed_height_downsampled"),
}

enum class GiphySizingMode { ADAPTIVE, FIXED_SIZE }

data class GiphyInfo(val url: String, val width: Int, val height: Int)

/** The giphy rendition of [type] from the attachment's "giphy" field, if it has one. */
fun Attachment.giphyInfo(type: GiphyInfoType): GiphyInfo? {
    val info = (extraData["giphy"] as? Map<*, *>)?.get(type.value) as? Map<*, *> ?: return null
    val url = info["url"] as? String ?: return null
    fun dim(key: String) = (info[key] as? Number)?.toInt() ?: (info[key] as? String)?.toIntOrNull() ?: 0
    return GiphyInfo(url, dim("width"), dim("height"))
}

object DurationFormatter {
    /** m:ss from milliseconds. */
    fun formatDurationInMillis(durationInMillis: Int): String {
        val seconds = (durationInMillis / 1000).coerceAtLeast(0)
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }

    fun formatDurationInSeconds(durationInSeconds: Float): String = formatDurationInMillis((durationInSeconds * 1000).toInt())
}
