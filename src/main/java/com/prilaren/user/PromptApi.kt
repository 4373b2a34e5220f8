/*
 * Declares the network calls for prompts and prompt photos. Every call except getUserPromptListRx
 * returns an ApiResponse synchronously. PromptRepository branches on its Success or Error case.
 * getUserPromptListRx instead returns a Single that already holds a Response.
 */
package com.prilaren.user

import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.dataobjects.PromptPhotoResponse
import com.prilaren.dataobjects.PromptPhotoUploadModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.models.Prompt

import io.reactivex.rxjava3.core.Single

interface PromptApi {
    fun getUserPromptList(userId: String): ApiResponse<List<Prompt>>
    fun getPromptList(): ApiResponse<List<Prompt>>
    fun updatePrompt(
        userId: String,
        promptId: String,
        text: String,
        photoId: String?,
        caption: String?,
        order: Int?
    ): ApiResponse<Prompt>

    fun patchPrompt(prompt: PatchPromptBody, userId: String, promptId: Int): ApiResponse<List<Prompt>>
    fun deactivatePrompt(prompt: PatchPromptBody, userId: String, promptId: Int): ApiResponse<Any>
    /**
     * This is the only reactive call here; PromptRepository's Rx methods use getUserPromptList
     * rather than this one.
     */
    fun getUserPromptListRx(userId: String): Single<Response<List<Prompt>>>
    fun uploadPhoto(model: PromptPhotoUploadModel): ApiResponse<PromptPhotoResponse>
}
