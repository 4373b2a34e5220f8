/*
 * Holds the speed dating distance filter state and exposes each value both as a Compose
 * MutableState and as LiveData that carries that same state object. Construction injects the
 * repositories, reads the stored user ID and starts filter loading. The injected instances are
 * then re-exposed through the interface properties that the shared default methods use. Each add
 * method writes the state first and then posts it. updateFilters refreshes the user before handing
 * off to the speed dating filter logic, whose results come back through toViewModelState.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.AppFilters
import com.prilaren.dataobjects.DistanceFilterType
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.di.Injection
import com.prilaren.filters.FiltersViewModelInterface
import com.prilaren.filters.SpeedDatingFiltersInterface
import com.prilaren.util.ResourceProvider
import com.prilaren.speedDating.network.SpeedDatingRepository
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber

class SpeedDatingDistanceFiltersViewModel: ViewModel(),DistanceFilterViewModelInterface,SpeedDatingFiltersInterface {

    /**
     * Wrapped in Lazy so the repository is built only on the first get().
     */
    @Inject
    lateinit var filtersRepository: Lazy<SpeedDatingRepository>
    @Inject
    lateinit var potentialsFiltersRepo: FiltersRepository
    @Inject
    lateinit var pref: SharedPreferences
    @Inject
    lateinit var premiumRepository: Lazy<PremiumRepository>
    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var userRepository: Lazy<UserRepository>
    @Inject
    lateinit var potentialFiltersRepository: Lazy<FiltersRepository>

    override var shouldPropagateBack: Boolean = false
    override var originalUser: DistanceFilterViewModelInterface.User?
    override var userId: String = ""

    /**
     * Runs before the property initializers declared below it, so inject must fill the lateinit
     * fields here. Reading one that was never injected throws
     * UninitializedPropertyAccessException.
     */
    init {
        Injection.inject(this)
        // A missing key and a null stored value both yield an empty ID through orEmpty.
        userId = pref.getString("user__id", "").orEmpty()
        originalUser = DistanceFilterViewModelInterface.User()
    }

    /**
     * Evaluated after the init block, so these copy the already-injected instances into the
     * interface's members.
     */
    override val potentialFiltersRepo: Lazy<FiltersRepository> = potentialFiltersRepository
    override val filtersRepo: Lazy<SpeedDatingRepository> = filtersRepository
    override val userRepo: Lazy<UserRepository> = userRepository
    override val premiumRepo: Lazy<PremiumRepository> = premiumRepository
    override val sharedPref: SharedPreferences = pref
    override val res: ResourceProvider = resourceProvider
    /**
     * A getter that always reports SPEED_DATING to the shared interface code.
     */
    override val type: DistanceFilterType get() = DistanceFilterType.SPEED_DATING
    /**
     * Each LiveData here only ever holds its matching Impl state object, and only that state's
     * value changes. Compose readers therefore see updates at once, while LiveData observers are
     * notified after the post.
     */
    private val premiumBalanceModelItem:MutableLiveData<MutableState<PremiumBalanceModel?>> = MutableLiveData()
    private val premiumBalanceModelItemImpl:MutableState<PremiumBalanceModel?> = mutableStateOf(null)
    private val milesItem:MutableLiveData<MutableState<Int?>> = MutableLiveData()
    private val milesItemImpl:MutableState<Int?> = mutableStateOf(null)
    private val distanceTextItem:MutableLiveData<MutableState<String?>> = MutableLiveData()
    private val distanceTextItemImpl:MutableState<String?> = mutableStateOf(null)
    private val filtersItem:MutableLiveData<MutableState<FiltersViewModelInterface.Filters?>> = MutableLiveData()
    override val filtersItemImpl:MutableState<FiltersViewModelInterface.Filters?> = mutableStateOf(null)
    private val userItem:MutableLiveData<MutableState<DistanceFilterViewModelInterface.User?>> = MutableLiveData()
    override val userItemImpl:MutableState<DistanceFilterViewModelInterface.User?> = mutableStateOf(null)

    // Runs after every property above has been initialized, so filter loading sees them set.
    init {
        filtersInit(true)
    }

    override val premiumBalanceModel: LiveData<MutableState<PremiumBalanceModel?>>
        get() = premiumBalanceModelItem

    override fun addPremium(item: PremiumBalanceModel?) {
        premiumBalanceModelItemImpl.value = item
        // postValue may be called off the main thread. Several posts made before the main thread
        // runs collapse to the last one, which still carries the current value because the state
        // object is shared.
        premiumBalanceModelItem.postValue(premiumBalanceModelItemImpl)
    }

    override val miles: LiveData<MutableState<Int?>>
        get() = milesItem

    override fun addMiles(miles: Int?, source: String) {
        // source only tags this log line and does not change the stored value.
        Timber.d("distanceBug1234 addMiles $miles source $source")
        milesItemImpl.value = miles
        milesItem.postValue(milesItemImpl)
    }

    override val distanceText: LiveData<MutableState<String?>>
        get() = distanceTextItem

    override fun addDistanceText(item: String?) {
        distanceTextItemImpl.value = item
        distanceTextItem.postValue(distanceTextItemImpl)
    }

    override val filters: LiveData<MutableState<FiltersViewModelInterface.Filters?>>
        get() = filtersItem

    override fun addFilters(item: FiltersViewModelInterface.Filters?) {
        filtersItemImpl.value = item
        filtersItem.postValue(filtersItemImpl)
    }

    override val user: LiveData<MutableState<DistanceFilterViewModelInterface.User?>>
        get() = userItem

    override fun addUser(item: DistanceFilterViewModelInterface.User?) {
        userItemImpl.value = item
        userItem.postValue(userItemImpl)
    }

    /**
     * The user update is issued first, then the qualified super call runs
     * SpeedDatingFiltersInterface's default updateFilters.
     */
    override fun updateFilters(source: String, completion: (AppFilters) -> Unit) {
        updateUserIfAppropriate()
        super<SpeedDatingFiltersInterface>.updateFilters(source, completion)
    }

    /**
     * Both parameters are ignored, and maxDistance feeds both addState and miles. For example, 25
     * sets milesItemImpl to 25 and posts it with the source "toViewModelState".
     */
    override fun SpeedDatingFilters.toViewModelState(isInitCall: Boolean, potentialsFilters: com.prilaren.dataobjects.Filters?) {
        addState(maxDistance)
        addMiles(maxDistance, "toViewModelState")
    }
}
