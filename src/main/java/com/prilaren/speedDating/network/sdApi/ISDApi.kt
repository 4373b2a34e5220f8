/*
 * Retrofit service declaring one GET call on the relative path list that returns users.
 */
package com.prilaren.speedDating.network.sdApi

import com.prilaren.dataobjects.SpeedDatingUser
import retrofit2.Call
import retrofit2.http.GET

interface ISDApi {

    @GET("list")
    fun getList(): Call<List<SpeedDatingUser>>
}
