/*
 * Caches each user's premium balance in a BehaviorSubject keyed by user id, plus a single
 * boost-stats box. Subjects are created on first use and seeded with an empty box whose check
 * returns true, so observers get the current value at once and then every later save. clear()
 * drops only the per-user subjects, and boost stats survive it.
 */
package com.prilaren.api.memoryCache

import com.prilaren.api.cache.PremiumCache
import com.prilaren.dataobjects.BoostStats
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.HashMap
import javax.inject.Inject

class PremiumMemoryCache @Inject constructor() : PremiumCache {
    private val userTagMap = HashMap<String, BehaviorSubject<CacheBox<PremiumBalanceModel>>>()
    private var boostStatsCache: CacheBox<BoostStats> = CacheBox(null) { true }

    override fun getForUser(userId: String): Observable<CacheBox<PremiumBalanceModel>> {
        return getOrCreateBehaviorSubject(userId)
    }

    override fun getPremium(userId: String): CacheBox<PremiumBalanceModel> {
        // Unlike getForUser, an unknown user gets a fresh empty box here and no subject is
        // registered.
        return userTagMap[userId]?.blockingFirst() ?: CacheBox(null) { true }
    }

    override fun saveForUser(userId: String, data: PremiumBalanceModel) {
        getOrCreateBehaviorSubject(userId)
            .onNext(CacheBox(data){false})
    }

    override fun invalidateForUser(userId: String) {
        val behaviorSubject = getOrCreateBehaviorSubject(userId)
        val box = behaviorSubject.blockingFirst()
        // Keeps the current data but re-emits it in a box whose check returns true; for an unknown
        // user, this first creates the seeded subject.
        behaviorSubject.onNext(CacheBox(box.data){true})
    }

    private fun getOrCreateBehaviorSubject(userId: String):BehaviorSubject<CacheBox<PremiumBalanceModel>>{
        var behaviorSubject = userTagMap[userId]
        if(behaviorSubject == null){
            behaviorSubject =  BehaviorSubject.createDefault(CacheBox(null){true})
            userTagMap.put(userId, behaviorSubject)
        }

        return behaviorSubject!!
    }

    override fun getBoostStats(): CacheBox<BoostStats> {
        return boostStatsCache
    }


    override fun saveBoostStats(stats: BoostStats) {
        boostStatsCache = CacheBox(stats) { false }
    }

    override fun clear() {
        userTagMap.clear()
    }

}
