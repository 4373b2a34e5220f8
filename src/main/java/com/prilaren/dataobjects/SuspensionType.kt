/*
 * Names the kinds of suspension, each paired with a fixed integer num.
 */
package com.prilaren.dataobjects

enum class SuspensionType(val num: Int) {
    TIMED(0),
    ACTION_REQUIRED(1),
    UNKNOWN(2)
}
