/*
 * A prompt's question and answer with an optional photo, typed as CommentModalMedia.
 */
package com.prilaren.dataobjects

data class PromptMedia(
    val questionKey: String,
    val answer: String,
    val promptId: String,
    val question: String,
    val photoUrl: String?
): CommentModalMedia()
