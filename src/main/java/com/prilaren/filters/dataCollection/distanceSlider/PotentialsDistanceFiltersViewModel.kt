/*
 * Loads the user's saved potentials distance filters, keeps them as screen state, and writes
 * edited filters back to the server. getFilters fetches on the IO scheduler and handles the result
 * on the UI scheduler, filling both the filters state and the miles state. updateFilters turns the
 * current filters state into a Filters body with a clamped radius, then into a JSON object for
 * FiltersRepository. Each piece of screen state is a Compose MutableState that is also published
 * through a LiveData. Injection must run first in init, because pref and the repositories are
 * lateinit and are read right after it.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.AppFilters
import com.prilaren.dataobjects.DistanceFilterType
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.di.Injection
import com.prilaren.filters.FiltersViewModelInterface
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider

import dagger.Lazy

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import timber.log.Timber

class PotentialsDistanceFiltersViewModel: DistanceFilterViewModelInterface, ViewModel() {

@Inject
lateinit var userRepository: dagger.Lazy<UserRepository>

@Inject
lateinit var premiumRepository: dagger.Lazy<PremiumRepository>

@Inject
lateinit var pref: SharedPreferences

@Inject
lateinit var resourceProvider: ResourceProvider

@Inject
lateinit var filtersRepo: FiltersRepository

//VARIABLES FOR ALTERING CHILDREN
override var originalUser: DistanceFilterViewModelInterface.User?
override var userId: String
override var shouldPropagateBack: Boolean = false
override val userRepo: Lazy<UserRepository>
override val premiumRepo: Lazy<PremiumRepository>
override val sharedPref: SharedPreferences
override val res: ResourceProvider
override val type: DistanceFilterType

//PREMIUM
private val premiumBalanceModelItem = MutableLiveData<MutableState<PremiumBalanceModel?>>()
private val premiumBalanceModelItemImpl = mutableStateOf<PremiumBalanceModel?>(null)

//MILES
private val milesItem = MutableLiveData<MutableState<Int?>>()
private val milesItemImpl = mutableStateOf<Int?>(null)

//DISTANCE TEXT
private val distanceTextItem = MutableLiveData<MutableState<String?>>()
private val distanceTextItemImpl = mutableStateOf<String?>(null)

//FILTERS
private val filtersItem = MutableLiveData<MutableState<FiltersViewModelInterface.Filters?>>()
override val filtersItemImpl = mutableStateOf<FiltersViewModelInterface.Filters?>(null)

//USER
private val userItem = MutableLiveData<MutableState<DistanceFilterViewModelInterface.User?>>()
override val userItemImpl = mutableStateOf<DistanceFilterViewModelInterface.User?>(null)

init {
  Injection.inject(this)

  // The user id comes from shared preferences and falls back to an empty string when the key is
  // missing, so requests never receive null.
  userId = pref.getString("user__id", "") ?: ""

//VARIABLES FOR ALTERING CHILDREN
  originalUser = DistanceFilterViewModelInterface.User()
  userRepo = userRepository
  premiumRepo = premiumRepository
  sharedPref = pref
  res = resourceProvider
  // Marks this view model with the POTENTIALS distance type, which is exposed through the
  // interface.
  type = DistanceFilterType.POTENTIALS
  filtersInit(true)
}

//GETTING FILTERS ****************************

override fun getFilters(isInitCall: Boolean) {
	Timber.i("Update Admirer Filter get potential filters called")
	//todo add loading screen
	//todo handle no filters exist
	Single.fromCallable {
	  // Runs off the main thread; the result is delivered on the UI scheduler. Only
	  // Response.Success is handled, so any other response leaves the state unchanged, and thrown
	  // errors are just logged.
	  filtersRepo.getFilters(userId)
	}.subscribeOn(AppSchedulers.IO)
	 .observeOn(AppSchedulers.UI)
	 .subscribe(
		{
		  if (it is Response.Success) {
			// The success payload is taken as a Filters, and a different type would throw inside
			// this handler.
			val body = it.data as com.prilaren.dataobjects.Filters

			Timber.d("distanceBug distanceBug body $body")

			// Fills two outputs from the same body: the filters state, where a missing radius
			// defaults to 300, and the miles state, which gets the raw radius.
			toViewModelFilters(body)

			toViewModelState(body)
		  }

		},
		{ Timber.e(it) }
	 )
}

//SAVE FILTERS ********************************
override fun updateFilters(source: String, completion: (appFilters: AppFilters) -> Unit) {
  updateUserIfAppropriate()
  // Nothing is sent, and completion is never called, when no filters have been added yet.
  val filtersValue = filtersItemImpl.value

  if (filtersValue != null) {
	val filtersObject = filtersValue.toBody()

	if (filtersObject != null) {
	 Single.fromCallable {
		filtersRepo.updateFilters(userId, toJsonObject(filtersObject), "potentialsDistanceFiltersViewModel.34934904")
	 }.subscribeOn(AppSchedulers.IO)
		.observeOn(AppSchedulers.UI)
		.subscribe(
		  {
			// Completion runs with the locally built object on both success and error, so the
			// caller always continues whether or not the save worked.
			completion.invoke(filtersObject)
		  },
		  {
			completion.invoke(filtersObject)
			Timber.e(it)
		  }
		)
	}
  }
}

/**
 * Always copies the three toggles, so a null toggle stays null inside FilterBool. A radius is set
 * only when all three are explicitly false, since a null toggle fails the == false check. It is
 * clamped to 10..1000: 5 becomes 10, 300 stays 300 and 1500 becomes 1000. A null searchRange
 * leaves prefSearchRadius unset.
 */
