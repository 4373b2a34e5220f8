/*
 * Sits between the app and its user backend: each method either delegates to UserCache, calls
 * UserApi, or does both, and turns the api's ApiResponse into the app's Response as Success or an
 * Error. Cache-first reads look at the cached box's isStale flag and its data, fall back to the
 * server when either fails the test, and usually write the server's answer back so the next read
 * is served locally. Users coming from the server are normalized before storage: height gets a
 * centimetre value, and shared enum values such as open_to_all, other and none are renamed to
 * their field-specific variants. Photo edits change the cached photo list first and then copy that
 * list into the cached user through savePhotosToUser, so the photo cache leads and the user's
 * photos follow it. Two travel-mode calls bypass UserApi and run a synchronous Retrofit call
 * through execute.
 */
package com.prilaren.user

import android.content.SharedPreferences

import com.facebook.AccessToken
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.AnnualReport
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.DislikeNote
import com.prilaren.dataobjects.FeatureFlagsResponse
import com.prilaren.dataobjects.FilterSuggestion
import com.prilaren.dataobjects.FinalUrlBody
import com.prilaren.dataobjects.FinalUrlResponse
import com.prilaren.dataobjects.FreeSWLMResponse
import com.prilaren.dataobjects.FreeTrialEligibilityResponse
import com.prilaren.dataobjects.GetIGMediaResponse
import com.prilaren.dataobjects.GetSettingsResponse
import com.prilaren.dataobjects.GetStreamTokenResponse
import com.prilaren.dataobjects.LastSwipeModel
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.LogUploadResponse
import com.prilaren.dataobjects.MakeCommentBody
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MessageModel
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.PatchSettingsBody
import com.prilaren.dataobjects.PhotoResponse
import com.prilaren.dataobjects.Pose
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.RedeemPromoCodeRequestBody
import com.prilaren.dataobjects.RemainingSwipeCountBody
import com.prilaren.dataobjects.ReplyToNoteModel
import com.prilaren.dataobjects.ReportUserModel
import com.prilaren.dataobjects.SeeWhoLikesMeTeaser
import com.prilaren.dataobjects.SignedUrlResponse
import com.prilaren.dataobjects.UploadLogsBody
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.UserInfoMetaData
import com.prilaren.dataobjects.ValidatePromoCodeResponse
import com.prilaren.dataobjects.VerifyIdentityPhotoUploadModel
import com.prilaren.dataobjects.VerifyIdentityResponse
import com.prilaren.dataobjects.Version
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addDate
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Error
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Success
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.models.FeedbackModel
import com.prilaren.models.IGAccessTokenBody
import com.prilaren.models.LikedMeModel
import com.prilaren.models.LongLivedAccessTokenResponse
import com.prilaren.models.PauseAccountModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Singleton repository, so every injected caller shares one UserCache, one UserApi and one
 * SharedPreferences instance. Nothing here is synchronized: concurrent callers can interleave
 * cache reads and writes, for example two photo edits both running savePhotosToUser.
 */
