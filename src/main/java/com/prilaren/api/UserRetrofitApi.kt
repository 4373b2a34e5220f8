/*
 * Implements UserApi by turning blocking Retrofit calls on the injected MutualApi.IMutualApi into
 * ApiResponse values, so callers usually get a Success or Error instead of an exception. A typical
 * method runs execute() on the calling thread and logs the outcome and request URL through Timber.
 * It returns Success for a 2xx status, which for typed results also needs a non-null parsed body,
 * and otherwise returns Error with the HTTP code and reason phrase. Exceptions caught in the try
 * blocks become Error with status 300 and a message prefix. Some list and profile methods first
 * read boolean flags from the injected SharedPreferences and, when one is set, return a fixed 400
 * or 500 error without any request. Three methods instead query the Facebook Graph /me endpoint
 * synchronously, and three build multipart bodies to upload files.
 */
package com.prilaren.api

import android.content.SharedPreferences

import androidx.core.os.bundleOf

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.BlockUserModel
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.FeatureFlagsResponse
import com.prilaren.dataobjects.FilterSuggestion
import com.prilaren.dataobjects.FinalUrlBody
import com.prilaren.dataobjects.FinalUrlResponse
import com.prilaren.dataobjects.FreeSWLMResponse
import com.prilaren.dataobjects.FreeTrialEligibilityResponse
import com.prilaren.dataobjects.GetIGMediaResponse
import com.prilaren.dataobjects.LastSwipeModel
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.LogUploadResponse
import com.prilaren.dataobjects.MakeCommentBody
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MessageModel
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.PhotoResponse
import com.prilaren.dataobjects.Pose
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.RedeemPromoCodeRequestBody
import com.prilaren.dataobjects.RemainingSwipeCountBody
import com.prilaren.dataobjects.ReplyToNoteModel
import com.prilaren.dataobjects.ReportUserModel
import com.prilaren.dataobjects.SeeWhoLikesMeTeaser
import com.prilaren.dataobjects.SignedUrlBody
import com.prilaren.dataobjects.SignedUrlResponse
import com.prilaren.dataobjects.UploadLogsBody
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.UserInfoMetaData
import com.prilaren.dataobjects.toJsonObject
import com.prilaren.dataobjects.ValidatePromoCodeResponse
import com.prilaren.dataobjects.VerifyIdentityPhotoUploadModel
import com.prilaren.dataobjects.VerifyIdentityResponse
import com.prilaren.dataobjects.Version
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.models.ConnectionModel
import com.prilaren.models.FeedbackModel
import com.prilaren.models.IGAccessTokenBody
import com.prilaren.models.LikedMeModel
import com.prilaren.models.LongLivedAccessTokenResponse
import com.prilaren.models.PauseAccountModel
import com.prilaren.service.MutualApi
import com.prilaren.user.UserApi

import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Response

import timber.log.Timber

/**
 * Both dependencies come from constructor injection. Every request except the Facebook Graph ones
 * goes through mutualApi, and pref is read only with getBoolean for the flags that force canned
 * 400 or 500 errors. Nothing here keeps state between calls, so each method stands alone and can
 * be called in any order.
 */
