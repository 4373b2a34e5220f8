/*
 * Keeps notification lists in memory, keyed by user id, in an LRU map whose values are
 * BehaviorSubjects holding a CacheBox. A lookup on a missing key creates a subject seeded with an
 * empty box (null data, predicate returning true). A save replaces that value with a box holding
 * the list and a predicate returning false. Clearing drops every entry, so the next read gets a
 * fresh empty box.
 */
package com.prilaren.flagsSuspensionsNotifications.network

import androidx.collection.LruCache
import com.prilaren.flagsSuspensionsNotifications.dataObjects.INotification
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class NotificationsMemoryCache @Inject constructor() : NotificationsCache {

    /**
     * Holds at most 5 users; saving or reading a sixth evicts the least recently used entry.
     */
    private val notificationCache = object : LruCache<Long, BehaviorSubject<CacheBox<List<INotification>>>>(5) {
        override fun create(key: Long): BehaviorSubject<CacheBox<List<INotification>>> {
            return BehaviorSubject.createDefault(CacheBox(null, { true }))
        }
    }

    override fun getNotificationList(userId: Long): CacheBox<List<INotification>> {
        // create always supplies a subject, so get is never null; the subject always has a value,
        // so blockingFirst returns at once.
        return notificationCache.get(userId)!!.blockingFirst()
    }

    override fun saveNotificationList(notification: List<INotification>) {
        val boolean = notification.isNotEmpty()
        if (boolean) {
            val cacheBox = CacheBox(notification) { false }
            // The whole list is stored under the first element's userId, even if later elements
            // belong to other users.
            notificationCache.get(notification[0].userId.toLong())!!.onNext(cacheBox)
        }
    }

    override fun clear() {
        notificationCache.evictAll()
    }
}
