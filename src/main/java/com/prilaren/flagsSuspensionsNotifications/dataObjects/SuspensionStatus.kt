/*
 * Suspension states, each with a fixed integer code from 0 to 4.
 */
package com.prilaren.flagsSuspensionsNotifications.dataObjects

enum class SuspensionStatus(val num: Int) {
    ACTIVE(0),
    EXPIRED(1),
    PENDING_REVIEW(2),
    COMPLETE(3),
    UNKNOWN(4),
}
