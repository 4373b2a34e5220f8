/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): attachment extras, a plain
 * replacement so the app's code runs.
 */
package io.getstream.chat.android.client.extensions

import io.getstream.chat.android.models.Attachment

/** The recording's length in seconds, from the attachment's "duration" field. */
fun Attachment.getDuration(): Float? = (extraData["duration"] as? Number)?.toFloat()

/** The recording's waveform bars (0..1), from the attachment's "waveform_data" field. */
fun Attachment.getWaveformData(): List<Float>? =
    (extraData["waveform_data"] as? List<*>)?.mapNotNull { (it as? Number)?.toFloat() }
