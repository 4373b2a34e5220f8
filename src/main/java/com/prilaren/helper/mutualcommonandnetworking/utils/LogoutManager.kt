/*
 * On logout, clears each Cache in the injected set in turn. An empty set clears nothing.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache

import javax.inject.Inject

class LogoutManager @Inject constructor(
    private val caches: Set<@JvmSuppressWildcards Cache>
) {
    fun onLogout() {
        for (cache in caches) {
            cache.clear()
        }
    }
}
