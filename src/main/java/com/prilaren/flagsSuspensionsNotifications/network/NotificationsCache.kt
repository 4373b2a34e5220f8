/*
 * Declares a per-user cache of notification lists: reads are keyed by user id, but saves take only
 * the list, so the implementation has to take the key from the list itself.
 */
package com.prilaren.flagsSuspensionsNotifications.network

import com.prilaren.flagsSuspensionsNotifications.dataObjects.INotification
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox

interface NotificationsCache : Cache {
    fun getNotificationList(userId: Long): CacheBox<List<INotification>>
    fun saveNotificationList(notification: List<INotification>)
}
