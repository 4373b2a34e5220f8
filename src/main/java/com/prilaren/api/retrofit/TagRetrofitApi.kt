/*
 * Puts the synchronous Retrofit calls of MutualApi.IMutualApi behind the TagApi interface and
 * turns each response or thrown exception into an ApiResponse. Every method except
 * getInterestsForUserRX follows the same steps: it executes the call on the current thread, logs
 * the outcome through Timber, and returns Success or Error. getInterestsForUserRX hands that work
 * to the shared executeWithTimeoutCatch and check helpers instead. No state is kept between calls
 * beyond the injected dependencies, so the methods can be called in any order.
 */
package com.prilaren.api.retrofit

import android.content.res.AssetManager
import com.prilaren.dataobjects.AddInterestBody
import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.check
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.executeWithTimeoutCatch
import com.prilaren.service.MutualApi
import com.prilaren.user.TagApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

class TagRetrofitApi @Inject constructor(
    private val assets: AssetManager,
    private val mutualApi: MutualApi.IMutualApi
) : TagApi {
    /**
     * This uses the same service call as getInterestsForUser, but it leaves failure handling and
     * response conversion to the shared extension helpers rather than building the result inline.
     */
    override fun getInterestsForUserRX(userId: String): ApiResponse<List<Interest>> {
        return mutualApi.getInterestsForUser(userId).executeWithTimeoutCatch().check()
    }

    override fun getAllInterests(userId: String): ApiResponse<List<Interest>> {
        try {
            // execute() blocks until the response arrives, so callers must run this off the main
            // thread.
            val res = mutualApi.getAllInterests(userId).execute()
            val body = res.body()
            // Both conditions are needed, because a successful status with a null body still goes
            // to the Error branch. For example, a 200 with no body returns Error(200, message),
            // and a 404 returns Error(404, message).
            return if (res.isSuccessful && body != null) {
                Timber.i("Get All Interests Succeeded, Code: ${res.code()}, Url: ${res.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get All Interests Failed, Code: ${res.code()}, Message: ${res.message()}, Url: ${res.raw().request.url}")
                ApiResponse.Error(res.code(), res.message())
            }
        } catch (e: Exception) {
            // Every exception maps to code 300, and only the message prefix tells an unresolvable
            // host, a timeout and any other failure apart.
            return if (e is UnknownHostException) {
                ApiResponse.Error(300, "UnknownHost: ${e.message}") //TODO what is this code
            } else if (e is SocketTimeoutException) {
                ApiResponse.Error(300, "Timeout: ${e.message}") //TODO what is this code
            } else {
                ApiResponse.Error(300, "Error: ${e.message}") //TODO what is this code
            }
        }
    }

    /**
     * This takes the same steps and gives the same outcomes as getAllInterests, but calls
     * getInterestsForUser on the service.
     */
    override fun getInterestsForUser(userId: String): ApiResponse<List<Interest>> {
        try {
            val res = mutualApi.getInterestsForUser(userId).execute()
            val body = res.body()
            return if (res.isSuccessful && body != null) {
                Timber.i("Get Interests for User Succeeded, Code: ${res.code()}, Url: ${res.raw().request.url}")
                ApiResponse.Success(body)
            } else {
                Timber.e("Get Interests for User Failed, Code: ${res.code()}, Message: ${res.message()}, Url: ${res.raw().request.url}")
                ApiResponse.Error(res.code(), res.message())
            }
        } catch (e: Exception) {
            return if (e is UnknownHostException) {
                ApiResponse.Error(300, "UnknownHost: ${e.message}") //TODO what is this code
            } else if (e is SocketTimeoutException) {
                ApiResponse.Error(300, "Timeout: ${e.message}") //TODO what is this code
            } else {
                ApiResponse.Error(300, "Error: ${e.message}") //TODO what is this code
            }
        }
    }

    /**
     * The interest argument is never sent to the server. Its tagText only appears in the log
     * lines.
     */
    override fun addInterest(
        userId: String,
        model: AddInterestBody,
        interest: Interest
    ): ApiResponse<Any> {
        try {
            val res = mutualApi.addInterest(userId, model).execute()
            // Only the status is checked, so any response body is ignored, and Success wraps a new
            // Any() that carries nothing from the response.
            return if (res.isSuccessful) {
                Timber.i("interestBug Add Interest Succeeded, Code: ${res.code()}, Url: ${res.raw().request.url}" +
                        " interest text ${interest.tagText}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("interestBug Add Interest Failed, Code: ${res.code()}, Message: ${res.message()}, Url: ${res.raw().request.url}" +
                        ", interest text ${interest.tagText}, Body: $model")
                ApiResponse.Error(res.code(), res.message())
            }
        } catch (e: Exception) {
            return if (e is UnknownHostException) {
                ApiResponse.Error(300, "UnknownHost: ${e.message}") //TODO what is this code
            } else if (e is SocketTimeoutException) {
                ApiResponse.Error(300, "Timeout: ${e.message}") //TODO what is this code
            } else {
                // Only this generic-exception branch writes a log line, and only its error message
                // has the request body appended. Host and timeout failures return without logging.
                Timber.e("interestBug Add Interest Failed 300" +
                        " interest text ${interest.tagText}")
                ApiResponse.Error(300, "Error: ${e.message}, Body: $model") //TODO what is this code
            }
        }
    }

    /**
     * This mirrors addInterest: the interest is used only for its tagText in the logs, and success
     * is judged by the status alone.
     */
    override fun deleteInterest(
        userId: String,
        userSelectedTagId: String,
        interest: Interest
    ): ApiResponse<Any> {
        try {
            val res = mutualApi.deleteInterest(userId, userSelectedTagId).execute()
            return if (res.isSuccessful) {
                Timber.i("interestBug Delete Interest Succeeded, Code: ${res.code()}, Url: ${res.raw().request.url}" +
                        " interest text ${interest.tagText}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("interestBug Delete Interest Failed, Code: ${res.code()}, Message: ${res.message()}, Url: ${res.raw().request.url}" +
                        " interest text ${interest.tagText}")
                ApiResponse.Error(res.code(), res.message())
            }
        } catch (e: Exception) {
            return if (e is UnknownHostException) {
                ApiResponse.Error(300, "UnknownHost: ${e.message}") //TODO what is this code
            } else if (e is SocketTimeoutException) {
                ApiResponse.Error(300, "Timeout: ${e.message}") //TODO what is this code
            } else {
                Timber.e("interestBug Delete Interest Failed 300" +
                        " interest text ${interest.tagText}")
                ApiResponse.Error(300, "Error: ${e.message}") //TODO what is this code
            }
        }
    }

}
