/*
 * Immutable value carrying an album's id, name, item count and optional cover URL.
 */
package com.prilaren.edit.photo

data class AlbumMeta(
    val id: Long,
    val name: String,
    val count: Int,
    val coverUrl: String?
)
