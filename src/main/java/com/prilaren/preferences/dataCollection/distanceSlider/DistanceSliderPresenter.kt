/*
 * Drives a distance-filter settings screen: it loads the user's saved filters, premium balance and
 * location, keeps them as immutable snapshots, and sends back only what changed. onStart creates
 * the disposable container and starts three background loads that report on the main thread; the
 * filter load fills filters, state and the original* baselines, then builds the range label. UI
 * actions copy state and recompute valueWasEdited against those baselines. updateFilters turns
 * state into FilterInt/FilterBool prefs and sends them, and the user's location if it changed, on
 * GlobalScope coroutines. onStop disposes the Rx subscriptions, but those coroutines keep running.
 */
package com.prilaren.preferences.dataCollection.distanceSlider

import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.api.FiltersRepository
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addFloat
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * All collaborators are injected; userId is the id passed to every repository call here.
 */
class DistanceSliderPresenter @Inject constructor(
        private val view: View,
        private val userRepo: UserRepository,
        private val premiumRepo: PremiumRepository,
        private val filtersRepo: FiltersRepository,
        private val res: ResourceProvider,
        private val pref: SharedPreferences,
        @Named(value="user__id") val userId: String
) {

    /**
     * Presenter-side copy of the user's location fields; data-class equality against originalUser
     * decides whether updateFilters also sends the user.
     */
    data class User(
            val location: String? = "",
            val lat: Float = 0F,
            val lng: Float = 0F,
            val locality: String? = "",
            val adminArea: String? = "",
            val country: String? = "",
            val countryCode: String? = ""
    )


    /**
     * Snapshot handed to the view; every change is a copy() assigned through the state setter.
     * searchRange is the ready-made label, and shouldSetDealBreakerInitValue is a one-shot flag
     * that the view clears through turnOffShouldSetInitDealBreakerValue.
     */
    data class State (
            val dialog: Dialog? = null,
            val dealBreaker: Boolean = false,
            val shouldSetDealBreakerInitValue: Boolean = false,
            val loaderVisibility: Int = android.view.View.GONE,
            val searchRadiusKm: Int = 0,
            val searchRadiusMi: Int = 0,
            val isDistanceOff: Boolean = false,
            val searchByCountry: Boolean = false,
            val searchRange: String = ""
    )

    /**
     * Filters in repository shape, each value paired with a dealBreaker flag.
     */
    data class Filter (
            val searchRadiusKm: FilterInt? = null,
            val searchRadiusMi: FilterInt? = null,
            val isDistanceOff: FilterBool? = null,
            val searchByCountry: FilterBool? = null
    )

    /**
     * Holds the data of the latest successful emission from getPremium.
     */
    var premiumModel: PremiumBalanceModel? = null
    /**
     * Gates pushes to the view: the state setter and the filter callback only call the view while
     * this is true.
     */
    var started = false
    var user = User() //from repo
    var originalUser = User()  //from repo
    /**
     * Set when filters arrive while stopped, so onStart can call setUserData later.
     */
    private var shouldSetUserDataOnStart = false
    var filters  = Filter() //from repo
    /**
     * True when any of the five tracked state fields differs from its original* baseline.
     */
    var valueWasEdited = false
    /**
     * The original* baselines come from the last filter load or the last successful filter save.
     */
    var originalSearchRadiusMi: Int = 0
    var originalSearchRadiusKm: Int = 0
    var originalSearchByCountry: Boolean = false
    var originalDistanceOff: Boolean = false
    var originalDealBreaker: Boolean = false

    /**
     * Assignments made while stopped are stored but not pushed; onStart does not push the current
     * state itself, so the view sees it on the next assignment.
     */
    var state: State = State()
        set(value){
            field = value
            if(started) view.updateState(value)
        }

    /**
     * Follows valueWasEdited only after UI edits; the post-save recompute passes false, so a
     * successful save leaves it unchanged.
     */
    var shouldPropagateBack = false


    /**
     * Null until the first onStart, so getPremium or getUser_2 called earlier add nothing through
     * the safe call.
     */
    private var disposables: CompositeDisposable? = null



    interface View {
        //main screen update
        fun updateState(state: State)
        fun setUserData()
        fun setLocationData()
        fun onStopTrackingImperialSearchRange()
    }


    /**
     * The flag is cleared before setUserData, so the deferred call runs once.
     */
    fun onStart() {
        started = true
        if(shouldSetUserDataOnStart){
            shouldSetUserDataOnStart = false
            view.setUserData()
        }



        // A new container on every start, because adding to a disposed CompositeDisposable
        // disposes the new subscription at once.
        disposables = CompositeDisposable()

        getPremium()
        getUser_2()

        // Only a Response.Success result is handled; other responses change nothing.
        disposables?.add(
            Single.fromCallable { filtersRepo.getFilters(userId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response is Response.Success) {
                        val dataFilter = response.data
                        // Filters first, then state; both are derived from the same response.
                        toPresenterFilters(dataFilter)
                        toPresenterState(dataFilter)

                        // Baselines are copied after toPresenterState, so right after a load
                        // valueWasEdited computes to false.
                        originalDistanceOff = state.isDistanceOff
                        originalSearchByCountry = state.searchByCountry
                        originalDealBreaker = state.dealBreaker
                        originalSearchRadiusKm = state.searchRadiusKm
                        originalSearchRadiusMi = state.searchRadiusMi

                        // -1 means the key is missing. When present, it replaces the state radius
                        // in the label only, with km from miToKm; state keeps its own values.
                        val wardhopDistance = pref.getInt("wardhop_special_distance_value", -1)
                        // First match wins: distance off, then by country, then the stored
                        // override, then the state radius. With distanceOff false, searchByCountry
                        // false and no stored value, the label uses state.searchRadiusMi and
                        // state.searchRadiusKm.
                        val distanceString = when {
                            filters.isDistanceOff?.value == true -> {
                                res.getString(R.string.anywhere_in_the_world)
                            }
                            filters.searchByCountry?.value == true -> {
                                res.getString(R.string.within_country)
                            }
                            wardhopDistance != -1 -> {
                                res.getString(
                                        R.string.distance_string_imperial_android,
                                        wardhopDistance,
                                    miToKm(wardhopDistance)
                                )
                            }
                            else -> {
                                res.getString(
                                        R.string.distance_string_imperial_android,
                                        state.searchRadiusMi,
                                    state.searchRadiusKm
                                )
                            }
                        }

                        state = state.copy(searchRange = distanceString)

                        // If the screen is stopped, setUserData is deferred to the next onStart.
                        if(started){
                            view.setUserData()
                        }else{
                            shouldSetUserDataOnStart = true
                        }

                        // Raised after setUserData so the view can apply the loaded deal-breaker
                        // value once.
                        state = state.copy(shouldSetDealBreakerInitValue = true)

                    }
                }
        )

    }

    fun onStop() {
        started = false
        disposables?.dispose()
    }




    /**
     * take(2) limits this to the first two emissions; a later Success overwrites an earlier one.
     */
    fun getPremium() {
        disposables?.add(
                premiumRepo
                    .getForUser(userId)
                        .take(2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                        .subscribe{ response ->
                            if(response is Response.Success){
                                premiumModel = response.data
                            }
                        }
        )
    }

    fun getUser_2() {
        disposables?.add(
            Single.fromCallable{ userRepo.getUserV2(userId) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe{ response ->
                        if(response is Response.Success){
                            // Cached location data overrides the repository user before the copy.
                            // originalUser is set to the same value, so a fresh load alone never
                            // triggers updateUser.
                            val dataUser = getwardhopedUser(response.data)
                            toPresenterUser(dataUser)
                            originalUser = user
                            view.setLocationData()
                        }

                    }
        )
    }

    // overrides the location fields of the user with the cached Wardhop location
    // and saves the user if anything was overridden
    private fun getwardhopedUser(repoUser: com.prilaren.dataobjects.User): com.prilaren.dataobjects.User {
        var userNeedsSaving = false
        //add wardhop local data
        val crossCheckWardhopLocation = userRepo.getWardhopLocationFromCache()
        // A label is built only when countryCode, city and state are all non-null: "city, state"
        // for US, otherwise "city, countryCode", such as "Lyon, FR".
        val nullableLocation: String? = if(crossCheckWardhopLocation?.countryCode != null
            && crossCheckWardhopLocation?.city != null
            && crossCheckWardhopLocation?.state != null){
            if(crossCheckWardhopLocation.countryCode.equals("US", ignoreCase=true)){
                "${crossCheckWardhopLocation.city}, ${crossCheckWardhopLocation.state}"
            }else{
                "${crossCheckWardhopLocation.city}, ${crossCheckWardhopLocation.countryCode}"
            }
        }else{
            null
        }

        // 0f and "" stand for missing, so those fields keep the repository value; a cached
        // coordinate of exactly 0 is also skipped.
        val wardhopLat = crossCheckWardhopLocation?.lat ?: 0f
        val wardhopLng = crossCheckWardhopLocation?.lng ?: 0f
        val wardhopLocality = crossCheckWardhopLocation?.locality ?: ""
        val wardhopAdminArea = crossCheckWardhopLocation?.adminArea ?: ""
        val wardhopCountry = crossCheckWardhopLocation?.countryFullName ?: ""
        val wardhopCountryCode = crossCheckWardhopLocation?.countryCode ?: ""

        if(!nullableLocation.isNullOrEmpty()){
            userNeedsSaving = true
            repoUser.location = nullableLocation
        }
        if(wardhopLat != 0f){
            userNeedsSaving = true
            repoUser.lat = wardhopLat
        }
        if(wardhopLng != 0f){
            userNeedsSaving = true
            repoUser.lng = wardhopLng
        }
        if(wardhopLocality.isNotEmpty()){
            userNeedsSaving = true
            repoUser.locality = wardhopLocality
        }
        if(wardhopAdminArea.isNotEmpty()){
            userNeedsSaving = true
            repoUser.adminArea = wardhopAdminArea
        }
        if(wardhopCountry.isNotEmpty()){
            userNeedsSaving = true
            repoUser.country = wardhopCountry
        }
        if(wardhopCountryCode.isNotEmpty()){
            userNeedsSaving = true
            repoUser.countryCode = wardhopCountryCode
        }

        if(userNeedsSaving) userRepo.saveUser(repoUser)

        // repoUser is changed in place and returned, so the caller and saveUser see the same
        // object.
        return repoUser
    }

    private fun toPresenterUser(dataUser: com.prilaren.dataobjects.User) {

        // Null lat/lng become 0F; the string fields are copied as they are, nulls included.
        user = user.copy(
                location = dataUser.location,
                lat = dataUser.lat ?: 0F,
                lng = dataUser.lng ?: 0F,
                locality = dataUser.locality,
                adminArea = dataUser.adminArea,
                country = dataUser.country,
                countryCode = dataUser.countryCode
        )
    }

    private fun toPresenterFilters(dataFilters: Filters) {
        // Missing radius prefs default to 322 km and 300 mi with dealBreaker false; the two
        // boolean prefs stay null when missing.
        filters = filters.copy(
                searchRadiusKm = dataFilters.prefSearchRadiusKm ?: FilterInt(false, 322),
                searchRadiusMi = dataFilters.prefSearchRadius ?: FilterInt(false, 300),
                isDistanceOff = dataFilters.distanceOff,
                searchByCountry = dataFilters.searchByCountry)
    }

    private fun toPresenterState(dataFilters: Filters) {
        // The deal-breaker flag is read only from the mile radius pref.
        val dealBreaker = dataFilters.prefSearchRadius?.dealBreaker ?: false
        // Km is always derived from the stored mile value (0 when missing), not from
        // prefSearchRadiusKm, even when searchRadiusMi takes one of the fixed values below.
        val distanceKm: Int = miToKm(dataFilters.prefSearchRadius?.value ?: 0)
        // Distance-off wins over by-country; each replaces the stored radius with a fixed value
        // (2225 or 1975); otherwise the stored miles are used, or 300.
        val searchRadiusMi: Int = when {
            dataFilters.distanceOff?.value == true -> {
                2225
            }
            dataFilters.searchByCountry?.value == true -> {
                1975
            }
            else -> {
                dataFilters.prefSearchRadius?.value ?: 300
            }
        }
        val isDistanceOff: Boolean = dataFilters.distanceOff?.value ?: false
        val searchByCountry: Boolean = dataFilters.searchByCountry?.value ?: false
        state = state.copy(
                dealBreaker = dealBreaker,
                searchRadiusKm = distanceKm,
                searchRadiusMi = searchRadiusMi,
                isDistanceOff = isDistanceOff,
                searchByCountry = searchByCountry)
    }


    /**
     * Runs on GlobalScope, outside the Rx lifecycle. user is captured at launch, and originalUser
     * moves only on success, so a failed send leaves them unequal and the next updateFilters sends
     * again.
     */
    private fun updateUser(): Job {
        return GlobalScope.launch {
            // do nothing on error here
            Timber.e("updateUserV2 distanceSliderPresenter save")
            val sentUser = user
            val updateResponse = userRepo.updateUserV2(userId, toJsonObject(sentUser))

            if(updateResponse is Response.Success){
                // store for local comparison
                originalUser = sentUser
            }
        }
    }

    fun updateFilters(): Job {
        // Compares all seven location fields.
        if(!user.equals(originalUser)){
            updateUser()
        }

        // Every pref takes the single state.dealBreaker flag.
        filters = filters.copy(
            searchRadiusKm = FilterInt(state.dealBreaker, state.searchRadiusKm),
            searchRadiusMi = FilterInt(state.dealBreaker, state.searchRadiusMi),
            isDistanceOff = FilterBool(state.dealBreaker, state.isDistanceOff),
            searchByCountry = FilterBool(state.dealBreaker, state.searchByCountry))

        // Captured before launch, so the baselines record what was sent even if the user edits
        // while the request runs.
        val sentState = state
        return GlobalScope.launch{

            val jsonUpdate = toJsonObject(filters)
            // An empty object means no pref qualified, and no request is made.
            if(jsonUpdate.size() > 0){
                val updateResponse = filtersRepo.updateFilters(userId, jsonUpdate)
                if(updateResponse is Response.Success){
                    // Baselines are written on the main thread, where the UI actions read them;
                    // setValueWasChanged(false) recomputes valueWasEdited without touching
                    // shouldPropagateBack.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        originalDistanceOff = sentState.isDistanceOff
                        originalSearchByCountry = sentState.searchByCountry
                        originalSearchRadiusKm = sentState.searchRadiusKm
                        originalSearchRadiusMi = sentState.searchRadiusMi
                        originalDealBreaker = sentState.dealBreaker
                        setValueWasChanged(false)
                    }
                }
            }

        }
    }

    /**
     * Geocoder.getFromLocation blocks. On IOException or IllegalArgumentException, or an empty
     * result, user stays unchanged. Only non-null address fields overwrite user; location, lat and
     * lng are never changed here.
     */
    fun reverseGeo(geocoder: Geocoder) {
        var listAddresses: List<Address>? = null
        try {
            listAddresses = geocoder.getFromLocation(user.lat.toDouble(), user.lng.toDouble(), 1)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        if (listAddresses != null && listAddresses.isNotEmpty()) {
            val address = listAddresses[0]

            if(address.locality != null) user = user.copy(locality = address.locality)
            if(address.adminArea != null) user = user.copy(adminArea = address.adminArea)
            if(address.countryName != null) user = user.copy(country = address.countryName)
            if(address.countryCode != null) user = user.copy(countryCode = address.countryCode)
        }
    }


    ///////////// UI ACTIONS

    fun onImperialDistanceFilterChanged(searchRadiusMi: Int) {
        // The old value is read before the state copy, so the event holds the before/after pair.
        Analytics.track("distance_filter_changed", mapOf(Pair("distance_old", state.searchRadiusMi), Pair("distance_new", searchRadiusMi)), AnalyticsTrackerSelector.FIREBASE)
        state = state.copy(searchRadiusMi = searchRadiusMi)
        setValueWasChanged(true)
    }

    fun onDistanceOffChanged(distanceOff: Boolean) {
        // Uses the same event name as the radius change, with Boolean values.
        Analytics.track("distance_filter_changed", mapOf(Pair("distance_old", state.isDistanceOff), Pair("distance_new", distanceOff)), AnalyticsTrackerSelector.FIREBASE)

        state = state.copy(isDistanceOff = distanceOff)

        setValueWasChanged(true)
    }

    fun onSearchByCountryChanged(searchByCountry: Boolean) {
        Analytics.track("distance_filter_changed", mapOf(Pair("distance_old", state.searchByCountry), Pair("distance_new", searchByCountry)), AnalyticsTrackerSelector.FIREBASE)
        state = state.copy(searchByCountry = searchByCountry)

        setValueWasChanged(true)
    }

    fun onDealBreakerChanged(dealBreaker: Boolean) {
        // Deal-breaker changes are not tracked in analytics.
        state = state.copy(dealBreaker = dealBreaker)

        setValueWasChanged(true)
    }

    private fun setValueWasChanged(shouldSetShouldPropagateBack: Boolean){
        // Example: moving the radius from 300 to 350 and back to 300 makes valueWasEdited true,
        // then false again.
        valueWasEdited = !(originalSearchRadiusMi == state.searchRadiusMi
                && originalSearchRadiusKm == state.searchRadiusKm
                && originalSearchByCountry == state.searchByCountry
                && originalDistanceOff == state.isDistanceOff
                && originalDealBreaker == state.dealBreaker)

        if(shouldSetShouldPropagateBack) shouldPropagateBack = valueWasEdited
    }

    /**
     * Called by the view once it has applied the loaded deal-breaker value.
     */
    fun turnOffShouldSetInitDealBreakerValue(){
        state = state.copy(shouldSetDealBreakerInitValue = false)
    }

    /**
     * Null strings are left out; lat and lng are always added, even as 0.
     */
    private fun toJsonObject(user: User): JsonObject {
        val json = JsonObject()
        user.location?.let { addString(json, "location", it) }
        addFloat(json, "lat", user.lat)
        addFloat(json, "lng", user.lng)
        user.locality?.let { addString(json, "locality", it) }
        user.adminArea?.let { addString(json, "admin_area", it) }
        user.country?.let { addString(json, "country", it) }
        user.countryCode?.let { addString(json, "country_code", it) }
        return json
    }

    private fun toJsonObject(filter: Filter): JsonObject {
        val json = JsonObject()
        // The radius is sent when neither distance-off nor country mode is on, or when the
        // deal-breaker changed. In the second case searchRadiusMi may still hold a loaded fixed
        // value such as 2225, which the clamp below sends as 1000.
        if((!state.isDistanceOff && !state.searchByCountry)
            || originalDealBreaker != state.dealBreaker) {

            val distancePref = filter.searchRadiusMi

            if(distancePref != null){
                // distance is clamped to 10..1000
                val distance = distancePref.value ?: 10
                val dealBreaker = distancePref.dealBreaker
                val setDistance = when {
                    distance > 1000 -> {
                        1000
                    }
                    distance < 10 -> {
                        10
                    }
                    else -> {
                        distance
                    }
                }
                val adjustedFilterInt = FilterInt(
                    dealBreaker,
                    setDistance
                )
                // A null path is passed as an empty string.
                addPref(json, AdvancedFilteringDataTypes.DISTANCE_PREF.firstFilterPath ?: "", adjustedFilterInt )
            }

        }

        // Each flag is sent when it changed or when the deal-breaker changed, so a deal-breaker
        // change can resend all three prefs.
        if(originalDistanceOff != state.isDistanceOff || originalDealBreaker != state.dealBreaker){
            if(filter.isDistanceOff != null) {
                addPref(json, AdvancedFilteringDataTypes.DISTANCE_PREF.secondFilterPath ?: "", filter.isDistanceOff)
            }
        }

        if(originalSearchByCountry != state.searchByCountry || originalDealBreaker != state.dealBreaker)  {
            if(filter.searchByCountry != null) {
                addPref(json, AdvancedFilteringDataTypes.DISTANCE_PREF.thirdFilterPath ?: "", filter.searchByCountry)
            }
        }

        return json
    }


    /**
     * Both loader calls go through the state setter, so they reach the view only while started.
     */
    fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }
}
