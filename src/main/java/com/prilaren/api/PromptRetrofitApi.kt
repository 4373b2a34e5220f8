/*
 * Gives blocking access to the prompt endpoints of IPromptsApi: listing all prompts, listing a
 * user's prompts, updating, patching and deactivating a prompt, and uploading a prompt photo. Each
 * method that returns ApiResponse runs its Retrofit call on the calling thread inside a try block
 * and maps a thrown exception to Error code 300 with a prefixed message. Most of them accept only
 * a 2xx status with a non-null body as Success, while deactivatePrompt requires exactly 204.
 * getUserPromptListRx is the only reactive method: it wraps the user-list call in a Single and
 * reports HTTP failures as a successful emission of Response.Error.OtherError.
 */
package com.prilaren.api

import com.prilaren.api.dto.PromptDto
import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.dataobjects.PromptPhotoResponse
import com.prilaren.dataobjects.PromptPhotoUploadModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.models.Prompt
import com.prilaren.prompt.IPromptsApi
import com.prilaren.user.PromptApi
import io.reactivex.rxjava3.core.Single
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class PromptRetrofitApi @Inject constructor(
        private val api: IPromptsApi): PromptApi {

    /**
     * Takes no user id; the body is the full prompt list, and an empty list still counts as
     * Success.
     */
    override fun getPromptList(): ApiResponse<List<Prompt>> {
        return try {
            val response = api.getPrompts().execute()
            val promptList = response.body()
            if (response.isSuccessful && promptList != null) {
                Timber.i("Get All Prompts List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(promptList)
            } else {
                Timber.e("Get All Prompts List Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            // As in the other methods, a timeout with message "x" becomes Error(300, "Timeout:
            // x").
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Uses the same endpoint call as getUserPromptListRx but returns an ApiResponse synchronously.
     */
    override fun getUserPromptList(userId: String):  ApiResponse<List<Prompt>>{
        return try {
            val response = api.getUserPromptList(userId).execute()
            val promptList = response.body()
            if (response.isSuccessful && promptList != null) {
                Timber.i("Get My Prompts Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(promptList)
            } else {
                Timber.e("Get My Prompts Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    override fun getUserPromptListRx(userId: String): Single<Response<List<Prompt>>> {
        // Single.create defers the call until subscription and runs it on the subscribing thread;
        // there is no try here, so an exception thrown by execute() reaches subscribers through
        // onError.
        return Single.create { emitter ->
            val response = api.getUserPromptList(userId).execute()
            // Only isSuccessful is checked here, so a 2xx reply without a body is still emitted as
            // Success, carrying that null body through the unchecked cast.
            if (response.isSuccessful) {
                Timber.i("getUserPromptListRx Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                val promptList = response.body()
                @Suppress("UNCHECKED_CAST")
                emitter.onSuccess(Response.Success(promptList) as Response<List<Prompt>>)
            } else {
                Timber.e("getUserPromptListRx Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
                // HTTP failures arrive through onSuccess, not onError, so subscribers must inspect
                // the Response type; only the status message is kept and the status code is
                // dropped.
                emitter.onSuccess(Response.Error.OtherError(response.message()))
            }
        }
    }

    override fun updatePrompt(userId: String, promptId: String, text: String, photoId: String?, caption: String?, order: Int?): ApiResponse<Prompt>{
        return try {
            // PromptDto takes its values by position as promptId, text, photoId, order, caption,
            // which differs from this method's parameter order, and userId is passed as the call's
            // second argument.
            val response = api.updatePrompt(PromptDto(promptId, text, photoId, order, caption), userId).execute()
            val prompt = response.body()
            if (response.isSuccessful && prompt != null) {
                Timber.i("Update Prompt Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(prompt)
            } else {
                Timber.e("Update Prompt Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    override fun uploadPhoto(model: PromptPhotoUploadModel): ApiResponse<PromptPhotoResponse> {
        // The photo part is built before the try, so a failure here goes to the caller instead of
        // becoming Error 300; the file itself is read only when the body is written during
        // execute().
        val file = model.photo

        // The form field is named photo, the file name is sent as given, and the body is typed
        // image/jpg whatever the file's real format is.
        val photoPart = MultipartBody.Part.createFormData(
                "photo",
                file.name,
                file.asRequestBody("image/jpg".toMediaTypeOrNull()))

        // The builder holds just this one part, which keeps build() from throwing on an empty
        // multipart; only its parts list is passed to the endpoint.
        val builder = MultipartBody.Builder()
        builder.addPart(photoPart)

        return try {
            val response = api.uploadPromptPhoto(builder.build().parts).execute()
            val photo = response.body()
            if (response.isSuccessful && photo != null) {
                Timber.i("Upload Prompt Photo Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(photo)
            } else {
                Timber.e("Upload Prompt Photo Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Sends the patch body for the prompt with this numeric id, and on success returns the prompt
     * list from the reply body rather than a single prompt.
     */
    override fun patchPrompt(prompt: PatchPromptBody, userId: String, promptId: Int): ApiResponse<List<Prompt>> {
        return try {
            val response = api.patchPrompt(prompt, userId, promptId).execute()
            val promptList = response.body()
            if (response.isSuccessful && promptList != null) {
                Timber.i("Patch Prompt Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(promptList)
            } else {
                Timber.e("Patch Prompt Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    override fun deactivatePrompt(prompt: PatchPromptBody, userId: String, promptId: Int): ApiResponse<Any> {
        return try {
            val response = api.deactivatePrompt(prompt, userId, promptId).execute()
            // Success requires exactly 204 because no body is expected; a 200 reply, even one with
            // content, falls to Error(200, message).
            if (response.code() == 204 /* No Content */) {
                Timber.i("Send Message Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")

                // With no body to return, Success wraps a new placeholder object.
                ApiResponse.Success(Object())
            } else {
                Timber.e("Send Message Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }
}
