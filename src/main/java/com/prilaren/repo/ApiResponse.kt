/*
 * Models an API result as success with data, or as an error with a code and message.
 */
package com.prilaren.repo

sealed class ApiResponse<T> {
    abstract val data: T?

    class Success<T>(override val data: T)      : ApiResponse<T>()
    class Error<T>(val code: Int, val message: String, val errorBody: String? = null, override val data: T? = null)
        : ApiResponse<T>()
}
