/*
 * Performs the authentication calls: login and signup run the Retrofit endpoints synchronously and
 * map the HTTP outcome to ApiResponse, while fetchDetailsFromFb runs a blocking Facebook Graph
 * request for the current user's profile. Exceptions during a call become Error results instead of
 * propagating. Failed HTTP responses are logged and reported to Crashlytics. The Facebook path
 * also rejects a user whose MM/DD/YYYY birthday gives an age under 18.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.authentication

import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.utils.getAge
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

class AuthenticationRetrofitApi @Inject constructor(private val api: AuthenticationApi.IAuthenticationApi) : AuthApi {
    @Throws(IOException::class)
    override fun login(bodyModel: AuthBody): ApiResponse<JsonObject> {
        // Declared before the try so the values assigned inside stay usable after it; the catch
        // always returns, so both are definitely assigned below.
        val response: Response<JsonObject>
        val body: JsonObject?
        try {
            response = api.login(bodyModel).execute()
            body = response.body()
        } catch (e: Exception) {
            val errorMessage = when (e) {
                is UnknownHostException -> "UnknownHost: ${e.message}"
                is SocketTimeoutException -> "Timeout: ${e.message}"
                else -> "Error: ${e.message}, Body: $bodyModel"
            }
            // Any Exception thrown by execute() or body() becomes an Error with code 300 and a
            // message naming the cause, so a timeout or unknown host does not throw.
            return ApiResponse.Error(300, errorMessage)
        }
        // A 2xx response with a null body is treated as a failure, so Success always carries a
        // non-null JsonObject.
        return if (response.isSuccessful && body != null) {
            Timber.i("Login Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(data = body)
        } else {
            // Error body is read outside the try, so read failures propagate to the caller
            val errorMessage = response.errorBody()?.string()
            val errorMsg = "Login Failed, Code: ${response.code()}, Message: $errorMessage" +
                    " Url: ${response.raw().request.url}, Type: ${bodyModel.type}"
            Timber.e(errorMsg)
            // Wrapping the message in a new Exception makes the failed login appear in Crashlytics
            // as a non-fatal report.
            FirebaseCrashlytics.getInstance().recordException(Exception(errorMsg))
            // The Error keeps the HTTP code, the status message and the raw error body text, which
            // the repository passes on as OtherError.
            ApiResponse.Error(response.code(), response.message(), errorMessage)
        }
    }

    /**
     * Same flow as login, against auth/signup and with its own log text.
     */
    @Throws(IOException::class)
    override fun signup(bodyModel: AuthBody): ApiResponse<JsonObject> {
        val response: Response<JsonObject>
        val body: JsonObject?
        try {
            response = api.signup(bodyModel).execute()
            body = response.body()
        } catch (e: Exception) {
            val errorMessage = when (e) {
                is UnknownHostException -> "UnknownHost: ${e.message}"
                is SocketTimeoutException -> "Timeout: ${e.message}"
                else -> "Error: ${e.message}, Body: $bodyModel"
            }
            return ApiResponse.Error(300, errorMessage)
        }
        return if (response.isSuccessful && body != null) {
            Timber.i("Sign up Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(data = body)
        } else {
            val errorMessage = response.errorBody()?.string()
            val errorMsg = "Sign up Failed, Code: ${response.code()}, Message: $errorMessage" +
                    " Url: ${response.raw().request.url}, Type: ${bodyModel.type}"
            Timber.e(errorMsg)
            FirebaseCrashlytics.getInstance().recordException(Exception(errorMsg))
            ApiResponse.Error(response.code(), response.message(), errorMessage)
        }
    }

    override fun fetchDetailsFromFb(accessToken: AccessToken, shouldGetFullUser: Boolean): ApiResponse<JsonObject> {
        // Returned unchanged if the Graph request fails before its callback assigns a result, so
        // the caller gets code 520 rather than an exception.
        var apiResponse: ApiResponse<JsonObject> = ApiResponse.Error(520, "Unknown Error")
        // The inner catch logs any Exception and the outer one silently swallows every other
        // Throwable, so this method never throws.
        try {
            try {
                // The full field list is requested only when shouldGetFullUser is true; otherwise
                // only id, names and email are asked for.
                val bundle: Bundle = if (shouldGetFullUser)
                    bundleOf(Pair("fields", "id,first_name,hometown,last_name,education,work,email,gender,birthday," +
                            "location"))
                else bundleOf(Pair("fields", "id,first_name,last_name,email"))

                // Graph API GET on /me for the token's user; the lambda assigns apiResponse, and
                // the method relies on that having happened by the time executeAndWait returns.
                val datarequest = GraphRequest(
                        accessToken,
                        "/me", bundle, HttpMethod.GET,
                        { response ->
                            apiResponse = if (response.connection?.responseCode == 200) {
                                val returnedJson: JSONObject? = response.jsonObject
                                if (returnedJson == null) {
                                    ApiResponse.Error(300, "data_fail")
                                } else {
                                    Timber.v(returnedJson.toString())
                                    // matches requires the whole value to fit the pattern; for
                                    // example 1990 or 07/04 does not match.
                                    if (returnedJson.has("birthday") && Regex("\\d{2}/\\d{2}/\\d{4}").matches(returnedJson.getString("birthday"))) {
                                        // Birthday is expected as MM/DD/YYYY
                                        val age = returnedJson.getString("birthday")
                                        // For "07/04/1990", year is "1990" (the last four chars),
                                        // month is "07" and day is "04". Only a full MM/DD/YYYY
                                        // value reaches this branch.
                                        val year = age.substring(age.length - 4)
                                        val month = age.substring(0, 2)
                                        val day = age.substring(3, 5)

                                        // toInt drops leading zeros, so 07/04/1990 calls
                                        // getAge(1990, 7, 4); an age of 18 or more is accepted and
                                        // anything lower gives under_18.
                                        if (getAge(year.toInt(), month.toInt(), day.toInt()) >= 18) {
                                            val jsonParser = JsonParser()
                                            // Converts the org.json result to a Gson JsonObject by
                                            // serialising it to text and parsing that text again.
                                            ApiResponse.Success(jsonParser.parse(returnedJson.toString()) as JsonObject)
                                        } else {
                                            ApiResponse.Error(300, "under_18")
                                        }
                                    } else {
                                        // Without a full MM/DD/YYYY birthday the age check is
                                        // skipped and the profile is accepted.
                                        val jsonParser = JsonParser()
                                        ApiResponse.Success(jsonParser.parse(returnedJson.toString()) as JsonObject)
                                    }
                                }
                            } else {
                                ApiResponse.Error(300, "data_fail")
                            }
                        }
                )

                datarequest.executeAndWait()
            } catch (e: Exception) {
                // Logged only; the method then returns apiResponse as it stands.
                Timber.e(e)
            }
        } catch (_: Throwable) {
        }
        return apiResponse
    }
}
