/*
 * Provides prompt lists and prompt updates by combining blocking calls on mutualApi with a
 * reactive update through RetrofitPromptApi. Response checking and error mapping go through the
 * check, executeWithTimeoutCatch and toApiResponse helpers.
 */
package com.prilaren.api

import com.prilaren.api.dto.PromptDto
import com.prilaren.models.Prompt
import com.prilaren.prompt.RetrofitPromptApi
import com.prilaren.repo.ApiResponse
import com.prilaren.service.MutualApi
import com.prilaren.user.PromptApi

import io.reactivex.Single

import javax.inject.Inject

class RestPromptApi @Inject constructor(
    private val api: RetrofitPromptApi,
    private val mutualApi: MutualApi.IMutualApi
) : PromptApi {

    override fun getPromptList(): ApiResponse<List<Prompt>> = try {
        val response = mutualApi.getPrompts().execute()
        response.check()
    } catch (e: Exception) {
        // Any exception, not only a timeout, is reported with code 300 and a "timeout:" prefix.
        ApiResponse.Error(300, ("timeout: ${e.message}"))
    }

    override fun getUserPromptList(userId: Long): ApiResponse<List<Prompt>> = try {
        val response = mutualApi.getUserPromptList(userId).execute()
        response.check()
    } catch (e: Exception) {
        ApiResponse.Error(300, ("timeout: ${e.message}"))
    }

    /**
     * Despite its name, this still blocks and returns ApiResponse; it has no try/catch, so its
     * error handling comes from executeWithTimeoutCatch.
     */
    override fun getUserPromptListRx(userId: Long): ApiResponse<List<Prompt>> {
        val response = mutualApi.getUserPromptList(userId)
        return executeWithTimeoutCatch(response).check()
    }

    /**
     * Unlike the other methods, this returns a Single built from a PromptDto of the three
     * arguments.
     */
    override fun updatePrompt(userId: Long, promptId: Int, text: String): Single<ApiResponse<Prompt>> =
        api.updatePrompt(PromptDto(userId, promptId, text)).toApiResponse()
}
