/*
 * Builds two Retrofit clients for Instagram. One targets the graph base URL, and its OkHttp chain
 * logs each call at BASIC level before appending the stored long-lived access token. The other
 * targets the API base URL and only logs. Both parse JSON with Gson using snake_case field names,
 * so mediaUrl reads media_url. The lateinit fields must be assigned before they are read, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package com.prilaren.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.prilaren.Config
import com.prilaren.helper.mutualcommonandnetworking.utils.CrashlyticsTree
import com.prilaren.library.instagram.InstagramApp
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object InstagramApiFactory {

    /** Assigned from build() as the app starts. */
    lateinit var api: InstagramApi

    /**
     * Stays unassigned until code sets it, and any read before that throws.
     */
    lateinit var accessTokenApi: InstagramAccessTokenApi

    fun build(): InstagramApi {
        val httpClient = OkHttpClient.Builder()

        val logging: HttpLoggingInterceptor = HttpLoggingInterceptor(CrashlyticsTree()).apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        httpClient.addInterceptor(logging)
        // Application interceptors run in the order added, so the logger sees the URL before the
        // token is appended.
        httpClient.addInterceptor(AuthInterceptor())

        return Retrofit.Builder()
            .baseUrl(Config.INSTAGRAM_GRAPH_URL)
            .client(httpClient.build())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .create()
                )
            )
            .build()
            .create(InstagramApi::class.java)
    }

    fun buildAccessTokenApi(): InstagramAccessTokenApi {
        val httpClient = OkHttpClient.Builder()

        val logging: HttpLoggingInterceptor = HttpLoggingInterceptor(CrashlyticsTree()).apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        // No AuthInterceptor is added, so these requests carry no access_token parameter.
        httpClient.addInterceptor(logging)

        return Retrofit.Builder()
            .baseUrl(Config.INSTAGRAM_API_URL)
            .client(httpClient.build())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .create()
                )
            )
            .build()
            .create(InstagramAccessTokenApi::class.java)
    }

    // Appends the long-lived access token as a query parameter when one is available
    private class AuthInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Read on every request, so a newly stored token applies to the next call without
            // rebuilding the client.
            val accessToken = InstagramApp.mLongLivedAccessToken
            val builder = request.newBuilder()
            // With no token, the request proceeds unchanged.
            if (accessToken != null) {
                // Appends rather than replaces, e.g. /me/media?fields=id becomes
                // /me/media?fields=id&access_token=<token>.
                builder.url(request.url.newBuilder().addQueryParameter("access_token", accessToken).build())
            }
            return chain.proceed(builder.build())
        }
    }
}
