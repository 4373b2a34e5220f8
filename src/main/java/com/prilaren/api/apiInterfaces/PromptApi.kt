/*
 * Declares prompt calls: listing all prompts, grouped by String key or flat in the legacy form,
 * reading a user's prompts, changing them and uploading prompt photos. Every call returns
 * ApiResponse except getUserPromptListRx, which wraps a Response in an RxJava Single that emits
 * one value or an error.
 */
package com.prilaren.api.apiInterfaces

import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.dataobjects.Prompt
import com.prilaren.dataobjects.PromptPhotoResponse
import com.prilaren.dataobjects.PromptPhotoUploadModel
import com.prilaren.dataobjects.UploadAWSPromptPhotoBody
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single
import java.io.IOException

interface PromptApi {
    fun getPromptList(): ApiResponse<Map<String, List<Prompt>>>

    fun getPromptListLegacy(): ApiResponse<List<Prompt>>

    fun getUserPromptList(userId: String): ApiResponse<List<Prompt>>

    fun getUserPromptListRx(userId: String): Single<Response<List<Prompt>>>

    /**
     * patchPrompt and deactivatePrompt take the same body, user and Int id, but only patchPrompt
     * returns the resulting prompt list.
     */
    fun patchPrompt(prompt: PatchPromptBody, userId: String, promptId: Int): ApiResponse<List<Prompt>>

    fun deactivatePrompt(prompt: PatchPromptBody, userId: String, promptId: Int): ApiResponse<Any>

    /**
     * promptId is a String here but an Int in patchPrompt; order is nullable, so callers may leave
     * it unset.
     */
    fun updatePrompt(userId: String, promptId: String,
                     text: String, photoId: String?,
                     caption: String?, order: Int?): ApiResponse<Prompt>

    fun uploadPhoto(model: PromptPhotoUploadModel): ApiResponse<PromptPhotoResponse>

    /**
     * Declares IOException for Java callers, unlike uploadPhoto, though both return
     * PromptPhotoResponse.
     */
    @Throws(IOException::class)
    fun uploadAWSPhoto(model: UploadAWSPromptPhotoBody): ApiResponse<PromptPhotoResponse>
}
