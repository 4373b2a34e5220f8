/*
 * Defines a cache contract for notification lists: saving takes a whole list, while reading is
 * keyed by a numeric user id and may return null.
 */
package com.prilaren.api.cache

import com.prilaren.dataobjects.INotification
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox

interface NotificationsCache: Cache {
    fun saveNotificationList(notification: List<INotification>)
    fun getNotificationList(userId: Long): CacheBox<List<INotification>>
}
