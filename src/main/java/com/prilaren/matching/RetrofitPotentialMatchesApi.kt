/*
 * Declares one Retrofit GET call that returns a user's potential matches, with the user id filled
 * into the URL path.
 */
package com.prilaren.matching

import com.prilaren.dataobjects.PotentialMatch
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface RetrofitPotentialMatchesApi {

    @GET("v2/users/{user_id}/potential-matches")
    fun getPotentialMatches(@Path("user_id") userId: String): Call<List<PotentialMatch>>
}
