/*
 * Wraps each ChatApi call for matches, notes, read receipts, favourites and chat counts in one
 * shape. Each API call returns its result directly, so it runs on the calling thread.
 * ApiResponse.Success becomes Response.Success with the same data, and ApiResponse.Error becomes
 * Response.Error.OtherError with its message, code and error body. The repository holds no state,
 * so its methods can be called in any order.
 */
package com.prilaren.api.repos

import com.google.gson.JsonObject
import com.prilaren.api.apiInterfaces.ChatApi
import com.prilaren.dataobjects.ChatCountModel
import com.prilaren.dataobjects.DeleteMatchBody
import com.prilaren.dataobjects.FavoriteMatchBody
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.SetArchivedBody
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
class ChatRepository @Inject constructor(private val api: ChatApi) {
    /**
     * The annotation makes IOException a checked exception for Java callers. Nothing here catches
     * it, so an exception from the call reaches the caller instead of becoming a Response.Error.
     */
    @Throws(IOException::class)
    fun deleteMatch(model: DeleteMatchBody): Response<Any> {
        return when (val response = api.deleteMatch(model)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(
                response.message,
                response.code,
                response.errorBody
            )
        }
    }

    /**
     * Unlike gold notes in AdmirersRepository, these notes are never cached, so each call goes to
     * the server.
     */
    fun getActiveNotes(userId: String): Response<List<NoteProfile>> {
        return when (val response = api.getActiveNotes(userId)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(
                response.message,
                response.code,
                response.errorBody
            )
        }
    }

    /**
     * The message id is passed through unchanged. The success data is typed Any, so callers can
     * rely only on success or failure.
     */
    fun setGetStreamMessageRead(messageId: String): Response<Any> {
        return when (val response = api.setGetStreamMessageRead(messageId)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(
                response.message,
                response.code,
                response.errorBody
            )
        }
    }

    /**
     * matchId is sent separately from the SetArchivedBody, which goes to the API unchanged.
     */
    fun setMatchArchived(matchId: String, model: SetArchivedBody): Response<Any> {
        return when (val response = api.setMatchArchivedOrNot(matchId, model)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(
                response.message,
                response.code,
                response.errorBody
            )
        }
    }

    /**
     * Returns the raw ResponseBody on success for the caller to read, and declares IOException
     * like deleteMatch.
     */
    @Throws(IOException::class)
    fun favoriteConversation(body: FavoriteMatchBody): Response<ResponseBody> {
        return when (val response = api.favoriteConversation(body)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(
                response.message,
                response.code,
                response.errorBody
            )
        }
    }

    /**
     * The result comes back as an untyped JsonObject, so callers must pick out the fields
     * themselves; the three strings are forwarded in the order given.
     */
    fun getMatchId(userId1: String, userId2: String, source: String): Response<JsonObject> {
        return when (val response = api.getMatchId(userId1, userId2, source)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(
                response.message,
                response.code,
                response.errorBody
            )
        }
    }

    @Throws(IOException::class)
    fun getChatCount(): Response<ChatCountModel> {
        return when (val response = api.getChatCount()) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(
                response.message,
                response.code,
                response.errorBody
            )
        }
    }
}
