/*
 * Contract for fetching the user list as an ApiResponse, which SDRetrofitApi implements over the
 * Retrofit service.
 */
package com.prilaren.speedDating.network.sdApi

import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

interface SDApi {
    fun getList(): ApiResponse<List<SpeedDatingUser>>
}
