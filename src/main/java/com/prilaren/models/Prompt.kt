package com.prilaren.models

// MARK: - Prompt
data class Prompt (
    val id: String,
    val userId: String?,
    val promptId: String?,
    val text: String?,
    val question: String?,
    val questionKey: String?,
    val suggestionComment: String?,
    val suggestionCommentKey: String?,
    val suggestionText: String?,
    val suggestionTextKey: String?,
    val photoId: String?,
    var order: Int?,
    val url: String?,
    val caption: String?,
    val createdAt: String?
)
