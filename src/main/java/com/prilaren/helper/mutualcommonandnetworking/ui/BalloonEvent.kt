package com.prilaren.helper.mutualcommonandnetworking.ui

/**
 * What a coach-mark balloon is asked to do next.
 */
enum class BalloonEvent {
    NONE,
    OPEN,
    CLOSE
}
