package com.prilaren.helper.mutualcommonandnetworking.networking.cache

/**
 * Anything holding cached data that callers may need to discard.
 */
interface Cache {

    /**
     * Clears the cache.
     */
    fun clear()
}
