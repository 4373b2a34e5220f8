/*
 * Lists the suspension states, each paired with a fixed integer in num.
 */
package com.prilaren.dataobjects

enum class SuspensionStatus(val num: Int) {
    ACTIVE(0),
    EXPIRED(1),
    PENDING_REVIEW(2),
    COMPLETE(3),
    UNKNOWN(4)
}
