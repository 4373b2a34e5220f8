package com.prilaren.speedDating.network

import com.prilaren.dataobjects.ContinueConversationModel
import com.prilaren.dataobjects.JoinSpeedDatingBody
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SendMatchRequestModel
import com.prilaren.dataobjects.SpeedDatingSettingsPost
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path (for example
 * .../speed-dating/join). A leading slash would resolve them from the host root instead.
 */
interface ISpeedDatingApi {

    /**
     * Every call returns the raw ResponseBody, so the caller parses it. Request bodies go through
     * the Gson converter set up in SpeedDatingModule.
     */
    @POST("join")
    fun joinSpeedDating(@Body model: JoinSpeedDatingBody): Call<ResponseBody>

    /** The other version's join: the token beside the speed-dating filters (SpeedDatingFilters.toPostBody). */
    @POST("join")
    fun joinSpeedDating(@Body body: JsonObject): Call<ResponseBody>

    @POST("heartbeat")
    fun heartBeat(): Call<ResponseBody>

    @POST("continue-conversation")
    fun continueConversation(@Body model: ContinueConversationModel): Call<ResponseBody>
    
    @POST("leave")
    fun exitSpeedDating(): Call<ResponseBody>

    @POST("leave-match")
    fun leaveMatch(): Call<ResponseBody>

    @POST("match-request")
    fun sendMatchRequest(@Body model: SendMatchRequestModel): Call<ResponseBody>

    @POST("accept-match")
    fun acceptMatch(@Body model: MatchIdModel): Call<ResponseBody>

    @POST("reject-match")
    fun rejectMatch(@Body model: RejectMatchBody): Call<ResponseBody>

    @POST("cancel-match-request")
    fun cancelMatchRequest(@Body model: MatchIdModel): Call<ResponseBody>

    @POST("set-user-profile")
    fun setUserProfile(): Call<ResponseBody>

    @POST("update-setting")
    fun updateSettings(@Body model: SpeedDatingSettingsPost): Call<ResponseBody>

}
