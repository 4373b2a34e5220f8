/*
 * Backs a screen that lists admirers, its filters and its dialogs, and holds that screen's state
 * for Compose. Fields are injected in the initializer, and then the stored user id is used for
 * every repository call. Repository calls run on the IO scheduler, and their results come back on
 * the UI scheduler. Most values are published as a LiveData that holds one MutableState. The add
 * functions change that state and post the same object again. Filter counts are loaded in a chain:
 * getFilters first, then getFilteredAdmirerCount when at least one filter is set.
 */
package com.prilaren.seeWhoLikesMe

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.R
import com.prilaren.api.FiltersRepository
import com.prilaren.composables.NotesAndLikesState
import com.prilaren.composables.SWLMState
import com.prilaren.dataobjects.ComposeActions
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.getCount
import com.prilaren.di.Injection
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Error
import com.prilaren.sharedAlerts.getOnSuspendedAlert
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.toSimpleUser
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class SeeWhoLikesMeViewModel : ViewModel() {

    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var pref: SharedPreferences

    var userId = ""

    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    /**
     * Injection must run first, because reading pref or premiumHandler before it would throw on an
     * unset lateinit field. If no id is stored, userId stays empty.
     */
    init {
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
        premiumHandler.getPremium()
    }

    @Inject
    lateinit var filtersRepo: FiltersRepository

    @Inject
    lateinit var userRepo: UserRepository

    var user: User? = null

    override fun onCleared() {
        premiumHandler.onStop()
        super.onCleared()
    }

    /**
     * Only a Response.Success result is acted on, and other responses are ignored silently. A
     * thrown exception is only logged. fromCache is used only by the follow-up count request.
     */
    fun getFilters(fromCache: Boolean) {
        Single.fromCallable {
            filtersRepo.getAdmirerFilters(userId, true)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    // The filter count is always published. With one or more filters, the filtered
                    // admirer count is then fetched. With zero filters, both filtered values are
                    // reset to null, so the UI can treat null as "no filters active".
                    it.data.getCount {
                        addFilterCount(it)

                        if(it > 0) {
                            getFilteredAdmirerCount(fromCache)
                        } else {
                            addFilteredAdmirerCount(null)
                            addFilteredAdmirerCountString(null)
                        }
                    }
                }
            }, {
                Timber.e(it)
            })
    }

    /**
     * Publishes the raw filtered count and a formatted sentence built from it and the total
     * admirer count. For example, 3 filtered of 10 admirers formats the resource with (3, 10).
     */
    private fun getFilteredAdmirerCount(fromCache: Boolean) {
        Single.fromCallable {
            filtersRepo.getFilteredAdmirerCount(userId, fromCache)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    Timber.e("SamRivers filtered admirer count " + it.data.count)
                    val count = it.data.count
                    addFilteredAdmirerCount(count)
                    // The total is read when the response arrives, and it falls back to 0 if no
                    // admirer count has been set.
                    val admirers = admirerCount.value ?: 0
                    val filtersCountString = res.getString(R.string.admirer_filters_display_number_of_admirers, count, admirers)
                    addFilteredAdmirerCountString(filtersCountString)
                }
            }, {
                Timber.e(it)
            })
    }

    /**
     * Only the exact string "male" gives MALE. A null user, a missing gender or any other value
     * gives FEMALE.
     */
    val gender: Gender
        get() {
            return if (user?.gender == "male") Gender.MALE else Gender.FEMALE
        }

    /**
     * Runs the fetch on the IO thread and writes the user field from there. The field changes only
     * on success, so on failure it keeps its earlier value, which may be null.
     */
    fun subscribeToUser() {
        Single.fromCallable {
            val userResponse = userRepo.getUserV2(userId)
            if (userResponse is Response.Success) {
                user = userResponse.data
            }
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * Does nothing when the given user is null. It uses the user passed in, not the cached user
     * field.
     */
    fun contactSupport(context: Context, user: User?, fragmentManager: FragmentManager) {
        if (user != null) {
            val premium = premiumHandler.isPremium()
            val ids = getListOfPrilaRenFAQArticleIds()
            val simpleUser = user.toSimpleUser()
            melviNiaHandler.showBeaconHelp(premium,
                simpleUser,
                context,
                true,
                "Help",
                null,
                true,
                ids,
                fragmentManager
            )
        }
    }

    fun onError(title: String?, messageId: Int, errorCode: String?, errorMessage: String?) {
        addError(Error(title, messageId, errorCode, errorMessage))
    }

    //error
    private val errorItem = MutableLiveData<MutableState<Error?>>()
    private val errorItemImpl: MutableState<Error?> = mutableStateOf(null)
    val error: LiveData<MutableState<Error?>>
        get() = errorItem

    /**
     * The state value is changed at once on the calling thread. The LiveData gets the same state
     * object later, on the main thread, through postValue. Until the first call, the error
     * LiveData has no value.
     */
    fun addError(item: Error?) {
        errorItemImpl.value = item
        errorItem.postValue(errorItemImpl)
    }

    /**
     * Confirming the suspension dialog posts NAVIGATE_HOME. Dismissing it clears the dialog by
     * posting null.
     */
    fun onSuspended() {
        addDialog(getOnSuspendedAlert(res, { addOnClickAction(ComposeActions.NAVIGATE_HOME) }, { addDialog(null) }))
    }

    //dialog
    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl: MutableState<AlertDialog?> = mutableStateOf(null)
    val dialog: LiveData<MutableState<AlertDialog?>>
        get() = dialogItem

    /**
     * Posting null removes the current dialog, which is how the suspension alert closes itself.
     */
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

    //onClickAction
    private val onClickActionItem = MutableLiveData<MutableState<ComposeActions?>>()
    private val onClickActionItemImpl: MutableState<ComposeActions?> = mutableStateOf(null)
    val onClickAction: LiveData<MutableState<ComposeActions?>>
        get() = onClickActionItem

    /**
     * The action stays in the state until something replaces it, so a consumer that must not run
     * it twice has to reset it with null.
     */
    fun addOnClickAction(item: ComposeActions?) {
        onClickActionItemImpl.value = item
        onClickActionItem.postValue(onClickActionItemImpl)
    }

    //notesLikesHeaderState
    private val notesLikesHeaderStateItem = MutableLiveData(mutableStateOf(NotesAndLikesState.LIKES))
    val notesLikesHeaderState: LiveData<MutableState<NotesAndLikesState>>
        get() = notesLikesHeaderStateItem

    /**
     * The LiveData starts with a state object, so the safe call always finds one. That object is
     * changed in place and then posted again.
     */
    fun addNotesLikesHeaderState(state: NotesAndLikesState) {
        notesLikesHeaderStateItem.value?.value = state
        notesLikesHeaderStateItem.postValue(notesLikesHeaderStateItem.value)
    }

    //premium
    private val premiumEnabledItem = MutableLiveData<MutableState<Boolean>>()
    private val premiumEnabledItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val premiumEnabled: LiveData<MutableState<Boolean>>
        get() = premiumEnabledItem

    fun setPremiumEnabled(show: Boolean) {
        premiumEnabledItemImpl.value = show
        premiumEnabledItem.postValue(premiumEnabledItemImpl)
    }

    //count
    private var _admirerCount = MutableLiveData<Int>().apply {
        value = 0
    }
    var admirerCount: LiveData<Int> = _admirerCount

    /**
     * This makes a new LiveData and replaces both fields instead of setting a value on the old
     * one. Anyone who needs the new value must read the property again. getFilteredAdmirerCount
     * does this each time it runs.
     */
    fun setAdmirerCount(count: Int) {
        val data = MutableLiveData<Int>().apply {
            value = count
        }
        _admirerCount = data
        admirerCount = data
    }

    //suspended
    private var _isSuspended = MutableLiveData<Boolean>().apply {
        value = false
    }
    var isSuspended: LiveData<Boolean> = _isSuspended

    /**
     * This uses the same replace-the-instance approach as setAdmirerCount.
     */
    fun setIsSuspended(suspended: Boolean) {
        val data = MutableLiveData<Boolean>().apply {
            value = suspended
        }
        _isSuspended = data
        isSuspended = data
    }


    //users to block
    private var _admirerToBlock = MutableLiveData<PotentialMatch?>().apply {
        value = null
    }
    var admirerToBlock: LiveData<PotentialMatch?> = _admirerToBlock

    /**
     * Null means no admirer is waiting to be blocked. The value is published by swapping in a new
     * LiveData instance.
     */
    fun setAdmirerToBlock(suspended: PotentialMatch?) {
        val data = MutableLiveData<PotentialMatch?>().apply {
            value = suspended
        }
        _admirerToBlock = data
        admirerToBlock = data
    }

    //scroll position
    private var _scrollPosition = MutableLiveData<Int>().apply {
        value = 0
    }
    var scrollPosition: LiveData<Int> = _scrollPosition

    /**
     * The position is stored by swapping in a new LiveData, so a scroll position read after the
     * swap sees the latest value.
     */
    fun setScrollPosition(scrollPosition: Int) {
        val data = MutableLiveData<Int>().apply {
            value = scrollPosition
        }
        _scrollPosition = data
        this.scrollPosition = data
    }

    //massDeleteSelected
    private val massDeleteSelectedItem = MutableLiveData<MutableState<Boolean>>()
    private val massDeleteSelectedItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val massDeleteSelected: LiveData<MutableState<Boolean>>
        get() = massDeleteSelectedItem

    fun addMassDeleteSelected(massDeleteSelected: Boolean) {
        massDeleteSelectedItemImpl.value = massDeleteSelected
        massDeleteSelectedItem.postValue(massDeleteSelectedItemImpl)
    }

    //likedYouSelected
    private var _likedYouSelected = MutableLiveData<Boolean>().apply {
        value = true
    }
    var likedYouSelected: LiveData<Boolean> = _likedYouSelected

    /**
     * The starting value is true. The new value is published by replacing the LiveData instance.
     */
    fun setLikesYouSelected(suspended: Boolean) {
        val data = MutableLiveData<Boolean>().apply {
            value = suspended
        }
        _likedYouSelected = data
        this.likedYouSelected = data
    }

    //headerState
    private val headerStateItem = MutableLiveData(mutableStateOf(SWLMState.LIKES_YOU))
    private val headerStateItemImpl: MutableState<SWLMState> = mutableStateOf(SWLMState.LIKES_YOU)
    val headerState: LiveData<MutableState<SWLMState>>
        get() = headerStateItem

    fun addHeaderState(headerState: SWLMState) {
        headerStateItemImpl.value = headerState
        headerStateItem.postValue(headerStateItemImpl)
    }

    //sortOption
    private val sortOptionItem = MutableLiveData(mutableStateOf(AdmirerSortOption.DISTANCE))
    private val sortOptionItemImpl: MutableState<AdmirerSortOption> =
        mutableStateOf(AdmirerSortOption.DISTANCE)
    val sortOption: LiveData<MutableState<AdmirerSortOption>>
        get() = sortOptionItem

    fun addSortOption(sortOption: AdmirerSortOption) {
        sortOptionItemImpl.value = sortOption
        sortOptionItem.postValue(sortOptionItemImpl)
    }

    /**
     * Can be read from outside, but only setShouldClearFilters changes it. Nothing in this class
     * reads it.
     */
    var shouldClearFilters = false
        private set

    fun setShouldClearFilters(shouldClear: Boolean) {
        shouldClearFilters = shouldClear
    }

    //filtersCount
    private val filtersCountItem = MutableLiveData<MutableState<Int>>()
    private val filtersCountItemImpl: MutableState<Int> = mutableStateOf(0)
    val filtersCount: LiveData<MutableState<Int>>
        get() = filtersCountItem

    /**
     * getFilters calls this for every successful filter response, including a count of zero.
     */
    fun addFilterCount(filtersCount: Int) {
        filtersCountItemImpl.value = filtersCount
        filtersCountItem.postValue(filtersCountItemImpl)
    }

    //filteredAdmirerCountString
    private val filteredAdmirerCountStringItem = MutableLiveData<MutableState<String?>>()
    private val filteredAdmirerCountStringItemImpl: MutableState<String?> = mutableStateOf(null)
    val filteredAdmirerCountString: LiveData<MutableState<String?>>
        get() = filteredAdmirerCountStringItem

    /**
     * Null means there is no sentence to show. getFilters posts null when no filters are active.
     */
    fun addFilteredAdmirerCountString(filteredAdmirerCountString: String?) {
        filteredAdmirerCountStringItemImpl.value = filteredAdmirerCountString
        filteredAdmirerCountStringItem.postValue(filteredAdmirerCountStringItemImpl)
    }

    //filteredAdmirerCount
    private val filteredAdmirerCountItem = MutableLiveData<MutableState<Int?>>()
    private val filteredAdmirerCountItemImpl: MutableState<Int?> = mutableStateOf(null)
    val filteredAdmirerCount: LiveData<MutableState<Int?>>
        get() = filteredAdmirerCountItem

    /**
     * Holds null when no filters are set, and otherwise the server's filtered count, which is
     * posted before the formatted string.
     */
    fun addFilteredAdmirerCount(filteredAdmirerCount: Int?) {
        filteredAdmirerCountItemImpl.value = filteredAdmirerCount
        filteredAdmirerCountItem.postValue(filteredAdmirerCountItemImpl)
    }
}
