/*
 * Provides per-user premium balance data by combining a local cache, the network API and
 * SharedPreferences. getForUser builds one stream per user id on first request. That stream reads
 * the cache and fetches from the API when the entry is stale or empty. It copies boost and note
 * balances into preferences and republishes results through a BehaviorSubject, so later
 * subscribers get the latest value. Debug-menu flags can force the enabled state, and the other
 * methods are blocking calls that turn ApiResponse into Response and save successful data to the
 * cache.
 */
package com.prilaren.premium

import android.content.SharedPreferences

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.models.PremiumBalanceModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.io.IOException
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Singleton scope means the observables map below is shared by every caller that injects this
 * repository.
 */
@Singleton
class PremiumRepository @Inject constructor(
    val cache: PremiumCache,
    val api: PremiumApi,
    val pref: SharedPreferences
) {

    /**
     * Delegates to the cache only; any stream already stored in observables for this id is still
     * returned by getForUser.
     */
    fun invalidateCacheForUser(userId: String) {
        cache.invalidateForUser(userId)
    }

    /** The same by numeric id, as the other version's screens hold it. */
    fun invalidateCacheForUser(userId: Long) = invalidateCacheForUser(userId.toString())

    /**
     * Keyed by the string id, so the Long overloads map 42L and "42" to the same entry.
     */
    private val observables: HashMap<String, Observable<Response<PremiumBalanceModel>>> = HashMap()

    /**
     * Returns a factory rather than a stream; the cache subscription starts only when the factory
     * is invoked, which getForUser does once per id.
     */
    private fun makeObservableFor(userId: String): () -> Observable<Response<PremiumBalanceModel>> = {
        Timber.d("makeObservable create")
        val subject = BehaviorSubject.create<Response<PremiumBalanceModel>>()

        cache.getForUser(userId).observeOn(Schedulers.io()).flatMap {
            // A stale or missing entry triggers a network fetch; a fresh entry with data skips the
            // API entirely.
            if (it.isStale || it.data == null) {
                Observable.fromCallable<Response<PremiumBalanceModel>> {
                    // Runs synchronously inside fromCallable on the io scheduler; a null data on
                    // Success makes the !! throw, which becomes onError and reaches the error
                    // handler that fails the subject.
                    when (val apiCall = api.getForUser(userId)) {
                        is ApiResponse.Success -> {
                            // Debug menu flags override the enabled state returned by the server
                            if (pref.getBoolean("premium_enabled_from_debug_menu", false)) {
                                val premiumData = apiCall.data!!
                                val editor = pref.edit()
                                // Balances are also mirrored into preferences under boost_count
                                // and note_count; a null boostCount or connection_note leaves the
                                // stored value untouched.
                                premiumData.boostCount?.let { editor.putInt("boost_count", it.balance) }
                                premiumData.connection_note?.let { editor.putInt("note_count", it.balance) }
                                editor.apply()
                                premiumData.enabled = true
                                cache.saveForUser(userId, premiumData)
                                Timber.i("Get Premium Data Succeeded")
                                Response.Success(premiumData)
                            } else if (pref.getBoolean("premium_disabled_from_debug_menu", false)) {
                                val premiumData = apiCall.data!!
                                premiumData.enabled = false
                                val editor = pref.edit()
                                premiumData.boostCount?.let { editor.putInt("boost_count", it.balance) }
                                premiumData.connection_note?.let { editor.putInt("note_count", it.balance) }
                                editor.apply()
                                cache.saveForUser(userId, premiumData)
                                Timber.i("Get Premium Data Succeeded")
                                Response.Success(premiumData)
                            } else {
                                val editor = pref.edit()
                                apiCall.data!!.boostCount?.let { editor.putInt("boost_count", it.balance) }
                                apiCall.data!!.connection_note?.let { editor.putInt("note_count", it.balance) }
                                editor.apply()
                                cache.saveForUser(userId, apiCall.data!!)
                                Timber.i("Get Premium Data Succeeded")
                                Response.Success(apiCall.data!!)
                            }
                        }
                        is ApiResponse.Error -> {
                            Timber.e("Get Premium Data Failed. \nMessage: %s \nCode: %d", apiCall.message, apiCall.code)
                            Response.Error.OtherError(apiCall.message)
                        }
                    }
                }.startWithItem(@Suppress("UNCHECKED_CAST") (Response.Loading(it.data) as Response<PremiumBalanceModel>))
            } else {
                Observable.just(Response.Success(it.data))
            }
        }.subscribe({
            Timber.d("cache subscribe onNext")
            // Every item with non-null data, including the Loading item, is republished as
            // Success, so subscribers never receive Loading from this stream.
            if (it.data != null) {
                // The debug overrides are applied again here because cached entries that skip the
                // API path would otherwise keep the server's enabled value.
                if (pref.getBoolean("premium_enabled_from_debug_menu", false)) {
                    val premiumData = it.data!!
                    premiumData.enabled = true
                    cache.saveForUser(userId, premiumData)
                    Timber.i("Get Premium Data Succeeded")
                    subject.onNext(Response.Success(premiumData))
                } else if (pref.getBoolean("premium_disabled_from_debug_menu", false)) {
                    val premiumData = it.data!!
                    premiumData.enabled = false
                    cache.saveForUser(userId, premiumData)
                    Timber.i("Get Premium Data Succeeded")
                    subject.onNext(Response.Success(premiumData))
                } else {
                    subject.onNext(Response.Success(it.data!!))
                }
            } else {
                // Any upstream item whose data is null is turned into an OtherError rather than
                // passed through.
                subject.onNext(Response.Error.OtherError("cached data is null"))
            }

        }, {
            Timber.d("cache subscribe onNext")
            subject.onError(it)
        })
        subject.doOnNext {
            Timber.d("behavior subject onNext")
        }
    }

    /** The balance stream by numeric id, as getForUser(String) builds it. */
    fun getForUser(userId: Long): Observable<Response<PremiumBalanceModel>> = getForUser(userId.toString())

    fun getForUser(userId: String): Observable<Response<PremiumBalanceModel>> {
        // The factory is built on every call, but getOrPut invokes it only when the id has no
        // stored stream yet.
        val o: Observable<Response<PremiumBalanceModel>> = makeObservableFor(userId).let { maker ->
            observables.getOrPut(userId) { maker() }
        }
        return o
    }

    fun getPremium(userId: String): Response<PremiumBalanceModel> {
        return when (val call = api.getPremium(userId)) {
            is ApiResponse.Success -> {
                // Saves a successful result to the cache directly and does not touch the debug
                // flags or the preference balances.
                cache.saveForUser(userId, call.data!!)
                Response.Success(call.data!!)
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(call.message)
            }
        }
    }

    /**
     * The annotation declares IOException to Java callers; this method itself only maps the API
     * result.
     */
    @Throws(IOException::class)
    fun sendReceipt(gsonObject: JsonObject): Response<JsonObject> {
        return when (val response = api.sendReceipt(gsonObject)) {
            is ApiResponse.Success -> {
                Response.Success(response.data!!)
            }
            is ApiResponse.Error -> {
                // Unlike the other methods, the error here also carries the HTTP code and error
                // body.
                Response.Error.OtherError(response.message, response.code, response.errorBody)
            }
        }
    }

    /**
     * Merges the update into the cached model instead of replacing it. For example, if the server
     * returns noAds = true and wardHop = null, the cached wardHop stays as it was and noAds
     * becomes true. The caller still receives the server's model unchanged.
     */
    fun updatePremium(userId: String, jsonObject: JsonObject): Response<PremiumBalanceModel> =
        when (val response = api.updatePremiumData(userId, jsonObject)) {
            is ApiResponse.Success -> {
                Timber.i("JonRedOwl updatePremium Success")
                val newPremiumData = response.data!!
                val oldPremiumData: PremiumBalanceModel? = cache.getPremium(userId).data
                // When there is no cached data, nothing is saved, and the update reaches the cache
                // only through a later fetch.
                oldPremiumData?.run {
                    newPremiumData.wardHop?.let {
                        oldPremiumData.wardHop = it
                    }
                    newPremiumData.noAds?.let {
                        oldPremiumData.noAds = it
                    }
                    newPremiumData.ninjaMode?.let {
                        Timber.i("JonRedOwl updatePremium Success ninjaMode $it")
                        oldPremiumData.ninjaMode = it
                    }
                    cache.saveForUser(userId, this)
                }
                Response.Success(newPremiumData)
            }
            is ApiResponse.Error -> {
                Timber.i("JonRedOwl updatePremium Failed")
                Response.Error.OtherError(response.message)
            }
        }
}
