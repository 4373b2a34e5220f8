/*
 * Caches interest lists per user id as BehaviorSubjects in a five-entry LRU, so callers can read
 * the current value or subscribe to changes. Each write reads the current box, builds a new list
 * and emits it; written boxes carry a lambda returning false, fresh ones one returning true.
 */
package com.prilaren.cache

import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.user.TagCache
import androidx.collection.LruCache
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class TagMemoryCache @Inject constructor(): TagCache
{
    // A sixth user evicts the least recently used subject, and its subscribers then receive no
    // more writes.
    private val cache = object: LruCache<String, BehaviorSubject<CacheBox<List<Interest>>>>(5)
    {
        override fun create(key: String): BehaviorSubject<CacheBox<List<Interest>>> {
           // Because create never returns null, get always yields a subject.
           return BehaviorSubject.createDefault(CacheBox(listOf()) { true })
        }
    }

    override fun getInterestsForUser(userId: String): CacheBox<List<Interest>> {
        // A BehaviorSubject always holds a value, so blockingFirst returns at once.
        return cache.get(userId)?.blockingFirst() ?: CacheBox(listOf()) { true }
    }

    override fun getTagsForUserRX(userId: String): Observable<CacheBox<List<Interest>>> {
        return cache.get(userId)!!
    }

    override fun saveInterestsForUser(userId: String, data: List<Interest>)
    {
        cache.get(userId)?.onNext(CacheBox(data) { false })
    }

    override fun addInterest(userId: String, interest: Interest)
    {
        val subject = cache.get(userId)
        // For example, [a, b] plus c emits a new list [a, b, c].
        val mutable = subject?.blockingFirst()?.data?.toMutableList()
        mutable?.add(interest)
        subject?.onNext(CacheBox(mutable?.toList()) { false })
    }

    override fun deleteInterest(userId: String, interest: Interest)
    {
        val subject = cache.get(userId)
        val mutable = subject?.blockingFirst()?.data?.toMutableList()
        // Removes only the first equal element.
        mutable?.remove(interest)
        subject?.onNext(CacheBox(mutable?.toList()) { false })
    }

    override fun clear()
    {
        cache.evictAll()
    }
}
