/*
 * Defines the main user-related cache contract. It covers user records by id, feature flag
 * toggles, the current GPS location and a separate Wardhop location, the liked-me and you-liked
 * lists with a liked-me count, and per-user photos. Most setters accept null and most getters
 * return a nullable CacheBox. User records also have an Rx getter.
 */
package com.prilaren.api.cache

import com.prilaren.dataobjects.FeatureFlagsResponse
import com.prilaren.dataobjects.LikedMeModel
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import io.reactivex.rxjava3.core.Observable

interface UserCache: Cache {
    // User cache management
    fun saveUser(user: User?)
    fun getUser(userId: String): CacheBox<User>
    fun getUserRx(userId: String): Observable<CacheBox<User>>
    fun updateUser(user: User?)

    fun savedFeatureFlagToggles(togglesModel: FeatureFlagsResponse?)
    fun getFeatureFlagToggles(): CacheBox<FeatureFlagsResponse?>

    fun saveCurrentGPSLocation(locationModel: LocationModal?)
    fun getCurrentGPSLocation(): CacheBox<LocationModal?>

    fun getWardhopLocation(): CacheBox<LocationModal?>
    fun saveWardhopLocation(locationModel: LocationModal?)
    /**
     * Only the Wardhop location can be invalidated; the GPS location has no such method.
     */
    fun invalidateWardhopLocation()

    /**
     * There are two you-liked lists. One is saved whole from a full list; the local one is changed
     * item by item through add and remove by id.
     */
    fun getYouLikedList(): CacheBox<List<PotentialMatch>>
    fun saveLikedMeList(list: List<LikedMePotentialMatch>?)
    fun getLikedMeList() : CacheBox<List<LikedMePotentialMatch>?>
    fun saveYouLikedList(list: List<PotentialMatch>?)
    fun addToLocalYouLikedList(likedMePotentialMatch: PotentialMatch?)
    fun getLocalYouLikedList(): CacheBox<List<PotentialMatch>?>
    fun removeFromLocalYouLikedList(id: String?)
    /**
     * The liked-me count is stored apart from the liked-me list, so adding to or removing from the
     * list does not by contract update the count.
     */
    fun saveLikedMeCount(likedMeModel: LikedMeModel?)
    fun getLikedMeCount() : CacheBox<LikedMeModel?>
    fun addToLikedMeList(likedMePotentialMatch: LikedMePotentialMatch?)
    fun removeFromLikedMeList(id: String?)
    fun getSignedInUserPhotos(userId :String?) : CacheBox<List<Photo>?>
    fun saveSignedInUserPhotos(photos: List<Photo>?,userId: String?)
    fun saveOnePhoto(photo: Photo?,userId: String?)
    /**
     * Photos are deleted by numeric photo id, scoped to a user id.
     */
    fun deleteOnePhoto(photoId: Long,userId: String?)

}
