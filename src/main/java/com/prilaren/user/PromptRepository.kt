/*
 * Sits between callers and the prompt network and cache layers, turning ApiResponse results into
 * Response values. Reads check PromptCache first and call PromptApi only when the CacheBox is
 * stale or holds no data, then write the fetched data back. Writes call the API first and touch
 * the cache only on success. The Rx readers wrap a cache Observable and make the network call on
 * an IO thread.
 */
package com.prilaren.user

import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.dataobjects.PromptPhotoResponse
import com.prilaren.dataobjects.PromptPhotoUploadModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.models.Prompt

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * The class keeps no state of its own, so every cached value lives in promptCache.
 */
class PromptRepository @Inject constructor(
    private val promptCache: PromptCache,
    private val promptApi: PromptApi
) {

    /**
     * Example: a box with isStale false and non-null data is returned with no network call. If
     * isStale is true or data is null, the API is called and a successful list is saved before it
     * is returned. An API error yields OtherError with message and code and leaves the cache
     * unchanged.
     */
    fun getPromptList(): Response<List<Prompt>> {
        val promptList = promptCache.getPromptList()
        val promptListData = promptList.data

        return if(promptList.isStale || promptListData == null) {
            when (val promptListApiResponse = promptApi.getPromptList()) {
                is ApiResponse.Success -> {
                    Timber.i("Get Prompt List Succeeded")
                    promptCache.savePromptList(promptListApiResponse.data)
                    Response.Success(data = promptListApiResponse.data)
                }
                is ApiResponse.Error -> {
                    Response.Error.OtherError(promptListApiResponse.message,promptListApiResponse.code)
                }
            }
        } else {
            Response.Success(data = promptListData)
        }
    }

    /**
     * Fetches through the user prompt list endpoint and keeps only its first element, which is
     * what saveUserPrompt caches.
     */
    fun getUserPrompt(userId: String): Response<Prompt?> {
        val promptCacheBox = promptCache.getUserPrompt(userId)
        val promptData = promptCacheBox.data

        if(promptCacheBox.isStale || promptData == null) {
            val promptListApiResponse = promptApi.getUserPromptList(userId)

            return when(promptListApiResponse) {
                is ApiResponse.Success -> {
                    // No prompt set for the user yet: fall back to the first general prompt
                    if(promptListApiResponse.data.isEmpty()) {
                        // The fallback goes through getPromptList, so it may hit the network and
                        // cache the general list. The chosen prompt is not saved as the user's
                        // prompt. An error here keeps only the message, not the code.
                        val userPrompt: Response<Prompt?> = when (val promptListResponse = getPromptList()) {
                            is Response.Success -> Response.Success(promptListResponse.data.first())
                            is Response.Error -> Response.Error.OtherError(promptListResponse.message)
                            is Response.Loading -> Response.Loading(promptListResponse.data?.firstOrNull())
                        }
                        userPrompt
                    } else {
                        promptCache.saveUserPrompt(promptListApiResponse.data[0])
                        Timber.i("Get User Prompt Succeeded")
                        Response.Success(promptListApiResponse.data[0])
                    }
                }
                is ApiResponse.Error -> {
                    Response.Error.OtherError(promptListApiResponse.message,promptListApiResponse.code)
                }
            }
        } else {
            return Response.Success(promptData)
        }
    }

    /**
     * Passing fromCache = false forces a network fetch even for a fresh box. Any successful
     * result, empty included, replaces the cached list.
     */
    fun getUserPrompts(userId: String, fromCache: Boolean = true): Response<List<Prompt>> {
        val promptCacheBox = promptCache.getUserPrompts(userId)
        val promptData = promptCacheBox.data

        if(promptCacheBox.isStale || promptData == null || !fromCache) {
            val promptListApiResponse = promptApi.getUserPromptList(userId)

            return when(promptListApiResponse) {
                is ApiResponse.Success -> {
                    promptCache.saveUserPrompts(userId, promptListApiResponse.data)
                    Response.Success(promptListApiResponse.data)
                }
                is ApiResponse.Error -> {
                    Response.Error.OtherError(promptListApiResponse.message,promptListApiResponse.code)
                }
            }
        } else {
            return Response.Success(promptData)
        }
    }

    /**
     * Each cached box passes through doOnNext first, which fetches from the API when the box is
     * stale or empty. The subscribe block then emits cached data only for a fresh, non-null box.
     * So one cache item yields the API result or the cached value, never both.
     */
    fun getUserPromptRx(userId: String): Observable<Response<Prompt>> {
        return Observable.create { emitter ->

            emitter.setDisposable(promptCache.getUserPromptRx(userId).observeOn(Schedulers.io())
                .doOnNext {
                    if (it.isStale || it.data == null) {
                        val promptListApiResponse = promptApi.getUserPromptList(userId)

                        when (promptListApiResponse) {
                            is ApiResponse.Success -> {
                                // An empty successful list emits nothing for this cache item.
                                if(promptListApiResponse.data.isNotEmpty()) {
                                    promptCache.saveUserPrompt(promptListApiResponse.data[0])
                                    Timber.i("Get User Prompt RX Succeeded")
                                    emitter.onNext(Response.Success(promptListApiResponse.data[0]))
                                }
                            }
                            is ApiResponse.Error -> {
                                // API errors become items carrying only the message, without the
                                // code, and the stream stays open.
                                emitter.onNext(Response.Error.OtherError(promptListApiResponse.message))
                            }
                        }
                    }
                }
                .subscribe({
                        val data = it.data

                        if(!it.isStale && data != null)
                            emitter.onNext(Response.Success(data))
                    },{
                        // Cache-stream errors also become an OtherError item instead of onError.
                        // Completion of the cache stream is not passed on.
                        emitter.onNext(Response.Error.OtherError("throwable: ${it.message}"))
                    }))
        }
    }

    /**
     * Uses the same two-step flow as getUserPromptRx, but a non-empty API list is saved with
     * saveUserPrompts and emitted whole.
     */
    fun getUserPromptsRx(userId: String): Observable<Response<List<Prompt>>> {
        return Observable.create { emitter ->

            emitter.setDisposable(promptCache.getUserPromptsRx(userId).observeOn(Schedulers.io())
                .doOnNext {
                    if (it.isStale || it.data == null) {
                        val promptListApiResponse = promptApi.getUserPromptList(userId)

                        when (promptListApiResponse) {
                            is ApiResponse.Success -> {
                                if(promptListApiResponse.data.isNotEmpty()) {
                                    promptCache.saveUserPrompts(userId, promptListApiResponse.data)
                                    Timber.i("Get User Prompt RX Succeeded")
                                    emitter.onNext(Response.Success(promptListApiResponse.data))
                                }
                            }
                            is ApiResponse.Error -> {
                                emitter.onNext(Response.Error.OtherError(promptListApiResponse.message))
                            }
                        }
                    }
                }
                .subscribe({
                    val data = it.data

                    if(!it.isStale && data != null)
                        emitter.onNext(Response.Success(data))
                },{
                    emitter.onNext(Response.Error.OtherError("throwable: ${it.message}"))
                }))
        }
    }

    /**
     * Uploads the photo and wraps the result without touching the cache.
     */
    fun uploadPromptPhoto(model: PromptPhotoUploadModel): Response<PromptPhotoResponse?> {
        return when (val promptPhotoApiResponse = promptApi.uploadPhoto(model)) {
            is ApiResponse.Success -> Response.Success(promptPhotoApiResponse.data)
            is ApiResponse.Error -> Response.Error.OtherError(promptPhotoApiResponse.message,promptPhotoApiResponse.code)
        }
    }

    /**
     * comment is sent to the API as caption. originalId goes only to the cache, which gets the
     * server's returned prompt through saveUserPromptToList.
     */
    fun updatePrompt(
        userId: String,
        promptId: String,
        text: String,
        photoId: String?,
        comment: String?,
        originalId: String,
        order: Int?
    ): Response<Prompt?> {

        return when(val promptApiResponse = promptApi.updatePrompt(userId, promptId, text, photoId, comment, order)) {
            is ApiResponse.Success -> {
                promptCache.saveUserPromptToList(userId, promptApiResponse.data, originalId)
                Response.Success(promptApiResponse.data)
            }
            is ApiResponse.Error -> Response.Error.OtherError(promptApiResponse.message,promptApiResponse.code)
        }
    }

    /**
     * The list the API returns for a patch replaces the cached list for userId.
     */
    fun patchPrompt(body: PatchPromptBody, userId: String, promptId: Int): Response<List<Prompt>> {

        return when(val promptApiResponse = promptApi.patchPrompt(body, userId, promptId)) {
            is ApiResponse.Success -> {
                promptCache.saveUserPrompts(userId, promptApiResponse.data)
                Response.Success(promptApiResponse.data)
            }
            is ApiResponse.Error -> Response.Error.OtherError(promptApiResponse.message,promptApiResponse.code)
        }
    }

    /**
     * Leaves the cache unchanged; removePromptFromCache is the separate step that drops a prompt
     * from the cached list. Errors carry only the message.
     */
    fun deactivatePrompt(body: PatchPromptBody, userId: String, promptId: Int): Response<Any?> {

        return when(val promptApiResponse = promptApi.deactivatePrompt(body, userId, promptId)) {
            is ApiResponse.Success -> {
                Response.Success(promptApiResponse.data)
            }
            is ApiResponse.Error -> Response.Error.OtherError(promptApiResponse.message)
        }
    }

    fun removePromptFromCache(prompt: Prompt, userId: String) {
        return promptCache.removeUserPromptFromList(prompt, userId)
    }
}
