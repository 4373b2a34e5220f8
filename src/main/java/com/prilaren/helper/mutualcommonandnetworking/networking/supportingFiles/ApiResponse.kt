/*
 * Models an API call's result as either Success, carrying data and optional headers, or Error,
 * carrying code, message, optional error body and optional data.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles

import okhttp3.Headers

sealed class ApiResponse<out T> {

	abstract val data: T?

	class Success<out T>(override val data: T, val headers: Headers? = null) : ApiResponse<T>()

	class Error<out T>(val code: Int, val message: String, val errorBody: String? = null, override val data: T? = null) : ApiResponse<T>()
}
