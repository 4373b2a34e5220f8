/*
 * A CommentModalMedia holding an icon id, label text and a field name.
 */
package com.prilaren.dataobjects

data class BioMedia(val iconId: Int,
                    val labelText: String,
                    val fieldName: String) : CommentModalMedia()
