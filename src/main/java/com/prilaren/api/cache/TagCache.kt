/*
 * Defines a cache contract for a user's interests, keyed by user id. The whole list can be saved,
 * single interests can be added or deleted, and the list can be read directly or as an Observable
 * of nullable CacheBox values.
 */
package com.prilaren.api.cache

import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import io.reactivex.rxjava3.core.Observable

interface TagCache: Cache {
    fun saveInterestsForUser(userId: String, data: List<Interest>)
    fun addInterest(userId: String, interest: Interest)
    fun deleteInterest(userId: String, interest:Interest)
    fun getInterestsForUser(userId: String): CacheBox<List<Interest>>
    fun getTagsForUserRX(userId: String): Observable<CacheBox<List<Interest>>>
}
