/*
 * Declares Retrofit endpoints for the prompt catalogue and per-user prompts; each returns a Single
 * of the raw Response, so callers must check HTTP status themselves.
 */
package com.prilaren.prompt

import com.prilaren.api.dto.PromptDto
import com.prilaren.models.Prompt

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RetrofitPromptApi {
    /**
     * Each read of this property getter builds a new request.
     */
    @get:GET("prompt")
    val prompts: Single<Response<List<Prompt>>>

    @POST("user-prompt")
    fun updatePrompt(@Body promptDto: PromptDto): Single<Response<Prompt>>

    @GET("user-prompt/list/{userId}")
    fun getUserPromptList(@Path("userId") userId: Long): Single<Response<List<Prompt>>>
}
