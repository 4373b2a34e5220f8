package com.prilaren.dataobjects

/**
 * Lowercase constants: name() and valueOf() use these exact spellings.
 */
enum class OnlineStatus {
	online,
	online_today,
	recently_online,
	not_online
}
