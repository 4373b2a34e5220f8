/*
 * Declares the Retrofit endpoints for reading, saving and changing prompts and for uploading
 * prompt photos. Each method returns a Call that the caller must execute or enqueue. userId and
 * the prompt id are put into the URL path.
 */
package com.prilaren.prompt

import com.prilaren.api.dto.PromptDto
import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.dataobjects.PromptPhotoResponse
import com.prilaren.models.Prompt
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

    @GET("user/{userId}/prompts")
    fun getUserPromptList(@Path("userId") userId: String): Call<List<Prompt>>

    @POST("user/{userId}/prompts")
    fun updatePrompt(@Body prompt: PromptDto, @Path("userId") userId: String): Call<Prompt>

    /**
     * Each entry in files is sent as its own part of one multipart request.
     */
    @Multipart
    @POST("user/prompts/photo")
    fun uploadPromptPhoto(@Part files: List<MultipartBody.Part>): Call<PromptPhotoResponse>

    /**
     * This and deactivatePrompt hit the same PATCH path with the same body type. They differ only
     * in the response: this one is parsed into a prompt list, while deactivatePrompt returns the
     * raw ResponseBody.
     */
    @PATCH("user/{userId}/prompts/{id}")
    fun patchPrompt(@Body prompt: PatchPromptBody, @Path("userId") userId: String, @Path("id") promptId: Int): Call<List<Prompt>>

    @PATCH("user/{userId}/prompts/{id}")
    fun deactivatePrompt(
        @Body prompt: PatchPromptBody,
        @Path("userId") userId: String,
        @Path("id") promptId: Int
    ): Call<ResponseBody>

}
