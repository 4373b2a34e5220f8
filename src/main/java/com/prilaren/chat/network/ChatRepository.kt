/*
 * Wraps ChatApi so that callers receive the app's Response type instead of ApiResponse. Each
 * method makes one blocking call on the injected api with its arguments unchanged. It then maps
 * ApiResponse.Success to Response.Success carrying the same data, and ApiResponse.Error to
 * Response.Error.OtherError carrying the message, code and error body. Nothing is cached, retried
 * or caught, so any exception thrown by the api reaches the caller, and the methods share no state
 * that would need a call order.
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
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

/**
 * Singleton scope asks the injector for one shared instance; the only field is the injected api,
 * so sharing adds no mutable state.
 */
@Singleton
class ChatRepository @Inject constructor(private val api: ChatApi) {

     /**
      * An IOException from api.sendMessage is not caught here and propagates, and the annotation
      * makes this visible to Java callers.
      */
     @Throws(IOException::class)
     fun sendMessage(message:MessageModel) : Response<ChatMessage> {
          // The when is an expression with no else branch, so it compiles only because ApiResponse
          // is sealed and Success and Error cover all of its subtypes. Adding a subtype would make
          // every mapping in this class fail to compile until it is handled.
          return when(val response=api.sendMessage(message)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    // Every failure becomes OtherError, and no other Response.Error variant is
                    // produced here, so callers tell failures apart by code, message or errorBody.
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }


     fun getActiveMatches(userId:String) : Response<MatchesResponse>{
          return when(val response=api.getActiveMatches(userId)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }

     fun getActiveNotes(userId:String) : Response<List<NoteProfile>>{
          return when(val response=api.getActiveNotes(userId)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }

     /**
      * oldestId is forwarded as is, null included.
      */
     fun getChatHistory(matchId:String,oldestId:String?) : Response<List<ChatMessage>>{
          return when(val response=api.getChatHistory(matchId,oldestId)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }

     fun setMessageRead(messageId:String) : Response<Any>{
          return when(val response=api.setMessageRead(messageId)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }

     fun setGetStreamMessageRead(messageId:String) : Response<Any>{
          return when(val response=api.setGetStreamMessageRead(messageId)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }


     /**
      * Delegates to setMatchArchivedOrNot; this method adds no flag of its own, so the effect of
      * the call comes only from matchId and model.
      */
     fun setMatchArchived(matchId:String,model:SetArchivedBody) : Response<Any> {
          return when(val response=api.setMatchArchivedOrNot(matchId,model)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }

     fun getInactiveNotes(userId:String) : Response<List<NoteProfile>>{
          return when(val response=api.getInactiveNotes(userId)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }

     /**
      * On success the ResponseBody is returned unread. Under OkHttp's rules the caller owns it and
      * must close it. An IOException from the api propagates uncaught.
      */
     @Throws(IOException::class)
     fun favoriteConversation(body:FavoriteMatchBody) : Response<ResponseBody>{
          return when(val response=api.favoriteConversation(body)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }


     /**
      * Arguments keep their order: userId1, then userId2, then source.
      */
     fun getMatchId(userId1:String,userId2:String,source:String) : Response<JsonObject>{
          return when(val response=api.getMatchId(userId1,userId2, source)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }

     /**
      * The parameter order, userId then matchId, matches ChatApi.getCommentHistory.
      */
     fun getCommentHistory(userId:String,matchId:String) : Response<List<Comment>>{
          return when(val response=api.getCommentHistory(userId,matchId)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }


     /**
      * As with sendMessage, any IOException from the api passes straight to the caller.
      */
     @Throws(IOException::class)
     fun getChatCount() : Response<ChatCountModel>{
          return when(val response=api.getChatCount()){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }

     /**
      * cursor, timeStamp and type are passed through with no checks or defaults, so the caller
      * must supply the values for each request itself.
      */
     fun getChatList(userId:String,type:String,cursor:String?,timeStamp:Long?) : Response<MatchesPaginatedResponse>{
          return when(val response=api.getChatList(userId, type, cursor, timeStamp)){
               is ApiResponse.Success -> Response.Success(response.data)
               is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code, response.errorBody)
               }
          }
     }
}
