/*
 * Defines the cache contract for active gold notes: store the list, read it back in a CacheBox,
 * and drop one note by user id.
 */
package com.prilaren.api.cache

import com.prilaren.dataobjects.GoldNote
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox

interface AdmirersCache: Cache {
    fun saveActiveGoldNotes(proNotes: List<GoldNote>)
    fun getActiveGoldNotes(): CacheBox<List<GoldNote>>
    fun removeActiveGoldNote(userId: String)
}
