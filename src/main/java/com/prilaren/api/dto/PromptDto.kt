/*
 * Holds one prompt's id and text, plus an optional photo id, display order and caption, and gives
 * them a labelled string form.
 */
package com.prilaren.api.dto

data class PromptDto(val promptId: String,
                     val text: String,
                     val photoId: String?,
                     val order: Int?,
                     val caption: String?) {

    override fun toString(): String =
        "PromptDto{promptId='$promptId', text='$text', photoId='$photoId', order='$order', caption='$caption'}"
}
