/*
 * Turns Retrofit results into ApiResponse values. executeWithTimeoutCatch turns a thrown exception
 * into a synthetic error response, which check then maps to ApiResponse.Error like any HTTP
 * failure. The Rx variant does the same mapping inside a Single and also carries the error body
 * text.
 */
@file:JvmName("ExtensionsKt")

package com.prilaren.api

import com.prilaren.repo.ApiResponse
import io.reactivex.Single

fun <T> retrofit2.Call<T>.executeWithTimeoutCatch(): retrofit2.Response<T> {
    return try {
        this.execute()
    } catch (e: Exception) {
        // Any exception, not only a timeout, becomes code 598 with an empty body and the exception
        // message.
        retrofit2.Response.error(
            okhttp3.ResponseBody.create(null, ""),
            okhttp3.Response.Builder()
                .request(this.request())
                .code(598)
                .message("timeout: ${e.message}")
                .protocol(okhttp3.Protocol.HTTP_1_1)
                .build()
        )
    }
}

// Converts a retrofit response into a type safe ApiResponse object
fun <T> retrofit2.Response<T>.check(): ApiResponse<T> {
    val body = this.body()
    // A successful code with a null body, such as 204, still yields Error.
    return if (this.isSuccessful && body != null) {
        ApiResponse.Success(body)
    } else {
        ApiResponse.Error(this.code(), this.message())
    }
}

fun <T: Any> Single<retrofit2.Response<T>>.toApiResponse(): Single<ApiResponse<T>> {
    return this.map { response ->
        val body = response.body()
        if (response.isSuccessful && body != null) {
            ApiResponse.Success(body)
        } else {
            ApiResponse.Error(response.code(), response.message(), response.errorBody()?.string())
        }
    }
}
