/*
 * Implements UserApi by running each request synchronously through the injected Retrofit interface
 * and turning every outcome into an ApiResponse, so callers branch on Success or Error instead of
 * catching exceptions. Most methods share one shape. They call execute() and return Success on a
 * 2xx status, which must also carry a non-null body when a payload is expected. Any other status
 * comes back as Error with its code and reason phrase, and thrown exceptions become code 300 with
 * a prefixed message. Three methods call the Facebook Graph "/me" endpoint instead and read
 * profile fields from its JSON. Five methods first check boolean preference keys that return a
 * synthetic 400 or 500 without sending anything.
 */
package com.prilaren.api.retrofit

import android.content.SharedPreferences
import androidx.core.os.bundleOf
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.google.gson.JsonObject
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.AnnualReport
import com.prilaren.dataobjects.BlockUserModel
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.DislikeNote
import com.prilaren.dataobjects.FeatureFlagsResponse
import com.prilaren.dataobjects.FilterSuggestion
import com.prilaren.dataobjects.FinalUrlBody
import com.prilaren.dataobjects.FinalUrlResponse
import com.prilaren.dataobjects.FreeSWLMResponse
import com.prilaren.dataobjects.FreeTrialEligibilityResponse
import com.prilaren.dataobjects.GetIGMediaResponse
import com.prilaren.dataobjects.GetStreamTokenResponse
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
import com.prilaren.dataobjects.GetSettingsResponse
import com.prilaren.dataobjects.PatchSettingsBody
import com.prilaren.dataobjects.UserInfoMetaData
import com.prilaren.dataobjects.toJsonObject
import com.prilaren.dataobjects.ValidatePromoCodeResponse
import com.prilaren.dataobjects.VerifyIdentityPhotoUploadModel
import com.prilaren.dataobjects.VerifyIdentityResponse
import com.prilaren.dataobjects.Version
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.utils.getAge
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.models.FeedbackModel
import com.prilaren.models.IGAccessTokenBody
import com.prilaren.models.LikedMeModel
import com.prilaren.models.LongLivedAccessTokenResponse
import com.prilaren.models.PauseAccountModel
import com.prilaren.service.MutualApi
import com.prilaren.user.UserApi
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * The class keeps no mutable state of its own: mutualApi supplies the Retrofit calls, and pref is
 * only ever read for the boolean error-simulation keys. Every method blocks on execute() or
 * executeAndWait(), so each must run on a background thread, because Android rejects network I/O
 * on the main thread.
 */
