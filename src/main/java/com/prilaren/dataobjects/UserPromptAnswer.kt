/*
 * A serializable record of one prompt answer with its text, caption, photo id and prompt id.
 */
package com.prilaren.dataobjects

import java.io.Serializable

data class UserPromptAnswer (
    val text: String?,
    val caption: String?,
    val photoId: String?,
    val promptId: String?

): Serializable
