/*
 * Adapts the prompt endpoints of the injected IPromptsApi to the PromptApi contract, returning
 * ApiResponse values built from synchronous Retrofit calls, plus one RxJava Single variant. Most
 * blocking methods turn a failed code or a null body into an Error carrying the HTTP code, and a
 * thrown exception into an Error with code 300. Request bodies or the upload model are added to
 * failure logs and messages so a bad payload can be traced. reposApi builds a second adapter over
 * other prompt routes, which still sends deactivation and photo uploads through this class and its
 * injected api.
 */
package com.prilaren.api.retrofit

import com.prilaren.api.dto.PromptDto
import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.dataobjects.PromptPhotoResponse
import com.prilaren.dataobjects.PromptPhotoUploadModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.check
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.executeWithTimeoutCatch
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

class PromptRetrofitApi @Inject constructor(private val api: IPromptsApi) : PromptApi {

    /**
     * The api.repos layer's PromptApi over the other version's prompt routes, which read its Prompt
     * model (the class can't implement both: their members differ only by that model).
     * Deactivating and photo uploads hand on to this wrapper.
     */
    fun reposApi(routes: com.prilaren.api.endpointInterfaces.IPromptsApi): com.prilaren.api.apiInterfaces.PromptApi =
        object : com.prilaren.api.apiInterfaces.PromptApi {
            // Each reposApi call returns a new object bound to the given routes, with nothing
            // cached. The current list comes from getPromptsV2 and the legacy one from getPrompts.
            override fun getPromptList() = routes.getPromptsV2().executeWithTimeoutCatch().check()
            override fun getPromptListLegacy() = routes.getPrompts().executeWithTimeoutCatch().check()
            override fun getUserPromptList(userId: String) = routes.getUserPromptList(userId).executeWithTimeoutCatch().check()
            override fun getUserPromptListRx(userId: String): Single<Response<List<com.prilaren.dataobjects.Prompt>>> =
                Single.fromCallable {
                    // The blocking getUserPromptList runs only on subscription. An
                    // ApiResponse.Error becomes a Response.Error.OtherError value holding both
                    // message and code, so an HTTP failure reaches subscribers through onSuccess
                    // rather than onError.
                    when (val result = getUserPromptList(userId)) {
                        is ApiResponse.Success -> Response.Success(result.data)
                        is ApiResponse.Error -> Response.Error.OtherError(result.message, result.code)
                    }
                }
            override fun patchPrompt(prompt: PatchPromptBody, userId: String, promptId: Int) =
                routes.patchPrompt(prompt, userId, promptId).executeWithTimeoutCatch().check()
            // This is qualified with this@ so it reaches the outer method, which uses the
            // constructor api rather than these routes; unqualified, it would call itself.
            override fun deactivatePrompt(prompt: PatchPromptBody, userId: String, promptId: Int) =
                this@PromptRetrofitApi.deactivatePrompt(prompt, userId, promptId)
            // PromptDto takes order before caption, the reverse of this method's parameter order.
            override fun updatePrompt(userId: String, promptId: String, text: String, photoId: String?, caption: String?, order: Int?) =
                routes.updatePrompt(PromptDto(promptId, text, photoId, order, caption), userId).executeWithTimeoutCatch().check()
            // Qualified the same way as deactivatePrompt, so uploads use the outer multipart
            // building and the constructor api.
            override fun uploadPhoto(model: PromptPhotoUploadModel) = this@PromptRetrofitApi.uploadPhoto(model)
            override fun uploadAWSPhoto(model: com.prilaren.dataobjects.UploadAWSPromptPhotoBody) =
                routes.uploadPromptPhotoAWS(model).executeWithTimeoutCatch().check()
        }

