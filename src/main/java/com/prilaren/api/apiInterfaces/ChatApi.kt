/*
 * Declares chat and match calls, each returning its payload wrapped in ApiResponse. Match ids come
 * back as an untyped JsonObject, while archiving, deleting and favoriting each take their own body
 * object.
 */
package com.prilaren.api.apiInterfaces

import com.google.gson.JsonObject
import com.prilaren.dataobjects.ChatCountModel
import com.prilaren.dataobjects.DeleteMatchBody
import com.prilaren.dataobjects.FavoriteMatchBody
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.SetArchivedBody
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import java.io.IOException
import okhttp3.ResponseBody

interface ChatApi {
    fun getActiveNotes(userId: String): ApiResponse<List<NoteProfile>>

    @Throws(IOException::class)
    fun getChatCount(): ApiResponse<ChatCountModel>

    fun setGetStreamMessageRead(messageId: String): ApiResponse<Any>

    /**
     * The match id goes as its own argument beside the SetArchivedBody.
     */
    fun setMatchArchivedOrNot(
        matchId: String, model: SetArchivedBody
    ): ApiResponse<Any>

    /**
     * The JsonObject result has no fixed shape in this signature, so callers read fields from it
     * by name.
     */
    fun getMatchId(
        userId1: String,
        userId2: String,
        source: String,
    ): ApiResponse<JsonObject>

    @Throws(IOException::class)
    fun deleteMatch(
        model: DeleteMatchBody
    ): ApiResponse<Any>

    @Throws(IOException::class)
    fun favoriteConversation(
        requestBody: FavoriteMatchBody
    ): ApiResponse<ResponseBody>
}
