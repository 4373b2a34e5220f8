/*
 * Declares the chat network calls as blocking functions, each returning an ApiResponse that holds
 * either the decoded payload or an error. ChatRepository receives an implementation through
 * injection and converts each result into its own Response type.
 */
package com.prilaren.chat.network

import com.google.gson.JsonObject
import com.prilaren.dataobjects.ChatCountModel
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.FavoriteMatchBody
import com.prilaren.dataobjects.MatchesPaginatedResponse
import com.prilaren.dataobjects.MessageModel
import com.prilaren.dataobjects.MatchesResponse
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.SetArchivedBody
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import java.io.IOException
import okhttp3.ResponseBody

interface ChatApi {
    /**
     * The Throws annotation only affects Java callers, who must then handle IOException; Kotlin
     * callers are not forced to catch it.
     */
    @Throws(IOException::class)
    fun sendMessage(message: MessageModel) : ApiResponse<ChatMessage>

    /**
     * oldestId may be null; ChatRepository passes it through unchanged, so this interface defines
     * no meaning for null.
     */
    fun getChatHistory(
        matchId : String,
        oldestId: String?,
    ) : ApiResponse<List<ChatMessage>>

    fun setMessageRead(messageId: String, ) : ApiResponse<Any>

    fun setGetStreamMessageRead(messageId: String ) : ApiResponse<Any>

    fun setMatchArchivedOrNot(
        matchId: String,
        model: SetArchivedBody,
    ) : ApiResponse<Any>

    fun getActiveMatches(userId: String) : ApiResponse<MatchesResponse>

    fun getActiveNotes(userId: String) : ApiResponse<List<NoteProfile>>

    fun getInactiveNotes(userId: String) : ApiResponse<List<NoteProfile>>

    @Throws(IOException::class)
    fun favoriteConversation(requestBody: FavoriteMatchBody) : ApiResponse<ResponseBody>

    /**
     * The result is an untyped JsonObject, so callers read the fields they need from it.
     */
    fun getMatchId(
        userId1: String,
        userId2: String,
        source: String
    ) : ApiResponse<JsonObject>

    fun getCommentHistory(
        userId: String,
        matchId: String
    ) : ApiResponse<List<Comment>>

    @Throws(IOException::class)
    fun getChatCount() : ApiResponse<ChatCountModel>

    /**
     * cursor and timeStamp are both nullable, and ChatRepository.getChatList forwards them exactly
     * as given.
     */
    fun getChatList(
        userId: String,
        type: String,
        cursor: String?,
        timeStamp: Long?,
    ) : ApiResponse<MatchesPaginatedResponse>
}
