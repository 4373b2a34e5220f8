/*
 * Groups a reply's user id, note id and text, all non-null strings.
 */
package com.prilaren.dataobjects

data class ReplyToNoteModel(
        val user_id: String,
        val note_id: String,
        val text: String
)
