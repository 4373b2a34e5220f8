/*
 * Serves a user's premium balance and boost stats by combining a local cache with the premium api.
 * getForUser hands out one long-lived reactive stream per user id. The cache feeds that stream,
 * and it refreshes from the api when the cached value is stale or missing. The synchronous
 * getPremium and getBoostStats apply the same freshness rule once per call. Successful stream
 * fetches copy the boost and note balances into shared preferences and save the model back to the
 * cache, and two debug-menu flags can force isEnabled on or off.
 */
package com.prilaren.api.repos

import android.content.SharedPreferences

import com.google.gson.JsonObject
import com.prilaren.api.apiInterfaces.PremiumApi
import com.prilaren.api.cache.PremiumCache
import com.prilaren.dataobjects.BoostStats
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * As a singleton, the per-user stream map below is shared by every caller in the process.
 */
@Singleton
class PremiumRepository @Inject constructor(val cache: PremiumCache, val api: PremiumApi, val pref: SharedPreferences) {

    /**
     * Holds one stream per user id for the repository's lifetime; entries are only ever added, so
     * repeated getForUser calls with the same id get the same stream and its latest value.
     */
    private val observables = HashMap<String, Observable<Response<PremiumBalanceModel>>>()

    fun getForUser(userId: String): Observable<Response<PremiumBalanceModel>> {
        // getOrPut invokes the returned lambda only on a miss, so the cache subscription inside
        // makeObservableFor starts once per user id; a hit returns the existing stream untouched.
        return observables.getOrPut(userId, makeObservableFor(userId))
    }

    // Builds the per-user stream: cached data, refreshed from the api when stale or missing
    private fun makeObservableFor(userId: String): () -> Observable<Response<PremiumBalanceModel>> = {
        Timber.d("makeObservable create")
        val subject = BehaviorSubject.create<Response<PremiumBalanceModel>>()

        cache.getForUser(userId)
                .observeOn(Schedulers.io())
                .flatMap {
                    // Both a stale value and a missing value trigger a fetch, while a fresh
                    // non-null value passes straight through as Success without touching the
                    // network.
                    if (it.isStale || it.data == null) { //data stale or missing. fetch new data from api
                        // fromCallable runs the blocking api call at subscription on the io
                        // scheduler chosen above, and startWithItem makes a Loading that carries
                        // the current cached data arrive before the fetched result.
                        Observable.fromCallable {

                            val response: Response<PremiumBalanceModel> = when (val response = api.getForUser(userId)) {
                                is ApiResponse.Success -> {
                                    // The enabled flag is checked first, so when both debug flags
                                    // are set the model is forced enabled. Every success branch
                                    // copies balances into preferences before the cache save: a
                                    // boostCount balance of 3 stores boost_count = 3, while a null
                                    // connection_note leaves the stored note_count as it was.
                                    if (pref.getBoolean("premium_enabled_from_debug_menu", false)) {

                                        val premium = response.data
                                        val editor = pref.edit()
                                        val boostCount = premium.boostCount
                                        if (boostCount != null) {
                                            editor.putInt("boost_count", boostCount.balance)
                                        }
                                        val connectionNote = premium.connection_note
                                        if (connectionNote != null) {
                                            editor.putInt("note_count", connectionNote.balance)
                                        }
                                        // apply queues both preference writes as one asynchronous
                                        // commit.
                                        editor.apply()

                                        // isEnabled is overwritten before saving so the cache
                                        // holds the forced value rather than the server's.
                                        premium.enabled = true
                                        cache.saveForUser(userId, premium)
                                        Timber.i("Get Premium Data Succeeded")

                                        Response.Success(premium)
                                    } else if (pref.getBoolean("premium_disabled_from_debug_menu", false)) {

                                        val premium = response.data
                                        premium.enabled = false
                                        val editor = pref.edit()
                                        val boostCount = premium.boostCount
                                        if (boostCount != null) {
                                            editor.putInt("boost_count", boostCount.balance)
                                        }
                                        val connectionNote = premium.connection_note
                                        if (connectionNote != null) {
                                            editor.putInt("note_count", connectionNote.balance)
                                        }
                                        editor.apply()

                                        cache.saveForUser(userId, premium)
                                        Timber.i("Get Premium Data Succeeded")

                                        Response.Success(premium)
                                    } else {
                                        val editor = pref.edit()
                                        val boostCount = response.data.boostCount
                                        if (boostCount != null) {
                                            editor.putInt("boost_count", boostCount.balance)
                                        }
                                        val connectionNote = response.data.connection_note
                                        if (connectionNote != null) {
                                            editor.putInt("note_count", connectionNote.balance)
                                        }
                                        editor.apply()

                                        cache.saveForUser(userId, response.data)
                                        Timber.i("Get Premium Data Succeeded")

                                        Response.Success(response.data)

                                    }
                                }
                                is ApiResponse.Error -> {
                                    // Only the message is carried into the result; the code is
                                    // logged here and then dropped.
                                    Timber.e("Get Premium Data Failed. \nMessage: %s \nCode: %d", response.message, response.code)
                                    Response.Error.OtherError(response.message)
                                }
                            }
                            response
                        }.startWithItem(@Suppress("UNCHECKED_CAST") (Response.Loading(it.data) as Response<PremiumBalanceModel>))
                    } else
                        Observable.just(Response.Success(it.data))

                }.subscribe({
                    // The BehaviorSubject keeps the latest value, so a subscriber joining later
                    // receives it at once.
                    Timber.d("cache subscribe onNext")
                    // Every upstream emission, whether Loading, Success or an api error, is
                    // re-wrapped here: one carrying data reaches subscribers as Success, so a
                    // Loading with cached data looks like a success, and one carrying no data
                    // becomes an error.
                    val premium = it.data
                    if (premium != null) {

                        // The debug flags are applied again here because fresh cached values skip
                        // the api branch; the same precedence holds, with enabled checked before
                        // disabled.
                        if (pref.getBoolean("premium_enabled_from_debug_menu", false)) {
                            premium.enabled = true
                            cache.saveForUser(userId, premium)
                            Timber.i("Get Premium Data Succeeded")
                            subject.onNext(Response.Success(premium))
                        } else if (pref.getBoolean("premium_disabled_from_debug_menu", false)) {
                            premium.enabled = false
                            cache.saveForUser(userId, premium)
                            Timber.i("Get Premium Data Succeeded")
                            subject.onNext(Response.Success(premium))
                        } else
                            subject.onNext(Response.Success(premium))
                    } else
                        subject.onNext(Response.Error.OtherError("cached data is null"))
                }, {
                    // An error from the cache stream terminates the subject, so current and later
                    // subscribers of this user's stream receive that error and no further values.
                    Timber.d("cache subscribe onNext")
                    subject.onError(it)
                })

        subject.doOnNext { Timber.d("behavior subject onNext") }
    }

