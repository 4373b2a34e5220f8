/*
 * Per-user storage of premium balances on top of Cache, with invalidation and saving. Reads come
 * back wrapped in CacheBox, either at once or as an Observable.
 */
package com.prilaren.premium

import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.models.PremiumBalanceModel
import io.reactivex.rxjava3.core.Observable

interface PremiumCache : Cache {

    fun getPremium(userId: String): CacheBox<PremiumBalanceModel>

    fun invalidateForUser(userId: String)

    fun saveForUser(userId: String, data: PremiumBalanceModel)

    /**
     * The Observable form of getPremium, for callers that react to the cached value.
     */
    fun getForUser(userId: String): Observable<CacheBox<PremiumBalanceModel>>

}
