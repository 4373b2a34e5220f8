/*
 * Turns each chat-related call on the injected MutualApi into a blocking Retrofit execute() and
 * folds the outcome into ApiResponse.Success or ApiResponse.Error. Every method follows the same
 * path: build the call, run it inside try/catch so that a thrown exception becomes an Error with
 * code 300, then treat the reply as a success only when it is 2xx and, for typed results, has a
 * non-null body. Outcomes are logged through Timber with the code and final request URL. The only
 * other state is a set of SharedPreferences flags that sendMessage and getChatList read first, to
 * return a forced 400 or 500 without touching the network.
 */
package com.prilaren.api.retrofit

import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.prilaren.chat.network.ChatApi
import com.prilaren.dataobjects.ChatCountModel
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.DeleteMatchBody
import com.prilaren.dataobjects.FavoriteMatchBody
import com.prilaren.dataobjects.MatchesPaginatedResponse
import com.prilaren.dataobjects.MatchesResponse
import com.prilaren.dataobjects.MessageModel
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.SetArchivedBody
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.service.MutualApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Implements two interfaces that share the simple name ChatApi: the imported chat.network one and
 * the one written out in full, which has to be fully qualified because the import already claims
 * the short name. Each method is blocking, because execute() holds the calling thread until the
 * reply or failure arrives.
 */
