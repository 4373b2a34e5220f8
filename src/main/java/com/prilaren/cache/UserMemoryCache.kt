/*
 * Holds session data in memory: users and signed-in users' photo lists sit in two LRU maps of
 * reactive subjects keyed by user id, and the liked-me list and count, both you-liked lists, two
 * locations and feature flags each sit in a single slot. Every stored value is wrapped in a
 * CacheBox: an empty slot has null data with a `{ true }` lambda, and a saved value has `{ false
 * }`. Reads on the maps return a subject's current value at once, while getUserRx hands out the
 * subject itself so observers see later saves. The liked-me add and remove methods keep the count
 * model in step with the list.
 */
package com.prilaren.cache

import android.content.SharedPreferences
import androidx.collection.LruCache
import com.prilaren.dataobjects.FeatureFlagsResponse
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.models.LikedMeModel
import com.prilaren.user.UserCache
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class UserMemoryCache @Inject constructor(
        private val pref: SharedPreferences
) : UserCache {

    /**
     * Holds at most five users, since LruCache counts each entry as size 1 by default, and the
     * least recently used id is evicted first. Because create is overridden, get never returns
     * null: an unseen id gets a new subject seeded with an empty box, so getUser on an unknown id
     * returns data null instead of failing.
     */
    private val cache = object : LruCache<String, BehaviorSubject<CacheBox<User>>>(5) {
        override fun create(key: String): BehaviorSubject<CacheBox<User>> {
            return BehaviorSubject.createDefault(CacheBox(null, { true }))
        }
    }

    /**
     * Each save replaces the whole box; the add and remove methods rebuild the list and then save
     * it through the matching save method.
     */
    private var likedMeListCache: CacheBox<List<LikedMePotentialMatch>> = CacheBox(null, { true })
    private var youLikedListCache: CacheBox<List<PotentialMatch>> = CacheBox(null, { true })
    /**
     * Only the local add and remove methods write this slot; saveYouLikedList does not touch it.
     */
    private var youLikedLocalListCache: CacheBox<List<PotentialMatch>> = CacheBox(null, { true })
    private var likedMeCountAndPreviewCache: CacheBox<LikedMeModel> = CacheBox(null, { true })
    private var locationCache: CacheBox<LocationModal> = CacheBox(null, { true })
    private var wardhopLocationCache: CacheBox<LocationModal> = CacheBox(null, { true })
    private var featureFlagTogglesCache: CacheBox<FeatureFlagsResponse> = CacheBox(null, { true })

    /**
     * Same LRU-of-subjects shape as the user map, keyed by user id and capped at five ids.
     */
    private val signedInUserPhotosCache = object : LruCache<String, BehaviorSubject<CacheBox<List<Photo>>>>(5) {
        override fun create(key: String): BehaviorSubject<CacheBox<List<Photo>>> {
            return BehaviorSubject.createDefault(CacheBox(null, { true }))
        }
    }

    override fun saveLikedMeList(list: List<LikedMePotentialMatch>) {
        likedMeListCache = CacheBox(list, { false })
    }

    override fun getLikedMeList(): CacheBox<List<LikedMePotentialMatch>> {
        return likedMeListCache
    }

    /**
     * Removes only the first entry with this id. If the list was never loaded or no entry matches,
     * neither the list nor the count changes.
     */
    override fun removeFromLikedMeList(id: String) {
        if (likedMeListCache.data != null) {
                val newList = likedMeListCache.data?.toMutableList()
                val item = newList?.asSequence()?.filter { it.id == id }?.firstOrNull()
                if (item != null && newList != null) {
                    newList.remove(item)
                    saveLikedMeList(newList.toList())

                    // The count model is changed in place and then re-boxed, so a caller already
                    // holding it from getLikedMeCount sees the new value too; for example, a count
                    // of 3 becomes 2 after one listed id is removed.
                    val likedMeCount = likedMeCountAndPreviewCache.data
                    if (likedMeCount!= null) {
                        likedMeCount.count = likedMeCount.count.minus(1)
                        saveLikedMeCount(likedMeCount)
                    }
                }
        }
    }

    /**
     * Appends at the end only once the list is loaded, and it does not look for an existing id, so
     * adding the same match twice stores it twice and raises the count by two.
     */
    override fun addToLikedMeList(match: LikedMePotentialMatch) {
        if (likedMeListCache.data != null) {
            val newList = likedMeListCache.data?.toMutableList()
            newList?.add(match)
            saveLikedMeList(newList!!.toList())

            val likedMeCount = likedMeCountAndPreviewCache.data
            if (likedMeCount!= null) {
                likedMeCount.count = likedMeCount.count.plus(1)
                saveLikedMeCount(likedMeCount)
            }
        }
    }

    override fun saveLikedMeCount(likedMeModel: LikedMeModel) {
        likedMeCountAndPreviewCache = CacheBox(likedMeModel, { false })
    }

    override fun getLikedMeCount(): CacheBox<LikedMeModel> {
        return likedMeCountAndPreviewCache
    }

    override fun getUser(userId: String): CacheBox<User> {
        // blockingFirst returns at once because a BehaviorSubject always holds a value; the read
        // also marks this id as most recently used.
        return cache[userId]!!.blockingFirst()
    }

    override fun getUserRx(userId: String): Observable<CacheBox<User>> {
        // Observers stay on this subject, so if the id is evicted or clear runs, the next get
        // creates a new subject and these observers receive no further values.
        return cache[userId]!!
    }

    /**
     * An unseen id gets its subject created by get, so the box is always stored and pushed to
     * current observers.
     */
    override fun saveUser(user: User) {
        val cacheBox = CacheBox(user, { false })
        cache[user.id]?.onNext(cacheBox)
    }

    /**
     * Behaves exactly like saveUser.
     */
    override fun updateUser(user: User) {
        val cacheBox = CacheBox(user, { false })
        cache[user.id]?.onNext(cacheBox)
    }

    override fun saveYouLikedList(list: List<PotentialMatch>) {
        youLikedListCache = CacheBox(list, { false })
    }

    private fun saveLocalYouLikedList(list: List<PotentialMatch>) {
        youLikedLocalListCache = CacheBox(list, { false })
    }

    override fun getYouLikedList(): CacheBox<List<PotentialMatch>> {
        return youLikedListCache
    }

    override fun getLocalYouLikedList(): CacheBox<List<PotentialMatch>> {
        return youLikedLocalListCache
    }

    /**
     * A new id goes to the front: [A, B] plus C gives [C, A, B]. When nothing is loaded yet, the
     * list becomes just [C].
     */
    override fun addToLocalYouLikedList(match: PotentialMatch) {
        if (youLikedLocalListCache.data != null) {
            // An existing match is swapped in place when its first comment is missing, or non-null
            // and differs from the cached one. An equal comment leaves the list unchanged.
            val youLiked = youLikedLocalListCache.data?.find { it.id == match.id }
            if (youLiked != null) {
                val comment = match.comments?.firstOrNull()
                if (comment != null) {
                    if (comment != youLiked.comments?.firstOrNull()) {
                        // indexOf finds the first element equal to youLiked, so only that one
                        // position is replaced, while the comment-less branch below replaces every
                        // entry with this id.
                        val indexOfYouLiked = youLikedLocalListCache.data!!.indexOf(youLiked)
                        val newList = youLikedLocalListCache.data!!.toMutableList()
                        newList[indexOfYouLiked] = match
                        saveLocalYouLikedList(newList.toList())
                    }
                } else {
                    // An already listed match without a comment is swapped in place
                    saveLocalYouLikedList(youLikedLocalListCache.data!!.map { if (it.id == match.id) match else it })
                }
            } else {
                val newList = youLikedLocalListCache.data!!.toMutableList()
                newList.add(0, match)
                saveLocalYouLikedList(newList.toList())
            }
        } else {
            saveLocalYouLikedList(listOf(match))
        }
    }

    /**
     * Removes only the first entry with this id; a missing id or an unloaded list leaves the slot
     * unchanged.
     */
    override fun removeFromLocalYouLikedList(id: String) {
        if (youLikedLocalListCache.data != null) {
            val newList = youLikedLocalListCache.data?.toMutableList()
            val item = newList?.asSequence()?.filter { it.id == id }?.firstOrNull()
            if (item != null && newList != null) {
                newList.remove(item)
                saveLocalYouLikedList(newList.toList())
            }
        }
    }

    override fun getCurrentGPSLocation(): CacheBox<LocationModal> {
        return locationCache
    }

    override fun saveCurrentGPSLocation(locationModel: LocationModal) {
        locationCache = CacheBox(locationModel, { false })
    }

    override fun getWardhopLocation(): CacheBox<LocationModal> {
        return wardhopLocationCache
    }

    override fun saveWardhopLocation(locationModel: LocationModal) {
        wardhopLocationCache = CacheBox(locationModel, { false })
    }

    /**
     * Resets to the same empty box the field starts with; the wardhop slot is the only one with
     * its own invalidate method.
     */
    override fun invalidateWardhopLocation() {
        wardhopLocationCache = CacheBox(null, { true })
    }

    override fun getFeatureFlagToggles(): CacheBox<FeatureFlagsResponse> {
        return featureFlagTogglesCache
    }

    override fun savedFeatureFlagToggles(togglesModel: FeatureFlagsResponse) {
        featureFlagTogglesCache = CacheBox(togglesModel, { false })
    }

    override fun getSignedInUserPhotos(userId: String): CacheBox<List<Photo>> {
        // For an unseen id, get creates a subject holding the empty default box, so this returns
        // null data with the `{ true }` lambda; once photos are saved, it returns the latest list.
        val photos = signedInUserPhotosCache[userId]?.blockingFirst()
        return photos ?: CacheBox(emptyList(), { false })
    }

    override fun saveSignedInUserPhotos(photos: List<Photo>, userId: String) {
        val photosCache = CacheBox(photos, { false })
        signedInUserPhotosCache[userId]?.onNext(photosCache)
    }

    /**
     * Ids are compared as text, so photoId 42 matches a photo whose id is "42". The list is
     * emitted again even when nothing matched; when no list is loaded for this user, nothing is
     * emitted.
     */
    override fun deleteOnePhoto(photoId: Long, userId: String) {
        val retrievedPhotos = signedInUserPhotosCache[userId]?.blockingFirst()
        if (retrievedPhotos != null) {
            val photosCollection = retrievedPhotos.data
            if (photosCollection != null) {
                val newList = photosCollection.toArrayList().apply {
                    val item = photosCollection.firstOrNull { it.id == photoId.toString() }
                    if (item != null) {
                        remove(item)
                    }
                }

                val photosCache = CacheBox(newList.toList(), { false })
                signedInUserPhotosCache[userId]?.onNext(photosCache)
            }
        }
    }

    /**
     * A loaded list gets the photo appended at the end; when the slot holds null data, control
     * falls through to the single-photo list below.
     */
    override fun saveOnePhoto(photo: Photo, userId: String) {
        val retrievedPhotos = signedInUserPhotosCache[userId]?.blockingFirst()
        if (retrievedPhotos != null) {
            val photosCollection = retrievedPhotos.data
            if (photosCollection != null) {
                val newList = photosCollection.toArrayList().apply {
                    add(photo)
                }
                val photosCache = CacheBox(newList.toList(), { false })
                val subject = signedInUserPhotosCache[userId]
                if (subject != null) {
                    subject.onNext(photosCache)
                    return
                }
            }
        }
        // No cached photo list yet: start a new one with this photo
        val newList = listOf(photo)
        val photosCache = CacheBox(newList, { false })
        signedInUserPhotosCache[userId]?.onNext(photosCache)
    }

    /**
     * Evicting drops the subjects without completing them, so existing observers get no further
     * values. The you-liked list and the local you-liked list are not reset here and keep their
     * contents.
     */
    override fun clear() {
        cache.evictAll()
        likedMeCountAndPreviewCache = CacheBox(null, { true })
        likedMeListCache = CacheBox(null, { true })
        locationCache = CacheBox(null, { true })
        wardhopLocationCache = CacheBox(null, { true })
        featureFlagTogglesCache = CacheBox(null, { true })
        signedInUserPhotosCache.evictAll()
    }
}
