/*
 * Holds one comment from a commentor to a commentee, with optional media, prompt answer and
 * profile details, read from snake_case JSON keys by Gson. Because it implements Serializable,
 * every field type, including UserPromptAnswer, must also be serializable.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Comment(
    val id: String,
    @SerializedName("commentor_id") val commentorId: String,
    @SerializedName("media_type") val mediaType: String?,
    @SerializedName("commentee_media_id") val commenteeMediaId: String?,
    @SerializedName("commentee_id") val commenteeId: String,
    val type: String,
    val comment: String?,
    @SerializedName("user_profile_photo") val userProfilePhoto: String?,
    @SerializedName("user_prompt_answer") val userPromptAnswer: UserPromptAnswer?,
    @SerializedName("user_profile_info") val userProfileInfo: String?,
    @SerializedName("user_prompt_photo_url") val userPromptPhotoUrl: String?,
    @SerializedName("created_at")
    val createdAt: String?
    ): Serializable
