/*
 * Holds one prompt record; only id is non-null, and createdAt stays an unparsed String.
 */
package com.prilaren.dataobjects

data class Prompt(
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
        val categoryKey: String?,
        val createdAt: String?
)
