/*
 * Contract the repository calls for authentication: login and signup send an AuthBody and may
 * throw IOException, while fetchDetailsFromFb queries Facebook; each returns an ApiResponse
 * wrapping JSON.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.authentication

import com.facebook.AccessToken
import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import java.io.IOException

interface AuthApi {
    @Throws(IOException::class)
    fun login(bodyModel: AuthBody): ApiResponse<JsonObject>
    @Throws(IOException::class)
    fun signup(bodyModel: AuthBody): ApiResponse<JsonObject>
    fun fetchDetailsFromFb(accessToken: AccessToken, shouldGetFullUser: Boolean): ApiResponse<JsonObject>
}
