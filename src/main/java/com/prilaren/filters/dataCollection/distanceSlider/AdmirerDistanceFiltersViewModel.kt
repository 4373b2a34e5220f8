/*
 * Loads and saves the admirer age and distance filters through FiltersRepository, and exposes them
 * to the UI as LiveData that wraps Compose MutableState holders. Construction injects
 * dependencies, reads the user id from SharedPreferences, then calls filtersInit(true). getFilters
 * fetches on the IO scheduler and applies the result on the UI scheduler, first through addFilters
 * and then through addState. updateFilters turns the current filtersItemImpl value into an
 * AdmirerFilters body and sends it.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.api.GsonForceNull
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.AppFilters
import com.prilaren.dataobjects.DistanceFilterType
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.di.Injection
import com.prilaren.filters.FiltersViewModelInterface.Filters
import com.prilaren.filters.dataCollection.distanceSlider.DistanceFilterViewModelInterface.User
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class AdmirerDistanceFiltersViewModel : ViewModel(), DistanceFilterViewModelInterface {

    override var userId: String = ""

    override var shouldPropagateBack: Boolean = false

    init {
        // Injection must run first, because pref is lateinit and reading it earlier would throw
        // UninitializedPropertyAccessException.
        Injection.inject(this)
        // A missing key gives an empty userId, and that empty id is still passed to later
        // repository calls.
        userId = pref.getString("user__id", "") ?: ""
        filtersInit(true)
    }

    /**
     * Example: a searchRange of 5 is sent as 10, and 1500 is sent as 1000. If searchByCountry is
     * true, the radius is null whatever searchRange holds.
     */
    override fun Filters.toBody(): AdmirerFilters {
        return AdmirerFilters(
            prefAgeHigh = GsonForceNull(this.ageHigh),
            prefAgeLow = GsonForceNull(this.ageLow),
            distanceOff = GsonForceNull(this.distanceOff),
            searchByCountry = GsonForceNull(this.searchByCountry),
            // No radius when searching by country or with distance off; otherwise clamp to 10..1000
            prefSearchRadius = GsonForceNull(
                if (this.searchByCountry == true || this.distanceOff == true) {
                    null
                } else
                    this.searchRange?.coerceIn(10, 1000)
            )
        )
    }

    /**
     * A missing radius falls back to 10, the same as the lower clamp bound in toBody.
     */
    private fun AdmirerFilters.toViewModelFilters() {
        addFilters(
            makeFiltersObj(
                this.prefAgeHigh?.value,
                this.prefAgeLow?.value,
                this.prefSearchRadius?.value ?: 10,
                this.searchByCountry?.value,
                null,
                this.distanceOff?.value
            )
        )
    }

    /**
     * Unlike toViewModelFilters, this passes the raw radius, which may be null, without a default.
     */
    private fun AdmirerFilters.toViewModelState() {
        addState(this.prefSearchRadius?.value)
    }

    override fun getFilters(isInitCall: Boolean) {
        Timber.i("Update Admirer Filter get admirer filters called")
        // The blocking repository call runs on the IO scheduler. A response that is not
        // Response.Success is dropped without logging, and thrown errors are only logged.
        Single.fromCallable { filtersRepo.getAdmirerFilters(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    val body = response.data
                    Timber.d("distanceBug body $body")
                    // Filters are applied before state, so addState runs after filtersItemImpl
                    // already holds the fetched values.
                    body.toViewModelFilters()
                    body.toViewModelState()
                }
            }, {
                Timber.e(it)
            })
    }

    override fun updateFilters(source: String, completion: (filters: AppFilters) -> Unit) {
        // This runs before the body is built, and it runs even when no filters exist to send.
        updateUserIfAppropriate()
        // If no filters are loaded yet, nothing is sent and completion is never called.
        this.filtersItemImpl.value?.toBody()?.let { body ->
            Single.fromCallable { filtersRepo.updateAdmirerFilters(userId, body) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    // The caller gets back the body that was sent, not what the server returned.
                    completion(body)
                }, {
                    // Completion also runs on failure, so callers cannot tell success from error
                    // through it.
                    completion(body)
                    Timber.e(it)
                })
        }
    }

    //Properties
    override val type: DistanceFilterType = DistanceFilterType.ADMIRERS

    /**
     * These getters read the injected fields at call time, so they are only valid after the init
     * block has run.
     */
    override val userRepo: Lazy<UserRepository>
        get() = userRepository
    override val premiumRepo: Lazy<PremiumRepository>
        get() = premiumRepository
    override val sharedPref: SharedPreferences
        get() = pref

    @Inject
    lateinit var userRepository: Lazy<UserRepository>

    @Inject
    lateinit var premiumRepository: Lazy<PremiumRepository>

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var filtersRepo: FiltersRepository

    @Inject
    lateinit var resourceProvider: ResourceProvider

    override val res: ResourceProvider
        get() = resourceProvider

    //Storage
    private val milesItem: MutableLiveData<MutableState<Int?>> = MutableLiveData()
    /**
     * Each add* method changes this single holder and posts the same instance again. postValue
     * delivers later on the main thread, so observers always see the one shared MutableState.
     */
    private val milesItemImpl: MutableState<Int?> = mutableStateOf(null)
    override fun addMiles(item: Int?, source: String) {
        Timber.d("distanceBug1234 addMiles $item source $source")
        milesItemImpl.value = item
        milesItem.postValue(milesItemImpl)
    }

    override val miles: LiveData<MutableState<Int?>>
        get() = milesItem

    private val premiumBalanceModelItem: MutableLiveData<MutableState<PremiumBalanceModel?>> = MutableLiveData()
    private val premiumBalanceModelItemImpl: MutableState<PremiumBalanceModel?> = mutableStateOf(null)
    override fun addPremium(item: PremiumBalanceModel?) {
        premiumBalanceModelItemImpl.value = item
        premiumBalanceModelItem.postValue(premiumBalanceModelItemImpl)
    }

    override val premiumBalanceModel: LiveData<MutableState<PremiumBalanceModel?>>
        get() = premiumBalanceModelItem

    private val distanceTextItem: MutableLiveData<MutableState<String?>> = MutableLiveData()
    private val distanceTextItemImpl: MutableState<String?> = mutableStateOf(null)
    override fun addDistanceText(item: String?) {
        distanceTextItemImpl.value = item
        distanceTextItem.postValue(distanceTextItemImpl)
    }

    override val distanceText: LiveData<MutableState<String?>>
        get() = distanceTextItem

    private val filtersItem: MutableLiveData<MutableState<Filters?>> = MutableLiveData()
    /**
     * updateFilters reads this holder directly, so it sees the latest addFilters value even before
     * the posted LiveData update arrives.
     */
    override val filtersItemImpl: MutableState<Filters?> = mutableStateOf(null)
    override fun addFilters(item: Filters?) {
        filtersItemImpl.value = item
        filtersItem.postValue(filtersItemImpl)
    }

    override val filters: LiveData<MutableState<Filters?>>
        get() = filtersItem

    private val userItem: MutableLiveData<MutableState<User?>> = MutableLiveData()
    override val userItemImpl: MutableState<User?> = mutableStateOf(null)
    override fun addUser(item: User?) {
        userItemImpl.value = item
        userItem.postValue(userItemImpl)
    }

    override val user: LiveData<MutableState<User?>>
        get() = userItem
    /**
     * This starts as a default User rather than null.
     */
    override var originalUser: User? = User()
}