class UserRetrofitApi @Inject constructor(
        private val mutualApi: MutualApi.IMutualApi,
        private val pref: SharedPreferences
) : UserApi {
    /**
     * Sends an ItsMutual [MessageModel] [message]
     */
    override fun sendItsMutualMessage(message: MessageModel): ApiResponse<Any> = try {
        // execute() runs the request synchronously and blocks until it ends or throws. This
        // method, like every other mutualApi call in the class, must therefore be called off the
        // Android main thread, where blocking network I/O is not allowed.
        val response = mutualApi.sendItsMutualMessage(message).execute()
        // Only the status is checked here. Any body the server returns is ignored, and Success
        // carries a placeholder Any(), so callers can tell that the message went through but
        // cannot read anything from the result.
        if (response.isSuccessful) {
            Timber.i("Send Message Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Send Message Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            // The HTTP status and reason phrase pass through unchanged. For example, a reply of
            // 403 with reason "Forbidden" becomes Error(403, "Forbidden"), which callers can tell
            // apart from the 300 used for exceptions below.
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (e: Exception) {
        // The catch covers any Exception raised by execute(), including failures while a converter
        // parses the reply. UnknownHostException and SocketTimeoutException are checked before the
        // fallback, but every branch uses status 300, so only the message prefix tells them apart.
        // For example, a failed DNS lookup yields Error(300, "UnknownHost: <cause>").
        when (e) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
            else -> ApiResponse.Error(300, "Error: ${e.message}")
        }
    }

    /**
     * Uploads Firebase values in [body] to be stored in Redis on the server.
     */
    override fun uploadFirebaseValuesToRedis(body: JsonObject): ApiResponse<Any> = try {
        // The JsonObject is handed straight to the service call, so its keys and values go to the
        // server exactly as the caller built them. This class neither validates nor reshapes them.
        val response = mutualApi.uploadFirebaseValuesToRedis(body).execute()
        if (response.isSuccessful) {
            // On success the server's reply body is discarded, so callers learn only that the
            // upload was accepted.
            Timber.i("Upload Firebase Values to Redis Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Upload Firebase Values to Redis Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (e: Exception) {
        when (e) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
            else -> ApiResponse.Error(300, "Error: ${e.message}")
        }
    }

    /**
     * Sends the comment [model] for [userId]
     */
    override fun makeComment(userId: String, model: MakeCommentBody): ApiResponse<Any> = try {
        // userId and model are forwarded in that order. How each one is placed in the request, as
        // a path, query or body, is fixed by the IMutualApi method and not by this class.
        val response = mutualApi.makeComment(userId, model).execute()
        if (response.isSuccessful) {
            // As with the other ApiResponse<Any> methods, the reply body is not read, so a comment
            // ID or echo from the server would not reach the caller.
            Timber.i("Make Comment Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Make Comment Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (e: Exception) {
        when (e) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
            else -> ApiResponse.Error(300, "Error: ${e.message}")
        }
    }

    /**
     * Sends a reply to a received note
     */
    override fun replyToNote(replyToNote: ReplyToNoteModel): ApiResponse<Any> = try {
        // The reply model is the only input. Unlike makeComment, no separate user id is passed, so
        // whatever identifies the sender and the note must be inside replyToNote.
        val response = mutualApi.replyToNote(replyToNote).execute()
        if (response.isSuccessful) {
            Timber.i("Reply to Note Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Reply to Note Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (e: Exception) {
        when (e) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
            else -> ApiResponse.Error(300, "Error: ${e.message}")
        }
    }

    /**
     * Resets the liked me list of [userId]
     */
    override fun resetLikedMeList(userId: String): ApiResponse<Any> = try {
        // Resetting is a server-side change that returns no data to the caller, so the result
        // depends on the status code alone. Calling it twice sends two identical requests, and
        // whether the second has any effect is up to the server.
        val response = mutualApi.resetLikedMeList(userId).execute()
        if (response.isSuccessful) {
            Timber.i("Reset Liked Me List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Reset Liked Me List Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * Returns a list of previous likes
     */
    override fun getYouLikedList(userId: String): ApiResponse<List<PotentialMatch>> = try {
        val response = mutualApi.getYouLikedList(userId).execute()
        // body() is read before the status check. Retrofit returns null for non-2xx replies, and
        // for 204 or 205 replies as well.
        val responseBody = response.body()
        // Both conditions must hold. A 204 No Content reply has a 2xx code but a null body, so it
        // returns Error(204, reason) rather than Success. A reply of [] still parses to an empty
        // list and returns Success(emptyList).
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get You Liked List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.e("Get You Liked List Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            // The Error reuses the response code even when the status was 2xx and only the body
            // was missing, so callers cannot assume that every Error code is outside the 200
            // range.
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * Returns a list of likes
     */
    override fun getLikedMeList(userId: String): ApiResponse<List<LikedMePotentialMatch>> =
        if (pref.getBoolean("enable_admirers_list_400", false)) {
            // The 400 flag is checked before the 500 flag, so if both are true in pref the 400
            // error wins. If neither key is present, getBoolean returns the default false and the
            // request goes ahead. These canned branches neither log nor touch the network.
            ApiResponse.Error(status = 400, message = "Bad Request")
        } else if (pref.getBoolean("enable_admirers_list_500", false)) {
            ApiResponse.Error(status = 500, message = "Internal Server Error")
        } else {
            // The try sits inside the last else branch, so it guards only the real request, and
            // the preference reads above are not inside it.
            try {
                // This call has no sort option, unlike getAdmirersV2, which returns the same list
                // type.
                val response = mutualApi.getLikedMeList(userId).execute()
                val responseBody = response.body()
                if (response.isSuccessful && (responseBody != null)) {
                    Timber.i("Get Liked Me List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    // The success log text matches getAdmirersV2, so the URL is what tells the two
                    // endpoints apart in the logs.
                    ApiResponse.Success(responseBody)
                } else {
                    Timber.e("Get Liked Me List Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                    ApiResponse.Error(response.code(), response.message())
                }
            } catch (err: Exception) {
                when (err) {
                    is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                    is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                    else -> ApiResponse.Error(300, "Error: ${err.message}")
                }
            }
        }

    /**
     * Returns a list of likes
     */
    @Throws(IOException::class)
    override fun getAdmirersV2(userId: String, sortOption: AdmirerSortOption): ApiResponse<List<LikedMePotentialMatch>> {
        // This method reads the same flag keys as getLikedMeList. Turning on
        // enable_admirers_list_400 or enable_admirers_list_500 therefore changes this method,
        // getLikedMeList, getFreeAdmirersV2 and getFreeLikedMeList all together.
        if (pref.getBoolean("enable_admirers_list_400", false)) {
            return ApiResponse.Error(status = 400, message = "Bad Request")
        } else if (pref.getBoolean("enable_admirers_list_500", false)) {
            return ApiResponse.Error(status = 500, message = "Internal Server Error")
        }
        // Only execute() is inside the try, and its catch returns at once. After this block,
        // response is always a finished HTTP exchange. Code below is not guarded, so an exception
        // there leaves the method instead of turning into an Error.
        val response = try {
            // Only sortOption.patchPath is sent. Any other property of AdmirerSortOption has no
            // effect on the request.
            mutualApi.getAdmirersV2(userId, sortOption.patchPath).execute()
        } catch (err: Exception) {
            return when (err) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                else -> {
                    // Only the fallback branch writes a log line, so DNS and timeout failures
                    // return quietly, while other failures, such as a body that cannot be parsed,
                    // leave a trace with both the message and the localized message.
                    Timber.e("get admirers v2 failed parsing ${err.message} ${err.localizedMessage}")
                    ApiResponse.Error(300, "Error: ${err.message}")
                }
            }
        }
        val responseBody = response.body()
        // Success needs both a 2xx status and a parsed body. A 2xx reply with no body goes to the
        // else branch and returns an Error with that 2xx code.
        return if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get Liked Me List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            // Reading the error body may throw, which is passed on to the caller
            val err = response.errorBody()?.string()
            // The log shows the raw error body text where the other methods show the reason
            // phrase. The returned Error still carries response.message(), so the error body
            // reaches only the log, never the caller.
            val str = "Get Liked Me List Failed, Code: ${response.code()}, Message: ${err} Url: ${response.raw().request.url}"
            Timber.e(str)
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Returns a truncated list of likes for free users
     */
    @Throws(IOException::class)
    override fun getFreeAdmirersV2(userId: String, sortOption: AdmirerSortOption): ApiResponse<FreeSWLMResponse> {
        // These are the same canned errors and the same keys as in getAdmirersV2, so the paid and
        // free admirer calls always fail together when a flag is set.
        if (pref.getBoolean("enable_admirers_list_400", false)) {
            return ApiResponse.Error(status = 400, message = "Bad Request")
        } else if (pref.getBoolean("enable_admirers_list_500", false)) {
            return ApiResponse.Error(status = 500, message = "Internal Server Error")
        }
        val response = try {
            // Besides userId and the sort path, the call passes the fixed arguments true and 5.
            // Every request from this method sends those same values, and changing them changes
            // all free admirer requests.
            mutualApi.getFreeAdmirersV2(userId, sortOption.patchPath, true, 5).execute()
        } catch (err: Exception) {
            return when (err) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                else -> {
                    // This mirrors getAdmirersV2: only failures other than DNS and timeout are
                    // logged, and the status is 300 in all three branches.
                    Timber.e("get free admirers v2 failed parsing ${err.message} ${err.localizedMessage}")
                    ApiResponse.Error(300, "Error: ${err.message}")
                }
            }
        }
        val responseBody = response.body()
        // A 2xx reply without a body returns an Error with that 2xx code, just as in
        // getAdmirersV2.
        return if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get Free Liked Me List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            // Reading the error body may throw, which is passed on to the caller
            val err = response.errorBody()?.string()
            // As in getAdmirersV2, the error body text goes only to the log, and the caller gets
            // the reason phrase through response.message().
            val str = "Get Free Liked Me List Failed, Code: ${response.code()}, Message: ${err} Url: ${response.raw().request.url}"
            Timber.e(str)
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Returns a truncated list of likes for free users
     */
    override fun getFreeLikedMeList(userId: String): ApiResponse<FreeSWLMResponse> =
        if (pref.getBoolean("enable_admirers_list_400", false)) {
            // This method also reads the admirers flags. It takes no sort option, and unlike
            // getFreeAdmirersV2 it catches every exception, so it never throws to its caller.
            ApiResponse.Error(status = 400, message = "Bad Request")
        } else if (pref.getBoolean("enable_admirers_list_500", false)) {
            ApiResponse.Error(status = 500, message = "Internal Server Error")
        } else {
            try {
                // The result type is the same FreeSWLMResponse that getFreeAdmirersV2 returns, so
                // code that reads the result works with either source.
                val response = mutualApi.getFreeLikedMeList(userId).execute()
                val responseBody = response.body()
                if (response.isSuccessful && (responseBody != null)) {
                    Timber.i("Get Free Liked Me List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    ApiResponse.Success(responseBody)
                } else {
                    // The failure log shows the reason phrase, not the error body, so server error
                    // details from this endpoint are not kept in the logs.
                    Timber.e("Get Free Liked Me List Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                    ApiResponse.Error(response.code(), response.message())
                }
            } catch (err: Exception) {
                when (err) {
                    is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                    is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                    else -> ApiResponse.Error(300, "Error: ${err.message}")
                }
            }
        }


    /**
     * Gets the like count from a server-specific endpoint.
     */
    override fun getLikedMeCount(userId: String): ApiResponse<LikedMeModel> = try {
        // The extra true argument is sent with every count request. Success carries the
        // LikedMeModel parsed from the reply, while a missing body returns an Error even on a 2xx
        // status.
        val response = mutualApi.getLikedMeCount(userId, true).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get Liked Me Count Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.e("Get Liked Me Count Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * Returns the last name of the current facebook user from a synchronous
     * Facebook API call.
     */
    override fun getLastNameFromFacebook(): ApiResponse<String> {
        // The result starts as Error(520, "Unknown Error"), and only the callback replaces it. If
        // the Graph reply has no JSON object, for example when the request itself fails, the
        // callback leaves it alone and the caller gets this default.
        var apiResponse: ApiResponse<String> = ApiResponse.Error(520, "Unknown Error")
        try {
            // The request uses the SDK's current access token, which is null when no Facebook
            // login is active, and asks /me for the last_name field only.
            val req = GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/me",
                    bundleOf("fields" to "last_name"),
                    HttpMethod.GET, GraphRequest.Callback { graphResponse ->
                        val lastName = graphResponse.jsonObject?.optString("last_name")
                        // optString returns an empty string, not null, when the key is absent, so
                        // this check fails only when jsonObject itself is null. A reply that has
                        // JSON but no last_name therefore returns Success("").
                        if (lastName != null) {
                            apiResponse = ApiResponse.Success(lastName)
                        }
                    })
            // executeAndWait blocks the calling thread. The code reads apiResponse right after it
            // returns, relying on the callback having already written the captured local variable
            // by then.
            req.executeAndWait()
        } catch (e: Exception) {
            Timber.e(e)
            // Exceptions here map to status 302, not the 300 used by the mutualApi methods, and a
            // null exception message becomes an empty string rather than the text "null".
            apiResponse = ApiResponse.Error(302, e.message ?: "")
        }
        return apiResponse
    }

    /**
     * Updates [user] with the first name, gender and birthday of the current
     * Facebook user.
     */
    override fun updateFacebookData(user: User): ApiResponse<User> {
        // This uses the same default-then-callback pattern as getLastNameFromFacebook: without a
        // JSON object in the reply, the caller receives Error(520, "Unknown Error").
        var apiResponse: ApiResponse<User> = ApiResponse.Error(520, "Unknown Error")
        try {
            val req = GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/me",
                    bundleOf("fields" to "first_name,gender,birthday"),
                    HttpMethod.GET, GraphRequest.Callback { graphResponse ->
                        graphResponse.jsonObject?.let { json ->
                            user.firstName = json.optString("first_name")
                            // optString gives "" for a missing key. A reply without gender or
                            // birthday, for example when that field was not granted, therefore
                            // overwrites the existing value on user with an empty string instead
                            // of keeping it.
                            user.gender = json.optString("gender")
                            user.birthday = json.optString("birthday")
                            // The user passed in is changed in place, and the same instance is
                            // wrapped in Success, so the caller's own object already holds the new
                            // values whether or not it reads the result.
                            apiResponse = ApiResponse.Success(user)
                        }
                    })
            // This is the same blocking call as in getLastNameFromFacebook, so it must not run on
            // the main thread either.
            req.executeAndWait()
        } catch (e: Exception) {
            Timber.e(e)
            // An exception replaces any value the callback may already have set, so a failure
            // after the callback ran still returns Error(302, ...).
            apiResponse = ApiResponse.Error(302, e.message ?: "")
        }
        return apiResponse
    }

    /*
     * Fetch id, first name, hometown, last name, education, work, email, gender, birthday and location using FB Graph call
     */
    override fun fetchDetailsFromFb(accessToken: AccessToken): ApiResponse<User> {
        // Unlike the two Facebook methods above, this request uses the accessToken argument
        // instead of the SDK's current token, so the caller decides which login is queried.
        var result: ApiResponse<User> = ApiResponse.Error(520, "Unknown Error")
        try {
            // Ten fields are requested in one call. Gson maps the whole JSON object onto User, so
            // a field reaches User only if User has a matching Gson name, and any other field is
            // dropped without notice.
            val request = GraphRequest(
                    accessToken,
                    "/me",
                    bundleOf("fields" to "id,first_name,hometown,last_name,education,work,email,gender,birthday,location"),
                    HttpMethod.GET, GraphRequest.Callback { graphResponse ->
                        graphResponse.jsonObject?.let { json ->
                            result = ApiResponse.Success(Gson().fromJson(json.toString(), User::class.java))
                        }
                    }
            )
            request.executeAndWait()
        } catch (err: Exception) {
            Timber.e(err)
            // As in the other Graph methods, exceptions map to status 302 with an empty message
            // when none is given.
            result = ApiResponse.Error(302, err.message ?: "")
        }
        return result
    }

    /**
     * Gets the [User] object of the [userId] from a [MutualApi] server-call
     */
    override fun getUserV2(userId: String): ApiResponse<User> =
            if (pref.getBoolean("enable_get_profile_400", false)) {
                // The enable_get_profile_400 and enable_get_profile_500 keys are read only in this
                // method, with the 400 flag winning when both are set. The try is the last else
                // branch itself, so the whole chain is one expression that returns its value.
                ApiResponse.Error(status = 400, message = "Bad Request")
            } else if (pref.getBoolean("enable_get_profile_500", false)) {
                ApiResponse.Error(status = 500, message = "Internal Server Error")
            } else try {
                // The parsed User body is returned as it is, with no merging into any cached copy.
                val response = mutualApi.getUserV2(userId).execute()
                val body = response.body()
                if (response.isSuccessful && (body != null)) {
                    Timber.i("Get User V2 Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    ApiResponse.Success(body)
                } else {
                    Timber.e("Get User V2 Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                    ApiResponse.Error(response.code(), response.message())
                }
            } catch (err: Exception) {
                when (err) {
                    is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                    is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                    else -> ApiResponse.Error(300, "Error: ${err.message}")
                }
            }

    /**
     * Updates the user [userId] with [bodyObject] on the server-side.
     */
    override fun updateUserV2(userId: String, bodyObject: JsonObject): ApiResponse<User> =
            if (pref.getBoolean("enable_update_profile_400", false)) {
                // The enable_update_profile_400 and enable_update_profile_500 keys are used only
                // here, so updates can be forced to fail while getUserV2 still reaches the server.
                ApiResponse.Error(status = 400, message = "Bad Request")
            } else if (pref.getBoolean("enable_update_profile_500", false)) {
                ApiResponse.Error(status = 500, message = "Internal Server Error")
            } else try {
                // bodyObject carries the fields to change. Success returns the User parsed from
                // the server's reply, so the result shows the server's copy of the profile, not
                // what was sent.
                val response = mutualApi.updateUserV2(userId, bodyObject).execute()
                val body = response.body()
                if (response.isSuccessful && (body != null)) {
                    Timber.i("Update User V2 Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    ApiResponse.Success(body)
                } else {
                    Timber.e("Update User V2 Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                    ApiResponse.Error(response.code(), response.message())
                }
            } catch (err: Exception) {
                when (err) {
                    is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                    is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                    else -> ApiResponse.Error(300, "Error: ${err.message}")
                }
            }

    /**
     * Gets a shared user using the [userId], [uuid] and [expiresAt] and returns the user if successful or an error message.
     */
    override fun getSharedUser(userId: String, uuid: String?, expiresAt: String): ApiResponse<PotentialMatch> = try {
        // The argument order changes here: expiresAt goes before uuid in the service call, the
        // reverse of this method's parameters. A null uuid is passed through as null.
        val response = mutualApi.getSharedUserFromId(userId, expiresAt, uuid).execute()
        val user = response.body()
        // The parsed body is a PotentialMatch, and a missing body returns an Error even on a 2xx
        // status.
        if (response.isSuccessful && (user != null)) {
            Timber.i("Get Shared User from ID Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(user)
        } else {
            Timber.e("Get Shared User from ID Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * Gets photos from the [MutualApi] [IMutualApi] server-side.
     */
    override fun getPhotosById(userId: String): ApiResponse<List<Photo>> = try {
        // Success carries the parsed photo list. An empty list from the server is still Success,
        // while a missing body returns an Error with the 2xx code.
        val calledResponse = mutualApi.getPhotosById(userId).execute()
        val photos = calledResponse.body()
        if (calledResponse.isSuccessful && (photos != null)) {
            Timber.i("Get Photos by ID Succeeded, Code: ${calledResponse.code()}, Url: ${calledResponse.raw().request.url}")
            ApiResponse.Success(photos)
        } else {
            Timber.e("Get Photos by ID Failed, Code: ${calledResponse.code()}, Message: ${calledResponse.message()}, Url: ${calledResponse.raw().request.url}")
            ApiResponse.Error(calledResponse.code(), calledResponse.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * Builds a multipart request from the photo file and three text fields, then sends it. The
     * body is put together before the try, so only the send and the parsing of the reply are
     * guarded.
     */
    override fun addPhoto(userId: String, photo: File, order: Int): ApiResponse<PhotoResponse> {
        // The file part is named photo and always labelled image/jpg. asRequestBody reads the file
        // only while the request is written, so a missing or unreadable file shows up inside
        // execute() and returns Error(300, ...).
        val pt = MultipartBody.Part.createFormData(
                "photo",
                photo.name,
                photo.asRequestBody(("image/jpg".toMediaTypeOrNull())))
        val mpBody = MultipartBody.Builder()
        mpBody.addFormDataPart("user_id", userId)
        // order is sent as decimal text, so 2 becomes "2" in the form field.
        mpBody.addFormDataPart("order", order.toString())
        // source is always the literal "device" for uploads made through this method.
        mpBody.addFormDataPart("source", "device")
        mpBody.addPart(pt)
        val httpResponse: Response<PhotoResponse> = try {
            // Only the parts list goes to the service, so the built body's own content type and
            // boundary are not used. build() throws when there are no parts, which cannot happen
            // here because four are always added.
            mutualApi.uploadPhoto(mpBody.build().parts).execute()
        } catch (err: Exception) {
            return when (err) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                else -> ApiResponse.Error(300, "Error: ${err.message}")
            }
        }
        // Success here depends on the status code alone, unlike the methods that also check the
        // body for null.
        return if (httpResponse.isSuccessful) {
            Timber.i("Add Photo Succeeded, Code: ${httpResponse.code()}, Url: ${httpResponse.raw().request.url}")
            ApiResponse.Success(httpResponse.body()!!)
        } else {
            Timber.e("Add Photo Failed, Code: ${httpResponse.code()}, Message: ${httpResponse.message()}, Url: ${httpResponse.raw().request.url}")
            // An upload rejected by the server keeps its HTTP code, so callers can tell it apart
            // from a transport failure, which returns 300.
            ApiResponse.Error(httpResponse.code(), httpResponse.message())
        }
    }

    /**
     * Takes the numeric photo id directly. No user id is sent with the delete request.
     */
    override fun deletePhoto(photoId: Long): ApiResponse<Any> = try {
        val calledResponse = mutualApi.deletePhoto(photoId).execute()
        if (calledResponse.isSuccessful) {
            Timber.i("Delete Photo Succeeded, Code: ${calledResponse.code()}, Url: ${calledResponse.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Delete Photo Failed, Code: ${calledResponse.code()}, Message: ${calledResponse.message()}, Url: ${calledResponse.raw().request.url}")
            ApiResponse.Error(calledResponse.code(), calledResponse.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun updatePhoto(photo: Photo): ApiResponse<Any> = try {
        // photo.id may be null. In that case ?.toLong() passes null to the service instead of
        // failing here, and the whole Photo object is also sent as the second argument.
        val calledResponse = mutualApi.updatePhoto(photo.id?.toLong(), photo).execute()
        if (calledResponse.isSuccessful) {
            Timber.i("Update Photo Succeeded, Code: ${calledResponse.code()}, Url: ${calledResponse.raw().request.url}")
            // The server's reply is not read, so changes the server makes to the photo do not come
            // back through this result.
            ApiResponse.Success(Any())
        } else {
            Timber.e("Update Photo Failed, Code: ${calledResponse.code()}, Message: ${calledResponse.message()}, Url: ${calledResponse.raw().request.url}")
            ApiResponse.Error(calledResponse.code(), calledResponse.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * Success returns the PauseAccountModel parsed from the reply, which may differ from the pause
     * object that was sent.
     */
    override fun pauseAccount(userId: String, pause: PauseAccountModel): ApiResponse<PauseAccountModel> = try {
        val response = mutualApi.pauseAccount(userId, pause).execute()
        val body = response.body()
        if (response.isSuccessful && (body != null)) {
            Timber.i("Pause Account Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(body)
        } else {
            Timber.e("Pause Account Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun refreshAccount(userId: String): ApiResponse<Any> = try {
        // refreshAccount calls the resurrectALL endpoint. Its log lines describe this as resetting
        // all potential matches, which helps when searching the logs.
        val response = mutualApi.resurrectALL(userId).execute()
        if (response.isSuccessful) {
            Timber.i("Reset ALL Potential Matches Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Reset ALL Potential Matches Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")

        }
    }

    override fun resurrect100(userId: String): ApiResponse<Any> = try {
        // This differs from refreshAccount only in the endpoint it calls and its log label, and it
        // too returns no data.
        val response = mutualApi.resurrect100(userId).execute()
        if (response.isSuccessful) {
            Timber.i("Reset 100 Potential Matches Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Reset 100 Potential Matches Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun deleteAccount(userId: String): ApiResponse<Any> = try {
        // Account deletion calls deleteUser. The result depends on the status alone, so a 2xx
        // reply with any body counts as Success.
        val response = mutualApi.deleteUser(userId).execute()
        if (response.isSuccessful) {
            Timber.i("Delete Account Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Delete Account Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun submitFeedback(feedBack: FeedbackModel): ApiResponse<Any> = try {
        // The feedback model is sent as the only argument, and the reply body is ignored.
        val response = mutualApi.submitFeedback(feedBack).execute()
        if (response.isSuccessful) {
            Timber.i("Submit Feedback Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Submit Feedback Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun reportUser(reportUserModel: ReportUserModel): ApiResponse<Any> = try {
        // The report model is the only input, and success depends on the status code alone.
        val response = mutualApi.reportUser(reportUserModel).execute()
        if (response.isSuccessful) {
            Timber.i("Report User Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Report User Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun changeLocation(model: ChangeLocationModel): ApiResponse<Any> = try {
        // The new location is sent inside ChangeLocationModel. The server's reply is not read, so
        // any location the server settles on must be fetched again, for example with getUserV2.
        val response = mutualApi.changeLocation(model).execute()
        if (response.isSuccessful) {
            Timber.i("Change Location Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Change Location Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun getPoseList(gender: String): ApiResponse<ArrayList<Pose>> = try {
        // gender is the only argument. The result type is ArrayList, so callers receive a list
        // they can change.
        val response = mutualApi.getPoseList(gender).execute()
        val body = response.body()
        if (response.isSuccessful && (body != null)) {
            Timber.i("Get Pose List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(body)
        } else {
            Timber.e("Get Pose List Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * This function uploads an [model]'s photo together with its pose id to the
     * Server. This is done for photo verification.
     */
    override fun uploadVerifiedPhoto(model: VerifyIdentityPhotoUploadModel): ApiResponse<VerifyIdentityResponse> {
        // This has the same multipart shape as addPhoto, but it sends pose_id instead of order and
        // has no source field. The photo part again uses the name photo and the type image/jpg.
        val pt = MultipartBody.Part.createFormData(
                "photo",
                model.photo.name,
                model.photo.asRequestBody(("image/jpg".toMediaTypeOrNull())))
        val mpBody = MultipartBody.Builder()
        mpBody.addFormDataPart("user_id", model.userId)
        // poseId is sent as text through toString().
        mpBody.addFormDataPart("pose_id", model.poseId.toString())
        mpBody.addPart(pt)
        val httpResponse: Response<VerifyIdentityResponse> = try {
            // Building the parts happens above, outside the try, so an exception while creating
            // them goes to the caller instead of becoming an Error.
            mutualApi.uploadVerifiedPhoto(mpBody.build().parts).execute()
        } catch (err: Exception) {
            return when (err) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                else -> ApiResponse.Error(300, "Error: ${err.message}")
            }
        }
        return if (httpResponse.isSuccessful) {
            Timber.i("Upload Verify Photo Succeeded, Code: ${httpResponse.code()}, Url: ${httpResponse.raw().request.url}")
            // As in addPhoto, success depends on the status code alone.
            ApiResponse.Success(httpResponse.body()!!)
        } else {
            Timber.e("Upload Verify Photo Failed, Code: ${httpResponse.code()}, Message: ${httpResponse.message()}, Url: ${httpResponse.raw().request.url}")
            ApiResponse.Error(httpResponse.code(), httpResponse.message())
        }
    }

    /**
     * Gets the app version containing information the app [Version].
     */
    override fun getVersion(): ApiResponse<Version> = try {
        // version is Kotlin's property form of the service's getter. Each access makes a new
        // Retrofit Call, which matters because one Call can be executed only once.
        val response = mutualApi.version.execute()
        val env = response.body()
        if (response.isSuccessful && (env != null)) {
            Timber.i("Get Version Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(env)
        } else {
            Timber.e("Get Version Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun getLastSwipeAdmirers(matchUserId: String?): ApiResponse<LastSwipeModel> {
        // This line is logged on entry, before the request, so the log shows the call even when
        // the request later fails.
        Timber.i("getLastSwipeAdmirers called")
        return try {
            // matchUserId may be null and is passed through as it is, and the reply is parsed into
            // LastSwipeModel.
            val response = mutualApi.getLastSwipeAdmirers(matchUserId).execute()
            val body = response.body()
            if (response.isSuccessful && (body != null)) {
                Timber.i("Get Last Swipe Admirers Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Last Swipe Admirers Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (err: Exception) {
            when (err) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                else -> ApiResponse.Error(300, "Error: ${err.message}")
            }
        }
    }

    override fun getLastSwipeNormal(matchUserId: String?): ApiResponse<LastSwipeModel> {
        // This method mirrors getLastSwipeAdmirers, with only the endpoint and the log labels
        // changed.
        Timber.i("getLastSwipeNormal called")
        return try {
            // Both last-swipe methods return the same LastSwipeModel type, so callers can handle
            // either reply with the same code.
            val response = mutualApi.getLastSwipeNormal(matchUserId).execute()
            val body = response.body()
            if (response.isSuccessful && (body != null)) {
                Timber.i("Get Last Swipe Normal Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Last Swipe Normal Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (err: Exception) {
            when (err) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                else -> ApiResponse.Error(300, "Error: ${err.message}")
            }
        }
    }

    /**
     * Calls the service to connect a user's Instagram [IMutualApi] account using the
     * mutual server side endpoint.
     */
    override fun connectInstagram(userId: String, bodyModel: IGAccessTokenBody): ApiResponse<LongLivedAccessTokenResponse> = try {
        // The Instagram token body goes to the server, and Success carries the
        // LongLivedAccessTokenResponse parsed from the reply.
        val response = mutualApi.connectInstagram(userId, bodyModel).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Connect Instagram Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.e("Connect Instagram Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * Calls the service to reconnect a user's Instagram [IMutualApi] account using the
     * mutual server side endpoint.
     */
    override fun reconnectInstagram(userId: String, bodyModel: IGAccessTokenBody): ApiResponse<LongLivedAccessTokenResponse> = try {
        // This has the same request and result types as connectInstagram, and only the endpoint
        // called and the log labels differ.
        val response = mutualApi.reconnectInstagram(userId, bodyModel).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Reconnect Instagram Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.e("Reconnect Instagram Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * Calls the service to remove a user's Instagram [IMutualApi] from mutual
     * through the mutual server-side endpoint.
     */
    override fun disconnectIGAccount(userId: String): ApiResponse<Any> = try {
        // The result depends on the status alone, so a successful disconnect gives the caller no
        // data.
        val response = mutualApi.disconnectIGAccount(userId).execute()
        if (response.isSuccessful) {
            Timber.i("Disconnect Instagram Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Disconnect Instagram Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * Returns a list of a Mutual [userId]'s IG images.
     */
    override fun getIGImages(userId: String): ApiResponse<GetIGMediaResponse> = try {
        // Success carries the GetIGMediaResponse parsed for userId, and a missing body returns an
        // Error even on a 2xx status.
        val response = mutualApi.getIGImages(userId).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get IG Media Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.e("Get IG Media Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * Returns a long lived Instagram access token for [userId].
     */
    override fun getIGLongLivedAccessToken(userId: String): ApiResponse<LongLivedAccessTokenResponse> = try {
        // userId is the only argument, and the token response is returned as parsed, with no
        // caching here.
        val response = mutualApi.getIGLongLivedAccessToken(userId).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get IG Long Lived Access Token Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.e("Get IG Long Lived Access Token Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    /**
     * Uploads the log files of [uploadBody] (log1 and any of log2 to log5 that are set)
     * together with the [debugMode] flag.
     */
    override fun uploadLogs(uploadBody: UploadLogsBody, debugMode: Boolean): ApiResponse<LogUploadResponse> {
        // Each file becomes its own part, named after its slot.
        val multipartBodyBuilder = MultipartBody.Builder()
        // log1 is required and always added first.
        multipartBodyBuilder.addPart(MultipartBody.Part.createFormData(
                "log1",
                uploadBody.log1.name,
                uploadBody.log1.asRequestBody("html".toMediaTypeOrNull())
        ))

        // log2 through log5 are each added only when not null, so the request has from one to five
        // file parts. For example, with only log1 and log3 present, the parts are named log1 and
        // log3, and nothing is added for the missing slots.
        uploadBody.log2?.let {
            multipartBodyBuilder.addPart(MultipartBody.Part.createFormData(
                    "log2",
                    it.name,
                    it.asRequestBody("html".toMediaTypeOrNull()))
            )
        }

        uploadBody.log3?.let {
            multipartBodyBuilder.addPart(MultipartBody.Part.createFormData(
                    "log3",
                    it.name,
                    it.asRequestBody("html".toMediaTypeOrNull()))
            )
        }

        uploadBody.log4?.let {
            multipartBodyBuilder.addPart(MultipartBody.Part.createFormData(
                    "log4",
                    it.name,
                    it.asRequestBody("html".toMediaTypeOrNull()))
            )
        }

        uploadBody.log5?.let {
            multipartBodyBuilder.addPart(MultipartBody.Part.createFormData(
                    "log5",
                    it.name,
                    it.asRequestBody("html".toMediaTypeOrNull()))
            )
        }

        return try {
            // debugMode is passed next to the parts as a separate argument. Building the parts
            // above is outside the try, but sending the request and parsing the reply are inside
            // it.
            val response = mutualApi.uploadLogs(multipartBodyBuilder.build().parts, debugMode).execute()
            val responseBody = response.body()
            if (response.isSuccessful && (responseBody != null)) {
                Timber.i("Upload Logs Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(responseBody)
            } else {
                Timber.e("Upload Logs Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (err: Exception) {
            when (err) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                else -> ApiResponse.Error(300, "Error: ${err.message}")
            }
        }
    }

    override fun getFeatureFlags(): ApiResponse<FeatureFlagsResponse> = try {
        // featureFlags, like version, is a property access that makes a new Call each time it is
        // read.
        val response = mutualApi.featureFlags.execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get Feature Flags Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.e("Get Feature Flags Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun getOutOfProfilesSuggestions(userId: String): ApiResponse<List<FilterSuggestion>> {
        return try {
            // userId is the only argument, and the suggestions list is returned as parsed, so it
            // may be empty.
            val response = mutualApi.getOutOfProfilesSuggestions(userId).execute()
            val responseBody = response.body()
            if (response.isSuccessful && (responseBody != null)) {
                Timber.i("Get Out of Profiles Suggestions Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(responseBody)
            } else {
                Timber.e("Get Out of Profiles Suggestions Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (err: Exception) {
            when (err) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                else -> ApiResponse.Error(300, "Error: ${err.message}")
            }
        }
    }

    override fun getSeeWhoLikesMeTeaser(userId: String): ApiResponse<SeeWhoLikesMeTeaser> = try {
        // Success carries the SeeWhoLikesMeTeaser parsed from the reply, and a missing body
        // returns an Error even on a 2xx status.
        val response = mutualApi.getSeeWhoLikesMeTeaser(userId).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get See Who Likes Me Teaser Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.e("Get See Who Likes Me Teaser Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun clearUserSettings(userId: String): ApiResponse<Any> = try {
        // Clearing settings returns no data, so the result depends on the status alone.
        val response = mutualApi.clearUserSettings(userId).execute()
        if (response.isSuccessful) {
            Timber.i("Clear User Settings Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Clear User Settings Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun getMatchProfileById(userId: String): ApiResponse<MatchProfile> = try {
        // This calls getMatchProfileFromId, and the reply is parsed into MatchProfile.
        val response = mutualApi.getMatchProfileFromId(userId).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get Match Profile By Id Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            // Failures here are logged at info level and include the reason phrase and URL.
            Timber.i("Get Match Profile By Id Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun getNoteProfileById(userId: String): ApiResponse<NoteProfile> = try {
        // This has the same shape as getMatchProfileById, but it calls getNoteProfileFromId and
        // parses the reply into NoteProfile.
        val response = mutualApi.getNoteProfileFromId(userId).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get Note Profile By Id Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.i("Get Note Profile By Id Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun validatePromoCode(promoCode: String): ApiResponse<ValidatePromoCodeResponse> = try {
        // The promo code is the only argument. A 2xx reply with a body returns Success, and what
        // the parsed ValidatePromoCodeResponse says about the code is for the caller to read.
        val response = mutualApi.validatePromoCode(promoCode).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Validate Promo Code Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.i("Validate Promo Code Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun redeemPromoCode(promoCode: String, body: RedeemPromoCodeRequestBody): ApiResponse<Any> = try {
        // Both the promo code and the request body are sent, and the reply body is ignored.
        val response = mutualApi.redeemPromoCode(promoCode, body).execute()
        if (response.isSuccessful) {
            Timber.i("Redeem Promo Code Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Redeem Promo Code Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun getFreeTrialEligibility(userId: String): ApiResponse<FreeTrialEligibilityResponse> = try {
        // Success carries the parsed eligibility response, and a missing body returns an Error
        // even on a 2xx status.
        val response = mutualApi.getFreeTrialEligibility(userId).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get Free Trial Eligibility Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.i("Get Free Trial Eligibility Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun acknowledgeFreeTrial(userId: String): ApiResponse<Any> = try {
        // Acknowledging returns no data, so the result depends on the status alone.
        val response = mutualApi.acknowledgeFreeTrial(userId).execute()
        if (response.isSuccessful) {
            Timber.i("Acknowledge Free Trial Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Acknowledge Free Trial Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun getRemainingSwipeCount(userId: String): ApiResponse<RemainingSwipeCountBody> = try {
        val response = mutualApi.getRemainingSwipeCount(userId).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Get Remaining Swipe Count Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            // Unlike most methods here, Success also carries response.headers(), so callers can
            // read header values together with the count. postConnection is the only other method
            // that does this.
            ApiResponse.Success(responseBody, response.headers())
        } else {
            Timber.e("Get Remaining Swipe Count Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun postConnection(connectionModel: ConnectionModel): ApiResponse<ConnectionModel> = try {
        // postConnection calls the swipeConfirmation endpoint with the connection model and
        // returns the ConnectionModel parsed from the reply.
        val response = mutualApi.swipeConfirmation(connectionModel).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Post Connection Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            // The response headers are passed along with the body, as in getRemainingSwipeCount.
            ApiResponse.Success(responseBody, response.headers())
        } else {
            Timber.e("Post Connection Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun blockUser(model: BlockUserModel): ApiResponse<Any> = try {
        // The block model is the only input, and success depends on the status code alone.
        val response = mutualApi.blockUser(model).execute()
        if (response.isSuccessful) {
            Timber.i("Block User Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Block User Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun getPotentialMatches(userId: String): ApiResponse<List<PotentialMatch>> =
        if (pref.getBoolean("enable_potential_match_400", false)) {
            // The enable_potential_match_400 and enable_potential_match_500 keys are read only in
            // this method, and the 400 flag wins when both are set.
            ApiResponse.Error(status = 400, message = "Bad Request")
        } else if (pref.getBoolean("enable_potential_match_500", false)) {
            ApiResponse.Error(status = 500, message = "Internal Server Error")
        } else try {
            // The request runs only when neither flag is set, and the parsed list is returned as
            // it is, even when it is empty.
            val response = mutualApi.getPotentialMatches(userId).execute()
            val body = response.body()
            if (response.isSuccessful && (body != null)) {
                Timber.i("Get Potential Matches Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Potential Matches Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (err: Exception) {
            when (err) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
                else -> ApiResponse.Error(300, "Error: ${err.message}")
            }
        }

    override fun requestSignedUrl(): ApiResponse<SignedUrlResponse> = try {
        // A SignedUrlBody built with its default constructor is sent on every call, so the request
        // always carries the same default values.
        val response = mutualApi.requestSignedUrl(SignedUrlBody()).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Request Signed Url Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.e("Request Signed Url Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun uploadPhotoAWS(url: String, photo: File): ApiResponse<Any> = try {
        // The file is streamed as the request body without a content type. It is read only while
        // the request is written, so a missing file shows up inside execute() and returns an
        // Error.
        val emptyRequestBody = photo.asRequestBody()
        // The url argument is passed to the service as the caller gave it.
        val response = mutualApi.uploadPhotoAWS(url, emptyRequestBody).execute()
        // The signed url's query carries the upload signature, so it is left out of the logs
        val loggedUrl = response.raw().request.url.newBuilder().query(null).build()
        // Both log lines below use loggedUrl, so neither the success path nor the failure path
        // writes the query string.
        if (response.isSuccessful) {
            Timber.i("Upload Photo to AWS Succeeded, Code: ${response.code()}, Url: ${loggedUrl}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Upload Photo to AWS Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${loggedUrl}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun requestFinalUrl(urlBody: FinalUrlBody): ApiResponse<FinalUrlResponse> = try {
        // urlBody is sent as it is, and the FinalUrlResponse is returned when the body is present.
        // Its log lines use the same labels as requestSignedUrl, so only the URL tells the two
        // apart in the logs.
        val response = mutualApi.requestFinalUrl(urlBody).execute()
        val responseBody = response.body()
        if (response.isSuccessful && (responseBody != null)) {
            Timber.i("Request Signed Url Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.e("Request Signed Url Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }

    override fun postUserInfoMetaData(userId: String, uploadBody: UserInfoMetaData): ApiResponse<Any> = try {
        // toJsonObject runs inside the try, so a failure while converting uploadBody returns
        // Error(300, "Error: ...") rather than throwing to the caller.
        val jsonObject = uploadBody.toJsonObject()
        val response = mutualApi.postUserInfoMetaData(userId, jsonObject).execute()
        if (response.isSuccessful) {
            Timber.i("Post User Info Meta Data Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Post User Info Meta Data Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    } catch (err: Exception) {
        when (err) {
            is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${err.message}")
            is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${err.message}")
            else -> ApiResponse.Error(300, "Error: ${err.message}")
        }
    }
}
