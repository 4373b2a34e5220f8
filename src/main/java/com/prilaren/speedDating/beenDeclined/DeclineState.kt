package com.prilaren.speedDating.beenDeclined

/**
 * Stored in argument bundles as Serializable, as every Kotlin enum is.
 */
enum class DeclineState {
    DECLINED_FROM_PENDING_REQUEST,
    DECLINED_FROM_CHAT
}
