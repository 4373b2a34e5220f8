/*
 * Assigns each of four speed-dating error kinds a fixed integer, 1 through 4.
 */
package com.prilaren.dataobjects

enum class SpeedDatingErrorType(val num : Int) {
    sendingRequestError(1),
    acceptingRequestError(2),
    rejectingRequestError(3),
    leavingChatError(4)
}
