/*
 * Runs the Retrofit list call synchronously and wraps the outcome in ApiResponse. Any thrown
 * exception becomes Error with code 300 and a message prefixed by its kind. An HTTP success with a
 * non-null body becomes Success. Anything else becomes Error carrying the HTTP code and message.
 * Both outcomes of a completed call are logged through Timber. Because execute blocks, callers
 * must run this off the main thread.
 */
package com.prilaren.speedDating.network.sdApi

import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import retrofit2.Response
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

class SDRetrofitApi @Inject constructor(private val api: ISDApi) : SDApi {
    override fun getList(): ApiResponse<List<SpeedDatingUser>> {
        val list: List<SpeedDatingUser>?

        val response: Response<List<SpeedDatingUser>>
        try {

            response = api.getList().execute()
            list = response.body()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(
                    300,
                    "Timeout: ${e.message}"
                )
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }

        // A 2xx code with an empty body, such as 204, gives a null list and lands in the Error
        // branch.
        return if (response.isSuccessful && list != null) {
            Timber.i(
                "Get Speed Dating List Succeeded, Code: " +
                        "${response.code()}, Url: ${response.raw().request.url}"
            )
            ApiResponse.Success(list)
        } else {
            Timber.e(
                "Get Speed Dating List Failed, Code: ${response.code()}, " +
                        "Message: ${response.message()}, " +
                        "Url: ${response.raw().request.url}"
            )
            ApiResponse.Error(response.code(), response.message())
        }
    }
}
