package com.prilaren.api.retrofit

import com.google.gson.JsonObject
import com.prilaren.dataobjects.ContinueConversationModel
import com.prilaren.dataobjects.JoinSpeedDatingBody
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SendMatchRequestModel
import com.prilaren.dataobjects.SpeedDatingSettingsPost
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.speedDating.network.ISpeedDatingApi
import com.prilaren.speedDating.network.SpeedDatingApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

/**
 * Each method blocks the calling thread on a synchronous execute() and maps the outcome to
 * ApiResponse. None of them rethrows, so they belong on a background thread.
 */
class SpeedDatingRetrofitApi @Inject constructor(private val api: ISpeedDatingApi) :
    SpeedDatingApi {

    override fun exitSpeedDating(): ApiResponse<Any> {
        // The try is an expression that yields the Response, and the catch returns from the
        // method. The code below runs only once a reply has arrived.
        val response = try {
            api.exitSpeedDating().execute()
        } catch (e: Exception) {
            // Every exception from execute() comes back as an Error with code 300, so callers
            // never see a throw. They can tell a transport failure from a server reply only by
            // this code. The host and timeout cases differ from the rest only in their message
            // prefix.
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }

        // Retrofit does not throw for a non-2xx reply, so server rejections arrive here with the
        // server's own status code and reason phrase. For example, a 404 becomes Error(404, "Not
        // Found").
        return if (response.isSuccessful) {
            Timber.i("Exit Speed Dating Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            // The response body is never read. Success carries a fresh placeholder object, so
            // callers can only test for Success and cannot inspect a payload.
            ApiResponse.Success(Object())
        } else {
            Timber.e("Exit Speed Dating Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Returns Success only for a 2xx reply. A failed beat is reported to the caller and is not
     * retried here.
     */
    override fun heartBeat(): ApiResponse<Any> {
        val response = try {
            api.heartBeat().execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }

        return if (response.isSuccessful) {
            Timber.i("Send Heartbeat Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Object())
        } else {
            Timber.e("Send Heartbeat Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * The interface call is leaveMatch, while this method and its log lines say chat.
     */
    override fun leaveChat(): ApiResponse<Any> {
        val response = try {
            api.leaveMatch().execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }

        return if (response.isSuccessful) {
            Timber.i("Leave Speed Dating Chat Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Object())
        } else {
            Timber.e("Leave Speed Dating Chat Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun continueConversation(matchId: String, willingToContinue: Boolean): ApiResponse<Any> {
        // The match id and the choice travel in one body, and on failure the same body goes into
        // the error message and the log.
        val body = ContinueConversationModel(matchId, willingToContinue)
        val response = try {
            api.continueConversation(body).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $body")
            }
        }

        return if (response.isSuccessful) {
            Timber.i("Continue Conversation Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Object())
        } else {
            Timber.e("Continue Conversation Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $body")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun joinSpeedDating(fcmToken: String, filters: JsonObject?): ApiResponse<Any> {
        val response = try {
            (if (filters != null) api.joinSpeedDating(filters) else api.joinSpeedDating(JoinSpeedDatingBody(fcmToken))).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }

        return if (response.isSuccessful) {
            Timber.i("Join Speed Dating Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Object())
        } else {
            // The body carries the push token, so it is kept out of the log.
            Timber.e("Join Speed Dating Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun sendMatchRequest(requestedId: String, message: String?): ApiResponse<Any> {
        val body = SendMatchRequestModel(requestedId, message)
        val response = try {
            api.sendMatchRequest(body).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $body")
            }
        }

        return if (response.isSuccessful) {
            Timber.i("Send Match Request Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Object())
        } else {
            Timber.e("Send Match Request Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $body")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun acceptMatchRequest(matchId: String, message: String?): ApiResponse<Any> {
        val body = MatchIdModel(matchId, message)
        val response = try {
            api.acceptMatch(body).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $body")
            }
        }

        return if (response.isSuccessful) {
            Timber.i("Accept Match Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Object())
        } else {
            Timber.e("Accept Match Request Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $body")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun cancelMatchRequest(matchId: String): ApiResponse<Any> {
        val body = MatchIdModel(matchId)
        val response = try {
            api.cancelMatchRequest(body).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $body")
            }
        }

        return if (response.isSuccessful) {
            Timber.i("Cancel Match Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Object())
        } else {
            Timber.e("Cancel Match Request Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $body")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * The caller builds the body here, unlike the methods above that wrap a single id themselves.
     * It is written whole into the error message and log on failure.
     */
    override fun rejectMatchRequest(body: RejectMatchBody): ApiResponse<Any> {
        val response = try {
            api.rejectMatch(body).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $body")
            }
        }

        return if (response.isSuccessful) {
            Timber.i("Reject Match Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Object())
        } else {
            Timber.e("Reject Match Request Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $body")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * On failure the settings model is written whole into both the error message and the log, so
     * everything it holds ends up there.
     */
    override fun updateSettings(model: SpeedDatingSettingsPost): ApiResponse<Any> {
        val response = try {
            api.updateSettings(model).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $model")
            }
        }

        return if (response.isSuccessful) {
            Timber.i("Update Speed Dating Settings Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Object())
        } else {
            Timber.e("Update Speed Dating Settings Request Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $model")
            ApiResponse.Error(response.code(), response.message())
        }
    }
}
