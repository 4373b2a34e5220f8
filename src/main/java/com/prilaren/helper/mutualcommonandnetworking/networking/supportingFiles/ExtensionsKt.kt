/*
 * Turns Retrofit calls and responses into ApiResponse values: executeWithTimeoutCatch folds any
 * exception thrown by a blocking call into an error response, then check or toApiResponse maps a
 * response, treating only a successful status with a non-null body as Success.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles

import io.reactivex.rxjava3.core.Single
import okhttp3.Protocol
import okhttp3.ResponseBody
import retrofit2.Call

fun <T> Call<T>.executeWithTimeoutCatch(): retrofit2.Response<T> {
    return try {
        this.execute()
    } catch (e: Exception) {
        retrofit2.Response.error(
            ResponseBody.create(null, ""),
            okhttp3.Response.Builder()
                .request(this.request())
                .code(598) // custom code for requests that failed with an exception
                .message("timeout: ${e.message}")
                .protocol(Protocol.HTTP_1_1)
                .build()
        )
    }
}

fun <T : Any> retrofit2.Response<T>.check(): ApiResponse<T> {
    val result: ApiResponse<T>
    val body = body()
    // An empty body fails this test even on a successful status, so a 204 with no body becomes
    // Error(204, message) with no errorBody.
    if (!(isSuccessful && body != null))
        result = ApiResponse.Error(code(), message())
    else result = ApiResponse.Success(body)
    return result
}

fun <T> Single<retrofit2.Response<T>>.toApiResponse(): Single<ApiResponse<T>> {
    return this.map { response ->
        val body = response.body()

        val data = body

        if (response.isSuccessful && data != null)
            ApiResponse.Success(data)
        else {
            // errorBody().string() reads the error stream here, so the text is consumed once and
            // kept in the Error.
            ApiResponse.Error(code = response.code(), message = response.message(), errorBody = response.errorBody()?.string())
        }
    }
}
