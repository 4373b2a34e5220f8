/*
 * Carries one prompt by integer id, with every text and photo field nullable so any may be absent.
 */
package com.prilaren.models

data class AnswerPromptModel(
    val id: Int,
    val promptTitle: String?,
    val answerHint: String?,
    val commentHint: String?,
    val answerText: String?,
    val commentText: String?,
    val photoUrl: String?,
    val photoId: String?
)
