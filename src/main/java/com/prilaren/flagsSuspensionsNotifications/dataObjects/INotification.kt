/*
 * Shared notification fields; viewedAt is the only mutable field and may be null.
 */
package com.prilaren.flagsSuspensionsNotifications.dataObjects

interface INotification {
    val id: Int
    val message: String
    val userId: Int
    val createdAt: String
    var viewedAt: String?
}
