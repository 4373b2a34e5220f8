/*
 * Holds the state of the admirer distance-filter bottom sheet and moves it between the
 * repositories and the UI. Construction reads the user id from preferences and starts two
 * background loads. Stored filters are copied into filters and mapped to a slider value published
 * through searchRange. The stored user is merged with cached location data into user, and
 * originalUser keeps that loaded snapshot. The change handlers and reverseGeo edit only this
 * in-memory state, and nothing is sent until updateAdmirerFilters saves the user (when it differs
 * from originalUser) and then the filters.
 */
package com.prilaren.preferences.dataCollection.distanceSlider

import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.prilaren.C
import com.prilaren.api.FiltersRepository
import com.prilaren.api.GsonForceNull
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addFloat
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.getLocationString
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AdmirerDistanceSliderBottomSheetViewModel:ViewModel() {

    /**
     * Editable copy of the stored filters, where null means the server held no value. sortOption
     * is neither filled by toPresenterFilters nor sent by toBody.
     */
    data class Filters(
            val ageLow: Int? = null,
            val ageHigh: Int? = null,
            val sortOption: AdmirerSortOption? = null,
            val searchRange: Int? = null,
            val searchByCountry: Boolean? = null,
            val distanceOff: Boolean? = null
    )

    /**
     * Location part of the profile that this sheet edits. Equality is structural, which
     * updateAdmirerFilters relies on to detect edits. A missing coordinate becomes 0f in
     * toPresenterUser.
     */
    data class User(
            val location: String? = "",
            val lat: Float = 0f,
            val lng: Float = 0f,
            val locality: String? = "",
            val adminArea: String? = "",
            val country: String? = "",
            val countryCode: String? = ""
    )

    /**
     * Filled by Injection.inject in init. Reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var filtersRepo: FiltersRepository
    @Inject lateinit var premiumRepo: PremiumRepository
    @Inject lateinit var res: ResourceProvider
    @Inject lateinit var pref : SharedPreferences
    @Inject lateinit var userRepo: UserRepository

    /**
     * Set once in init and passed to every repository call.
     */
    var userId = ""

    private val disposables = CompositeDisposable()

    /**
     * Kotlin runs this block before the property initializers declared below it. The loads started
     * here must write user, filters and the UI holders from their callbacks, not during
     * construction.
     */
    init {
        Injection.inject(this)
        // A missing key and a stored null both fall back to the default, so userId stays non-null.
        userId = pref.getString("user__id", "") ?: ""
        loadAdmirerFilters()
        loadUser()
    }

    /**
     * user is the working copy that reverseGeo edits. originalUser is the last loaded or
     * successfully saved value it is compared with.
     */
    var user = User()
    var originalUser = User()
    var filters = Filters()

    // ui state fields
    private val premiumBalanceModelItem = MutableLiveData<MutableState<PremiumBalanceModel?>>()
    /**
     * Each LiveData carries a Compose MutableState. The add methods set the state's value and then
     * post that same holder instance, so observers keep one holder whose value changes.
     */
    private val premiumBalanceModelItemImpl = mutableStateOf<PremiumBalanceModel?>(null)
    private val searchRangeItem = MutableLiveData<MutableState<Int?>>()
    private val searchRangeItemImpl = mutableStateOf<Int?>(null)
    private val distanceTextItem = MutableLiveData<MutableState<String?>>()
    private val distanceTextItemImpl = mutableStateOf<String?>(null)

    //midlayer between repository and ui

    fun getPremium(){
        // Fetches the balance on AppSchedulers.IO and publishes it on AppSchedulers.UI. A
        // non-Success response is ignored and a thrown error is only logged. init does not call
        // this.
        Single.fromCallable {
            premiumRepo.getPremium(userId)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ premiumBalanceModelResponse: Response<PremiumBalanceModel> ->
                    if(premiumBalanceModelResponse is Response.Success) {
                        val premiumBalanceModel = premiumBalanceModelResponse.data
                        addPremium(premiumBalanceModel)
                    }
                }, { Timber.e(it) })

    }

    fun loadAdmirerFilters(){
        // Added to disposables so onCleared can dispose it. On success the filters are copied
        // first and the slider state is then derived from the same response. A failure leaves both
        // untouched.
        disposables.add(Single.fromCallable {
            filtersRepo.getAdmirerFilters(userId, true)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ filtersResponse: Response<AdmirerFilters> ->
                    if(filtersResponse is Response.Success) {
                        val admirerFilters = filtersResponse.data
                        toPresenterFilters(admirerFilters)
                        toPresenterState(admirerFilters)
                    }
                }, { Timber.e(it) }))

    }

    override fun onCleared() {
        // Disposes only what was added to disposables, which in this class is the
        // loadAdmirerFilters subscription.
        disposables.clear()
        super.onCleared()
    }

    fun updateAdmirerFilters(completion: () -> Unit){

        //update user before completion
        if (user != originalUser) {
            // updateUser only launches a coroutine and returns at once. The user save therefore
            // runs alongside the filter save and is not awaited before completion.
            updateUser()
        }

        // completion runs on AppSchedulers.UI whether the save succeeds or fails.
        Single.fromCallable {
            filtersRepo.updateAdmirerFilters(userId, toBody(filters))
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    completion()
                }, { err: Throwable ->
                    completion()
                    Timber.e(err)
                })

    }

    /** Drops unsaved changes: the sheet's state comes back from the stored filters. */
    fun resetAllFilters() = loadAdmirerFilters()

    /**
     * getwardhopedUser runs inside the success callback on the UI scheduler and may call saveUser
     * there. originalUser is then set to the freshly mapped user, so only later edits make
     * updateAdmirerFilters send a user update.
     */
    fun loadUser() {
        Single.fromCallable {
            userRepo.getUserV2(userId)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ userResponse: Response<com.prilaren.dataobjects.User> ->
                    if(userResponse is Response.Success) {
                        // This local user shadows the property, which is why the following lines
                        // use this.user.
                        val user = userResponse.data
                        val wardhopedUser = this.getwardhopedUser(user)
                        toPresenterUser(wardhopedUser)
                        originalUser = this.user
                    }
                }, { Timber.e(it) })
    }

    private fun updateUser() = GlobalScope.launch {
        Timber.e("updateUserV2 AdmirerDistanceSliderBottomSheetViewModel save")
        // sentUser fixes the value being sent. If user changes while the request runs,
        // originalUser records what was actually saved and the later edit still counts as a
        // change.
        val sentUser = user
        val response = userRepo.updateUserV2(userId, toJsonObject(sentUser))
        if (response is Response.Success) {
            originalUser = sentUser
        }
    }

    /**
     * Null text fields are left out of the object. lat and lng are always written, 0f included.
     */
    private fun toJsonObject(user: User): JsonObject = JsonObject().apply {
        user.location?.let { addString("location", it) }
        addFloat("lat", user.lat)
        addFloat("lng", user.lng)
        user.locality?.let { addString("locality", it) }
        user.adminArea?.let { addString("admin_area", it) }
        user.country?.let { addString("country", it) }
        user.countryCode?.let { addString("country_code", it) }
    }

    /**
     * Overlays the cached location onto the repository user field by field. It mutates repoUser in
     * place and persists it when any field was taken. For example, a cache with lat 59.3, a
     * non-empty locality and a null countryCode yields no location string, but lat and locality
     * replace the stored values while the stored country code stays.
     */
    private fun getwardhopedUser(repoUser: com.prilaren.dataobjects.User): com.prilaren.dataobjects.User {

        var changed = false
        val wardhopLocation = userRepo.getWardhopLocationFromCache()

        // Get data
        val location = when {
            // A location string is built only when country code, city and state are all present.
            wardhopLocation?.countryCode != null && wardhopLocation.city != null && wardhopLocation.state != null ->
                getLocationString(wardhopLocation)
            else -> null
        }
        val lat = wardhopLocation?.lat ?: 0F
        val lng = wardhopLocation?.lng ?: 0F
        val locality = wardhopLocation?.locality ?: ""
        val adminArea = wardhopLocation?.adminArea ?: ""
        val country = wardhopLocation?.countryFullName ?: ""
        val countryCode = wardhopLocation?.countryCode ?: ""

        // Add data
        if (!location.isNullOrEmpty()) {
            repoUser.location = location
            changed = true
        }
        // Zero and empty values count as absent and never overwrite the stored user, so a cached
        // coordinate of exactly 0 is skipped.
        if (lat != 0F) {
            repoUser.lat = lat
            changed = true
        }
        if (lng != 0F) {
            repoUser.lng = lng
            changed = true
        }
        if (locality.isNotEmpty()) {
            repoUser.locality = locality
            changed = true
        }
        if (adminArea.isNotEmpty()) {
            repoUser.adminArea = adminArea
            changed = true
        }
        if (country.isNotEmpty()) {
            repoUser.country = country
            changed = true
        }
        if (countryCode.isNotEmpty()) {
            repoUser.countryCode = countryCode
            changed = true
        }

        // Save if necessary
        if (changed) {
            // repoUser is returned whether or not it was saved.
            userRepo.saveUser(repoUser)
        }

        return repoUser
    }

    private fun toPresenterUser(dataUser: com.prilaren.dataobjects.User) {
        // Null coordinates become 0F, and text fields are copied as they are, nulls included.
        this.user = this.user.copy(
                location = dataUser.location,
                lat = dataUser.lat ?: 0F,
                lng = dataUser.lng ?: 0F,
                locality = dataUser.locality,
                adminArea = dataUser.adminArea,
                country = dataUser.country,
                countryCode = dataUser.countryCode
        )
    }

    private fun toPresenterFilters(admirerFilters: AdmirerFilters) {
        // Each field takes the wrapper's value, or null when the wrapper itself is absent.
        this.filters = this.filters.copy(
                ageLow = admirerFilters.prefAgeLow?.value,
                ageHigh = admirerFilters.prefAgeHigh?.value,
                searchRange = admirerFilters.prefSearchRadius?.value,
                searchByCountry = admirerFilters.searchByCountry?.value,
                distanceOff = admirerFilters.distanceOff?.value
        )
    }
    private fun toPresenterState(admirerFilters: AdmirerFilters) {

        // && binds tighter than || and the elvis applies only to distanceOff, so this reads as (no
        // radius and country search not true) or distanceOff true. Because distance is checked
        // first in the when, distanceOff true wins even when searchByCountry is true.
        val isSearchingByDistance = admirerFilters.prefSearchRadius?.value == null && (admirerFilters.searchByCountry?.value == null || admirerFilters.searchByCountry?.value == false) || admirerFilters.distanceOff?.value ?: false
        val isSearchingByCountry = admirerFilters.searchByCountry?.value == true


        when{
            isSearchingByDistance -> {
                // Each mode publishes its own fixed slider value, and only the else branch uses
                // the stored radius.
                this.addSearchRange(2435)
            }
            isSearchingByCountry -> {
                this.addSearchRange(2185)
            }
            else -> {
                // Reached when a radius exists and neither the distance nor the country flag
                // applies. The radius is scaled by the numMi the helper supplies. With numMi 5, a
                // stored radius of 20 becomes 100. A null radius publishes nothing.
                C.searchRadius.helper.setDistanceVariables { numMi: Int, _: Float, _: Float, _: Float ->
                    val searchRadius = admirerFilters.prefSearchRadius
                    if(searchRadius != null){
                        searchRadius.value.let {
                            if(it != null){
                                this.addSearchRange(getAdjustedMiles(it,numMi))
                            }
                        }
                    }
                }
            }
        }
    }
    private fun toBody(filters: Filters) = AdmirerFilters(
            prefAgeHigh = GsonForceNull(filters.ageHigh),
            prefAgeLow = GsonForceNull(filters.ageLow),
            distanceOff = GsonForceNull(filters.distanceOff),
            searchByCountry = GsonForceNull(filters.searchByCountry),
            // Workaround to deal with min values 10 at the client-side
            prefSearchRadius = GsonForceNull(if (filters.searchByCountry == true || filters.distanceOff == true) null else if(filters.searchRange ?: 10 < 10 ) 10 else  if(filters.searchRange ?: 1000 > 1000 ) 1000  else filters.searchRange)
    )
    //state handling

    fun reverseGeo(geocoder: Geocoder) {
        // Geocoder.getFromLocation blocks the calling thread and asks for at most one result. An
        // IOException or an out-of-range coordinate (IllegalArgumentException) is treated as no
        // result.
        var locations: MutableList<Address>?
        try {
            locations = geocoder.getFromLocation(user.lat.toDouble(), user.lng.toDouble(), 1)
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            locations = null
        } catch (illegalArgumentException: IllegalArgumentException) {
            illegalArgumentException.printStackTrace()
            locations = null
        }
        // Only the first address is read, and only its non-null fields overwrite. location, lat
        // and lng stay as they were. Any change makes user differ from originalUser, so the next
        // updateAdmirerFilters sends it.
        if (locations != null && locations.size > 0) {
            val address = locations[0]

            if (address.locality != null) {
                user = user.copy(locality = address.locality)
            }

            if (address.adminArea != null) {
                user = user.copy(adminArea = address.adminArea)
            }

            if (address.countryName != null) {
                user = user.copy(country = address.countryName)
            }

            if (address.countryCode != null) {
                user = user.copy(countryCode = address.countryCode)
            }
        }

    }

    fun onImperialDistanceFilterChanged(searchRadiusMi: Int) {

        // The old value is logged before filters is replaced, and a missing range logs as the text
        // null. The raw value is stored here, and clamping happens only in toBody.
        Analytics.track("distance_filter_changed", mapOf(
                "distance_old" to filters.searchRange.toString(),
                "distance_new" to searchRadiusMi.toString()
        ), AnalyticsTrackerSelector.FIREBASE)

        this.filters = this.filters.copy(
                searchRange = searchRadiusMi
        )
    }

    fun onDistanceOffChanged(distanceOff: Boolean) {

        // The new value is logged with a distanceOff prefix to tell it apart from radius changes
        // under the same event name.
        Analytics.track("distance_filter_changed", mapOf(
                "distance_old" to filters.distanceOff.toString(),
                "distance_new" to "distanceOff ${distanceOff}"
        ), AnalyticsTrackerSelector.FIREBASE)

        this.filters = this.filters.copy(
                distanceOff = distanceOff
        )
    }

    fun onSearchByCountryChanged(searchByCountry: Boolean) {

        // Logged under the same event as the radius, prefixed with searchByCountry.
        Analytics.track("distance_filter_changed", mapOf(
                "distance_old" to filters.searchByCountry.toString(),
                "distance_new" to "searchByCountry $searchByCountry"
        ), AnalyticsTrackerSelector.FIREBASE)

        this.filters = this.filters.copy(
                searchByCountry = searchByCountry
        )

    }



    val premiumBalanceModel: LiveData<MutableState<PremiumBalanceModel?>>
        get() = premiumBalanceModelItem

    private fun addPremium(premiumItem: PremiumBalanceModel) {
        premiumBalanceModelItemImpl.value = premiumItem
        premiumBalanceModelItem.postValue(premiumBalanceModelItemImpl)
    }

    val searchRange: LiveData<MutableState<Int?>>
        get() = searchRangeItem

    /**
     * Public, so callers can also set the slider value directly. The same path is used by
     * toPresenterState.
     */
    fun addSearchRange(item: Int?) {
        searchRangeItemImpl.value = item
        searchRangeItem.postValue(searchRangeItemImpl)
    }

    val distanceText: LiveData<MutableState<String?>>
        get() = distanceTextItem

    fun addDistanceText(item: String?) {
        distanceTextItemImpl.value = item
        distanceTextItem.postValue(distanceTextItemImpl)
    }

    /**
     * Values up to 51 are multiplied by the step; larger values are shifted to start past 1000.
     */
    internal fun getAdjustedMiles(actualMiles: Int, step: Int): Int {
        // Example with step 20: 51 gives 1020, while 52 gives 1000 + 2 = 1002.
        return if (actualMiles <= 51) {
            return actualMiles.times(step)
        } else {
            return (1000+(actualMiles-50f)).toInt()
        }
    }

}
