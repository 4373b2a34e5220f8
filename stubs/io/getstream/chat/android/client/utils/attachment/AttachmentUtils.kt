/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): attachment type checks, a
 * plain replacement so the app's code runs.
 */
package io.getstream.chat.android.client.utils.attachment

import io.getstream.chat.android.models.Attachment

fun Attachment.isGiphy(): Boolean = type == "giphy"
fun Attachment.isAudio(): Boolean = type == "audio"
fun Attachment.isAudioRecording(): Boolean = type == "voiceRecording"
fun Attachment.isImage(): Boolean = type == "image"
fun Attachment.isVideo(): Boolean = type == "video"
fun Attachment.isFile(): Boolean = type == "file"
