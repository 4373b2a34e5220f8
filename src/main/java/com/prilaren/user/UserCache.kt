/*
 * Declares the local store for the signed-in user's data, extending Cache. Each read wraps its
 * value in a CacheBox, whose isStale flag and nullable data let a repository decide whether to
 * call the server, as TagRepository does with its own cache. Save methods replace a whole value,
 * while the add, remove, saveOne and deleteOne methods change single entries. getUserRx is the
 * only streaming read.
 */
package com.prilaren.user

import com.prilaren.dataobjects.FeatureFlagsResponse
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.models.LikedMeModel
import io.reactivex.rxjava3.core.Observable

interface UserCache: Cache {

    fun getCurrentGPSLocation(): CacheBox<LocationModal>

    fun getWardhopLocation(): CacheBox<LocationModal>

    fun saveCurrentGPSLocation(locationModel: LocationModal)

    fun saveWardhopLocation(locationModel: LocationModal)

    fun saveSignedInUserPhotos(photos: List<Photo>, userId: String)

    fun getSignedInUserPhotos(userId: String): CacheBox<List<Photo>>

    fun saveOnePhoto(photo: Photo, userId: String)

    /**
     * Photos are removed by a Long id within one user's list, while the liked lists remove entries
     * by a String id.
     */
    fun deleteOnePhoto(photoId: Long, userId: String)

    fun saveLikedMeCount(likedMeModel: LikedMeModel)

    fun getLikedMeCount(): CacheBox<LikedMeModel>

    fun saveLikedMeList(list: List<LikedMePotentialMatch>)

    fun getLikedMeList(): CacheBox<List<LikedMePotentialMatch>>

    fun getUser(userId: String): CacheBox<User>

    fun getUserRx(userId: String): Observable<CacheBox<User>>

    fun saveUser(user: User)

    fun saveYouLikedList(list: List<PotentialMatch>)

    fun getYouLikedList(): CacheBox<List<PotentialMatch>>

    fun invalidateWardhopLocation()

    fun updateUser(user: User)

    fun savedFeatureFlagToggles(togglesModel: FeatureFlagsResponse)

    fun getFeatureFlagToggles(): CacheBox<FeatureFlagsResponse>

    fun addToLikedMeList(likedMePotentialMatch: LikedMePotentialMatch)

    fun removeFromLikedMeList(id: String)

    fun addToLocalYouLikedList(likedMePotentialMatch: PotentialMatch)

    fun removeFromLocalYouLikedList(id: String)

    /**
     * A separate list from getYouLikedList, changed by addToLocalYouLikedList and
     * removeFromLocalYouLikedList.
     */
    fun getLocalYouLikedList(): CacheBox<List<PotentialMatch>>

}
