/*
 * Keeps the active gold note list in memory as a single CacheBox field, which is replaced with a
 * new box on every save or removal. It also holds a five-entry LRU cache of per-key
 * BehaviorSubjects of CacheBox<User>, which only clear() touches here. clear() empties both.
 */
package com.prilaren.api.memoryCache

import androidx.collection.LruCache
import com.prilaren.api.cache.AdmirersCache
import com.prilaren.dataobjects.GoldNote
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class AdmirersMemoryCache @Inject constructor() : AdmirersCache {

    /**
     * Holds at most five entries. A miss on get builds a BehaviorSubject seeded with an empty
     * CacheBox, so lookups always return a subject.
     */
    private val cache = object : LruCache<String, BehaviorSubject<CacheBox<User>>>(5) {
        override fun create(key: String): BehaviorSubject<CacheBox<User>> {
            return BehaviorSubject.createDefault(CacheBox<User> { true })
        }
    }

    private var activeChatGoldNoteListCache : CacheBox<List<GoldNote>> =
        CacheBox { true }

    /**
     * Replaces the stored box with a new one around the given list; its lambda returns false,
     * unlike the true of the empty default.
     */
    override fun saveActiveGoldNotes(proNotes: List<GoldNote>) {
        activeChatGoldNoteListCache = CacheBox(proNotes) { false }
    }

    override fun getActiveGoldNotes(): CacheBox<List<GoldNote>> {
        return activeChatGoldNoteListCache
    }

    /**
     * Copies the list, removes the first note whose senderId matches userId, and saves the copy as
     * a new box. If no note matches, or no list is stored, the box is left as it was. Example:
     * notes from A, B, A with userId A leave B, A.
     */
    override fun removeActiveGoldNote(userId: String) {
        activeChatGoldNoteListCache.run {
            if(data != null) {
                var note : GoldNote? = null
                data?.let { data ->
                    val arrayList : ArrayList<GoldNote> = ArrayList(data)
                    for (i in arrayList) {
                        if (i.senderId == userId) {
                            note = i
                            break
                        }
                    }
                    if (note != null) {
                        note?.let { arrayList.remove(it) }
                        saveActiveGoldNotes(arrayList.toList())
                    }
                }
            }

        }
    }

    /**
     * Resets the gold notes to an empty box like the initial one.
     */
    override fun clear() {
        cache.evictAll()
        activeChatGoldNoteListCache = CacheBox { true }
    }

}
