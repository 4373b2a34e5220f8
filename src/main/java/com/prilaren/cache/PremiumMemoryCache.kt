/*
 * Keeps one BehaviorSubject per user id so callers can observe or read a user's premium balance;
 * saves emit data with a false-returning lambda, and invalidation re-emits the same data with a
 * true-returning one.
 */
package com.prilaren.cache

import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumCache
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class PremiumMemoryCache @Inject constructor() : PremiumCache {

    private val userTagMap = HashMap<String, BehaviorSubject<CacheBox<PremiumBalanceModel>>>()

    override fun getForUser(userId: String): Observable<CacheBox<PremiumBalanceModel>> {
        return getOrCreateBehaviorSubject(userId)
    }

    override fun getPremium(userId: String): CacheBox<PremiumBalanceModel> {
        // Needs this user's subject to exist already; for an unknown id the !! throws.
        return userTagMap[userId]!!.blockingFirst()
    }

    override fun saveForUser(userId: String, data: PremiumBalanceModel) {
        getOrCreateBehaviorSubject(userId).onNext(CacheBox(data, { false }))
    }

    override fun invalidateForUser(userId: String) {
        val premCache = getOrCreateBehaviorSubject(userId)
        premCache.onNext(CacheBox(premCache.blockingFirst().data, { true }))
    }

    private fun getOrCreateBehaviorSubject(userId: String): BehaviorSubject<CacheBox<PremiumBalanceModel>> {
        var premCache = userTagMap[userId]
        if (premCache == null) {
            // New subjects start with null data and a true-returning lambda, so the first
            // subscriber gets a value at once.
            premCache = BehaviorSubject.createDefault(CacheBox(null, { true }))
            userTagMap[userId] = premCache
        }
        return premCache
    }

    override fun clear() {
        userTagMap.clear()
    }

}
