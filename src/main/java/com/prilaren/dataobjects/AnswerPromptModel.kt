/*
 * Carries one prompt's title and hints, plus the entered answer, comment and optional photo.
 */
package com.prilaren.dataobjects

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