class UserRetrofitApi @Inject constructor(
    private val mutualApi: MutualApi.IMutualApi,
    private val pref: SharedPreferences
) : UserApi {
    /**
     * This is the template for calls where only the status matters: the reply body is never read,
     * and Success carries a placeholder Any(). For example, a 201 with an empty body is Success,
     * while a 403 "Forbidden" becomes Error(403, "Forbidden").
     */
    override fun sendItsMutualMessage(message: MessageModel): ApiResponse<Any> {
        try {
            val response = mutualApi.sendItsMutualMessage(message).execute()
            return if (response.isSuccessful) {
                // The URL comes from the raw OkHttp response, so the log shows the request as
                // actually sent, with path and query values already filled in.
                Timber.i("Send Message Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Send Message Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $message")
                // response.message() is the HTTP reason phrase, which HTTP/2 replies leave blank,
                // so the numeric code is the field callers can rely on.
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            // All transport failures share code 300, so callers cannot tell them apart by code;
            // only the message prefix UnknownHost, Timeout or Error differs. For example, a lookup
            // failure while offline gives Error(300, "UnknownHost: ...").
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    // The catch-all branch also embeds the request model's toString in the
                    // message, so the caller's error text shows what was being sent.
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $message")
                }
            }
        }
    }

    /**
     * Follows the same status-only pattern as sendItsMutualMessage: no reply body is read, and the
     * DislikeNote is echoed into both the failure log and the catch-all error text.
     */
    override fun dislikeNote(model: DislikeNote): ApiResponse<Any> {
        try {
            val response = mutualApi.dislikeNote(model).execute()
            return if (response.isSuccessful) {
                Timber.i("Dislike Note Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Dislike Note Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $model")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $model")
                }
            }
        }
    }

    /**
     * Forwards the caller's JsonObject as the request body without inspecting it; the result
     * depends only on the HTTP status.
     */
    override fun uploadFirebaseValuesToRedis(body: JsonObject): ApiResponse<Any> {
        try {
            val response = mutualApi.uploadFirebaseValuesToRedis(body).execute()
            return if (response.isSuccessful) {
                Timber.i("Upload Firebase Values to Redis Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Upload Firebase Values to Redis Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $body")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $body")
                }
            }
        }
    }

    /**
     * The user id and the comment body travel as separate arguments to the Retrofit call, so the
     * id does not need to appear inside MakeCommentBody.
     */
    override fun makeComment(userId: String, model: MakeCommentBody): ApiResponse<Any> {
        try {
            val response = mutualApi.makeComment(userId, model).execute()
            return if (response.isSuccessful) {
                Timber.i("Make Comment Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                // Client and server rejections get an extra log line with the raw inputs. The
                // range is inclusive at both ends, so 404 and 500 log twice, while 502 logs only
                // the generic line below. This check does not change the Error that is returned.
                if(response.code() in 400..500) {
                    Timber.e("makeComment 400-500 code ${response.code()} userId $userId MakeCommentBody $model")
                }
                Timber.e("Make Comment Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $model")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $model")
                }
            }
        }
    }

    /**
     * Status-only, like dislikeNote; the whole ReplyToNoteModel is logged on failure and included
     * in the catch-all message.
     */
    override fun replyToNote(replyToNote: ReplyToNoteModel): ApiResponse<Any> {

        try {
            val response = mutualApi.replyToNote(replyToNote).execute()
            return if (response.isSuccessful) {
                Timber.i("Reply to Note Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e(
                    "Reply to Note Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $replyToNote"
                )
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $replyToNote")
                }
            }
        }
    }

    /**
     * Only the id is sent, so neither the failure log nor the error text carries a body, and any
     * content the server returns is ignored.
     */
    override fun resetLikedMeList(userId: String): ApiResponse<Any> {
        try {
            val response = mutualApi.resetLikedMeList(userId).execute()
            return if (response.isSuccessful) {
                Timber.i("Reset Liked Me List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Reset Liked Me List Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * This is the template for calls that return a payload: Success needs both a 2xx status and a
     * deserialized body. A 204 No Content leaves the body null and so becomes Error(204, "No
     * Content") even though HTTP succeeded. An empty JSON array still counts as Success with an
     * empty list.
     */
    override fun getYouLikedList(userId: String): ApiResponse<List<PotentialMatch>> {
        try {
            val response = mutualApi.getYouLikedList(userId).execute()
            val body = response.body()
            // The body must be non-null because Retrofit leaves body() null for non-2xx replies
            // and for empty 2xx replies, and Success is built directly from it.
            return if (response.isSuccessful && body != null) {
                Timber.i("Get You Liked List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get You Liked List Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Before any network work, two preference keys can force a fake failure. With only
     * enable_admirers_list_500 set, the result is Error(500, "Internal Server Error"). With both
     * keys set, the 400 key wins and Error(400, "Bad Request") is returned. Neither key is cleared
     * here, so the fake failure repeats until the preference changes.
     */
    override fun getAdmirersV2(userId: String, sortOption: AdmirerSortOption): ApiResponse<List<LikedMePotentialMatch>> {
        if (pref.getBoolean("enable_admirers_list_400", false) ||
            pref.getBoolean("enable_admirers_list_500", false)
        ) {
            // The 400 key is read a second time to choose the code, because the guard above only
            // establishes that at least one of the two keys is set.
            val code = if (pref.getBoolean("enable_admirers_list_400", false)) {
                400
            } else {
                500
            }
            return ApiResponse.Error(code, if (code == 400) "Bad Request" else "Internal Server Error")
        }

        // Only execute() sits inside the try, and its catch returns from the whole method, so
        // response below always holds a completed reply. A reply body the converter cannot parse
        // throws inside execute() and lands in the generic branch, which logs it as a parsing
        // failure.
        val response = try {
            // Only sortOption's patchPath string reaches the request; the option value itself is
            // not sent.
            mutualApi.getAdmirersV2(userId, sortOption.patchPath).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    Timber.e("get admirers v2 failed parsing ${e.message} ${e.localizedMessage}")
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Timber.i("Get Liked Me List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(body)
        } else {
            // An OkHttp response body can be read only once. Its text goes into the log here,
            // while the returned Error still carries only the reason phrase, so callers never see
            // the server's error body.
            val errorBody = response.errorBody()?.string()
            Timber.e("Get Liked Me List Failed, Code: ${response.code()}, Message: $errorBody Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Uses the same two admirers_list keys as getAdmirersV2, so enabling either key fails both
     * calls at once. After the guard the flow is identical to getAdmirersV2; only the payload type
     * differs.
     */
    override fun getFreeAdmirersV2(userId: String, sortOption: AdmirerSortOption): ApiResponse<FreeSWLMResponse> {
        if (pref.getBoolean("enable_admirers_list_400", false) ||
            pref.getBoolean("enable_admirers_list_500", false)
        ) {
            val code = if (pref.getBoolean("enable_admirers_list_400", false)) {
                400
            } else {
                500
            }
            return ApiResponse.Error(code, if (code == 400) "Bad Request" else "Internal Server Error")
        }

        val response = try {
            // The trailing true and 5 are fixed here and sent whatever the caller wants, so
            // changing them changes every free-admirers request.
            mutualApi.getFreeAdmirersV2(userId, sortOption.patchPath, true, 5).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    Timber.e("get free admirers v2 failed parsing ${e.message} ${e.localizedMessage}")
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Timber.i("Get Free Liked Me List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(body)
        } else {
            val errorBody = response.errorBody()?.string()
            Timber.e("Get Free Liked Me List Failed, Code: ${response.code()}, Message: $errorBody Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Always sends true as the second argument next to the id, so callers cannot vary it.
     */
    override fun getLikedMeCount(userId: String): ApiResponse<LikedMeModel> {
        try {
            val response = mutualApi.getLikedMeCount(userId, true).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Liked Me Count Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Liked Me Count Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * A 2xx reply without a token body becomes an Error carrying that 2xx code, so callers cannot
     * assume that every Error code is an HTTP failure status.
     */
    override fun getGetStreamToken(userId: String): ApiResponse<GetStreamTokenResponse> {
        try {
            val response = mutualApi.getGetStreamToken(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {

                Timber.i("Get GetStream Token Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get GetStream Token Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Reads the last name through a blocking Graph request authorised with the SDK's globally
     * current AccessToken, not a token passed in. The callback stores its outcome in
     * returnResponse, which is returned after executeAndWait. If the callback has not assigned it
     * by then, the 520 "Unknown Error" default is what the caller receives.
     */
    override fun getLastNameFromFacebook(): ApiResponse<String> {
        var returnResponse: ApiResponse<String> = ApiResponse.Error(520, "Unknown Error")
        try {
            GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me",
                bundleOf(Pair("fields", "last_name")),
                HttpMethod.GET,
                object : GraphRequest.Callback { override fun onCompleted(graph: GraphResponse) {
                // Only an exact 200 counts as a reply to read. Any other status goes to the Error
                // branch with that status, or with 0 when the response has no connection.
                returnResponse = if (graph.connection?.responseCode == 200) {
                    @Suppress("DEPRECATION")
                    val info = graph.jsonObject
                    if (info?.getString("last_name") == null) {
                        ApiResponse.Error(590, "No Data")
                    } else {
                        ApiResponse.Success(info.getString("last_name"))
                    }
                } else {
                    ApiResponse.Error(graph.connection?.responseCode ?: 0, graph.connection?.responseMessage ?: "")
                }
            } }).executeAndWait()

        } catch (e: Exception) {
            // An exception thrown while building or running the Graph request replaces whatever
            // the callback stored. It becomes code 302, distinct from the 300 used by the Retrofit
            // calls, with the exception text as the message.
            Timber.e(e)
            returnResponse = ApiResponse.Error(302, e.message ?: "")
        }
        return returnResponse

    }

    /**
     * Patches the passed-in User in place and returns that same instance inside Success. The
     * fields updated are first name, gender, and, when no birthdate is stored yet, age and
     * birthdate. Because the object is changed before the result is built, the caller's User may
     * already hold new values even if a later step throws. This method also uses the globally
     * current AccessToken.
     */
    override fun updateFacebookData(user: User): ApiResponse<User> {
        var returnResponse: ApiResponse<User> = ApiResponse.Error(520, "Unknown Error")
        try {
            GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me",
                bundleOf(Pair("fields", "first_name,gender,birthday")),
                HttpMethod.GET,
                object : GraphRequest.Callback { override fun onCompleted(graph: GraphResponse) {
                returnResponse = if (graph.connection?.responseCode == 200) {
                    @Suppress("DEPRECATION")
                    val info = graph.jsonObject


                    // Gender is overwritten only when the key is present, so a reply without
                    // gender keeps the user's previous value.
                    if (info != null && info.has("gender")) {
                        user.gender = info.getString("gender") ?: ""

                    }
                    // Unlike gender, first name is assigned on every 200 reply, so a reply without
                    // a JSON object replaces the stored name with the elvis fallback.
                    user.firstName = info?.getString("first_name") ?: ""

                    if (info != null && info.has("birthday")) {
                        val bday = info.getString("birthday")
                        // matches() tests the whole string, so a partly shared birthday such as
                        // "1990" or "07/04" fails here and leaves age and birthdate untouched.
                        if (Regex("\\d{2}/\\d{2}/\\d{4}").matches(bday)) {
                            // Birthday arrives as MM/dd/yyyy
                            val year = bday.substring(bday.length - 4)
                            // Example: "07/04/1990" gives year "1990" from the last four
                            // characters, month "07" from indices 0..2 and day "04" from 3..5.
                            // Only a zero-padded MM/dd/yyyy value reaches this branch.
                            val month = bday.substring(0, 2)
                            val day = bday.substring(3, 5)
                            // toInt removes the leading zeros, so "07" and "04" reach getAge as 7
                            // and 4, and the year as 1990.
                            val age = getAge(
                                year.toInt(),
                                month.toInt(),
                                day.toInt()
                            )
                            // Age and birthdate are filled only for a user with no birthdate yet,
                            // so a stored birthdate is never replaced and the stored age stays
                            // with it.
                            if ( user.birthdate == null){
                                user.age = age
                                val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                                // Parsing in UTC pins the Date to midnight UTC whatever the
                                // device's zone, so "07/04/1990" becomes 1990-07-04T00:00Z.
                                // Locale.US keeps the parsing independent of the device's locale.
                                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                                user.birthdate = simpleDateFormat.parse(bday)
                            }
                        }
                    }


                    // A user without an account status gets AccountStatusEnum.NEW's number, and an
                    // existing status is left alone. This happens on every 200 reply, whether or
                    // not a birthday arrived.
                    if (user.acctStatusId == null) {
                        user.acctStatusId = AccountStatusEnum.NEW.num
                    }

                    ApiResponse.Success(user)
                } else {
                    // Any status other than 200 is passed through as the Error code, with 0 when
                    // there is no connection to read it from.
                    ApiResponse.Error(
                        graph.connection?.responseCode ?: 0,
                        graph.connection?.responseMessage ?: ""
                    )
                }
            } }).executeAndWait()

        } catch (e: Exception) {
            Timber.e(e)
            returnResponse = ApiResponse.Error(302, e.message ?: "")
        }
        return returnResponse

    }

    /**
     * Builds a new User from the Graph "/me" fields. The request is authorised with the
     * accessToken argument.
     */
    override fun fetchDetailsFromFb(accessToken: AccessToken): ApiResponse<User> {
        var returnResponse: ApiResponse<User> = ApiResponse.Error(520, "Unknown Error")
        try {
            GraphRequest(
                accessToken,
                "/me",
                bundleOf(Pair("fields", "id,first_name,hometown,last_name,education,work,email,gender,birthday,location")),
                HttpMethod.GET,
                object : GraphRequest.Callback { override fun onCompleted(graph: GraphResponse) {
                // Every non-200 status collapses to Error(300, "data_fail"), so unlike the two
                // Graph methods above, the HTTP code is lost. A 200 reply without a JSON object
                // gives the same result.
                returnResponse = if (graph.connection?.responseCode == 200) {
                    @Suppress("DEPRECATION")
                    val info = graph.jsonObject
                    if (info == null) {
                        ApiResponse.Error(300, "data_fail")
                    } else {
                        Timber.v(info.toString())

                        // The key check runs first, so getString is called only on a birthday that
                        // is present. A birthday in any other shape takes the else branch instead
                        // of failing.
                        if (info.has("birthday") && Regex("\\d{2}/\\d{2}/\\d{4}").matches(info.getString("birthday"))) {
                            val bday = info.getString("birthday")
                            val year = bday.substring(bday.length - 4)
                            val month = bday.substring(0, 2)
                            val day = bday.substring(3, 5)
                            val age = getAge(
                                year.toInt(),
                                month.toInt(),
                                day.toInt()
                            )
                            // Anyone under 18 is rejected with "under_18" and no User is built;
                            // exactly 18 passes. The birthday parsing above follows the same
                            // MM/dd/yyyy slicing as updateFacebookData, for full dates only.
                            if (age < 18) {
                                ApiResponse.Error(300, "under_18")
                            } else {
                                val user = User()

                                // first_name and last_name are read with org.json's getString,
                                // which throws on a missing key, while gender, email, education
                                // and work are guarded by has(). A reply without both names
                                // therefore yields no User.
                                user.firstName = info.getString("first_name")
                                user.lastName = info.getString("last_name")
                                if (info.has("gender")) {
                                    user.gender = info.getString("gender")
                                }
                                user.age = age
                                val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                                // Parses the birthday string again in UTC, giving midnight UTC of
                                // that day, the same as updateFacebookData.
                                user.birthdate = simpleDateFormat.parse(info.getString("birthday"))
                                if (info.has("email")) {
                                    user.email = info.getString("email")
                                }

                                if (info.has("education")) {
                                    // Only the first education entry's school name is kept.
                                    // getJSONObject(0) throws on an empty array, so a present key
                                    // must hold at least one entry with a school object.
                                    user.school = info.getJSONArray("education").getJSONObject(0)
                                        .getJSONObject("school").getString("name")
                                }

                                if (info.has("work")) {
                                    // Only the first work entry's employer name is stored, and it
                                    // needs the same non-empty array and nested object as
                                    // education.
                                    user.work = info.getJSONArray("work").getJSONObject(0)
                                        .getJSONObject("employer").getString("name")
                                }


                                ApiResponse.Success(user)
                            }
                        } else {
                            // Without a full MM/dd/yyyy birthday the user is built with no age
                            // and no birthdate, and no age check applies.
                            val user = User()

                            user.firstName = info.getString("first_name")
                            user.lastName = info.getString("last_name")
                            if (info.has("gender")) {
                                user.gender = info.getString("gender")
                            }

                            if (info.has("email")) {
                                user.email = info.getString("email")
                            }

                            if (info.has("education")) {
                                user.school = info.getJSONArray("education").getJSONObject(0)
                                    .getJSONObject("school").getString("name")
                            }

                            if (info.has("work")) {
                                user.work = info.getJSONArray("work").getJSONObject(0)
                                    .getJSONObject("employer").getString("name")
                            }

                            ApiResponse.Success(user)
                        }
                    }
                } else {
                    ApiResponse.Error(300, "data_fail")
                }
            } }).executeAndWait()
        } catch (e: Exception) {
            // Exceptions are handled as in the other Graph calls: code 302 with the exception
            // text, replacing anything the callback stored.
            Timber.e(e)
            returnResponse = ApiResponse.Error(302, e.message ?: "")
        }
        return returnResponse
    }

    /**
     * Fetches a User from the mock-bad-user route. Apart from the endpoint it matches getMockUser,
     * down to the same log text, so the logs alone do not tell the two calls apart.
     */
    override fun getMockBadUser(userId: String): ApiResponse<User> {
        try {
            val response = mutualApi.getMockBadUserFromId(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get User from ID Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get User from ID Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Follows the payload pattern on the mock-user route: a 2xx reply without a body is an Error
     * carrying that 2xx code.
     */
    override fun getMockUser(userId: String): ApiResponse<User> {
        try {
            val response = mutualApi.getMockUserFromId(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get User from ID Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get User from ID Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Guarded by the get_profile keys. With both set, the 400 key wins and Error(400, "Bad
     * Request") is returned without any request being made.
     */
    override fun getUserV2(userId: String): ApiResponse<User> {
        if (pref.getBoolean("enable_get_profile_400", false) ||
            pref.getBoolean("enable_get_profile_500", false)
        ) {
            val code = if (pref.getBoolean("enable_get_profile_400", false)) {
                400
            } else {
                500
            }
            return ApiResponse.Error(code, if (code == 400) "Bad Request" else "Internal Server Error")
        }

        try {
            val response = mutualApi.getUserV2(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get User V2 Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get User V2 Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * The update_profile keys fail the update before anything is sent, so enabling either key
     * leaves the server's copy unchanged. On success the result is the User the server returns,
     * not the bodyObject that was sent.
     */
    override fun updateUserV2(userId: String, bodyObject: JsonObject): ApiResponse<User> {
        if (pref.getBoolean("enable_update_profile_400", false) ||
            pref.getBoolean("enable_update_profile_500", false)
        ) {
            val code = if (pref.getBoolean("enable_update_profile_400", false)) {
                400
            } else {
                500
            }
            return ApiResponse.Error(code, if (code == 400) "Bad Request" else "Internal Server Error")
        }

        try {
            val response = mutualApi.updateUserV2(userId, bodyObject).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Update User V2 Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                // The range is inclusive, so 422 and 500 both produce this extra line with the
                // full request body, while 503 does not.
                if(response.code() in 400..500) {
                    Timber.e("updateUserV2 400-500 code ${response.code()} body $bodyObject")
                }
                Timber.e("Update User V2 Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $bodyObject")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(
                        300, "UnknownHost: ${e.message}"
                    )

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $bodyObject")
                }
            }
        }
    }

    /**
     * The argument order differs between this method and the Retrofit call: expiresAt goes second
     * and uuid third. A null uuid is passed on as null.
     */
    override fun getSharedUser(userId: String, uuid: String?, expiresAt: String): ApiResponse<PotentialMatch> {
        try {
            val response = mutualApi.getSharedUserFromId(userId, expiresAt, uuid).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Shared User from ID Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Shared User from ID Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Follows the payload pattern. An empty photo list from the server is Success, while a 2xx
     * reply with no body at all is an Error.
     */
    override fun getPhotosById(userId: String): ApiResponse<List<Photo>> {
        try {
            val response = mutualApi.getPhotosById(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Photos by ID Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Photos by ID Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }


    /**
     * Builds four multipart parts in this order: user_id; order, as the Int's decimal string (3
     * becomes "3"); source, fixed to "device"; and the file as part "photo". The photo part is
     * labelled image/png whatever the file's real format. Only the parts list reaches uploadPhoto;
     * the MultipartBody built here is not sent as a whole.
     */
    override fun addPhoto(userId: String, photo: File, order: Int): ApiResponse<PhotoResponse> {
        // asRequestBody does not read the file now; its bytes are streamed when execute() writes
        // the request. A missing file therefore shows up as an exception in the catch below, not
        // while the parts are built.
        val formData: RequestBody = photo.asRequestBody("image/png".toMediaTypeOrNull())

        val part: MultipartBody.Part = MultipartBody.Part.createFormData("photo", photo.name, formData)
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.addFormDataPart("user_id", userId)
        multipartBuilder.addFormDataPart("order", order.toString())
        multipartBuilder.addFormDataPart("source", "device")
        multipartBuilder.addPart(part)
        val requestBody: MultipartBody = multipartBuilder.build()
        // As in getAdmirersV2, the try wraps only execute(), and its catch returns early, so
        // response below is always a completed reply.
        val response = try {
            mutualApi.uploadPhoto(requestBody.parts).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Photo: $photo, Body: $multipartBuilder, Parts: ${requestBody.parts}")
                }
            }
        }
        return if (response.isSuccessful) {
            Timber.i("Add Photo Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(response.body()!!)
        } else {
            Timber.e("Add Photo Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Photo: $photo, Body: $multipartBuilder, Parts: ${requestBody.parts}")
            ApiResponse.Error(response.code(), response.message())
        }
    }


    /**
     * Status-only: the numeric photo id goes out, and no reply body is read.
     */
    override fun deletePhoto(photoId: Long): ApiResponse<Any> {
        try {
            val response = mutualApi.deletePhoto(photoId).execute()
            return if (response.isSuccessful) {
                Timber.i("Delete Photo Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Delete Photo Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * The id is taken from the Photo itself and converted with toLong; a null id is passed to the
     * call as null. The whole Photo also goes as the body and appears in the failure messages.
     */
    override fun updatePhoto(photo: Photo): ApiResponse<Any> {
        try {
            val response = mutualApi.updatePhoto(photo.id?.toLong(), photo).execute()
            return if (response.isSuccessful) {
                Timber.i("Update Photo Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Update Photo Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $photo")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $photo")
                }
            }
        }
    }

    /**
     * Returns the PauseAccountModel the server answers with, not the one sent, so callers should
     * read the account's pause state from the Success value.
     */
    override fun pauseAccount(userId: String, pause: PauseAccountModel): ApiResponse<PauseAccountModel> {
        try {
            val response = mutualApi.pauseAccount(userId, pause).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Pause Account Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Pause Account Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $pause")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $pause")
                }
            }
        }
    }

    /** A reply without a report is an Error with its HTTP code (AnnualReportViewModel reads 202 as "requested"). */
    override fun getAnnualReport(userId: String): ApiResponse<AnnualReport> {
        // Unlike most calls here, every exception, including unknown host and timeout, becomes the
        // same Error(300, "Error: ...") without a category prefix. A successful fetch is not
        // logged.
        return try {
            val response = mutualApi.getAnnualReport(userId).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Annual Report Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            ApiResponse.Error(300, "Error: ${e.message}")
        }
    }

    /**
     * Backed by the resurrectALL route and status-only; the log text calls the effect resetting
     * all potential matches.
     */
    override fun refreshAccount(userId: String): ApiResponse<Any> {
        try {
            val response = mutualApi.resurrectALL(userId).execute()
            return if (response.isSuccessful) {
                Timber.i("Reset ALL Potential Matches Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Reset ALL Potential Matches Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Same shape as refreshAccount on the resurrect100 route; no body is read from the reply.
     */
    override fun resurrect100(userId: String): ApiResponse<Any> {
        try {
            val response = mutualApi.resurrect100(userId).execute()
            return if (response.isSuccessful) {
                Timber.i("Reset 100 Potential Matches Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Reset 100 Potential Matches Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Calls deleteUser and is status-only, so any 2xx counts as success. Nothing local is cleared
     * in this method.
     */
    override fun deleteAccount(userId: String): ApiResponse<Any> {
        try {
            val response = mutualApi.deleteUser(userId).execute()
            return if (response.isSuccessful) {
                Timber.i("Delete Account Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Delete Account Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Status-only; the FeedbackModel is echoed into the failure log and the catch-all message.
     */
    override fun submitFeedback(feedBack: FeedbackModel): ApiResponse<Any> {
        try {
            val response = mutualApi.submitFeedback(feedBack).execute()
            return if (response.isSuccessful) {
                Timber.i("Submit Feedback Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Submit Feedback Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $feedBack")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $feedBack")
                }
            }
        }
    }

    /**
     * Status-only, like submitFeedback; the ReportUserModel appears in both failure paths.
     */
    override fun reportUser(reportUserModel: ReportUserModel): ApiResponse<Any> {
        try {
            val response = mutualApi.reportUser(reportUserModel).execute()
            return if (response.isSuccessful) {
                Timber.i("Report User Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Report User Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $reportUserModel")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $reportUserModel")
                }
            }
        }
    }

    /**
     * Status-only; the ChangeLocationModel is the whole request, and no updated user comes back
     * from this call.
     */
    override fun changeLocation(model: ChangeLocationModel): ApiResponse<Any> {
        try {
            val response = mutualApi.changeLocation(model).execute()
            return if (response.isSuccessful) {
                Timber.i("Change Location Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Change Location Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $model")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $model")
                }
            }
        }
    }

    /**
     * Returns an ArrayList, as the Retrofit interface declares, and the gender string is passed
     * through without checks. In Kotlin, java.lang.Exception is the same type that Exception
     * aliases, so this catch behaves like the others.
     */
    override fun getPoseList(gender: String): ApiResponse<ArrayList<Pose>> {
        try {
            val response = mutualApi.getPoseList(gender).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Pose List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Pose List Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Builds three parts in order: user_id, pose_id as its decimal string, and the photo labelled
     * image/jpg. Unlike addPhoto, there is no order or source part.
     */
    override fun uploadVerifiedPhoto(model: VerifyIdentityPhotoUploadModel): ApiResponse<VerifyIdentityResponse> {
        val formData: RequestBody = model.photo.asRequestBody("image/jpg".toMediaTypeOrNull())
        val photoPart: MultipartBody.Part = MultipartBody.Part.createFormData("photo", model.photo.name, formData)
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.addFormDataPart("user_id", model.userId)
        multipartBuilder.addFormDataPart("pose_id", model.poseId.toString())
        multipartBuilder.addPart(photoPart)
        val parts: List<MultipartBody.Part> = multipartBuilder.build().parts
        val response = try {
            mutualApi.uploadVerifiedPhoto(parts).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(
                        300,
                        "Error: ${e.message}, Model: $model, Body: $multipartBuilder, Parts: $parts"
                    )
                }
            }
        }
        return if (response.isSuccessful) {
            Timber.i("Upload Verify Photo Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(response.body()!!)
        } else {
            // The range is inclusive, so 400 through 500 add this line with the parts list, while
            // 502 logs only the generic failure.
            if(response.code() in 400..500) {
                Timber.e("verifyIdentity 400-500 code ${response.code()} body $parts")
            }
            Timber.e("Upload Verify Photo Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Model: $model, Body: $multipartBuilder, Parts: $parts")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Takes no input and follows the payload pattern; a 2xx reply without a Version body is
     * reported as an Error with that code.
     */
    override fun getVersion(): ApiResponse<Version> {
        try {
            val response = mutualApi.getVersion().execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Version Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Version Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Logs the call before sending, then follows the payload pattern. A null matchUserId is
     * forwarded to the call unchanged.
     */
    override fun getLastSwipeAdmirers(matchUserId: String?): ApiResponse<LastSwipeModel> {
        Timber.i("getLastSwipeAdmirers called")
        try {
            val response = mutualApi.getLastSwipeAdmirers(matchUserId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Last Swipe Admirers Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Last Swipe Admirers Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Same flow as getLastSwipeAdmirers, but on the normal route.
     */
    override fun getLastSwipeNormal(matchUserId: String?): ApiResponse<LastSwipeModel> {
        Timber.i("getLastSwipeNormal called")
        try {
            val response = mutualApi.getLastSwipeNormal(matchUserId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Last Swipe Normal Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Last Swipe Normal Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Sends the IG token body for the user and returns the LongLivedAccessTokenResponse the server
     * answers with. Failure paths include the body that was sent.
     */
    override fun connectInstagram(userId: String, bodyModel: IGAccessTokenBody): ApiResponse<LongLivedAccessTokenResponse> {
        try {
            val response = mutualApi.connectInstagram(userId, bodyModel).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Connect Instagram Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Connect Instagram Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $bodyModel")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $bodyModel")
                }
            }
        }
    }

    /**
     * Identical shape to connectInstagram on the reconnect route, with the same response type.
     */
    override fun reconnectInstagram(userId: String, bodyModel: IGAccessTokenBody): ApiResponse<LongLivedAccessTokenResponse> {
        try {
            val response = mutualApi.reconnectInstagram(userId, bodyModel).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Reconnect Instagram Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Reconnect Instagram Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $bodyModel")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $bodyModel")
                }
            }
        }
    }

    /**
     * Status-only; each branch returns directly instead of through an if-expression, which gives
     * the same result as the other status-only calls.
     */
    override fun disconnectIGAccount(userId: String): ApiResponse<Any> {
        try {
            val response = mutualApi.disconnectIGAccount(userId).execute()
            if (response.isSuccessful) {
                Timber.i("Disconnect Instagram Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(Any())
            } else {
                Timber.e("Disconnect Instagram Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Follows the payload pattern for the user's IG media; a 2xx reply without a body is an Error.
     */
    override fun getIGImages(userId: String): ApiResponse<GetIGMediaResponse> {
        try {
            val response = mutualApi.getIGImages(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get IG Media Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get IG Media Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Fetches the long-lived token by user id alone, with no body sent, and returns the same
     * response type as connectInstagram.
     */
    override fun getIGLongLivedAccessToken(userId: String): ApiResponse<LongLivedAccessTokenResponse> {
        try {
            val response = mutualApi.getIGLongLivedAccessToken(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get IG Long Lived Access Token Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get IG Long Lived Access Token Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Assembles up to five parts named log1 through log5: log1 always, and each of log2 to log5
     * only when it is non-null. Names stay fixed, so with log1, log2 and log5 present, three parts
     * go out, still named log1, log2 and log5. debugMode is forwarded to the service unchanged.
     */
    override fun uploadLogs(uploadBody: UploadLogsBody, debugMode: Boolean): ApiResponse<LogUploadResponse> {
        val multipartBuilder = MultipartBody.Builder()

        // The app keeps writing its logs as they go up: each file's bytes are taken here, so the
        // length the request declares is the length it sends.
        multipartBuilder.addPart(
            MultipartBody.Part.createFormData(
                "log1",
                uploadBody.log1.name,
                uploadBody.log1.readBytes().toRequestBody("html".toMediaTypeOrNull())
            )
        )
        // A null optional file is skipped entirely rather than sent as an empty part.
        uploadBody.log2?.let {
            multipartBuilder.addPart(
                MultipartBody.Part.createFormData(
                    "log2",
                    it.name,
                    it.readBytes().toRequestBody("html".toMediaTypeOrNull())
                )
            )
        }
        uploadBody.log3?.let {
            multipartBuilder.addPart(
                MultipartBody.Part.createFormData(
                    "log3",
                    it.name,
                    it.readBytes().toRequestBody("html".toMediaTypeOrNull())
                )
            )
        }
        uploadBody.log4?.let {
            multipartBuilder.addPart(
                MultipartBody.Part.createFormData(
                    "log4",
                    it.name,
                    it.readBytes().toRequestBody("html".toMediaTypeOrNull())
                )
            )
        }
        uploadBody.log5?.let {
            multipartBuilder.addPart(
                MultipartBody.Part.createFormData(
                    "log5",
                    it.name,
                    it.readBytes().toRequestBody("html".toMediaTypeOrNull())
                )
            )
        }

        // Every file has already been read into memory before the try, so a read failure while
        // building the parts propagates out of this method instead of becoming an Error.
        val parts: List<MultipartBody.Part> = multipartBuilder.build().parts
        try {
            val response = mutualApi.uploadLogs(parts, debugMode).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Upload Logs Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Upload Logs Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Model: $uploadBody, Body: $multipartBuilder, Parts: $parts")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(
                        300,
                        "Error: ${e.message}, Model: $uploadBody, Body: $multipartBuilder, Parts: $parts"
                    )
                }
            }
        }
    }

    /**
     * Takes no input; a 2xx reply without a body is an Error, so callers get no flags object
     * rather than an empty one.
     */
    override fun getFeatureFlags(): ApiResponse<FeatureFlagsResponse> {
        try {
            val response = mutualApi.getFeatureFlags().execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Feature Flags Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Feature Flags Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Follows the payload pattern: an empty suggestions list is Success, while a 2xx reply with no
     * body is an Error.
     */
    override fun getOutOfProfilesSuggestions(userId: String): ApiResponse<List<FilterSuggestion>> {
        try {
            val response = mutualApi.getOutOfProfilesSuggestions(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Out of Profiles Suggestions Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Out of Profiles Suggestions Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Follows the payload pattern; the teaser object is returned exactly as deserialized.
     */
    override fun getSeeWhoLikesMeTeaser(userId: String): ApiResponse<SeeWhoLikesMeTeaser> {
        try {
            val response = mutualApi.getSeeWhoLikesMeTeaser(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get See Who Likes Me Teaser Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get See Who Likes Me Teaser Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Status-only, which is why it does not go through settingsCall: there is no settings object
     * to return.
     */
    override fun clearUserSettings(userId: String): ApiResponse<Any> {
        try {
            val response = mutualApi.clearUserSettings(userId).execute()
            if (response.isSuccessful) {
                Timber.i("Clear User Settings Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(Any())
            } else {
                Timber.e("Clear User Settings Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Both settings methods delegate to settingsCall. The lambda delays creating the Call until
     * inside settingsCall's try, so even a failure while building the Call is mapped to code 300.
     */
    override fun getSettings(userId: String): ApiResponse<GetSettingsResponse> =
        settingsCall("Get Settings") { mutualApi.getSettings(userId) }

    /**
     * The PatchSettingsBody is captured by the lambda. Unlike the other write calls, failures here
     * are logged without the body.
     */
    override fun updateSettings(userId: String, body: PatchSettingsBody): ApiResponse<GetSettingsResponse> =
        settingsCall("Update Settings") { mutualApi.updateSettings(userId, body) }

    /**
     * Both settings calls answer with the whole settings object; a reply without one is an error,
     * and transport failures get code 300 as in the other calls.
     */
    private fun settingsCall(name: String, call: () -> retrofit2.Call<GetSettingsResponse>): ApiResponse<GetSettingsResponse> {
        try {
            val response = call().execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                // name prefixes every log line, so the get and update calls stay distinguishable
                // in the logs.
                Timber.i("$name Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("$name Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Follows the payload pattern, but failures are logged at info level rather than error.
     */
    override fun getMatchProfileById(userId: String): ApiResponse<MatchProfile> {
        try {
            val response = mutualApi.getMatchProfileFromId(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Match Profile By Id Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.i("Get Match Profile By Id Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Same as getMatchProfileById, on the note-profile route, with failures also logged at info
     * level.
     */
    override fun getNoteProfileById(userId: String): ApiResponse<NoteProfile> {
        try {
            val response = mutualApi.getNoteProfileFromId(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Note Profile By Id Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.i("Get Note Profile By Id Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Sends only the code, with no user id; a 2xx reply with a body is the validation result.
     */
    override fun validatePromoCode(promoCode: String): ApiResponse<ValidatePromoCodeResponse> {
        try {
            val response = mutualApi.validatePromoCode(promoCode).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Validate Promo Code Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.i("Validate Promo Code Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * The promoCode goes as its own argument next to the request body. The result is status-only,
     * and the body is echoed on failure.
     */
    override fun redeemPromoCode(promoCode: String, body: RedeemPromoCodeRequestBody): ApiResponse<Any> {
        try {
            val response = mutualApi.redeemPromoCode(promoCode, body).execute()
            if (response.isSuccessful) {
                Timber.i("Redeem Promo Code Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(Any())
            } else {
                Timber.e("Redeem Promo Code Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $body")
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $body")
                }
            }
        }
    }

    /**
     * Follows the payload pattern, with failures logged at info level.
     */
    override fun getFreeTrialEligibility(userId: String): ApiResponse<FreeTrialEligibilityResponse> {
        try {
            val response = mutualApi.getFreeTrialEligibility(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Free Trial Eligibility Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.i("Get Free Trial Eligibility Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Status-only acknowledgement keyed by user id; no body is read from the reply.
     */
    override fun acknowledgeFreeTrial(userId: String): ApiResponse<Any> {
        try {
            val response = mutualApi.acknowledgeFreeTrial(userId).execute()
            if (response.isSuccessful) {
                Timber.i("Acknowledge Free Trial Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(Any())
            } else {
                Timber.e("Acknowledge Free Trial Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * This is one of two methods here whose Success also carries response.headers(), so a caller
     * can read reply headers along with the count. Error results never carry headers.
     */
    override fun getRemainingSwipeCount(userId: String): ApiResponse<RemainingSwipeCountBody> {
        try {
            val response = mutualApi.getRemainingSwipeCount(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Remaining Swipe Count Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body, response.headers())
            } else {
                Timber.e("Get Remaining Swipe Count Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Calls swipeConfirmation with the model and returns the ConnectionModel the server answers
     * with, plus headers, as getRemainingSwipeCount does.
     */
    override fun postConnection(connectionModel: ConnectionModel): ApiResponse<ConnectionModel> {
        try {
            val response = mutualApi.swipeConfirmation(connectionModel).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Post Connection Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body, response.headers())
            } else {
                Timber.e("Post Connection Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $connectionModel")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $connectionModel")
                }
            }
        }
    }

    /**
     * Status-only; the BlockUserModel is echoed into both failure paths.
     */
    override fun blockUser(model: BlockUserModel): ApiResponse<Any> {
        try {
            val response = mutualApi.blockUser(model).execute()
            if (response.isSuccessful) {
                Timber.i("Block User Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(Any())
            } else {
                Timber.e("Block User Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $model")
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $model")
                }
            }
        }
    }

    /**
     * The potential_match keys are checked before anything is sent. The guard tests the 500 key
     * first, yet the 400 key still decides the code, so with both set the result is Error(400,
     * "Bad Request").
     */
    override fun getPotentialMatches(userId: String): ApiResponse<List<PotentialMatch>> {
        if (pref.getBoolean("enable_potential_match_500", false) ||
            pref.getBoolean("enable_potential_match_400", false)
        ) {
            val code = if (pref.getBoolean("enable_potential_match_400", false)) {
                400
            } else {
                500
            }
            return ApiResponse.Error(code, if (code == 400) "Bad Request" else "Internal Server Error")
        }

        try {
            val response = mutualApi.getPotentialMatches(userId).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Get Potential Matches Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Potential Matches Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Posts a freshly constructed SignedUrlBody with its default values, so the caller supplies
     * nothing. This class does not chain the call to uploadPhotoAWS or requestFinalUrl; callers
     * pass values between them.
     */
    override fun requestSignedUrl(): ApiResponse<SignedUrlResponse> {
        try {
            val response = mutualApi.requestSignedUrl(SignedUrlBody()).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Request Signed Url Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Request Signed Url Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Sends the file as a raw body with no media type to the caller's url, with no multipart
     * wrapping and no user id. The result is status-only.
     */
    override fun uploadPhotoAWS(
        url: String,

        photo: File
    ): ApiResponse<Any> {
        // As in addPhoto, the file is not read here but streamed during execute(), so file errors
        // surface in the catch.
        val formData: RequestBody = photo.asRequestBody()

        try {
            val response = mutualApi.uploadPhotoAWS(url, formData).execute()
            return if (response.isSuccessful) {
                Timber.i("Upload Photo to AWS Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                // Body in this log is the RequestBody object's text form, not the file's contents.
                Timber.e("Upload Photo to AWS Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $formData")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $formData")
                }
            }
        }
    }

    /**
     * Follows the payload pattern with the caller's FinalUrlBody, which appears in both failure
     * paths.
     */
    override fun requestFinalUrl(urlBody: FinalUrlBody): ApiResponse<FinalUrlResponse> {
        try {
            val response = mutualApi.requestFinalUrl(urlBody).execute()
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Timber.i("Request Signed Url Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Request Signed Url Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $urlBody")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $urlBody")
                }
            }
        }
    }

    override fun postUserInfoMetaData(userId: String, uploadBody: UserInfoMetaData): ApiResponse<Any> {
        try {
            // Converts the metadata with toJsonObject for the request, and again for every log
            // line and error message that shows the body.
            val response = mutualApi.postUserInfoMetaData(userId, uploadBody.toJsonObject()).execute()
            return if (response.isSuccessful) {
                Timber.i("Post User Info Meta Data Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                // The range is inclusive, so 400 and 500 both add this line, while 502 does not.
                if(response.code() in 400..500) {
                    Timber.e("postUserInfoMetaData 400-500 code ${response.code()} body ${uploadBody.toJsonObject()}")
                }
                Timber.e("Post User Info Meta Data Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: ${uploadBody.toJsonObject()}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: java.lang.Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")

                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: ${uploadBody.toJsonObject()}")
                }
            }
        }
    }

    /**
     * This expression-bodied call logs nothing, and any exception becomes Error(300, "Error: ...")
     * with no host or timeout distinction. It is the only method here that passes the server's
     * error body text to the caller, as a third Error argument, and that body can be read only
     * once.
     */
    override fun uploadVerifiedPhotoAWS(model: com.prilaren.dataobjects.VerifyBody): ApiResponse<VerifyIdentityResponse> = try {
        val response = mutualApi.uploadVerifiedPhotoAWS(model).execute()
        val body = response.body()
        if (response.isSuccessful && body != null) ApiResponse.Success(body)
        else ApiResponse.Error(response.code(), response.message(), response.errorBody()?.string())
    } catch (e: Exception) {
        ApiResponse.Error(300, "Error: ${e.message}")
    }

}
