/*
 * Suspension kinds, each with a fixed integer code from 0 to 2.
 */
package com.prilaren.flagsSuspensionsNotifications.dataObjects

enum class SuspensionType(val num: Int) {
    TIMED(0),
    ACTION_REQUIRED(1),
    UNKNOWN(2)
}
