/*
 * Declares Retrofit calls for prompts. They fetch the legacy list and the v2 category map, fetch
 * and create a user's prompts, and patch a prompt. Prompt photos can be uploaded either as
 * multipart parts or as a JSON body.
 */
package com.prilaren.api.endpointInterfaces

import com.prilaren.api.dto.PromptDto
import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.dataobjects.Prompt
import com.prilaren.dataobjects.PromptPhotoResponse
import com.prilaren.dataobjects.UploadAWSPromptPhotoBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface IPromptsApi {

    @GET("prompts")
    fun getPrompts(): Call<List<Prompt>>

    @GET("prompts/v2/list")
    fun getPromptsV2(): Call<Map<String, List<Prompt>>>

    @GET("user/{userId}/prompts")
    fun getUserPromptList(@Path("userId") userId: String): Call<List<Prompt>>

    @POST("user/{userId}/prompts")
    fun updatePrompt(
        @Body prompt: PromptDto,
        @Path("userId") userId: String
    ): Call<Prompt>

    /**
     * patchPrompt and deactivatePrompt hit the same PATCH route with the same body type and differ
     * only in how the reply is read; here it is parsed as a list of prompts.
     */
    @PATCH("user/{userId}/prompts/{id}")
    fun patchPrompt(
        @Body prompt: PatchPromptBody,
        @Path("userId") userId: String,
        @Path("id") promptId: Int
    ): Call<List<Prompt>>

    /**
     * Here the reply is kept as a raw ResponseBody, so nothing is parsed.
     */
    @PATCH("user/{userId}/prompts/{id}")
    fun deactivatePrompt(
        @Body prompt: PatchPromptBody,
        @Path("userId") userId: String,
        @Path("id") promptId: Int
    ): Call<ResponseBody>


    @Multipart
    @POST("user/prompts/photo")
    fun uploadPromptPhoto(
        @Part files: MutableList<MultipartBody.Part>
    ): Call<PromptPhotoResponse>

    /**
     * This v2 upload sends a JSON body instead of file parts, yet it expects the same
     * PromptPhotoResponse as the multipart upload.
     */
    @POST("user/prompts/v2/photo")
    fun uploadPromptPhotoAWS(
        @Body body: UploadAWSPromptPhotoBody
    ): Call<PromptPhotoResponse>
}
