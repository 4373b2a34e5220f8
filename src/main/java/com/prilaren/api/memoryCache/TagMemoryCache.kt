/*
 * Keeps each user's interest list in memory as a BehaviorSubject of CacheBox, so callers can read
 * the current value at once or subscribe to later changes. Every write goes through the same
 * per-user subject and emits a new box built from a copy of the list, so a list that was already
 * emitted is never changed.
 */
package com.prilaren.api.memoryCache

import androidx.collection.LruCache
import com.prilaren.api.cache.TagCache
import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class TagMemoryCache @Inject constructor() : TagCache {
    /**
     * Holds at most five users, dropping the least recently used. A miss, including after eviction
     * or clear(), makes create() supply a subject seeded with an empty list whose lambda returns
     * true, so get() yields a subject for any key.
     */
    private val cache: LruCache<String, BehaviorSubject<CacheBox<List<Interest>>>> =
        object : LruCache<String, BehaviorSubject<CacheBox<List<Interest>>>>(5) {
            override fun create(key: String): BehaviorSubject<CacheBox<List<Interest>>> {
                return BehaviorSubject.createDefault(CacheBox(listOf(), { true }))
            }
        }

    override fun getInterestsForUser(userId: String): CacheBox<List<Interest>> {
        return cache[userId]?.blockingFirst() ?: CacheBox(listOf(), { true })
    }

    override fun getTagsForUserRX(userId: String): Observable<CacheBox<List<Interest>>> {
        return cache.get(userId)!!
    }

    override fun saveInterestsForUser(userId: String, data: List<Interest>) {
        cache[userId]?.onNext(CacheBox(data, { false }))
    }

    override fun addInterest(userId: String, interest: Interest) {
        val subject = cache[userId]
        // Adding an equal interest twice appends it twice, while deleteInterest removes only the
        // first equal entry and still emits when nothing matched.
        val interests: MutableList<Interest>? = subject?.blockingFirst()?.data?.toMutableList()
        interests?.add(interest)
        subject?.onNext(CacheBox(interests?.toList(), { false }))
    }

    override fun deleteInterest(userId: String, interest: Interest) {
        val subject = cache[userId]
        val interests = subject?.blockingFirst()?.data?.toMutableList()
        interests?.remove(interest)
        subject?.onNext(CacheBox(interests?.toList(), { false }))
    }

    override fun clear() {
        cache.evictAll()
    }
}