    /**
     * Returns the cached model only when fromCache is true, the entry is fresh and its data is
     * non-null; otherwise it calls the api on the caller's thread. Unlike the stream, it applies
     * no debug flags and writes no preference counts. An api error returns OtherError with the
     * message only and leaves the cache untouched.
     */
    fun getPremium(userId: String, fromCache: Boolean = true): Response<PremiumBalanceModel> {
        val cacheResponse = cache.getPremium(userId)
        val responseData = cacheResponse.data

        return if (fromCache && !cacheResponse.isStale && responseData != null)
            Response.Success(responseData)
        else {

            val apiResponse: Response<PremiumBalanceModel> = when (val apiResponse = api.getPremium(userId)) {
                is ApiResponse.Success -> {

                    cache.saveForUser(userId, apiResponse.data)
                    Response.Success(apiResponse.data)
                }
                is ApiResponse.Error -> {

                    Response.Error.OtherError(apiResponse.message)
                }
            }
            apiResponse
        }

    }


    /**
     * Delegates to the cache; the stream already stored for this user in observables stays in
     * place.
     */
    fun invalidateCacheForUser(userId: String) {
        cache.invalidateForUser(userId)
    }


    /**
     * The annotation only declares IOException for Java callers; nothing here catches it, so an
     * exception from the api call reaches the caller. Errors keep message, code and error body,
     * unlike the premium calls above.
     */
    @Throws(IOException::class)
    fun sendReceipt(gsonObject: JsonObject): Response<JsonObject> {
        return when (val response = api.sendReceipt(gsonObject)) {
            is ApiResponse.Success -> {

                Response.Success(response.data)
            }
            is ApiResponse.Error -> {

                Response.Error.OtherError(response.message, response.code, response.errorBody)
            }
        }
    }

    /**
     * On success, only the non-null wardHop, noAds and ninjaMode values from the reply are merged
     * into the cached model, which keeps its balances; with no cached model, nothing is saved. The
     * caller always receives the server's data, not the merged copy.
     */
    fun updatePremium(userId: String, jsonObject: JsonObject): Response<PremiumBalanceModel> {
        return when (val response = api.updatePremiumData(userId, jsonObject)) {
            is ApiResponse.Success -> {
                Timber.i("PlumHarborKite updatePremium Success")
                val cachedPremium = cache.getPremium(userId).data

                if (cachedPremium != null) {

                    val wardHop = response.data.wardHop
                    if (wardHop != null) {
                        cachedPremium.wardHop = wardHop
                    }

                    val noAds = response.data.noAds
                    if (noAds != null) {
                        cachedPremium.noAds = noAds
                    }

                    val ninjaMode = response.data.ninjaMode
                    if (ninjaMode != null) {
                        Timber.i("PlumHarborKite updatePremium Success ninjaMode $ninjaMode")
                        cachedPremium.ninjaMode = ninjaMode
                    }

                    cache.saveForUser(userId, cachedPremium)
                }
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                Timber.i("PlumHarborKite updatePremium Failed")
                Response.Error.OtherError(response.message)
            }
        }
    }

    /**
     * Follows the same cache-or-api rule as getPremium, but the stats are read and saved without a
     * user id, so while the entry is fresh one cached value answers for any userId.
     */
    fun getBoostStats(userId: String, fromCache: Boolean): Response<BoostStats> {
        val cacheResponse = cache.getBoostStats()
        val responseData = cacheResponse.data

        return if (fromCache && !cacheResponse.isStale && responseData != null)
            Response.Success(responseData)
        else {

            val apiResponse: Response<BoostStats> = when (val apiResponse = api.getBoostStats(userId)) {
                is ApiResponse.Success -> {

                    cache.saveBoostStats(apiResponse.data)
                    Response.Success(apiResponse.data)
                }
                is ApiResponse.Error -> {

                    Response.Error.OtherError(apiResponse.message)
                }
            }
            apiResponse
        }
    }

}
