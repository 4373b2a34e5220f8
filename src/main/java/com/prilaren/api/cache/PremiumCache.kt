/*
 * Defines a cache contract for premium balances keyed by user id and for boost stats, which have
 * no key. A balance can be read once or as an RxJava Observable, and it can be invalidated per
 * user.
 */
package com.prilaren.api.cache

import com.prilaren.dataobjects.BoostStats
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import io.reactivex.rxjava3.core.Observable

interface PremiumCache: Cache {
    fun saveForUser(userId: String, data: PremiumBalanceModel)
    fun getForUser(userId: String): Observable<CacheBox<PremiumBalanceModel>>
    
    fun saveBoostStats(stats: BoostStats)
    fun getPremium(userId: String): CacheBox<PremiumBalanceModel>
    fun getBoostStats(): CacheBox<BoostStats>
    fun invalidateForUser(userId: String)
}
