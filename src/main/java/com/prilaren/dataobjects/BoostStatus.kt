/*
 * Lists the three boost states a value can take: NEVER, INACTIVE and ACTIVE.
 */
package com.prilaren.dataobjects

enum class BoostStatus {
    NEVER,

    INACTIVE,

    ACTIVE
}
