package com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles

/**
 * Holds cached data along with
 * whether it's still valid
 */

class CacheBox<T>(data: T? = null, staleCheck: (T?) -> Boolean) {

	// a value holder to serve as a cache
	val data: T? = data

	// tells if the current cache is stale,
	// i.e. still waiting for a fresh data from source
	// or needs to be invalidated
	val isStale = staleCheck(data)
}
