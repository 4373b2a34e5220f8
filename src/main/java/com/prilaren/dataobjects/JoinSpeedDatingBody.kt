package com.prilaren.dataobjects

/**
 * Body of a join-speed-dating request: the device's push token, so requests and matches can
 * reach it.
 */
data class JoinSpeedDatingBody(
    val fcmToken: String
)