    override fun getPromptList(): ApiResponse<List<Prompt>> {
        try {
            val result = api.getPrompts().execute()
            val promptList = result.body()
            // A 2xx with a null body, such as a 204, is reported as an Error with that code, so
            // callers never get a Success holding null.
            return if (result.isSuccessful && promptList != null) {
                Timber.i("Get All Prompts List Succeeded, Code: ${result.code()}, Url: ${result.raw().request.url}")
                ApiResponse.Success(promptList)
            } else {
                Timber.e("Get All Prompts List Failed, Code: ${result.code()}, Message: ${result.message()}, Url: ${result.raw().request.url}")
                ApiResponse.Error(result.code(), result.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    override fun getUserPromptList(userId: String): ApiResponse<List<Prompt>> {
        try {
            val result = api.getUserPromptList(userId).execute()
            val promptList = result.body()
            return if (result.isSuccessful && promptList != null) {
                Timber.i("Get My Prompts Succeeded, Code: ${result.code()}, Url: ${result.raw().request.url}")
                ApiResponse.Success(promptList)
            } else {
                Timber.e("Get My Prompts Failed, Code: ${result.code()}, Message: ${result.message()}, Url: ${result.raw().request.url}")
                ApiResponse.Error(result.code(), result.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Unlike getUserPromptList, only the status code decides here, and a 2xx body is wrapped as
     * given, with the cast fitting it to the declared type. An exception thrown by execute()
     * inside Single.create reaches subscribers through onError, not as a value.
     */
    override fun getUserPromptListRx(userId: String): Single<Response<List<Prompt>>> =
        Single.create<Response<List<Prompt>>> { emitter ->

            val response = api.getUserPromptList(userId).execute()

            if (response.isSuccessful) {
                Timber.i("getUserPromptListRx Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                @Suppress("UNCHECKED_CAST")
                emitter.onSuccess(Response.Success(response.body()) as Response<List<Prompt>>)
            } else {
                Timber.e("getUserPromptListRx Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
                // An HTTP failure still arrives through onSuccess, as an OtherError with the
                // status message and no code.
                emitter.onSuccess(Response.Error.OtherError((response.message())))
            }
        }

    override fun updatePrompt(
        userId: String,
        promptId: String,
        text: String,
        photoId: String?,
        caption: String?,
        order: Int?
    ): ApiResponse<Prompt> {
        // Built before the try so both the failure log and the catch message can include it.
        val data = PromptDto(promptId, text, photoId, order, caption)
        try {
            val result = api.updatePrompt(data, userId).execute()
            val prompt = result.body()
            return if (result.isSuccessful && prompt != null) {
                Timber.i("Update Prompt Succeeded, Code: ${result.code()}, Url: ${result.raw().request.url}")
                ApiResponse.Success(prompt)
            } else {
                // The range is inclusive: codes 400 through 500 log this extra line before the
                // general failure log, while 501 and up log once.
                if (result.code() in 400..500) {
                    Timber.e("updatePrompt 400-500 code ${result.code()} body $data")
                }
                Timber.e("Update Prompt Failed, Code: ${result.code()}, Message: ${result.message()}, Url: ${result.raw().request.url}, Body: $data")
                ApiResponse.Error(result.code(), result.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $data")
            }
        }
    }

    override fun uploadPhoto(model: PromptPhotoUploadModel): ApiResponse<PromptPhotoResponse> {
        // This builds a single form part named photo, using the file's own name and an image/jpg
        // media type. The request body reads the file itself when it is written, not here.
        val photo = MultipartBody.Part
            .createFormData(
                "photo",
                model.photo.name,
                model.photo.asRequestBody("image/jpg".toMediaTypeOrNull())
            )

        val bodyBuilder = MultipartBody.Builder()
            .addPart(photo)

        try {
            // Only the built body's parts list is passed on; the builder serves to produce that
            // one-element list.
            val result = api.uploadPromptPhoto(bodyBuilder.build().parts).execute()
            val promptPhotoResponse = result.body()
            return if (result.isSuccessful && promptPhotoResponse != null) {
                Timber.i("Upload Prompt Photo Succeeded, Code: ${result.code()}, Url: ${result.raw().request.url}")
                ApiResponse.Success(promptPhotoResponse)
            } else {
                // The failure log and the catch message each call build() again, making a fresh
                // body from the same builder.
                Timber.e("Upload Prompt Photo Failed, Code: ${result.code()}, Message: ${result.message()}, Url: ${result.raw().request.url}, Model: $model, BodyBuilder: $bodyBuilder, Parts: ${bodyBuilder.build().parts}")
                ApiResponse.Error(result.code(), result.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(
                    300,
                    "Error: ${e.message}, Model: $model, BodyBuilder: $bodyBuilder, Parts: ${bodyBuilder.build().parts}"
                )
            }
        }
    }

    override fun patchPrompt(
        prompt: PatchPromptBody,
        userId: String,
        promptId: Int
    ): ApiResponse<List<Prompt>> {
        try {
            // The response is a whole prompt list, so success hands back that list rather than a
            // single patched prompt.
            val result = api.patchPrompt(prompt, userId, promptId).execute()
            val promptList = result.body()
            return if (result.isSuccessful && promptList != null) {
                Timber.i("Patch Prompt Succeeded, Code: ${result.code()}, Url: ${result.raw().request.url}")
                ApiResponse.Success(promptList)
            } else {
                Timber.e("Patch Prompt Failed, Code: ${result.code()}, Message: ${result.message()}, Url: ${result.raw().request.url}, Body: $prompt")
                ApiResponse.Error(result.code(), result.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $prompt")
            }
        }
    }

    override fun deactivatePrompt(
        prompt: PatchPromptBody,
        userId: String,
        promptId: Int
    ): ApiResponse<Any> {
        try {
            val result = api.deactivatePrompt(prompt, userId, promptId).execute()

            // Only a 204 counts as success, and no body is read, so a 200 or 201 becomes an Error.
            // Success carries a bare Any() as its data.
            return if (result.code() == 204) {
                Timber.i("Send Message Succeeded, Code: ${result.code()}, Url: ${result.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Send Message Failed, Code: ${result.code()}, Message: ${result.message()}, Url: ${result.raw().request.url}, Body: $prompt")
                ApiResponse.Error(result.code(), result.message())
            }
        } catch (e: Exception) {
            // As in the other blocking methods, caught exceptions map to code 300, with unknown
            // host and timeout told apart only by message prefix, and the body appended in the
            // remaining cases.
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $prompt")
            }
        }
    }
}