override fun FiltersViewModelInterface.Filters.toBody(): com.prilaren.dataobjects.Filters? {
  val filters = com.prilaren.dataobjects.Filters()

  filters.distanceOff = FilterBool(false, this.distanceOff)
  filters.searchByState = FilterBool(false, this.searchByState)
  filters.searchByCountry = FilterBool(false, this.searchByCountry)

  if (this.distanceOff == false &&
	 this.searchByCountry == false &&
	 this.searchByState == false) {

	val searchRange = this.searchRange
	if (searchRange != null) {
	  // clamp the radius to 10..1000
	  val searchRangeMiles = when (searchRange) {
		in Int.MIN_VALUE..9 -> 10
		in 10..1000 -> searchRange
		else -> 1000
	  }

	  filters.prefSearchRadius = FilterInt(false, searchRangeMiles)
	}
  }

  return filters
}

/**
 * Applies the same all-false condition and clamp again, so bodies built elsewhere are bounded too.
 * A null radius value becomes 0 and then 10. Each pref key comes from DISTANCE_PREF paths, and a
 * null path becomes an empty key.
 */
private fun toJsonObject(filtersObj: com.prilaren.dataobjects.Filters): JsonObject {
  val jsonObject = JsonObject()

  if (filtersObj.distanceOff?.value == false
	 && filtersObj.searchByCountry?.value == false
	 && filtersObj.searchByState?.value == false && filtersObj.prefSearchRadius != null
  ) {
	val searchRadius = filtersObj.prefSearchRadius?.value ?: 0

	// clamp the radius to 10..1000
	val searchRangeMiles = when (searchRadius) {
	  in Int.MIN_VALUE..9 -> 10
	  in 10..1000 -> searchRadius
	  else -> 1000
	}

	addPref(
	  jsonObject, AdvancedFilteringDataTypes.DISTANCE_PREF.firstFilterPath
		?: "", FilterInt(false, searchRangeMiles)
	)
  }

  // Unlike the other toggles, the search-by-state key is a fixed literal string and not a
  // DISTANCE_PREF path.
  if (filtersObj.searchByState != null) {
	addPref(jsonObject,
	  "search_by_state",
	  FilterBool(
	    false, filtersObj.searchByState!!.value)
	)
  }

  if (filtersObj.distanceOff != null) {
	addPref(jsonObject,
	  AdvancedFilteringDataTypes.DISTANCE_PREF.secondFilterPath
		?: "", FilterBool(false, filtersObj.distanceOff!!.value))
  }


  if (filtersObj.searchByCountry != null) {
	addPref(jsonObject, AdvancedFilteringDataTypes.DISTANCE_PREF.thirdFilterPath
	  ?: "", FilterBool(false, filtersObj.searchByCountry!!.value))
  }

  return jsonObject
}

//Previous call populates on the viewmodel
private fun toViewModelFilters(filtersObj: com.prilaren.dataobjects.Filters) {
  addFilters(
	 makeFiltersObj(
		ageHigh = filtersObj.prefAgeHigh?.value,
		ageLow = filtersObj.prefAgeLow?.value,
		searchRange = filtersObj.prefSearchRadius?.value
		?: 300,
		searchByCountry = filtersObj.searchByCountry?.value,
		searchByState = filtersObj.searchByState?.value,
		distanceOff = filtersObj.distanceOff?.value

	 ))
}

private fun toViewModelState(filtersObj: com.prilaren.dataobjects.Filters) {
  // There is no default here, so miles can be null even while the filters state shows 300.
  addState(filtersObj.prefSearchRadius?.value)
}

//PREMIUM **************************************

override val premiumBalanceModel: LiveData<MutableState<PremiumBalanceModel?>> get() {
  return premiumBalanceModelItem
}

override fun addPremium(item: PremiumBalanceModel?) {
  // The Compose state is set right away, and the same MutableState instance is then posted.
  // postValue can be called from any thread and notifies LiveData observers later on the main
  // thread.
  premiumBalanceModelItemImpl.value = item
  premiumBalanceModelItem.postValue(premiumBalanceModelItemImpl)
}

//MILES **************************************
override val miles: LiveData<MutableState<Int?>> get() {
  return milesItem
}

override fun addMiles(miles: Int?, source: String) {
  // The source tag is only logged and does not change what is stored.
  Timber.d("distanceBug1234 addMiles " + miles + " source " + source)
  milesItemImpl.value = miles
  milesItem.postValue(milesItemImpl)
}

//DISTANCE TEXT **************************************
override val distanceText: LiveData<MutableState<String?>> get() {
  return distanceTextItem
}

override fun addDistanceText(item: String?) {
  distanceTextItemImpl.value = item
  distanceTextItem.postValue(distanceTextItemImpl)
}

//FILTERS **************************************

override val filters: LiveData<MutableState<FiltersViewModelInterface.Filters?>> get() {
  return  filtersItem
}

override fun addFilters(filters: FiltersViewModelInterface.Filters?) {
  // updateFilters reads this same state, so whatever is set here is what gets saved.
  filtersItemImpl.value = filters
  filtersItem.postValue(filtersItemImpl)
}

//USER **************************************

override val user: LiveData<MutableState<DistanceFilterViewModelInterface.User?>> get() {
  return userItem
}

override fun addUser(user: DistanceFilterViewModelInterface.User?) {
  // Overwrites the user state; originalUser is a separate field that this method does not change.
  userItemImpl.value = user
  userItem.postValue(userItemImpl)
}
}
