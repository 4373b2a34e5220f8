/*
 * Wraps data for consumers as Success with optional headers, Loading carrying the previous stale
 * value, or an Error split into NetworkError and OtherError, the latter defaulting its code to -1.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles

import okhttp3.Headers

sealed class Response<T> {

	abstract val data: T?

	data class Success<T>(override val data: T, val headers: Headers? = null) : Response<T>()

	data class Loading<T>(override val data: T /*  stale value */) : Response<T>()

	sealed class Error<T>(open val message: String, open val code: Int) : Response<T>() {

		data class NetworkError<T>(override val message: String, override val code: Int, val errorBody: String? = null, override val data: T? = null) : Error<T>(message, code)

		data class OtherError<T>(override val message: String, override val code: Int = -1, val errorBody: String? = null, override val data: T? = null) : Error<T>(message, code)
	}
}
