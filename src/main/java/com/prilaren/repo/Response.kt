/*
 * Represents a repository result as loading, success, or a network or other error, each of which
 * can carry data.
 */
package com.prilaren.repo

sealed class Response<T> {
    abstract val data: T?

    data class Loading<T>(override val data: T) : Response<T>()
    data class Success<T>(override val data: T) : Response<T>()
    /**
     * Both subclasses override message and code, so the base constructor arguments only mirror
     * those values.
     */
    sealed class Error<T>(open val message: String, open val code: Int) : Response<T>() {
        data class NetworkError<T>(
            override val message: String,
            override val code: Int,
            val errorBody: String? = null,
            override val data: T? = null
        ) : Error<T>(message, code)

        // The code defaults to -1 when no status code applies.
        data class OtherError<T>(
            override val message: String,
            override val code: Int = -1,
            val errorBody: String? = null,
            override val data: T? = null
        ) : Error<T>(message, code)
    }
}