@Singleton
class UserRepository @Inject constructor(
    private val cache: UserCache,
    internal val api: UserApi,
    private val pref: SharedPreferences
) {

    /**
     * Stores the GPS location in two places: the cache, which getCurrentGPSLocationFromCache
     * reads, and six flat preference keys that outlive the cache. Nothing in this class reads
     * those keys back.
     */
    fun saveCurrentGPSLocation(locationModal: LocationModal) {
        cache.saveCurrentGPSLocation(locationModal)
        val ed = pref.edit()
        ed.putString("location_admin_area", locationModal.adminArea)
        ed.putString("location_locality", locationModal.locality)
        ed.putString("location_country_code", locationModal.countryCode)
        ed.putString("location_country", locationModal.countryFullName)
        ed.putFloat("location_lat", locationModal.lat)
        ed.putFloat("location_lng", locationModal.lng)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so this method returns without waiting on storage.
        ed.apply()
        Timber.i("saveCurrentGPSLocation: LocationModel: Admin Area: ${locationModal.adminArea} Locality: ${locationModal.locality} Country Code: ${locationModal.countryCode}  Country: ${locationModal.countryFullName} Lat: ${locationModal.lat} Lng: ${locationModal.lng}")
    }

    /**
     * Never returns null. When the cache holds no location, the caller gets a fresh
     * LocationModal() with its default fields, and only the log shows that nothing was stored.
     */
    fun getCurrentGPSLocationFromCache() : LocationModal {
        val locationModal = cache.getCurrentGPSLocation().data
        if (locationModal != null) {
            Timber.i("getCurrentGPSLocation: LocationModel: Admin Area: ${locationModal.adminArea} Locality: ${locationModal.locality} Country Code: ${locationModal.countryCode}  Country: ${locationModal.countryFullName} Lat: ${locationModal.lat} Lng: ${locationModal.lng}")
        } else {
            Timber.i("getCurrentGPSLocation: location model is null")
        }

        // Callers cannot tell this default apart from a saved location by null checks, only by
        // looking at its field values.
        return locationModal ?: LocationModal()
    }


    /**
     * Unlike the GPS read above, this returns null when no Wardhop location is cached, and in that
     * case it logs nothing.
     */
    fun getWardhopLocationFromCache(): LocationModal? {
        val locationModal = cache.getWardhopLocation().data
        if (locationModal != null) {
            Timber.i("getWardhopLocationFromCache: LocationModel: Admin Area: ${locationModal.adminArea} Locality: ${locationModal.locality} Country Code: ${locationModal.countryCode}  Country: ${locationModal.countryFullName} Lat: ${locationModal.lat} Lng: ${locationModal.lng}")
        }
        return locationModal
    }

    /**
     * Logs the location first and then writes it to the cache only; no preference keys are
     * touched, unlike saveCurrentGPSLocation.
     */
    fun saveWardhopLocation(locationModal: LocationModal) {
        Timber.i("saveWardhopLocation: LocationModel: Admin Area: ${locationModal.adminArea} Locality: ${locationModal.locality} Country Code: ${locationModal.countryCode}  Country: ${locationModal.countryFullName} Lat: ${locationModal.lat} Lng: ${locationModal.lng}")
        cache.saveWardhopLocation(locationModal)
    }

    /**
     * Clears only the cached Wardhop location; after this, getWardhopLocationFromCache returns
     * whatever the cache gives once it is invalidated.
     */
    fun invalidateWardhopLocation() {
        cache.invalidateWardhopLocation()
    }

    /**
     * Edits only the cached liked-me list and tells the server nothing. The next getAdmirersV2
     * that reaches the server replaces the whole list through saveLikedMeList, so local removals
     * and additions last only until then.
     */
    fun removeFromLikedMeList(id: String) {
        cache.removeFromLikedMeList(id)
    }

    fun addToLikedMeList(likedMePotentialMatch: LikedMePotentialMatch) {
        cache.addToLikedMeList(likedMePotentialMatch)
    }

    /**
     * Goes through cache.updateUser, the same call updateUserV2 ends with, while saveUser below
     * goes through cache.saveUser. The two paths stay separate, so a caller should pick the one
     * that matches the flow it copies.
     */
    fun updateUserInCache(user: User) {
        cache.updateUser(user)
    }

    /**
     * The cache-write used after most server fetches in this class (Facebook data, mock users,
     * enum normalization, pausing, location changes).
     */
    fun saveUser(user: User) = cache.saveUser(user)

    /**
     * Also the write step of getLikedMeCount's server path, so a count stored here is what the
     * next cache-first read returns while it is fresh.
     */
    fun saveLikedMeCount(model: LikedMeModel) {
        cache.saveLikedMeCount(model)
    }

    /**
     * A failure keeps the api's response code in the Error. Several methods below pass only the
     * message and drop the code.
     */
    fun makeComment(userId: String, model: MakeCommentBody): Response<Any> {
        return when (val response = api.makeComment(userId, model)) {
            is ApiResponse.Success -> Success(response.data)
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
        }
    }

    /**
     * A failure carries only the message, so callers cannot branch on a response code here.
     */
    fun sendItsMutualMessage(message: MessageModel): Response<Any> {
        return when(val response = api.sendItsMutualMessage(message)) {
            is ApiResponse.Success -> Success(response.data)
            is ApiResponse.Error -> Error.OtherError(response.message)
        }
    }

    /**
     * The JsonObject is sent exactly as given; nothing is cached on either outcome.
     */
    fun uploadFirebaseValuesToRedis(body: JsonObject): Response<Any> {
        return when(val response = api.uploadFirebaseValuesToRedis(body)) {
            is ApiResponse.Success -> Success(response.data)
            is ApiResponse.Error -> Error.OtherError(response.message)
        }
    }

    /**
     * On success, mutates the User passed in, setting lastName to the returned value, caches it
     * with saveUser, and returns that same instance. On failure, the argument is left untouched.
     */
    fun getLastNameFromFb(user: User): Response<User> {
        return when(val response = api.getLastNameFromFacebook()) {
            is ApiResponse.Success -> {
                user.lastName = response.data
                saveUser(user)
                Success(user)
            }
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
        }
    }

    /**
     * Pass-through: no caching, and the code is kept on failure.
     */
    fun getGetStreamToken(userId: String): Response<GetStreamTokenResponse> {
        return when (val response = api.getGetStreamToken(userId = userId)) {
            is ApiResponse.Success -> Success(response.data)
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
        }
    }

    /**
     * Caches and returns the server's User, not the argument, so any fields the server changed or
     * filled in win over the local copy.
     */
    fun updateFacebookData(user: User): Response<User> {
        return when (val response = api.updateFacebookData(user)) {
            is ApiResponse.Success -> {
                saveUser(response.data)
                Success(response.data)
            }
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
        }
    }

    /**
     * Reads the current token from the Facebook SDK at call time. With no token, it returns an
     * error without any network call; otherwise it passes the token to the api.
     */
    fun fetchDetailsFromFb(): Response<User> = AccessToken.getCurrentAccessToken().let { token ->
            when (token) {
                null -> Error.OtherError("Invalid Access Token")
                else -> {
                    when(val response = api.fetchDetailsFromFb(token)) {
                        is ApiResponse.Success -> Success(response.data)
                        is ApiResponse.Error -> Error.OtherError(response.message, response.code)
                    }
                }
            }
        }

    /**
     * The default fromCache = true returns cached photos only when the box is not stale and holds
     * a list, even an empty one. A stale box or null data falls through to the server, and
     * fromCache = false always goes there.
     */
    fun getPhotosById(userId: String, fromCache: Boolean = true): Response<List<Photo>> = when {
        fromCache -> {
            val photosList = cache.getSignedInUserPhotos(userId)
            val photos = photosList.data
            when {
                !photosList.isStale && photos != null -> Success(photos)
                else -> getPhotosFromServer(userId)
            }
        }
        else -> getPhotosFromServer(userId)
    }

    /**
     * On success, replaces the cached photo list for this user before returning it, so the next
     * cache-first read sees the same list. A failure drops the response code.
     */
    private fun getPhotosFromServer(userId: String): Response<List<Photo>> =
        when (val response = api.getPhotosById(userId)) {
            is ApiResponse.Success -> {
                cache.saveSignedInUserPhotos(response.data, userId)
                Success(response.data)
            }
            is ApiResponse.Error -> Error.OtherError(response.message)
        }

    /**
     * Cache-first like getPhotosById, but it has no flag to force the server. A fresh cached user
     * short-circuits the api call entirely, and a server user is cached with saveUser before it is
     * returned.
     */
    fun getMockUser(userId: String): Response<User> {
        val userListModel = cache.getUser(userId)
        val user = userListModel.data
        return when {
            !userListModel.isStale && user != null -> Success(user)
            else -> when (val response = api.getMockUser(userId)) {
                is ApiResponse.Error -> Error.OtherError(response.message)
                is ApiResponse.Success -> {
                    saveUser(response.data)
                    Success(response.data)
                }
            }
        }
    }

    /**
     * Same cache-then-server flow as getMockUser, fetched through api.getMockBadUser and sharing
     * the same cache.getUser entry.
     */
    fun getMockBadUser(userId: String): Response<User> {
        val userListModel = cache.getUser(userId)
        val user = userListModel.data
        return when {
            !userListModel.isStale && user != null -> Success(user)
            else -> when (val response = api.getMockBadUser(userId)) {
                is ApiResponse.Error -> Error.OtherError(response.message)
                is ApiResponse.Success -> {
                    saveUser(response.data)
                    Success(response.data)
                }
            }
        }
    }

    /**
     * With fromCache = false the cache is not even read. Otherwise a cached user is returned only
     * when it is fresh, non-null and both preference booleans below are false; any one of the four
     * failing sends the call to the server.
     */
    fun getUserV2(userId: String, fromCache: Boolean = true): Response<User> {
        if (!fromCache) {
            return getUserV2FromServer(userId)
        }
        val userListModel = cache.getUser(userId)
        val user = userListModel.data
        // Both flags default to false when the keys are absent, so by default they do not affect
        // cache use. Setting either one to true forces every getUserV2 to the server.
        val usersExtrasList = pref.getBoolean("enable_get_profile_400",false)
        val usersExtrasList2 = pref.getBoolean("enable_get_profile_500",false)
        return when {
            // Example: the user is cached and fresh, but enable_get_profile_500 is true, so the
            // condition fails and getUserV2FromServer runs.
            !userListModel.isStale && user != null && !usersExtrasList && !usersExtrasList2  -> Success(user)
            else -> {
                getUserV2FromServer(userId)
            }
        }
    }

    /** The user by numeric id, read as getUserV2 reads it (cache first). */
    fun getUser(userId: Long): Response<User> = getUserV2(userId.toString())

    /**
     * The server user first gets its centimetre height and then its enums renamed.
     * updateEnumsThatAreTheSame ends with saveUser, which is how this server path refreshes the
     * cache that getUserV2 reads. A failure drops the response code.
     */
    private fun getUserV2FromServer(userId: String): Response<User> = when (val response = api.getUserV2(userId)) {
        is ApiResponse.Error -> Error.OtherError(response.message)
        is ApiResponse.Success -> Success(updateEnumsThatAreTheSame(setMetricUnits(response.data)))
    }

    /**
     * Mutates the given user in place. A missing heightIn or a missing value is passed to inToCm
     * as 0, and heightCm is overwritten on every call.
     */
    private fun setMetricUnits(user: User): User {
        val heightmetricvalue = user.heightIn?.value ?: 0
        user.heightCm = inToCm(heightmetricvalue)
        return user
    }

    /**
     * Sends the whole user as the profile patch, as the profile editor's save does, under the
     * names the backend's JSON uses, with the birthdate in the profile patches' date form (the one
     * updateUserV2 reads back); the answer is cached through updateUserV2.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateUser(user: User): Response<Any> {
        // Underscore naming turns a camel-case field such as firstName into first_name, matching
        // the keys updateUserV2 reads back, such as admin_area and country_code.
        val body = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            .toJsonTree(user).asJsonObject
        // Runs after serialization, so this birthdate entry replaces whatever Gson wrote for the
        // field; when birthdate is null, the Gson output stays.
        user.birthdate?.let { body.addDate("birthdate", it) }
        // The cast only widens Response<User> to Response<Any> for the return type; the object
        // itself is unchanged.
        return updateUserV2(user.id, body) as Response<Any>
    }

    /**
     * On success, the returned user is patched before caching: cached photos replace the server's,
     * any location or birthdate keys present in the sent JSON override the response, and shared
     * enum values are renamed. Failures drop the response code and leave the cache alone.
     */
    fun updateUserV2(userId: String, jsonObject: JsonObject): Response<User> = when (val response = api.updateUserV2(userId, jsonObject)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> {
                val user = response.data
                // When the photo cache has a list for this user, it replaces the photos in the
                // response, keeping the locally ordered list that the photo methods maintain.
                cache.getSignedInUserPhotos(userId).data?.let {
                    user.photos = it.toArrayList()
                }
                // Only keys present in the request are copied, so a patch without lat leaves the
                // server's lat in place. The values are read as strings or floats, and a key whose
                // JSON value is not of that kind throws instead of returning an Error.
                jsonObject.apply {
                    if (has("location")) user.location = get("location").asString
                    // Reads back the string that updateUser wrote through addDate, so both sides
                    // must keep one date format.
                    if (has("birthdate")) user.birthdate = getDateFromString(get("birthdate").asString)
                    if (has("locality")) user.locality = get("locality").asString
                    if (has("admin_area")) user.adminArea = get("admin_area").asString
                    if (has("country")) user.country = get("country").asString
                    if (has("country_code")) user.countryCode = get("country_code").asString
                    if (has("lat")) user.lat = get("lat").asFloat
                    if (has("lng")) user.lng = get("lng").asFloat
                }

                // Same renames as updateEnumsThatAreTheSame, done inline so the result goes
                // through cache.updateUser instead of that method's saveUser.
                if (user.wantsChildren?.value == AdvancedFiltersListOptionsEnum.open_to_all) {
                    user.wantsChildren =
                        user.wantsChildren?.copy(value = AdvancedFiltersListOptionsEnum.wants_children_open_to_all)
                }
                if (user.willingToRelocate?.value == AdvancedFiltersListOptionsEnum.open_to_all) {
                    user.willingToRelocate =
                        user.willingToRelocate?.copy(value = AdvancedFiltersListOptionsEnum.relocation_open_to_all)
                }
                if (user.denomination?.value == AdvancedFiltersListOptionsEnum.other) {
                    user.denomination = user.denomination?.copy(value = AdvancedFiltersListOptionsEnum.denomination_other)
                }
                if (user.alcohol?.value == AdvancedFiltersListOptionsEnum.none) {
                    user.alcohol = user.alcohol?.copy(value = AdvancedFiltersListOptionsEnum.alcohol_none)
                }
                if (user.pets?.value == AdvancedFiltersListOptionsEnum.none) {
                    user.pets = user.pets?.copy(value = AdvancedFiltersListOptionsEnum.pets_none)
                }
                // Each `other` in the language list is swapped for language_other in a copy, and
                // languages is reassigned after every swap; see updateEnumsThatAreTheSame for a
                // worked case.
                user.languages?.value?.let { languages ->
                    val newList = languages.toArrayList()
                    languages.forEach { language ->
                        if (language == AdvancedFiltersListOptionsEnum.other) {
                            val index = newList.indexOf(language)
                            if (index != -1) {
                                newList[index] = AdvancedFiltersListOptionsEnum.language_other
                                user.languages = user.languages?.copy(value = newList)
                            }
                        }
                    }
                }
                // Written through cache.updateUser, not saveUser, so the patched user, with its
                // cached photos, is what later cache reads return.
                cache.updateUser(user)
                Success(user)
            }
        }

    /**
     * No caching; uuid may be null and is passed on as is. A failure keeps the response code.
     */
    fun getSharedUser(userId: String, uuid: String?, expiresAt: String): Response<PotentialMatch> = when(val response = api.getSharedUser(userId, uuid, expiresAt)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data)
        }

    /**
     * Always hits the server and caches nothing, so two calls can return different lists.
     */
    fun getPotentialMatches(userId: String): Response<List<PotentialMatch>> = when (val response = api.getPotentialMatches(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)

            is ApiResponse.Success -> Success(response.data)
        }

    /** The user by numeric id, as getUserRxV2 emits it. */
    fun getUserRx(userId: Long): Observable<Response<User>> = getUserRxV2(userId.toString())

    /**
     * Wraps the cache's user stream. Each cached user with data is moved to the io scheduler, gets
     * photos filled in when its own list is empty, and is emitted as Success. Disposing the
     * returned Observable disposes the inner subscription set through setDisposable.
     */
    fun getUserRxV2(userId: String): Observable<Response<User>> =
        Observable.create {
        // Boxes with null data are skipped, so nothing is emitted until the cache holds a user.
        // The `!!` cannot fail because of this filter.
        it.setDisposable(cache.getUserRx(userId).filter { box -> box.data != null }.map { box -> box.data!! }
            .observeOn(Schedulers.io()).doOnNext { user ->
                if (it.isDisposed) return@doOnNext
                /** Updating the User with the cached photos when its own
                 *  photos are empty. **/
                user.photos = if (user.photos.isNotEmpty()) user.photos else
                    when (val photoResponse = getPhotosById(userId)) {
                        is Success -> photoResponse.data.toArrayList()
                        else -> arrayListOf()
                    }
            }
            .subscribe(
                { user -> it.onNext(Success(user)) },
                { error ->
                Timber.e(error)
                // The error is emitted as an ordinary Error value through onNext, never as
                // onError, so subscribers must check for Error. A null message becomes "Oops". The
                // inner subscription ends after its error and the outer one gets no further items.
                it.onNext(Error.OtherError(error.localizedMessage ?: "Oops"))
            }))
        }

    /**
     * Renames generic options to field-specific ones: open_to_all becomes
     * wants_children_open_to_all or relocation_open_to_all, other becomes denomination_other or
     * language_other, and none becomes alcohol_none or pets_none. The user is changed in place,
     * cached with saveUser and returned. Null fields are skipped.
     */
    internal fun updateEnumsThatAreTheSame(user: User): User {
        if (user.wantsChildren?.value == AdvancedFiltersListOptionsEnum.open_to_all) {
            user.wantsChildren =
                user.wantsChildren?.copy(value = AdvancedFiltersListOptionsEnum.wants_children_open_to_all)
        }
        if (user.denomination?.value == AdvancedFiltersListOptionsEnum.other) {
            user.denomination = user.denomination?.copy(value = AdvancedFiltersListOptionsEnum.denomination_other)
        }
        if (user.alcohol?.value == AdvancedFiltersListOptionsEnum.none) {
            user.alcohol = user.alcohol?.copy(value = AdvancedFiltersListOptionsEnum.alcohol_none)
        }
        if (user.pets?.value == AdvancedFiltersListOptionsEnum.none) {
            user.pets = user.pets?.copy(value = AdvancedFiltersListOptionsEnum.pets_none)
        }
        // Every occurrence is replaced. For [english, other, other], the first pass finds index 1,
        // the second finds index 2 because index 1 no longer holds other, giving [english,
        // language_other, language_other].
        user.languages?.value?.let { languages ->
            val newList = languages.toArrayList()
            languages.forEach { language ->
                if (language == AdvancedFiltersListOptionsEnum.other) {
                    val index = newList.indexOf(language)
                    if (index != -1) {
                        newList[index] = AdvancedFiltersListOptionsEnum.language_other
                        user.languages = user.languages?.copy(value = newList)
                    }
                }
            }
        }
        if (user.willingToRelocate?.value == AdvancedFiltersListOptionsEnum.open_to_all) {
            user.willingToRelocate =
                user.willingToRelocate?.copy(value = AdvancedFiltersListOptionsEnum.relocation_open_to_all)
        }
        // Because of this save, a call to this method also writes the cache, which
        // getUserV2FromServer relies on.
        saveUser(user)
        return user
    }

    /**
     * Copies the cached photo list into the cached user and re-saves that user. Without a cached
     * user, nothing happens. With no cached photos, the user is re-saved with its own photos
     * unchanged.
     */
    private fun savePhotosToUser(userId: String) {
        val photosModel = cache.getSignedInUserPhotos(userId)
        val photos = photosModel.data
        val userModel = cache.getUser(userId)
        val user = userModel.data
        when {
            user != null -> {
                // A null photo list and an empty one differ here: empty clears the user's photos,
                // while null keeps them.
                if (photos != null) {
                    user.photos = photos.toArrayList()
                }
                cache.saveUser(user)
            }
        }
    }

    /**
     * After the upload, the cached photo list gains the new photo at the given order, and the
     * cached user is refreshed from that list. The api's response, not the built Photo, is what
     * the caller gets back.
     */
    fun addPhoto(userId: String, photo: File, order: Int): Response<PhotoResponse> =
        when (val response = api.addPhoto(userId, photo, order)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> {
                // The numeric id from the response is stored as a string to match Photo.id, and
                // order is the caller's value, not one from the server.
                val photoResponse = Photo(id = response.data.id.toString(), url = response.data.url, order = order)
                cache.saveOnePhoto(photoResponse, userId)
                // Must come after saveOnePhoto, since it copies the photo cache into the user;
                // reversing the two leaves the user without the new photo.
                savePhotosToUser(userId)
                Success(response.data)
            }
        }

    /**
     * The api needs only photoId; userId selects the cache entries that are trimmed. On failure,
     * both caches stay as they were.
     */
    fun deletePhoto(userId: String, photoId: Long): Response<Any> {
        return when (val response = api.deletePhoto(photoId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> {
                cache.deleteOnePhoto(photoId, userId)
                savePhotosToUser(userId)
                // The api's response body is discarded; callers get an empty Any on success.
                Success(Any())
            }
        }
    }

    /**
     * Any server body is dropped on success, and a failure drops the response code.
     */
    fun dislikeNote(model: DislikeNote): Response<Any> {
        return when (val response = api.dislikeNote(model)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> {
                Success(Any())
            }
        }
    }

    /**
     * On success, moves the photo inside the cached user to position order, writes both the user
     * and the photo cache, then reruns savePhotosToUser. Without a cached user, only that last
     * copy runs.
     */
    fun updatePhoto(photo: Photo, userId: String, order: Int): Response<Any> {
        return when(val response = api.updatePhoto(photo)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> {
                val userModel = cache.getUser(userId)
                val user = userModel.data
                if (user != null) {
                    // Removing first means the photo appears once. Example: photos [a, b, c],
                    // updating b with order 5 removes b (size 2) and inserts at min(5, 2) = 2,
                    // giving [a, c, b].
                    val index = user.photos.indexOfFirst { eachPhoto -> eachPhoto.id == photo.id }
                    if (index != -1) user.photos.removeAt(index)
                    // Clamping keeps add from throwing IndexOutOfBoundsException when order is
                    // past the end; a negative order is not clamped.
                    user.photos.add(order.coerceAtMost(user.photos.size), photo)
                    saveUser(user)
                    cache.saveSignedInUserPhotos(user.photos, userId)
                }
                // The photo cache was just written from user.photos, so this copy keeps the user
                // and the photo cache in step.
                savePhotosToUser(userId)
                Success(response.data)
            }
        }
    }

    /**
     * Only tells the server; the cached user's paused flag is not changed here. setUserPaused does
     * the local half.
     */
    fun pauseAccount(userId: String, pause: PauseAccountModel): Response<PauseAccountModel> {
        return when (val response = api.pauseAccount(userId, pause)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through that keeps the response code on failure; nothing is cached.
     */
    fun getAnnualReport(userId: String): Response<AnnualReport> {
        return when (val response = api.getAnnualReport(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through; a failure keeps only the message.
     */
    fun refreshAccount(userId: String): Response<Any> {
        return when (val response = api.refreshAccount(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through with the same mapping as refreshAccount; nothing is cached.
     */
    fun resurrect100(userId: String): Response<Any> {
        return when (val response = api.resurrect100(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Only the server call: no cache entry or preference is cleared here, whatever the outcome.
     */
    fun deleteAccount(userId: String): Response<Any> {
        return when (val response = api.deleteAccount(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through; the server's body is returned as Any.
     */
    fun submitFeedback(feedback: FeedbackModel): Response<Any> {
        return when (val response = api.submitFeedback(feedback)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Local only: loads the user through getUserV2, which may reach the server, sets paused, and
     * caches it with saveUser. Any non-Success result from getUserV2 becomes this error, whatever
     * its cause.
     */
    fun setUserPaused(userId: String, paused: Boolean): Response<User> {
        val user = getUserV2(userId) as? Success<User>
        val newUser = user?.data
        return if (newUser != null) {
            newUser.paused = paused
            saveUser(newUser)
            Success(newUser)
        } else {
            Error.OtherError("couldn't get user from cache")
        }
    }

    /**
     * The annotation declares IOException for Java callers; any such exception from the api or
     * cache is not caught here and reaches the caller.
     */
    @Throws(IOException::class)
    fun getAdmirersV2(
        userId: String,
        sortOption: AdmirerSortOption,
        fromCache: Boolean
    ): Response<List<LikedMePotentialMatch>> {
        val usersListModel = cache.getLikedMeList()
        val users = usersListModel.data
        return when {
            // The cache is read even when fromCache is false, but its data is used only when all
            // three checks pass. sortOption plays no part in the cache check, so a fresh list
            // cached under one sort is returned for any sort.
            fromCache && !usersListModel.isStale && users != null -> Success(users)
            else -> {
                when (val admirers = api.getAdmirersV2(userId, sortOption)) {
                    is ApiResponse.Error -> Error.OtherError(admirers.message)
                    is ApiResponse.Success -> {
                        // The server's list replaces the cached liked-me list, dropping any local
                        // edits from addToLikedMeList or removeFromLikedMeList.
                        cache.saveLikedMeList(admirers.data)
                        Success(admirers.data)
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    fun getFreeAdmirersV2(userId: String, sortOption: AdmirerSortOption): Response<FreeSWLMResponse> {
        return when (val admirers = api.getFreeAdmirersV2(userId, sortOption)) {
            is ApiResponse.Error -> Error.OtherError(admirers.message)
            is ApiResponse.Success -> {
                Success(admirers.data)
            }
        }
    }

    /**
     * Entries added here survive the next server refresh of getYouLikedList, which puts the local
     * list first and appends the server's other matches.
     */
    fun addToLocalYouLikedList(potentialMatch: PotentialMatch) {
        cache.addToLocalYouLikedList(potentialMatch)
    }

    fun removeFromLocalYouLikedList(potentialMatchId: String) {
        cache.removeFromLocalYouLikedList(potentialMatchId)
    }


    /**
     * Cache-first when fromCache is set. After a server fetch, the local liked list is merged in
     * front of the server list by id, and the merged list is cached and returned.
     */
    fun getYouLikedList(userId: String, fromCache: Boolean): Response<List<PotentialMatch>> {
        val potentialMatchList = cache.getYouLikedList()
        val matches = potentialMatchList.data
        return when {
            fromCache && !potentialMatchList.isStale && matches != null -> Success(matches)
            else -> when (val youLiked = api.getYouLikedList(userId)) {
                is ApiResponse.Error -> Error.OtherError(youLiked.message)
                is ApiResponse.Success -> {
                    val list = youLiked.data.toArrayList()
                    val localListModel = cache.getLocalYouLikedList()
                    val localList = localListModel.data?.toArrayList()
                    if (localList != null) {
                        val matchesToBeAddedBackToLocalYouLikeList =
                            arrayListOf<PotentialMatch>()
                        // Collects the server's copies of matches that are also local, so they can
                        // be dropped from the server list and each id appears once.
                        localList.forEach { match ->
                            list.find { it.id == match.id }?.let {
                                matchesToBeAddedBackToLocalYouLikeList.add(it)
                            }
                        }
                        list.removeAll(matchesToBeAddedBackToLocalYouLikeList.toSet())
                        // Example: local [A, B], server [B, C]. The server's B is removed, leaving
                        // [C], and the result is [A, B, C]. A and the local B object are kept even
                        // though A is not on the server.
                        localList.addAll(list)
                        cache.saveYouLikedList(localList)
                        Success(localList)
                    } else {
                        cache.saveYouLikedList(list)
                        Success(list)
                    }
                }
            }
        }
    }

    /** The liked-me count by numeric id, as getLikedMeCount(String, Boolean) fetches it. */
    fun getLikedMeCount(userId: Long, fromCache: Boolean): Response<LikedMeModel> = getLikedMeCount(userId.toString(), fromCache)

    /**
     * Cache-first when fromCache is set, like getAdmirersV2. A server answer goes through
     * saveLikedMeCount before it is returned.
     */
    fun getLikedMeCount(userId: String, fromCache: Boolean): Response<LikedMeModel> {
        val usersListModel = cache.getLikedMeCount()
        val likedMeCount = usersListModel.data
        return when {
            fromCache && !usersListModel.isStale && likedMeCount != null -> {
                Timber.i("TestDev count liked me cache count ${likedMeCount.count}")
                Success(likedMeCount)
            }
            else -> when (val likedMeCountResponse = api.getLikedMeCount(userId)) {
                is ApiResponse.Error -> Error.OtherError(likedMeCountResponse.message)
                is ApiResponse.Success -> {
                    Timber.i("TestDev count liked me repo count ${likedMeCountResponse.data.count}")
                    saveLikedMeCount(likedMeCountResponse.data)
                    Success(likedMeCountResponse.data)
                }
            }
        }
    }

    /**
     * Server only; the cached liked-me list and count are left as they are.
     */
    fun resetLikedMeList(userId: String): Response<Any> {
        return when (val response = api.resetLikedMeList(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through; a failure drops the response code.
     */
    fun replyToNote(replyToNote: ReplyToNoteModel): Response<Any> {
        return when (val response = api.replyToNote(replyToNote)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Returns the server's ArrayList unchanged; a failure keeps the code.
     */
    fun getPoseList(gender: String): Response<ArrayList<Pose>> {
        return when (val response = api.getPoseList(gender)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through that keeps the response code on failure.
     */
    fun uploadVerifiedPhoto(model: VerifyIdentityPhotoUploadModel): Response<VerifyIdentityResponse> {
        return when (val response = api.uploadVerifiedPhoto(model)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through; nothing local changes on either outcome.
     */
    fun reportUser(reportUserModel: ReportUserModel): Response<Any> {
        return when (val response = api.reportUser(reportUserModel)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * On success, caches and returns the User passed in, not anything from the server, so the
     * caller must have applied the new location to that user already.
     */
    fun changeLocation(user: User, model: ChangeLocationModel): Response<Any> {
        return when (val response = api.changeLocation(model)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> {
                saveUser(user)
                Success(user)
            }
        }
    }

    /**
     * The older main screen's travel-mode flag and distance-off saves, over the routes the older
     * travel-mode screen calls; a success carries the server's answer.
     */
    fun updatePWardhop(userId: Long, model: com.prilaren.dataobjects.WardHopModel): Response<Any> =
        execute(com.prilaren.service.MutualApi.getMutualApi().updateWardhop(userId.toString(), model))

    /**
     * Same path as updatePWardhop: a synchronous call to a separate service, with the id converted
     * to a string.
     */
    fun updateDistanceOff(userId: Long, model: com.prilaren.dataobjects.DistanceOffModel): Response<Any> =
        execute(com.prilaren.service.MutualApi.getMutualApi().updateDistanceOff(userId.toString(), model))

    /**
     * call.execute() blocks the calling thread. A successful response with a null body still
     * yields Success, carrying an empty Any. A non-success response keeps its message and code.
     */
    private fun execute(call: retrofit2.Call<User>): Response<Any> = try {
        call.execute().let { if (it.isSuccessful) Success(it.body() ?: Any()) else Error.OtherError(it.message(), it.code()) }
    } catch (e: java.io.IOException) {
        // Only IOException is caught, and it becomes a NetworkError with the exception message, or
        // an empty string when that is null. Any other exception reaches the caller.
        Error.NetworkError(e.message.orEmpty(), 300)
    }

    /**
     * Pass-through; no caching.
     */
    fun getVersion(): Response<Version> {
        return when (val response = api.getVersion()) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * A null matchUserId is passed on unchanged.
     */
    fun getLastSwipeAdmirers(matchUserId: String?): Response<LastSwipeModel> {
        return when (val response = api.getLastSwipeAdmirers(matchUserId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Same shape as getLastSwipeAdmirers, through the api's normal-swipe call.
     */
    fun getLastSwipeNormal(matchUserId: String?): Response<LastSwipeModel> {
        return when (val response = api.getLastSwipeNormal(matchUserId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through; the token answer is not stored here.
     */
    fun connectInstagram(userId: String, body: IGAccessTokenBody): Response<LongLivedAccessTokenResponse> {
        return when (val response = api.connectInstagram(userId, body)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Same mapping as connectInstagram, through the api's reconnect call.
     */
    fun reconnectInstagram(userId: String, body: IGAccessTokenBody): Response<LongLivedAccessTokenResponse> {
        return when (val response = api.reconnectInstagram(userId, body)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Server only; nothing local is cleared.
     */
    fun disconnectInstagram(userId: String): Response<Any> {
        return when (val response = api.disconnectIGAccount(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through; the media list is not cached.
     */
    fun getIGImages(userId: String): Response<GetIGMediaResponse> {
        return when (val response = api.getIGImages(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through; a failure drops the response code.
     */
    fun getIGLongLivedAccessToken(userId: String): Response<LongLivedAccessTokenResponse> {
        return when (val response = api.getIGLongLivedAccessToken(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * debugMode is forwarded to the api as is.
     */
    fun uploadLogs(body: UploadLogsBody, debugMode: Boolean): Response<LogUploadResponse> {
        return when (val response = api.uploadLogs(body, debugMode)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Always cache-first, with no flag to force a refresh. A fresh cached set is returned without
     * a network call, and a server answer replaces the cache.
     */
    fun getFeatureFlags(): Response<FeatureFlagsResponse> {
        val testUsersListModel = cache.getFeatureFlagToggles()
        val testUsers = testUsersListModel.data
        return when {
            !testUsersListModel.isStale && testUsers != null -> Success(testUsers)
            else -> {
                when (val response = api.getFeatureFlags()) {
                    is ApiResponse.Error -> Error.OtherError(response.message)
                    is ApiResponse.Success -> {
                        cache.savedFeatureFlagToggles(response.data)
                        Success(response.data)
                    }
                }
            }
        }
    }

    /**
     * Pass-through; the suggestions are not cached.
     */
    fun getOutOfProfilesSuggestions(userId: String): Response<List<FilterSuggestion>> {
        return when(val response = api.getOutOfProfilesSuggestions(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> {
                Success(response.data)
            }
        }
    }

    /**
     * Logs either the admirer's id, first name and lastShown, or just lastShown when there is no
     * admirer, then returns the response unchanged.
     */
    fun getSeeWhoLikesMeTeaser(userId: String): Response<SeeWhoLikesMeTeaser> {
        return when(val response = api.getSeeWhoLikesMeTeaser(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> {
                response.data.admirer?.let {
                    val log = String.format("See Who Likes Me Teaser Response: UserId: %s, Name: %s TimeStamp: %s", it.id, it.firstName, response.data.lastShown)
                    Timber.i(log)
                } ?: run {
                    val log = String.format("See Who Likes Me Teaser Response: No Admirer, TimeStamp: %s", response.data.lastShown)
                    Timber.i(log)
                }
                Success(response.data)
            }
        }
    }

    /**
     * The numeric id is sent as a string, and the code is kept on failure; no caching.
     */
    fun getSettings(userId: Long): Response<GetSettingsResponse> =
        when (val response = api.getSettings(userId.toString())) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data)
        }

    /**
     * Returns the settings the server sends back after the patch.
     */
    fun updateSettings(userId: Long, body: PatchSettingsBody): Response<GetSettingsResponse> =
        when (val response = api.updateSettings(userId.toString(), body)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data)
        }

    /**
     * Server only; no cached settings are touched.
     */
    fun clearUserSettings(userId: String): Response<Any> {
        return when (val response = api.clearUserSettings(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through; the match profile is not cached.
     */
    fun getMatchProfileById(userId: String): Response<MatchProfile> {
        return when (val response = api.getMatchProfileById(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Same mapping as getMatchProfileById.
     */
    fun getNoteProfileById(userId: String): Response<NoteProfile> {
        return when (val response = api.getNoteProfileById(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Keeps the response code on failure, so callers can tell rejection cases apart.
     */
    fun validatePromoCode(promoCode: String): Response<ValidatePromoCodeResponse> {
        return when(val response = api.validatePromoCode(promoCode)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Same mapping as validatePromoCode.
     */
    fun redeemPromoCode(promoCode: String, body: RedeemPromoCodeRequestBody): Response<Any> {
        return when(val response = api.redeemPromoCode(promoCode, body)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through that keeps the code.
     */
    fun getFreeTrialEligibility(userId: String): Response<FreeTrialEligibilityResponse> {
        return when(val response = api.getFreeTrialEligibility(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through that keeps the code.
     */
    fun acknowledgeFreeTrial(userId: String): Response<Any> {
        return when(val response = api.acknowledgeFreeTrial(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Success also carries the response headers, which most methods here drop.
     */
    fun getRemainingSwipeCount(userId: String): Response<RemainingSwipeCountBody> {
        return when(val response = api.getRemainingSwipeCount(userId)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data, response.headers)
        }
    }

    /**
     * Also carries the response headers on success.
     */
    fun postConnection(connectionModel: ConnectionModel): Response<ConnectionModel> {
        return when(val response = api.postConnection(connectionModel)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code)
            is ApiResponse.Success -> Success(response.data, response.headers)
        }
    }

    /**
     * A failure keeps the message, the code and the raw error body.
     */
    fun requestSignedUrl(): Response<SignedUrlResponse> {
        return when (val response = api.requestSignedUrl()) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code, response.errorBody)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Uploads to the given url; failures keep the message, code and error body.
     */
    fun uploadPhotoAWS(url: String, photo: File): Response<Any> {
        return when (val response = api.uploadPhotoAWS(url, photo)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code, response.errorBody)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Only body is sent; userId does not reach the api.
     */
    fun requestFinalUrl(userId: String, body: FinalUrlBody): Response<FinalUrlResponse> {
        return when (val response = api.requestFinalUrl(body)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code, response.errorBody)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    /**
     * Pass-through; a failure keeps only the message.
     */
    fun postUserInfoMetaData(userId: String, body: UserInfoMetaData): Response<Any> {
        return when (val response = api.postUserInfoMetaData(userId, body)) {
            is ApiResponse.Error -> Error.OtherError(response.message)
            is ApiResponse.Success -> Success(response.data)
        }
    }

    // The other version's edit-profile uploader: the signed-url route takes no max-photo flag.
    fun requestSignedUrl(skipMaxCheck: Boolean): Response<SignedUrlResponse> = requestSignedUrl()

    /**
     * A failure keeps the message, code and error body, like the other upload calls.
     */
    fun uploadVerificationPhotoAWS(body: com.prilaren.dataobjects.VerifyBody): Response<VerifyIdentityResponse> {
        return when (val response = api.uploadVerifiedPhotoAWS(body)) {
            is ApiResponse.Error -> Error.OtherError(response.message, response.code, response.errorBody)
            is ApiResponse.Success -> Success(response.data)
        }
    }

}
