/*
 * Backs the account screen: it holds profile fields, menu items, banner lists and the active-boost
 * timer state that the screen renders. Each piece of display state has a private MutableLiveData
 * that carries a private Compose MutableState, and its add method writes into that MutableState
 * and then posts the same holder again, so observers always get one stable state object.
 * Dependencies are injected in the init block, and the overridden interface properties are read
 * from those injected fields straight after. grantTemporaryPremium is the only network path: it
 * runs off the main thread and reports back through a callback.
 */
package com.prilaren.account

import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.R
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.api.repos.PromoRepository
import com.prilaren.dataobjects.AccountListItems
import com.prilaren.dataobjects.BoostStatus
import com.prilaren.dataobjects.CleverTapBanner
import com.prilaren.dataobjects.ComposeActions
import com.prilaren.dataobjects.PremiumStatus
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AccountViewModel : ViewModel(), ActiveBoostTimerViewModelInterface {

    /**
     * Holds the countdown for an active boost and stays null until a timer is assigned.
     */
    override var timer: CountDownTimer? = null

    override var userId: String = ""

    /**
     * Starts true, so boost stats are first read from cache.
     */
    override var getBoostStatsFromCache = true

    init {
        // Injection has to run here, before the property initializers further down copy the
        // lateinit fields; otherwise those reads would throw an
        // UninitializedPropertyAccessException.
        Injection.inject(this)
        getUserIdFromSharedPrefs()
    }

    @Inject
    lateinit var promoRepo: PromoRepository

    private val checkEligibilityForSharePromoResult
        get() = promoRepo.qualifiesForPremiumPromo()

    /**
     * The isPremium argument is not read; the call only sets the share banner type to null.
     */
    fun checkEligibilityForSharePromo(isPremium: Boolean) {
        addShareBannerType(null)
    }

    private fun showPremiumShareBanner() {
        // The pair is the status and a day count, here PREMIUM with 0.
        addShareBannerType(Pair(PremiumStatus.PREMIUM, 0))
    }

    fun grantTemporaryPremium(showComposeScreen: (Boolean, Int) -> Unit) {
        // The repository call runs on the IO scheduler and the result arrives on the UI scheduler,
        // so showComposeScreen is always invoked on the UI side.
        Single.fromCallable { promoRepo.grantTemporaryPremiumForPromo() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    when (response) {
                        is Response.Success -> {
                            // A success whose data is 204 counts as nothing granted, so the
                            // callback gets false and 0; any other success code counts as a grant.
                            if ((response.data as Int) == 204) {
                                showComposeScreen(
                                    false,
                                    0
                                )
                            } else {
                                // The number of days is read from preferences rather than from the
                                // response, and it falls back to 0 if the key is missing.
                                val daysGranted = pref.getInt(
                                    "share_app_premium_days_granted", 0
                                )
                                showComposeScreen(
                                    true,
                                    daysGranted
                                )
                            }
                        }
                        is Response.Error.OtherError -> {
                            // OtherError, any other Response type and an Rx error all end the same
                            // way, with false and 0.
                            showComposeScreen(
                                false,
                                0
                            )
                        }
                        else -> {
                            showComposeScreen(
                                false,
                                0
                            )
                        }
                    }
                },
                {
                    showComposeScreen(
                        false,
                        0
                    )
                })
    }

    fun deleteBanner(id: String) {
        // Works on a copy of the current list, so the list held in state is never changed in
        // place. removeIf drops every banner with a matching id: for ids [a, b, a] and id a, the
        // result is [b]. An id with no match posts the same contents again.
        val newCustomTapBannerList = cleverTapBannerListItemImpl.value.toArrayList().apply {
            removeIf { it.id == id }
        }

        addCleverTapBannerList(newCustomTapBannerList)
    }

    fun fetchListItemTitle(listItem: AccountListItems, boostStatus: BoostStatus): String {
        // Only ONE_DAY_BOOST with an ACTIVE boost gets the active title; every other item, and a
        // boost that is not active, falls back to the item's own title.
        return if (listItem == AccountListItems.ONE_DAY_BOOST && boostStatus == BoostStatus.ACTIVE) {
            res.getString(R.string.boost_boost_active)
        } else {
            listItem.fetchTitle(res)
        }
    }

    fun fetchListItemSubtitle(
        listItem: AccountListItems, boostStatus: BoostStatus,
        isCompletedWithinThisSession: Boolean
    ): String {
        return if (listItem == AccountListItems.ONE_DAY_BOOST && boostStatus == BoostStatus.ACTIVE) {
            // The rate comes from remote config as a Long and gets an x added: a value of 3 gives
            // "3x" in the subtitle.
            res.getString(
                R.string.boost_active_subtitle,
                "${DynamicConfig.getLong("boost_rate_increase")}x"
            )
        } else if (listItem == AccountListItems.ONE_DAY_BOOST &&
            boostStatus == BoostStatus.INACTIVE &&
            isCompletedWithinThisSession
        ) {
            // This branch needs an INACTIVE boost that finished during the current session; an
            // inactive boost from earlier gets the default subtitle instead.
            res.getString(R.string.boost_complete) + " " +
                    res.getString(R.string.boosts_boost_finished_desc)
        } else {
            listItem.fetchSubtitle(res)
        }
    }

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var premiumRepository: Lazy<PremiumRepository>

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * These three read the lateinit fields when the object is built, which works only because the
     * init block above has already injected them.
     */
    override val premiumRepo: Lazy<PremiumRepository> = premiumRepository

    override val res: ResourceProvider = resourceProvider

    override val sharedPref = pref

    /**
     * The LiveData carries the MutableState itself rather than the pair, so every post hands over
     * the same instance whose value has just changed.
     */
    private val internalShareAppBannerTypeItems = MutableLiveData<MutableState<Pair<PremiumStatus, Int>?>>()
    private val internalShareAppBannerTypeItemImpl = mutableStateOf<Pair<PremiumStatus, Int>?>(null)
    val internalShareAppBannerType: LiveData<MutableState<Pair<PremiumStatus, Int>?>>
        get() = internalShareAppBannerTypeItems
    fun addShareBannerType(item: Pair<PremiumStatus, Int>?) {
        // The Compose state is updated straight away and the LiveData post is delivered later on
        // the main thread, so posts made close together may reach observers as a single update.
        internalShareAppBannerTypeItemImpl.value = item
        internalShareAppBannerTypeItems.postValue(internalShareAppBannerTypeItemImpl)
    }

    /**
     * The last click action is kept until something replaces it, for example with null.
     */
    private val onClickActionItems = MutableLiveData<MutableState<ComposeActions?>>()
    private val onClickActionItemImpl = mutableStateOf<ComposeActions?>(null)
    val onClickAction: LiveData<MutableState<ComposeActions?>>
        get() = onClickActionItems
    fun addOnClickAction(item: ComposeActions?) {
        onClickActionItemImpl.value = item
        onClickActionItems.postValue(onClickActionItemImpl)
    }

    private val pushNotificationWarningVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val pushNotificationWarningVisibleItemImpl = mutableStateOf(false)
    val pushNotificationWarningVisible: LiveData<MutableState<Boolean>>
        get() = pushNotificationWarningVisibleItem
    fun addPushNotificationWarningVisible(item: Boolean) {
        pushNotificationWarningVisibleItemImpl.value = item
        pushNotificationWarningVisibleItem.postValue(pushNotificationWarningVisibleItemImpl)
    }

    /**
     * Starts as an empty list until addAccountMenuItemsList is called.
     */
    private val accountMenuItemsItem = MutableLiveData<MutableState<List<AccountListItems>>>()
    private val accountMenuItemsItemImpl = mutableStateOf(listOf<AccountListItems>())
    val accountMenuItems: LiveData<MutableState<List<AccountListItems>>>
        get() = accountMenuItemsItem
    fun addAccountMenuItemsList(item: List<AccountListItems>) {
        accountMenuItemsItemImpl.value = item
        accountMenuItemsItem.postValue(accountMenuItemsItemImpl)
    }

    private val noteCountIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val noteCountIsVisibleItemImpl = mutableStateOf(false)
    val noteCountIsVisible: LiveData<MutableState<Boolean>>
        get() = noteCountIsVisibleItem
    fun addNoteCountIsVisible(item: Boolean) {
        noteCountIsVisibleItemImpl.value = item
        noteCountIsVisibleItem.postValue(noteCountIsVisibleItemImpl)
    }

    /**
     * Kept as a String so the screen shows it exactly as supplied.
     */
    private val noteCountItem = MutableLiveData<MutableState<String>>()
    private val noteCountItemImpl = mutableStateOf("")
    val noteCount: LiveData<MutableState<String>>
        get() = noteCountItem
    fun addNoteCount(item: String) {
        noteCountItemImpl.value = item
        noteCountItem.postValue(noteCountItemImpl)
    }

    private val nameItem = MutableLiveData<MutableState<String>>()
    private val nameItemImpl = mutableStateOf("")
    val name: LiveData<MutableState<String>>
        get() = nameItem
    fun addName(item: String) {
        nameItemImpl.value = item
        nameItem.postValue(nameItemImpl)
    }

    private val locationItem = MutableLiveData<MutableState<String>>()
    private val locationItemImpl = mutableStateOf("")
    val location: LiveData<MutableState<String>>
        get() = locationItem
    fun addLocation(item: String) {
        locationItemImpl.value = item
        locationItem.postValue(locationItemImpl)
    }

    private val imageUrlItem = MutableLiveData<MutableState<String>>()
    private val imageUrlItemImpl = mutableStateOf("")
    val imageUrl: LiveData<MutableState<String>>
        get() = imageUrlItem
    fun addImageUrl(item: String) {
        imageUrlItemImpl.value = item
        imageUrlItem.postValue(imageUrlItemImpl)
    }

    /**
     * Banner list state that deleteBanner reads and republishes through addCleverTapBannerList.
     */
    private val cleverTapBannerListItem = MutableLiveData<MutableState<List<CleverTapBanner>>>()
    private val cleverTapBannerListItemImpl = mutableStateOf(listOf<CleverTapBanner>())
    val cleverTapBannerList: LiveData<MutableState<List<CleverTapBanner>>>
        get() = cleverTapBannerListItem
    fun addCleverTapBannerList(item: List<CleverTapBanner>) {
        cleverTapBannerListItemImpl.value = item
        cleverTapBannerListItem.postValue(cleverTapBannerListItemImpl)
    }

    /**
     * The mutable flow is what the interface updates; the screen collects the read-only
     * activeBoostState, which starts from a default ActiveBoostState.
     */
    override val _activeBoostState = MutableStateFlow( ActiveBoostTimerViewModelInterface.ActiveBoostState() )
    override val activeBoostState: StateFlow<ActiveBoostTimerViewModelInterface.ActiveBoostState> = _activeBoostState.asStateFlow()
}
