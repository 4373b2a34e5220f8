/*
 * Defines the distance-filter screen's view-model contract, whose default methods load the user's
 * location, premium balance and filters, record distance filter changes, and save an edited
 * location to the server. filtersInit starts three separate background loads. The user load merges
 * cached location values into the repository user, saves it, turns it into the screen's own User
 * and keeps a copy in originalUser. Each change handler copies the current filters with one field
 * replaced, logs the old and new values to analytics, and sets shouldPropagateBack unless the type
 * is ADMIRERS. reverseGeo fills the address fields from the coordinates, and
 * updateUserIfAppropriate saves only when the user differs from that copy.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import android.location.Address
import android.location.Geocoder
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.dataobjects.DistanceFilterType
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.filters.FiltersViewModelInterface
import com.prilaren.helper.abTests.getSearchByStateEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addFloat
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.getLocationString
import com.prilaren.helper.mutualcommonandnetworking.utils.isInUS
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface DistanceFilterViewModelInterface : FiltersViewModelInterface {
    /**
     * A null radius does nothing; otherwise the radius goes to addMiles with "addState" as its
     * source tag.
     */
    fun addState(prefSearchRadius: Int?) {
        prefSearchRadius?.let { addMiles(it, "addState") }
    }

    fun addMiles(miles: Int?, source: String)

    val miles: LiveData<MutableState<Int?>>

    fun addDistanceText(item: String?)

    val distanceText: LiveData<MutableState<String?>>

    fun addPremium(item: PremiumBalanceModel?)

    val premiumBalanceModel: LiveData<MutableState<PremiumBalanceModel?>>

    val premiumRepo: Lazy<PremiumRepository>?

    fun getPremium() {
        // Does nothing when premiumRepo is null. The repository call runs on the IO scheduler and
        // the result arrives on the UI scheduler; only a Success response updates premium state,
        // any other response is ignored and errors are only logged.
        premiumRepo?.let { premiumRepo ->
            Single.fromCallable { premiumRepo.get().getPremium(userId, false) }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({
                        if (it is Response.Success<*>)
                            addPremium(it.data as PremiumBalanceModel?)
                    }, {
                        Timber.e(it)
                    })
        }
    }

    fun addUser(item: User?)

    val userItemImpl: MutableState<User?>

    /**
     * Copy of the last loaded or successfully saved user, compared by data-class equality in
     * updateUserIfAppropriate.
     */
    var originalUser: User?
    val user: LiveData<MutableState<User?>>

    /**
     * Each change handler sets this to true unless the filter type is ADMIRERS.
     */
    var shouldPropagateBack: Boolean

    /**
     * The three loads start in this order but finish independently, so their results can arrive in
     * any order.
     */
    override fun filtersInit(isInitCall: Boolean) {
        getUser_2()
        getFilters(isInitCall)
        getPremium()
    }

    fun getUser_2() {
        userRepo?.let { userRepo ->
            Single.fromCallable { userRepo.get().getUserV2(userId) }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({
                        if (it is Response.Success<*>) {
                            val repoUser = getwardhopedUser(it.data as com.prilaren.dataobjects.User)
                            repoUser.toViewModelUser()
                            // Read after toViewModelUser has passed the new user to addUser, so
                            // the copy holds whatever addUser stored in userItemImpl.
                            originalUser = userItemImpl.value
                        }
                    }, {
                        Timber.e(it)
                    })
        }
    }


    /**
     * Changes the given repository user in place and returns it. Each location field is replaced
     * by the cached value only when that value is present and not the default. Example: cached lat
     * 0.0 and locality "X" replace only locality. The user is saved back only if at least one
     * field changed.
     */
    private fun getwardhopedUser(repoUser: com.prilaren.dataobjects.User): com.prilaren.dataobjects.User {

        val wardhopLocation = userRepo.get().getWardhopLocationFromCache()
        // The display string is built only when country code, city and state are all present;
        // otherwise it is null and the repository location is kept.
        val wardhopLocationString = if (wardhopLocation?.countryCode != null && wardhopLocation.city != null && wardhopLocation.state != null) {
            getLocationString(wardhopLocation)
        } else null
        // use wardhop over repo values
        val lat = wardhopLocation?.lat ?: 0.0F
        // 0.0F marks a missing coordinate, so a cached coordinate of exactly zero is never copied.
        val lng = wardhopLocation?.lng ?: 0.0F
        val locality = wardhopLocation?.locality ?: ""
        val adminArea = wardhopLocation?.adminArea ?: ""
        val country = wardhopLocation?.countryFullName ?: ""
        val countryCode = wardhopLocation?.countryCode ?: ""
        var shouldSaveToRepo = false
        if (!wardhopLocationString.isNullOrEmpty()) {repoUser.location = wardhopLocationString; shouldSaveToRepo = true}
        if (lat != 0.0F) { repoUser.lat = lat ; shouldSaveToRepo = true }
        if (lng != 0.0F) { repoUser.lng = lng; shouldSaveToRepo = true }
        if (locality.isNotEmpty()) { repoUser.locality = locality; shouldSaveToRepo = true }
        if (adminArea.isNotEmpty()) { repoUser.adminArea = adminArea; shouldSaveToRepo = true }
        if (country.isNotEmpty()) { repoUser.country = country; shouldSaveToRepo = true }
        if (countryCode.isNotEmpty()) { repoUser.countryCode = countryCode; shouldSaveToRepo = true }
        if (shouldSaveToRepo) {
            userRepo.get().saveUser(repoUser)
        }
        return repoUser
    }

    /**
     * The display string comes from the cached location when isPopulated is true, and from the
     * current GPS location otherwise. Location, names and coordinates come from the receiver, and
     * null lat or lng become 0.0F.
     */
    private fun com.prilaren.dataobjects.User.toViewModelUser() {
        val currentGPSLocation = userRepo.get().getCurrentGPSLocationFromCache()
        val wardhopLocation = userRepo.get().getWardhopLocationFromCache()

        val locationString = if (wardhopLocation?.isPopulated() == true) {
            getLocationString(wardhopLocation)
        } else { getLocationString(currentGPSLocation)
        }

        val viewModelUser = User(
            location = location,
            locationString = locationString,
            lat = this.lat ?: 0.0F,
            lng = this.lng ?: 0.0F,
            locality = this.locality,
            adminArea = this.adminArea,
            country = this.country,
            countryCode = this.countryCode,
        )
        addUser(viewModelUser)
    }

    /**
     * A data class, so equality compares every field; updateUserIfAppropriate relies on this to
     * detect edits.
     */
    data class User (
        val location: String? = "",
        val locationString: String = "",
        val lat: Float = 0.0F,
        val lng: Float = 0.0F,
        val locality: String? = "",
        val adminArea: String? = "",
        val country: String? = "",
        val countryCode: String? = "",
    )

    /**
     * The old range is read before it is replaced. If no filters are loaded, the old value is
     * logged as "null" and addFilters receives null.
     */
    fun onImperialDistanceFilterChanged(searchRadiusMi: Int) {
            val searchRadiusMiOld = filtersItemImpl.value?.searchRange
            Analytics.track(
                "distance_filter_changed",
                mapOf(
                    "distance_old" to searchRadiusMiOld.toString(),
                    "distance_new" to searchRadiusMi.toString(),
                ),
                listOf(
                    AnalyticsTrackerSelector.FIREBASE,
                    AnalyticsTrackerSelector.LEANPLUM,
                    AnalyticsTrackerSelector.CLEVERTAP
                )
            )
        addFilters(filtersItemImpl.value?.copy(searchRange = searchRadiusMi))
        shouldPropagateBack = type != DistanceFilterType.ADMIRERS
    }

    /**
     * Same pattern as the radius handler; the new value is logged as text, for example
     * "searchByCountry true".
     */
    fun onSearchByCountryChanged(searchByCountry: Boolean) {
        val value = filtersItemImpl.value?.searchByCountry
        Analytics.track(
            "distance_filter_changed", mapOf(
                "distance_old" to value.toString(),
                "distance_new" to "searchByCountry $searchByCountry"
            ), listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP)
        )
        addFilters(filtersItemImpl.value?.copy(searchByCountry = searchByCountry))
        shouldPropagateBack = type != DistanceFilterType.ADMIRERS
    }

    fun onSearchByStateChanged(searchByState: Boolean) {
        val value = filtersItemImpl.value?.searchByState
        Analytics.track(
            "distance_filter_changed", mapOf(
                "distance_old" to value.toString(),
                "distance_new" to "searchByState $searchByState"
            ), listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP)
        )
        addFilters(filtersItemImpl.value?.copy(searchByState = searchByState))
        shouldPropagateBack = type != DistanceFilterType.ADMIRERS
    }

    fun onDistanceOffChanged(distanceOff: Boolean) {
        val value = filtersItemImpl.value?.distanceOff
        Analytics.track(
            "distance_filter_changed", mapOf(
                "distance_old" to value.toString(),
                "distance_new" to "distanceOff $distanceOff"
            ), listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP)
        )
        addFilters(filtersItemImpl.value?.copy(distanceOff = distanceOff))
        shouldPropagateBack = type != DistanceFilterType.ADMIRERS

    }

    /**
     * Null string fields are left out of the object, while lat and lng are always written, as 0.0
     * when unknown. Keys use snake case, for example admin_area and country_code, and
     * locationString is never sent.
     */
    fun User.toJsonObject(): JsonObject {
        val json = JsonObject()

        location?.let {
            json.addString("location", it)
        }

        json.addFloat("lat", lat)

        json.addFloat("lng", lng)

        locality?.let {
            json.addString("locality", it)
        }

        adminArea?.let {
            json.addString("admin_area", it)
        }

        country?.let {
            json.addString("country", it)
        }

        countryCode?.let {
            json.addString ("country_code", it)
        }
        return json
    }

    fun updateUserIfAppropriate() {
        // Example: if reverseGeo changed only the locality, the two users are no longer equal and
        // updateUser runs.
        if (userItemImpl.value != originalUser) {
            updateUser()
        }
    }

    /**
     * Launched in GlobalScope, so it is not cancelled with the view model. Nothing is sent when
     * there is no user. The copy is refreshed only on Success, so a failed save is sent again on
     * the next call.
     */
    fun updateUser() = GlobalScope.launch {
        Timber.d("updateUserV2 DistanceFilterViewModel save")
        userItemImpl.value?.also {
            it.toJsonObject()?.also { jsonUser ->
                val updateUserRequestRemote = userRepo.get().updateUserV2(
                    userId,
                    jsonUser
                )
                if (updateUserRequestRemote is Response.Success<*> ) {
                    withContext(Dispatchers.Main) {
                        originalUser = it
                    }
                }
            }
        }
    }

    /**
     * Missing coordinates become 0.0 and at most one result is requested. The call runs on the
     * caller's thread. An IOException or IllegalArgumentException is printed and leaves addresses
     * null, so the user is not changed.
     */
    fun reverseGeo(geocoder: Geocoder) {
        var addresses : MutableList<Address>? = null
        try {
            addresses = geocoder.getFromLocation(
                userItemImpl.value?.lat?.toDouble() ?: 0.0,
                userItemImpl.value?.lng?.toDouble() ?: 0.0,
                1,
            )
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        if (!addresses.isNullOrEmpty()) {
            // Only the first address is used. Its locality, admin area, country name and code
            // replace those fields, while location, locationString, lat and lng are kept.
            val address : Address? = addresses.get(0)
            addUser(
                userItemImpl.value?.copy(
                    locality = address?.locality,
                    adminArea = address?.adminArea,
                    country = address?.countryName,
                    countryCode = address?.countryCode,
                )
            )
        }
    }

    /**
     * True only when the search-by-state test flag is on, the type is not ADMIRERS, and isInUS
     * accepts the chosen location. The cached location is used when populated; otherwise the
     * current GPS location is checked.
     */
    fun canSortByState(): Boolean {
        if (getSearchByStateEnabled(sharedPref) && type != DistanceFilterType.ADMIRERS) {
            // prefer the wardhop location, fall back to the current GPS location
            val wardhopLocation = userRepo.get().getWardhopLocationFromCache()
            return if (wardhopLocation != null && wardhopLocation.isPopulated()) {
                isInUS(wardhopLocation)
            } else {
                val currentGPSLocation = userRepo.get().getCurrentGPSLocationFromCache()
                isInUS(currentGPSLocation)
            }
        }
        return false
    }
}
