/*
 * Adapts the MutualApi Retrofit interface to ChatApi by running each request synchronously and
 * folding every outcome into an ApiResponse Success or Error. Each method builds a Call from
 * mutualApi, executes it, treats a success status with a non-null body as Success, and maps any
 * other status to Error carrying the HTTP code and message. Exceptions raised while building or
 * executing the call are caught and become Error with code 300, with a prefix naming the exception
 * kind. Boolean switches in SharedPreferences are checked before any request in getChatList and
 * sendMessage. When a switch is on, a fixed 400 or 500 Error is returned and no network call is
 * made.
 */
package com.prilaren.api

import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.prilaren.chat.network.ChatApi
import com.prilaren.dataobjects.ChatCountModel
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.FavoriteMatchBody
import com.prilaren.dataobjects.MatchesPaginatedResponse
import com.prilaren.dataobjects.MessageModel
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.service.MutualApi
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * The class keeps no mutable state of its own. The preference switches are read again on every
 * getChatList and sendMessage call, so a changed preference takes effect on the next request.
 */
class ChatRetrofitApi @Inject constructor(
    private val mutualApi: MutualApi.IMutualApi,
    private val pref: SharedPreferences
) : ChatApi {

    override fun getChatList(
        userId: String,
        type: String,
        cursor: String?,
        timeStamp: Long?,
    ): ApiResponse<MatchesPaginatedResponse> {

        // Favorite and active lists share one pair of switches, and any other type skips this
        // block. When both switches are on, 400 wins because it is tested first. For example, type
        // "active" with enable_chat_list_400 false and enable_chat_list_500 true returns
        // Error(500, "Internal Server Error") without a request.
        if ((type == "favorite" || type == "active") && 
            (pref.getBoolean("enable_chat_list_400", false) || pref.getBoolean("enable_chat_list_500", false))) {
            
            return if (pref.getBoolean("enable_chat_list_400", false)) {
                ApiResponse.Error(400, "Bad Request")
            } else {
                ApiResponse.Error(500, "Internal Server Error")
            }
        }

        // Forced error responses for the new matches list
        if (type == "new" && (pref.getBoolean("enable_new_matches_400", false) || pref.getBoolean("enable_new_matches_500", false))) {
            // Same 400-over-500 precedence as above, but with a separate pair of switches that
            // applies only to type "new".
            return if (pref.getBoolean("enable_new_matches_400", false)) {
                ApiResponse.Error(400, "Bad Request")
            } else {
                ApiResponse.Error(500, "Internal Server Error")
            }
        }

        return try {
            // A null cursor is passed through as null. The timestamp is sent as its decimal
            // string, or null when absent, for example 1700 becomes "1700". The final argument is
            // always 20.
            val call = mutualApi.getChatList(
                userId,
                type,
                cursor,
                timeStamp?.toString(),
                20
            )
            // execute() blocks the calling thread until a response arrives or an exception is
            // thrown, so every method here has to be called off the Android main thread.
            val response = call.execute()
            val data = response.body()

            // A success status with a null body still counts as failure. For example, a 204
            // reaches the else branch and is reported as Error(204, message).
            if (response.isSuccessful && data != null) {
                Timber.i("Get Chat List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(data)
            } else {
                Timber.e("Get Chat List Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (ex: Exception) {
            // Every transport failure collapses to code 300, and only the message prefix tells
            // unknown host, timeout and other errors apart. If ex.message is null, the text reads,
            // for example, "Timeout: null".
            when (ex) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${ex.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${ex.message}")
                else -> ApiResponse.Error(300, "Error: ${ex.message}")
            }
        }
    }

    /**
     * oldestId may be null and is passed through unchanged. The result list is whatever the server
     * returns, and an empty list still counts as Success.
     */
    override fun getChatHistory(matchId: String, oldestId: String?): ApiResponse<List<ChatMessage>> {
        return try {
            val call = mutualApi.getChatHistory(matchId, oldestId)
            val response = call.execute()
            val messages = response.body()

            if (response.isSuccessful && messages != null) {
                Timber.i("Get Chat History Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(messages)
            } else {
                Timber.e("Get Chat History Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (ex: Exception) {
            when (ex) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${ex.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${ex.message}")
                else -> ApiResponse.Error(300, "Error: ${ex.message}")
            }
        }
    }

    /**
     * Only IOException from reading the error body escapes. Failures during execute() are
     * converted to Error(300, ...) in the catch below.
     */
    @Throws(IOException::class)
    override fun sendMessage(message: MessageModel): ApiResponse<ChatMessage> {

        // Forced error responses for sendMessage
        if (pref.getBoolean("enable_send_message_400", false) || pref.getBoolean("enable_send_message_500", false)) {
            // When both send-message switches are on, 400 takes precedence over 500.
            return if (pref.getBoolean("enable_send_message_400", false)) {
                ApiResponse.Error(400, "Bad Request")
            } else {
                ApiResponse.Error(500, "Internal Server Error")
            }
        }

        // These are declared as vals outside the try so they can be used after it. The catch
        // always returns, so the compiler knows both are assigned on the path that reaches the
        // final return.
        val response: Response<ChatMessage>
        val sentMessage: ChatMessage?
        try {
            val call = mutualApi.sendMessage(message)
            response = call.execute()
            sentMessage = response.body()
        } catch (ex: Exception) {
            return when (ex) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${ex.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${ex.message}")
                else -> ApiResponse.Error(300, "Error: ${ex.message}")
            }
        }

        // Reading the error body happens outside the try, so its IOException propagates
        return if (response.isSuccessful && sentMessage != null) {
            Timber.i("Send Message Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(sentMessage)
        } else {
            Timber.e("Send Message Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            // The third argument is the raw error body text, or null when there is none. string()
            // consumes the OkHttp body, so it can be read only once.
            ApiResponse.Error(
                response.code(),
                response.message(),
                response.errorBody()?.string()
            )
        }
    }

    /**
     * The response body is never read. Any success status, including one with an empty body,
     * yields Success wrapping a fresh placeholder Any().
     */
    override fun setMessageRead(messageId: String): ApiResponse<Any> {
        return try {
            val call = mutualApi.setMessageRead(messageId)
            val response = call.execute()

            // Unlike the other methods, a null body does not make this call fail.
            if (response.isSuccessful) {
                Timber.i("Set Message Read Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Set Message Read Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (ex: Exception) {
            when (ex) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${ex.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${ex.message}")
                else -> ApiResponse.Error(300, "Error: ${ex.message}")
            }
        }
    }

    /**
     * Follows the same shape as sendMessage but has no preference switches. Error-body reading
     * happens after the try, so its IOException reaches the caller.
     */
    @Throws(IOException::class)
    override fun getChatCount(): ApiResponse<ChatCountModel> {
        val response: Response<ChatCountModel>
        val chatCount: ChatCountModel?
        try {
            val call = mutualApi.getChatCount()
            response = call.execute()
            chatCount = response.body()
        } catch (ex: Exception) {
            return when (ex) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${ex.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${ex.message}")
                else -> ApiResponse.Error(300, "Error: ${ex.message}")
            }
        }

        return if (response.isSuccessful && chatCount != null) {
            Timber.i("Get Chat Count Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(chatCount)
        } else {
            Timber.e("Get Chat Count Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(
                response.code(),
                response.message(),
                response.errorBody()?.string()
            )
        }
    }

    override fun getCommentHistory(userId: String, matchId: String): ApiResponse<List<Comment>> {
        return try {
            val call = mutualApi.getCommentHistory(userId, matchId)
            val response = call.execute()
            val comments = response.body()

            // 204 is accepted even with a null body and becomes an empty list. A 200 with a null
            // body still fails. For example, 204 gives Success(emptyList()), while 200 with no
            // body gives Error(200, message).
            if ((response.isSuccessful && comments != null) || response.code() == 204) {
                Timber.i("Get Comment History Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(comments ?: emptyList())
            } else {
                Timber.e("Get Comment History Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (ex: Exception) {
            when (ex) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${ex.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${ex.message}")
                else -> ApiResponse.Error(300, "Error: ${ex.message}")
            }
        }
    }

    /**
     * The match data is returned as an unparsed JsonObject, so callers read its fields themselves.
     * A success status with a null body is reported as Error.
     */
    override fun getMatchId(userId1: String, userId2: String): ApiResponse<JsonObject> {
        return try {
            val call = mutualApi.getMatchId(userId1, userId2)
            val response = call.execute()
            val matchObject = response.body()

            if (response.isSuccessful && matchObject != null) {
                Timber.i("Get Match Id Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(matchObject)
            } else {
                Timber.e("Get Match Id Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (ex: Exception) {
            when (ex) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${ex.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${ex.message}")
                else -> ApiResponse.Error(300, "Error: ${ex.message}")
            }
        }
    }

    /**
     * Same structure as getChatCount. The only difference is that the favorite flag of the request
     * body picks the log wording.
     */
    @Throws(IOException::class)
    override fun favoriteConversation(requestBody: FavoriteMatchBody): ApiResponse<ResponseBody> {
        val response: Response<ResponseBody>
        val result: ResponseBody?
        try {
            val call = mutualApi.favoriteConversation(requestBody)
            response = call.execute()
            result = response.body()
        } catch (ex: Exception) {
            return when (ex) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${ex.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${ex.message}")
                else -> ApiResponse.Error(300, "Error: ${ex.message}")
            }
        }

        // The Success value is the OkHttp ResponseBody itself. Whoever receives it is responsible
        // for consuming or closing it.
        return if (response.isSuccessful && result != null) {
            // The favorite flag changes only the log text. The returned result is built the same
            // way whether favoriting or unfavoriting.
            if (requestBody.favorite) {
                Timber.i("Favorite Conversation Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            } else {
                Timber.i("Unfavorite Conversation Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            }
            ApiResponse.Success(result)
        } else {
            // The failure log mirrors the success wording, and the Error below still includes the
            // error body text.
            if (requestBody.favorite) {
                Timber.e("Favorite Conversation Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            } else {
                Timber.e("Unfavorite Conversation Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            }
            ApiResponse.Error(
                response.code(),
                response.message(),
                response.errorBody()?.string()
            )
        }
    }

    /**
     * An empty list body is a Success. Only a null body or a non-success status becomes Error, and
     * no error body text is attached.
     */
    override fun getInactiveNotes(userId: String): ApiResponse<List<NoteProfile>> {
        return try {
            val call = mutualApi.getInactiveNotes(userId)
            val response = call.execute()
            val result = response.body()
            if (response.isSuccessful && result != null) {
                Timber.i("Get Inactive Notes Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(result)
            } else {
                Timber.e("Get Inactive Notes Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (ex: Exception) {
            when (ex) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${ex.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${ex.message}")
                else -> ApiResponse.Error(300, "Error: ${ex.message}")
            }
        }
    }

    /**
     * Identical handling to getInactiveNotes except for the endpoint called. An empty list is
     * Success, and a null body or a non-success status is Error.
     */
    override fun getActiveNotes(userId: String): ApiResponse<List<NoteProfile>> {
        return try {
            val call = mutualApi.getActiveNotes(userId)
            val response = call.execute()
            val result = response.body()

            if (response.isSuccessful && result != null) {
                Timber.i("Get Active Notes Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(result)
            } else {
                Timber.e("Get Active Notes Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (ex: Exception) {
            when (ex) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${ex.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${ex.message}")
                else -> ApiResponse.Error(300, "Error: ${ex.message}")
            }
        }
    }
}
