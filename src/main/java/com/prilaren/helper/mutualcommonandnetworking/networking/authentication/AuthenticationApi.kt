/*
 * Retrofit interface, nested in an otherwise empty class, declaring POST endpoints auth/login and
 * auth/signup that send an AuthBody and return raw JSON.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.authentication

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

class AuthenticationApi {
    interface IAuthenticationApi {

        @POST("auth/login")
        fun login(@Body body: AuthBody): Call<JsonObject>

        @POST("auth/signup")
        fun signup(@Body body: AuthBody): Call<JsonObject>
    }
}
