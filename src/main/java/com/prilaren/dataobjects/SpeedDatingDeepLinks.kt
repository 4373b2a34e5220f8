/*
 * Enumerates three constants, ACCEPT, INCOMING_REQUEST and NONE, with no extra data.
 */
package com.prilaren.dataobjects

enum class SpeedDatingDeepLinks {
    ACCEPT,
    INCOMING_REQUEST,
    NONE
}
