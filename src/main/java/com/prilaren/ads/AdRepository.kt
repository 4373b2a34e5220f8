/*
 * Keeps three pieces of state shared between the caller and the network callbacks: the ad list,
 * the next index and a loading flag. When the list is empty, getNextAd starts loadAds and returns
 * null. The callback then fills the list and resets the index, and later calls cycle through the
 * ads in order. Clicks and views are posted independently and their replies are discarded.
 */
package com.prilaren.ads

import com.prilaren.ads.model.Ad
import com.prilaren.ads.model.AdUserPair
import com.prilaren.service.MutualApi
import javax.inject.Inject
import javax.inject.Named
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The ads shown between swipes. The list comes from GET advertisements in the background;
 * getNextAd hands the ads out in turn and returns null until the list has arrived. Clicks and
 * views are posted for the signed-in user.
 */
class AdRepository @Inject constructor(
    @param:Named("user__id") private val userId: String
) {
    private var ads: List<Ad> = emptyList()
    private var nextIndex = 0
    private var isLoading = false

    fun getNextAd(): Ad? {
        if (ads.isEmpty()) {
            loadAds()
            return null
        }
        // Round robin: with 3 ads and nextIndex 2 this returns ads[2] and sets nextIndex to 0.
        val ad = ads[nextIndex % ads.size]
        nextIndex = (nextIndex + 1) % ads.size
        return ad
    }

    fun adClicked(adId: Int) {
        post(MutualApi.getMutualApi().adClicked(AdUserPair(userId, adId)))
    }

    fun adViewed(adId: Int) {
        post(MutualApi.getMutualApi().adViewed(AdUserPair(userId, adId)))
    }

    private fun loadAds() {
        // While a request is pending, further getNextAd calls each return null without starting
        // another request.
        if (isLoading) return
        isLoading = true
        MutualApi.getMutualApi().getAdData().enqueue(object : Callback<List<Ad>> {
            override fun onResponse(call: Call<List<Ad>>, response: Response<List<Ad>>) {
                isLoading = false
                // A null body leaves the list empty, so the next getNextAd retries. An empty list
                // that arrives has the same effect.
                response.body()?.let {
                    ads = it
                    nextIndex = 0
                }
            }

            override fun onFailure(call: Call<List<Ad>>, t: Throwable) {
                isLoading = false
                Timber.e(t)
            }
        })
    }

    private fun post(call: Call<ResponseBody>) {
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The reply content is unused; closing the body releases the connection.
                response.body()?.close()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.e(t)
            }
        })
    }
}
