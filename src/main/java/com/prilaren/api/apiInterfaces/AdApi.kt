package com.prilaren.api.apiInterfaces

import com.prilaren.ads.model.Ad
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

/**
 * Advertisement endpoints; AdRetrofitApi implements it over the app's REST API.
 */
interface AdApi {
    fun getSingleAd(adId: String): ApiResponse<Ad>
}
