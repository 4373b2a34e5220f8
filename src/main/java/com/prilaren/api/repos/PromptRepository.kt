/*
 * Serves prompt data by putting a prompt cache in front of the prompt API and turning each
 * ApiResponse into a Response (Success or OtherError). Reads return cached data when it is fresh
 * and non-null; otherwise they call the API, write a successful result back to the cache and
 * return it. Writes go to the API first and touch the cache only on success, so a failed call
 * leaves cached data as it was. getUserPromptsRx streams cache emissions and refreshes from the
 * network whenever an emission is stale.
 */
package com.prilaren.api.repos

import com.prilaren.api.apiInterfaces.PromptApi
import com.prilaren.api.cache.PromptCache
import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.dataobjects.Prompt
import com.prilaren.dataobjects.PromptPhotoResponse
import com.prilaren.dataobjects.PromptPhotoUploadModel
import com.prilaren.dataobjects.UploadAWSPromptPhotoBody
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class PromptRepository @Inject constructor(private val promptCache: PromptCache, private val promptApi: PromptApi)  {

    fun getPromptListLegacy(): Response<List<Prompt>> {

        val cacheBox = promptCache.getPromptListLegacy()

        // Refetches when the cache is stale or empty. On an API error the stale cached list is not
        // used as a fallback: the caller gets OtherError.
        val networkResponse : Response<List<Prompt>> = if (cacheBox.isStale || cacheBox.data == null) {
            val apiResponse = promptApi.getPromptListLegacy()
            val response: Response<List<Prompt>> = when (apiResponse) {
                is ApiResponse.Success -> {
                    Timber.i("Get Prompt List Succeeded")
                    // Saving before returning lets later calls within the cache's freshness window
                    // be answered without a network call.
                    promptCache.savePromptListLegacy(apiResponse.data)
                    Response.Success(apiResponse.data)
                }
                is ApiResponse.Error -> {
                    Response.Error.OtherError(apiResponse.message, apiResponse.code)
                }
            }
            response
        } else {
            Response.Success(cacheBox.data)
        }

        return networkResponse

    }

    /**
     * Same cache-then-network flow as the legacy call, but for prompts grouped into lists under
     * string keys.
     */
    fun getPromptList(): Response<Map<String, List<Prompt>>> {

        val cacheBox = promptCache.getPromptList()

        val networkResponse : Response<Map<String, List<Prompt>>> = if (cacheBox.isStale || cacheBox.data == null) {
            val apiResponse = promptApi.getPromptList()
            val response: Response<Map<String, List<Prompt>>> = when (apiResponse) {
                is ApiResponse.Success -> {
                    Timber.i("Get Prompt List Succeeded")
                    promptCache.savePromptList(apiResponse.data)
                    Response.Success(apiResponse.data)
                }
                is ApiResponse.Error -> {
                    Response.Error.OtherError(apiResponse.message, apiResponse.code)
                }
            }
            response
        } else {
            Response.Success(cacheBox.data)
        }

        return networkResponse

    }


    /**
     * Setting fromCache to false forces a network call even when the cached list is fresh. For
     * example, fresh data with fromCache=false still calls the API and overwrites the cache for
     * that userId.
     */
    fun getUserPrompts(userId: String, fromCache: Boolean = true): Response<List<Prompt>> {

        val cacheBox = promptCache.getUserPrompts(userId)

        if (!cacheBox.isStale
            && cacheBox.data != null
            && fromCache) return Response.Success(cacheBox.data!!)

        val apiResponse = promptApi.getUserPromptList(userId)
        val networkResponse : Response<List<Prompt>> =
            when (apiResponse) {
                is ApiResponse.Success -> {
                    promptCache.saveUserPrompts(userId, apiResponse.data)
                    Response.Success(apiResponse.data)
                }
                is ApiResponse.Error -> {
                    Response.Error.OtherError(apiResponse.message, apiResponse.code)
                }
            }

        return networkResponse

    }

    fun getUserPromptsRx(userId: String): Observable<Response<List<Prompt>>> {

        // Each emission of the cache observable is handled in two steps on the io scheduler.
        // doOnNext first refreshes from the network when the box is stale or null, and the
        // subscriber then emits cached data only when the box is fresh. The two conditions are
        // opposites, so a given emission is answered either from the network or from the cache.
        return Observable.create { emitter ->

            emitter.setDisposable(promptCache.getUserPromptsRx(userId)
                .observeOn(Schedulers.io())
                .doOnNext { cacheBox ->
                    if (cacheBox.isStale || cacheBox.data == null) {

                        val userPromptListApiResponse = promptApi.getUserPromptList(userId)

                        when (userPromptListApiResponse) {
                            is ApiResponse.Success -> {
                                // A successful but empty list emits nothing at all, so a
                                // subscriber receives no value for that emission.
                                if (userPromptListApiResponse.data.isEmpty().not()) {
                                    // The whole fetched list is written to the cache and emitted.
                                    promptCache.saveUserPrompts(userId, userPromptListApiResponse.data)

                                    Timber.i("Get User Prompt RX Succeeded")
                                    emitter.onNext(Response.Success(userPromptListApiResponse.data))
                                }
                            }
                            is ApiResponse.Error -> emitter.onNext(Response.Error.OtherError(userPromptListApiResponse.message))
                        }

                    }
                }
                .subscribe({cacheBox ->
                    if (!cacheBox.isStale && cacheBox.data !=null) {
                        emitter.onNext(Response.Success(cacheBox.data!!))
                    }

                }, {throwable -> emitter.onNext(Response.Error.OtherError("throwable: ${throwable.message}")) }))

        }

    }

    /**
     * Upload results are passed straight through and nothing is written to the cache.
     */
    fun uploadPromptPhoto(model: PromptPhotoUploadModel): Response<PromptPhotoResponse> {

        val photoUploadApiResponse = promptApi.uploadPhoto(model)
        val response : Response<PromptPhotoResponse> = when (photoUploadApiResponse) {
            is ApiResponse.Success ->   Response.Success(photoUploadApiResponse.data)
            is ApiResponse.Error ->   Response.Error.OtherError(photoUploadApiResponse.message, photoUploadApiResponse.code)
        }

        return response
    }

    /**
     * The annotation only declares IOException for Java callers; Kotlin does not make callers
     * catch it.
     */
    @Throws(IOException::class)
    fun uploadAWSPromptPhoto(model: UploadAWSPromptPhotoBody): Response<PromptPhotoResponse> {

        val photoUploadApiResponse = promptApi.uploadAWSPhoto(model)
        val response : Response<PromptPhotoResponse> = when (photoUploadApiResponse) {
            is ApiResponse.Success ->   Response.Success(photoUploadApiResponse.data)
            is ApiResponse.Error ->   Response.Error.OtherError(photoUploadApiResponse.message, photoUploadApiResponse.code)
        }

        return response

    }

    fun updatePrompt(
        userId: String,
        promptId: String,
        text: String,
        photoId: String?,
        comment: String?,
        originalId: String,
        order: Int?
    ): Response<Prompt> {

        // originalId is not sent to the API. It is passed only to the cache, together with the
        // returned prompt, when the call succeeds.
        val promptApiResponse = promptApi.updatePrompt(userId, promptId, text, photoId, comment, order)
        val response : Response<Prompt> = when(promptApiResponse) {
            is ApiResponse.Success -> {
                promptCache.saveUserPromptToList(userId, promptApiResponse.data, originalId)
                Response.Success(promptApiResponse.data)
            }
            is ApiResponse.Error -> Response.Error.OtherError(promptApiResponse.message, promptApiResponse.code)
        }

        return response

    }

    fun patchPrompt(body: PatchPromptBody, userId: String, promptId: Int): Response<List<Prompt>> {

        val promptApiResponse = promptApi.patchPrompt(body, userId, promptId)
        val response : Response<List<Prompt>>  =  when (promptApiResponse) {
            is ApiResponse.Success -> {

                // The patch response is a full prompt list, so it replaces the user's whole cached
                // list rather than one entry.
                promptCache.saveUserPrompts(userId, promptApiResponse.data)

                Response.Success(promptApiResponse.data)

            }
            is ApiResponse.Error -> Response.Error.OtherError(promptApiResponse.message, promptApiResponse.code)
        }

        return response

    }

    fun deactivatePrompt(body: PatchPromptBody, userId: String, promptId: Int): Response<Any> {

        // Deactivating leaves the cache untouched; callers can drop the entry with
        // removePromptFromCache. The error mapping here also drops the code.
        val deactivatePromptApiResponse = promptApi.deactivatePrompt(body, userId, promptId)
        val response : Response<Any>  =  when (deactivatePromptApiResponse) {
            is ApiResponse.Success -> Response.Success(deactivatePromptApiResponse.data)
            is ApiResponse.Error -> Response.Error.OtherError(deactivatePromptApiResponse.message)
        }

        return response

    }

    /**
     * Changes the cache only, with no network call, so the server copy is not affected.
     */
    fun removePromptFromCache(prompt: Prompt, userId: String) {
        promptCache.removeUserPromptFromList(prompt, userId)
    }

}
