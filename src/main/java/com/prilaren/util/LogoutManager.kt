package com.prilaren.util

import com.prilaren.cache.Cache

import javax.inject.Inject

/**
 * Class which manages clearing caches on logout.
 */
class LogoutManager @Inject constructor(private val caches: Set<@JvmSuppressWildcards Cache>) {
    /**
     * Clears every injected cache; an empty set does nothing.
     */
    fun onLogout() = caches.forEach(Cache::clear)
}
