/*
 * Describes the local store for each user's interest list, wrapped in a CacheBox with a stale
 * flag. It is readable once or as an Observable, replaced whole through saveInterestsForUser, or
 * changed one interest at a time.
 */
package com.prilaren.user

import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox

import io.reactivex.rxjava3.core.Observable

interface TagCache: Cache {
    fun getInterestsForUser(userId: String): CacheBox<List<Interest>>
    fun getTagsForUserRX(userId: String): Observable<CacheBox<List<Interest>>>
    fun saveInterestsForUser(userId: String, data: List<Interest>)
    fun deleteInterest(userId: String, interest: Interest)
    fun addInterest(userId: String, interest: Interest)
}
