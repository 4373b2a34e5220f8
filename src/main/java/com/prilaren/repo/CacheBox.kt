/*
 * Holds cached data whose staleness is computed once, at construction.
 */
package com.prilaren.repo

class CacheBox<T>(val data: T? = null, staleCheck: (T?) -> Boolean) {
    val isStale: Boolean

    init {
        isStale = staleCheck(data)
    }
}
