/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): attachment and message checks, a plain replacement so
 * the app's code runs.
 */
package io.getstream.chat.android.uiutils.extension

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message

fun Attachment.isUploading(): Boolean =
    (uploadState is Attachment.UploadState.Idle || uploadState is Attachment.UploadState.InProgress) && upload != null

fun Attachment.hasLink(): Boolean = titleLink != null || ogUrl != null

fun Message.hasLink(): Boolean = attachments.any { it.hasLink() }
