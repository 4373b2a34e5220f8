/*
 * Keeps notification lists in memory per user id, each behind a BehaviorSubject, in an LRU cache
 * of at most five users. Touching an unknown user creates a subject seeded with an empty box whose
 * check returns true, so blockingFirst() returns at once, and saving pushes a new box holding the
 * list.
 */
package com.prilaren.api.memoryCache

import androidx.collection.LruCache
import com.prilaren.api.cache.NotificationsCache
import com.prilaren.dataobjects.INotification
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class NotificationsMemoryCache @Inject constructor() : NotificationsCache {

    private val notificationCache =
        object : LruCache<Long, BehaviorSubject<CacheBox<List<INotification>>>>(5) {
            override fun create(key: Long): BehaviorSubject<CacheBox<List<INotification>>> {
                val subject: BehaviorSubject<CacheBox<List<INotification>>> =
                    BehaviorSubject.createDefault(
                        CacheBox(
                            null
                        ) { true })
                return subject
            }
        }

    override fun getNotificationList(userId: Long): CacheBox<List<INotification>> {
        return notificationCache.get(userId)!!.blockingFirst()
    }

    override fun saveNotificationList(notification: List<INotification>) {
        if (notification.isNotEmpty()) {
            val box = CacheBox(notification) { false }
            // The key is the first notification's userId, so the whole list is filed under that
            // user; an empty list is skipped because it has no user to key on.
            notificationCache[notification[0].userId.toLong()]!!.onNext(box)
        }
    }

    override fun clear() {
        notificationCache.evictAll()
    }
}