class ChatRetrofitApi @Inject constructor(
    private val mutualApi: MutualApi.IMutualApi,
    private val pref: SharedPreferences
) : ChatApi, com.prilaren.api.apiInterfaces.ChatApi {

    /**
     * Returns the server's ChatMessage for the sent MessageModel. The forced-error flags are
     * checked before any request is built, so when one is set nothing is sent at all.
     */
    override fun sendMessage(message: MessageModel): ApiResponse<ChatMessage> {
        // Check for forced error codes from SharedPreferences
        if (pref.getBoolean("enable_send_message_400", false)) {
            // The 400 flag is tested before the 500 flag, so if both are true the result is
            // Error(400, "Bad Request").
            return ApiResponse.Error(
                code = 400,
                message = "Bad Request"
            )
        }
        // Reached only when the 400 flag is false; a true 500 flag then yields Error(500,
        // "Internal Server Error").
        if (pref.getBoolean("enable_send_message_500", false)) {
            return ApiResponse.Error(
                code = 500,
                message = "Internal Server Error"
            )
        }
        // The try is an expression that yields the Retrofit Response; the catch never falls
        // through but returns from the method, so code after this point always has a real
        // response.
        val response = try {
            val request = mutualApi.sendMessage(message)
            request.execute()
        } catch (e: Exception) {
            // All three branches use code 300, so only the message prefix (UnknownHost, Timeout,
            // Error) tells the kinds of thrown failure apart. The catch-all also appends the
            // MessageModel's string form.
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}, Body: $message"
                    )
            }
        }
        val body = response.body()
        // Both conditions must hold. A 2xx reply with no body, for example 204, falls into the
        // Error branch and carries that 2xx code.
        return if (response.isSuccessful && body != null) {
            Timber.i(
                "Send Message Succeeded, Code: ${response.code()}, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Success(body)
        } else {
            Timber.e(
                "Send Message Failed, Code: ${response.code()}, Message: ${
                    response.message()
                }, Url: ${response.raw().request.url}, Body: $message"
            )
            // errorBody().string() reads the error stream in full. On the 2xx-with-null-body path
            // Retrofit gives no error body, so errorBody stays null there.
            ApiResponse.Error(
                code = response.code(),
                message = response.message(),
                errorBody = response.errorBody()?.string(),
            )
        }
    }

    /**
     * Fetches the user's active matches. Unlike its neighbours, every exception maps to the same
     * "Error:" message with code 300, and a success is not logged.
     */
    override fun getActiveMatches(userId: String): ApiResponse<MatchesResponse> {
        val response = try {
            mutualApi.getActiveMatches(userId).execute()
        } catch (e: Exception) {
            return ApiResponse.Error(code = 300, message = "Error: ${e.message}")
        }
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            ApiResponse.Success(body)
        } else {
            // Only the HTTP code and status message are kept; the error body is not read.
            Timber.e("Get Active Matches Failed, Code: ${response.code()}, Message: ${response.message()}")
            ApiResponse.Error(code = response.code(), message = response.message())
        }
    }

    /**
     * Fetches the user's active NoteProfile list; the flow matches sendMessage without forced
     * errors or the body text in the messages.
     */
    override fun getActiveNotes(userId: String): ApiResponse<List<NoteProfile>> {
        val response = try {
            val request = mutualApi.getActiveNotes(userId)
            request.execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}"
                    )
            }
        }
        // An empty JSON array still gives a non-null body, so it becomes Success(emptyList) rather
        // than an Error.
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Timber.i(
                "Get Active Notes Succeeded, Code: ${response.code()}, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Success(body)
        } else {
            Timber.e(
                "Get Active Notes Failed, Code: ${response.code()}, Message: ${
                    response.message()
                }, Url: ${response.raw().request.url}"
            )
            // No errorBody is passed, so callers of the notes endpoints see only the code and
            // status message.
            ApiResponse.Error(
                code = response.code(),
                message = response.message()
            )
        }
    }

    /**
     * Same handling as getActiveNotes, but calls getInactiveNotes on MutualApi.
     */
    override fun getInactiveNotes(userId: String): ApiResponse<List<NoteProfile>> {
        val response = try {
            val request = mutualApi.getInactiveNotes(userId)
            request.execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}"
                    )
            }
        }
        // Success needs a 2xx code and a parsed list; a null body on 2xx becomes an Error carrying
        // that 2xx code.
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Timber.i(
                "Get Inactive Notes Succeeded, Code: ${response.code()}, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Success(body)
        } else {
            Timber.e(
                "Get Inactive Notes Failed, Code: ${response.code()}, Message: ${
                    response.message()
                }, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Error(
                code = response.code(),
                message = response.message()
            )
        }
    }

    /** Deletes the match of the given chat channel for the user; any 2xx is a success. */
    override fun deleteMatch(model: DeleteMatchBody): ApiResponse<Any> {
        // The DeleteMatchBody appears in the catch-all message and in the failure log, which helps
        // match a failed delete to its input.
        val response = try {
            mutualApi.deleteMatch(model).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(code = 300, message = "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(code = 300, message = "Timeout: ${e.message}")
                else -> ApiResponse.Error(code = 300, message = "Error: ${e.message}, Body: $model")
            }
        }
        // The body is never read, so any 2xx, 204 included, counts as success.
        return if (response.isSuccessful) {
            Timber.i("Delete Match Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            // The success value is a new Any() with no content. Callers learn only that the delete
            // went through.
            ApiResponse.Success(Any())
        } else {
            Timber.e("Delete Match Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $model")
            // The error body text is read here and handed back with the code and status message.
            ApiResponse.Error(code = response.code(), message = response.message(), errorBody = response.errorBody()?.string())
        }
    }

    /**
     * Sends the favorite flag for a conversation and returns the raw ResponseBody. That body is
     * not read here, so the caller holds the open response stream.
     */
    override fun favoriteConversation(requestBody: FavoriteMatchBody): ApiResponse<ResponseBody> {
        val response = try {
            val request = mutualApi.favoriteConversation(requestBody)
            request.execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}, Body: $requestBody"
                    )
            }
        }
        // The body is untyped, so it is non-null for a normal 2xx reply with content.
        val body = response.body()

        return if (response.isSuccessful && body != null) {
            // requestBody.favorite only chooses between the Favorite and Unfavorite log wording;
            // the value returned is the same either way.
            if (requestBody.favorite)
                Timber.i(
                    "Favorite Conversation Succeeded, Code: ${response.code()}, Url: ${
                        response.raw().request.url
                    }"
                )
            else
                Timber.i(
                    "Unfavorite Conversation Succeeded, Code: ${response.code()}, Url: ${
                        response.raw().request.url
                    } "
                )
            // The ResponseBody is handed over unread; reading or closing it is left to the
            // receiver.
            ApiResponse.Success(body)
        } else {
            // Failure logs also include the whole request body for context.
            if (requestBody.favorite)
                Timber.e(
                    "Favorite Conversation Failed, Code: ${response.code()}, Message: ${
                        response.message()
                    }, Url: ${response.raw().request.url}, Body: $requestBody"
                )
            else
                Timber.e(
                    "Unfavorite Conversation Failed, Code: ${response.code()}, Message: ${
                        response.message()
                    }, Url: ${response.raw().request.url}, Body: $requestBody"
                )
            // Same error shape as sendMessage: code, status message and the error body text.
            ApiResponse.Error(
                code = response.code(),
                message = response.message(),
                errorBody = response.errorBody()?.string()
            )
        }
    }

    /**
     * Looks up the match between two user ids. source is not sent to the server; it only appears
     * in the catch-all message and the failure log, to show which caller asked.
     */
    override fun getMatchId(
        userId1: String,
        userId2: String,
        source: String
    ): ApiResponse<JsonObject> {
        val response = try {
            // Only the two user ids go to MutualApi; argument order is kept as received.
            val request = mutualApi.getMatchId(userId1, userId2)
            request.execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}, Source: $source"
                    )
            }
        }
        // The JsonObject is returned as parsed, with no field checked here.
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Timber.i(
                "Get Match Id Succeeded, Code: ${response.code()}, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Success(body)
        } else {
            Timber.e(
                "Get Match Id Failed, Code: ${response.code()}, Message: ${
                    response.message()
                }, Url: ${
                    response.raw().request.url
                }, Source: $source"
            )
            // The error body is not read; only the code and status message reach the caller.
            ApiResponse.Error(
                code = response.code(),
                message = response.message()
            )
        }
    }

    /**
     * Fetches the comments for one match as seen by userId. It is the only method that treats an
     * empty 204 reply as a valid answer.
     */
    override fun getCommentHistory(userId: String, matchId: String): ApiResponse<List<Comment>> {
        val response = try {
            val request = mutualApi.getCommentHistory(userId, matchId)
            request.execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}"
                    )
            }
        }
        val body = response.body()
        // A 204 reply passes even though body is null. Example: 204 gives Success(emptyList()),
        // 200 with a list gives Success(list), but 200 with a null body fails both tests and gives
        // Error(200, ...).
        return if ((response.isSuccessful && body != null) || response.code() == 204) {
            Timber.i(
                "Get Comment History Succeeded, Code: ${response.code()}, Url: ${
                    response.raw().request.url
                }"
            )
            // The Elvis fallback is needed only for the 204 case, where body is null.
            ApiResponse.Success(body ?: emptyList())
        } else {
            Timber.e(
                "Get Comment History Failed, Code: ${response.code()}, Message: ${
                    response.message()
                }, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Error(
                code = response.code(),
                message = response.message()
            )
        }
    }

    /**
     * Takes no arguments, so whatever identifies the user must come from the MutualApi setup.
     */
    override fun getChatCount(): ApiResponse<ChatCountModel> {
        val response = try {
            val request = mutualApi.getChatCount()
            request.execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}"
                    )
            }
        }
        // A 2xx reply without a parsed ChatCountModel becomes an Error with that code and a null
        // error body.
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Timber.i(
                "Get Chat Count Succeeded, Code: ${response.code()}, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Success(body)
        } else {
            Timber.e(
                "Get Chat Count Failed, Code: ${response.code()}, Message: ${
                    response.message()
                }, Url: ${
                    response.raw().request.url
                }"
            )
            // This error includes the error body text, like sendMessage and favoriteConversation.
            ApiResponse.Error(
                code = response.code(),
                message = response.message(),
                errorBody = response.errorBody()?.string()
            )
        }
    }

    /**
     * Fetches one page of the chat list for a type. The forced-error flags are chosen by type:
     * "favorite" and "active" share the chat_list flags, "new" uses the new_matches flags, and any
     * other type skips both checks.
     */
    override fun getChatList(
        userId: String,
        type: String,
        cursor: String?,
        timeStamp: Long?
    ): ApiResponse<MatchesPaginatedResponse> {
        // Check for forced error codes from SharedPreferences
        if ((type == "favorite" || type == "active")
            && (pref.getBoolean("enable_chat_list_400", false)
                    || pref.getBoolean("enable_chat_list_500", false))
        ) {
            // The 400 flag wins over the 500 flag. Example: type "active", chat_list_400 false and
            // chat_list_500 true gives Error(500, "Internal Server Error"); with both true it
            // gives Error(400, "Bad Request").
            return if (pref.getBoolean("enable_chat_list_400", false)) {
                ApiResponse.Error(400, "Bad Request")
            } else {
                ApiResponse.Error(500, "Internal Server Error")
            }
        }

        // Same rule with a separate pair of flags, so forcing errors on "new" does not affect
        // "favorite" or "active" and the reverse.
        if (type == "new"
            && (pref.getBoolean("enable_new_matches_400", false)
                    || pref.getBoolean("enable_new_matches_500", false))
        ) {
            return if (pref.getBoolean("enable_new_matches_400", false)) {
                ApiResponse.Error(400, "Bad Request")
            } else {
                ApiResponse.Error(500, "Internal Server Error")
            }
        }
        val response = try {
            // cursor is passed through as-is and the page size is fixed at 20. The Long timestamp
            // is sent as its decimal string, and a null timestamp stays null thanks to the safe
            // call.
            val request = mutualApi.getChatList(
                userId,
                type,
                cursor,
                timeStamp?.toString(),
                20
            )
            request.execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}"
                    )
            }
        }
        // The paginated body is returned untouched; any cursor for the next page stays inside it
        // for the caller to read.
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Timber.i(
                "Get Chat List Succeeded, Code: ${response.code()}, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Success(body)
        } else {
            Timber.e(
                "Get Chat List Failed, Code: ${response.code()}, Message: ${
                    response.message()
                }, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Error(
                code = response.code(),
                message = response.message()
            )
        }
    }

    /**
     * Loads the messages of one match; oldestId, when given, is passed on so the server can page
     * relative to that message, and may be null.
     */
    override fun getChatHistory(
        matchId: String,
        oldestId: String?
    ): ApiResponse<List<ChatMessage>> {
        val response = try {
            val request = mutualApi.getChatHistory(matchId, oldestId)
            request.execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}"
                    )
            }
        }
        // A 2xx reply with a null body becomes an Error carrying that 2xx code, not an empty list.
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Timber.i(
                "Get Chat History Succeeded, Code: ${response.code()}, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Success(body)
        } else {
            Timber.e(
                "Get Chat History Failed, Code: ${response.code()}, Message: ${
                    response.message()
                }, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Error(
                code = response.code(),
                message = response.message()
            )
        }
    }

    /**
     * Marks a message as read by its id through setGetStreamMessageRead on MutualApi. Any 2xx
     * counts, whatever the body.
     */
    override fun setGetStreamMessageRead(messageId: String): ApiResponse<Any> {
        val response = try {
            val request = mutualApi.setGetStreamMessageRead(messageId)
            request.execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}"
                    )
            }
        }
        // The body is ignored, so a 204 reply is a success here, unlike in the typed methods.
        return if (response.isSuccessful) {
            Timber.i(
                "Set Get Stream Message Read Succeeded, Code: ${response.code()}, Url: ${
                    response.raw().request.url
                }"
            )
            // The success value is a new Any() carrying no data.
            ApiResponse.Success(Any())
        } else {
            Timber.e(
                "Set Get Stream Message Read Failed, Code: ${response.code()}, Message: ${
                    response.message()
                }, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Error(
                code = response.code(),
                message = response.message()
            )
        }
    }

    /**
     * Sets the archived state of one match: matchId picks the match and the SetArchivedBody
     * carries the change. The model appears in the catch-all message and the failure log.
     */
    override fun setMatchArchivedOrNot(
        matchId: String,
        model: SetArchivedBody
    ): ApiResponse<Any> {
        val response = try {
            val request = mutualApi.setMatchArchivedOrNot(matchId, model)
            request.execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}, Body: $model"
                    )
            }
        }
        // Only the status code matters; any body is left unread.
        return if (response.isSuccessful) {
            Timber.i(
                "Set Match Archived Succeeded, Code: ${response.code()}, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Success(Any())
        } else {
            Timber.e(
                "Set Match Archived Failed, Code: ${response.code()}, Message: ${
                    response.message()
                }, Url: ${
                    response.raw().request.url
                }, Body: $model"
            )
            // The error body is not read, so only the code and status message come back.
            ApiResponse.Error(
                code = response.code(),
                message = response.message()
            )
        }
    }

    /**
     * Same flow as setGetStreamMessageRead, but calls setMessageRead on MutualApi with the message
     * id.
     */
    override fun setMessageRead(messageId: String): ApiResponse<Any> {
        val response = try {
            val request = mutualApi.setMessageRead(messageId)
            request.execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "UnknownHost: ${e.message}"
                    )

                is SocketTimeoutException ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Timeout: ${e.message}"
                    )

                else ->
                    ApiResponse.Error(
                        code = 300,
                        message = "Error: ${e.message}"
                    )
            }
        }
        // Any 2xx is success, body or not.
        return if (response.isSuccessful) {
            Timber.i(
                "Set Message Read Succeeded, Code: ${response.code()}, Url: ${
                    response.raw().request.url
                }"
            )
            ApiResponse.Success(Any())
        } else {
            Timber.e(
                "Set Message Read Failed, Code: ${response.code()}, Message: ${
                    response.message()
                }, Url: ${
                    response.raw().request.url
                }"
            )
            // A non-2xx reply gives back its code and status message without the error body.
            ApiResponse.Error(
                code = response.code(),
                message = response.message()
            )
        }
    }
}
