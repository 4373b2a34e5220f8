/*
 * Request body for a comment: commentorId and type are plain strings, and the other four fields
 * are wrapped in GsonForceNull.
 */
package com.prilaren.dataobjects

import com.prilaren.api.GsonForceNull

data class MakeCommentBody(
    val commentorId: String,
    val comment: GsonForceNull<String>,
    val mediaType: GsonForceNull<String>,
    val commenteeMediaId: GsonForceNull<String>,
    val userProfileInfo: GsonForceNull<String>,
    val type: String
) {
    /**
     * Prints each wrapper's value rather than the wrapper itself, so a null value appears as
     * 'null'.
     */
    override fun toString(): String {
        return "MakeCommentBody{" +
                "commentorId='" + commentorId + '\'' +
                ", comment='" + comment.value + '\'' +
                ", mediaType='" + mediaType.value + '\'' +
                ", commenteeMediaId='" + commenteeMediaId.value + '\'' +
                ", userProfileInfo='" + userProfileInfo.value + '\'' +
                ", type='" + type + '\'' +
                '}'
    }
}
