/*
 * Shared notification fields, where only viewedAt is mutable so it can be set after creation.
 */
package com.prilaren.dataobjects

interface INotification {
    val id: Int
    val userId: Int
    val message: String?
    var viewedAt: String?
    val createdAt: String?
}
