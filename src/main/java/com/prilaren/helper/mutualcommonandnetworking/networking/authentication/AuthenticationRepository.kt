/*
 * Translates the ApiResponse results of the injected AuthApi into the app's Response type. Success
 * passes the JSON data through unchanged, and an Error becomes Response.Error.OtherError carrying
 * its message, code and error body. Each method makes exactly one call on the AuthApi. An
 * IOException from login or signup is not caught here and reaches the caller.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.authentication

import com.facebook.AccessToken
import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthenticationRepository @Inject constructor(
        private val api: AuthApi,
) {

    @Throws(IOException::class)
    fun login(body: AuthBody): Response<JsonObject> {
        return when (val response = api.login(body)) {
            is ApiResponse.Success -> {
                Response.Success(data = response.data)
            }
            is ApiResponse.Error -> {
                // The message is passed by name; the code and error body are passed by position,
                // so their order must match OtherError's parameters.
                Response.Error.OtherError(message = response.message, response.code, response.errorBody)
            }
        }
    }

    @Throws(IOException::class)
    fun signup(body: AuthBody): Response<JsonObject> {
        return when (val response = api.signup(body)) {
            is ApiResponse.Success -> {
                Response.Success(data = response.data)
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(message = response.message, response.code, response.errorBody)
            }
        }
    }

    /**
     * Declares no IOException, because the Retrofit-backed implementation reports every Facebook
     * failure as an Error result instead of throwing.
     */
    fun fetchDetailsFromFb(accessToken: AccessToken, shouldGetFullUser: Boolean): Response<JsonObject> {
        return when (val response = api.fetchDetailsFromFb(accessToken, shouldGetFullUser)) {
            is ApiResponse.Success -> {
                Response.Success(data = response.data)
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(message = response.message, response.code, response.errorBody)
            }
        }
    }

}
