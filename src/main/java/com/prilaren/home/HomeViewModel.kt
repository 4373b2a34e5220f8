/*
 * Holds the home screen's state as LiveData objects plus four Compose MutableState values. Each
 * set* method builds a fresh MutableLiveData seeded with its argument and points both the private
 * holder and the public var at it. A reader therefore sees the new value only by reading the
 * public field again after the setter has run. The four add* methods work differently: they write
 * into one long-lived Compose state and post that same state object through a LiveData. The get*
 * methods return those LiveData objects.
 */
package com.prilaren.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.dataobjects.FilterSuggestion
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.otto.events.NoGpsPermissionsEvent
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.WardHopEvent
import com.prilaren.otto.events.ResetMatchesEvent
import com.prilaren.otto.events.UserPrefsChangedEvent

import java.util.HashMap
import java.util.HashSet

class HomeViewModel : ViewModel() {

    /**
     * Seeded once with a fixed string, and no method in this class changes it.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is the Main Swiping View Fragment"
    }
    val text: LiveData<String> = _text

    /**
     * Has no value until addProfileIncompleteWarningIsVisible first runs, so an observer gets no
     * callback before that call; the same holds for the other three state-wrapping LiveData fields
     * below.
     */
    private val profileIncompleteWarningIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * This one state object is reused by every add call, so Compose readers recompose from its
     * value change while the LiveData is handed the same reference each time.
     */
    private val profileIncompleteWarningIsVisibleItemImpl = mutableStateOf(false)

    private val missedLikeIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val missedLikeIsVisibleItemImpl = mutableStateOf(false)

    private val missedLikePhotoUrlItem = MutableLiveData<MutableState<String>>()
    private val missedLikePhotoUrlItemImpl = mutableStateOf("")

    private val photoPositionItem = MutableLiveData<MutableState<Int>>()
    /**
     * mutableIntStateOf keeps an unboxed int, written through intValue, and its type extends
     * MutableState<Int>, which lets it fill the LiveData declared above.
     */
    private val photoPositionItemImpl = mutableIntStateOf(0)

    /**
     * Starts as null, so an observer reading before setPotentialMatches runs receives null rather
     * than an empty list; the other nullable holders below follow the same rule.
     */
    private var _potentialMatches = MutableLiveData<List<PotentialMatch>?>().apply {
        value = null
    }
    /**
     * Declared var because setPotentialMatches replaces this reference; callers must not cache the
     * object they read here.
     */
    var potentialMatches: LiveData<List<PotentialMatch>?> = _potentialMatches

    /**
     * The set passed to the setter is stored by reference, so later changes the caller makes to it
     * show through without another set call.
     */
    private var _potentialMatchUsedIds = MutableLiveData<HashSet<String>?>().apply {
        value = null
    }
    var potentialMatchesUsedIds: LiveData<HashSet<String>?> = _potentialMatchUsedIds

    private var _potentialMatchSwipedIds = MutableLiveData<HashSet<String>?>().apply {
        value = null
    }
    var potentialMatchSwipedIds: LiveData<HashSet<String>?> = _potentialMatchSwipedIds

    private var _oopSuggestions = MutableLiveData<List<FilterSuggestion>?>().apply {
        value = null
    }
    var oopSuggestions: LiveData<List<FilterSuggestion>?> = _oopSuggestions

    private var _suspension = MutableLiveData<Suspension?>().apply {
        value = null
    }
    var suspension: LiveData<Suspension?> = _suspension

    private var _hasCommittedBoostedDateViews = MutableLiveData<Boolean>().apply {
        value = false
    }
    var hasCommittedBoostedDateViews: LiveData<Boolean> = _hasCommittedBoostedDateViews

    private var _hasCommittedNormalDateViews = MutableLiveData<Boolean>().apply {
        value = false
    }
    var hasCommittedNormalDateViews: LiveData<Boolean> = _hasCommittedNormalDateViews

    private var _hasSetNightMode = MutableLiveData<Boolean>().apply {
        value = false
    }
    var hasSetNightMode: LiveData<Boolean> = _hasSetNightMode

    private var _pauseAccount = MutableLiveData<Boolean?>().apply {
        value = null
    }
    var pauseAccount: LiveData<Boolean?> = _pauseAccount

    private var _resetDoubleTake = MutableLiveData<Boolean?>().apply {
        value = null
    }
    var resetDoubleTake: LiveData<Boolean?> = _resetDoubleTake

    /**
     * Keyed by String; each entry pairs a Boolean with a pair of a nullable String and a non-null
     * String, and the map is stored as passed, not copied.
     */
    private var _sharedProfileData = MutableLiveData<HashMap<String, Pair<Boolean, Pair<String?, String>>>?>().apply {
        value = null
    }
    var sharedProfileData: LiveData<HashMap<String, Pair<Boolean, Pair<String?, String>>>?> = _sharedProfileData

    private var _noteData = MutableLiveData<Pair<NoteProfile, Boolean>?>().apply {
        value = null
    }
    var noteData: LiveData<Pair<NoteProfile, Boolean>?> = _noteData

    private var _userPreChangedEvent = MutableLiveData<UserPrefsChangedEvent?>().apply {
        value = null
    }
    var userPreChangedEvent: LiveData<UserPrefsChangedEvent?> = _userPreChangedEvent

    private var _wardhopEvent = MutableLiveData<WardHopEvent?>().apply {
        value = null
    }
    var wardhopEvent: LiveData<WardHopEvent?> = _wardhopEvent

    private var _resetMatchesEvent = MutableLiveData<ResetMatchesEvent?>().apply {
        value = null
    }
    var resetMatchesEvent: LiveData<ResetMatchesEvent?> = _resetMatchesEvent

    private var _noGPSPermissionssEvent = MutableLiveData<NoGpsPermissionsEvent?>().apply {
        value = null
    }
    var noGPSPermissionssEvent: LiveData<NoGpsPermissionsEvent?> = _noGPSPermissionssEvent

    private var _showDatesButton = MutableLiveData<Boolean?>().apply {
        value = null
    }
    var showDatesButton: LiveData<Boolean?> = _showDatesButton

    fun getProfileIncompleteWarningIsVisible(): LiveData<MutableState<Boolean>> {
        return profileIncompleteWarningIsVisibleItem
    }

    fun getMissedLikeIsVisible(): LiveData<MutableState<Boolean>> {
        return missedLikeIsVisibleItem
    }

    fun getMissedLikePhotoUrl(): LiveData<MutableState<String>> {
        return missedLikePhotoUrlItem
    }

    fun getPhotoPosition(): LiveData<MutableState<Int>> {
        return photoPositionItem
    }

    fun setPotentialMatches(potentialMatchesParam: List<PotentialMatch>?) {
        // The apply block assigns value, which is LiveData.setValue and must run on the main
        // thread, unlike the postValue used by the add methods.
        _potentialMatches = MutableLiveData<List<PotentialMatch>?>().apply {
            value = potentialMatchesParam
        }
        // Reassigning the public var is what exposes the new value: an observer registered on the
        // earlier object stays attached to it and keeps the old value, so it has to read
        // potentialMatches again. Every set method below follows this same pattern.
        potentialMatches = _potentialMatches
    }

    fun setPotentialMatchesUsedIds(potentialMatchesUsedIdsParam: HashSet<String>?) {
        _potentialMatchUsedIds = MutableLiveData<HashSet<String>?>().apply {
            value = potentialMatchesUsedIdsParam
        }
        potentialMatchesUsedIds = _potentialMatchUsedIds
    }

    fun setPotentialMatchesSwipedIds(potentialMatchesIdsParam: HashSet<String>?) {
        _potentialMatchSwipedIds = MutableLiveData<HashSet<String>?>().apply {
            value = potentialMatchesIdsParam
        }
        potentialMatchSwipedIds = _potentialMatchSwipedIds
    }

    fun setOOPSuggestions(oopSuggestionsParam : List<FilterSuggestion>?) {
        _oopSuggestions = MutableLiveData<List<FilterSuggestion>?>().apply {
            value = oopSuggestionsParam
        }
        oopSuggestions = _oopSuggestions
    }

    fun setSuspension(suspensionObj: Suspension?) {
        _suspension = MutableLiveData<Suspension?>().apply {
            value = suspensionObj
        }
        suspension = _suspension
    }

    /**
     * Takes a non-null Boolean, so the field never holds null; it starts at false.
     */
    fun setHasCommittedBoostedDateViews(bool: Boolean) {
        _hasCommittedBoostedDateViews = MutableLiveData<Boolean>().apply {
            value = bool
        }
        hasCommittedBoostedDateViews = _hasCommittedBoostedDateViews
    }

    /**
     * Writes the hasCommittedNormalDateViews pair despite the "Had" in its name.
     */
    fun setHadCommittedNormalDateViews(bool: Boolean) {
        _hasCommittedNormalDateViews = MutableLiveData<Boolean>().apply {
            value = bool
        }
        hasCommittedNormalDateViews = _hasCommittedNormalDateViews
    }

    /**
     * Writes the hasSetNightMode pair; there is no field named for dark mode.
     */
    fun setDarkMode(bool: Boolean) {
            _hasSetNightMode = MutableLiveData<Boolean>().apply {
                value = bool
            }
            hasSetNightMode = _hasSetNightMode
    }

    fun setPauseAccount(pauseAccount: Boolean?) {
        _pauseAccount = MutableLiveData<Boolean?>().apply {
            value = pauseAccount
        }
        // The parameter shadows the property, so this. is needed to reach the public field;
        // otherwise the assignment would target the parameter and fail to compile.
        this.pauseAccount = _pauseAccount
    }

    fun setResetDoubleTake(resetDoubleTake: Boolean?) {
        _resetDoubleTake = MutableLiveData<Boolean?>().apply {
            value = resetDoubleTake
        }
        // Same shadowing as in setPauseAccount, resolved with this.
        this.resetDoubleTake = _resetDoubleTake
    }

    fun setSharedProfileData(data: HashMap<String, Pair<Boolean, Pair<String?, String>>>?) {
        _sharedProfileData = MutableLiveData<HashMap<String, Pair<Boolean, Pair<String?, String>>>?>().apply {
            value = data
        }
        sharedProfileData = _sharedProfileData
    }

    fun setNoteProfileData(data: Pair<NoteProfile, Boolean>?) {
        _noteData = MutableLiveData<Pair<NoteProfile, Boolean>?>().apply {
            value = data
        }
        noteData = _noteData
    }

    /**
     * The parameter is named entryPoint but holds the event stored into userPreChangedEvent.
     */
    fun setUserPrefChangedEvent (entryPoint: UserPrefsChangedEvent?) {
        _userPreChangedEvent = MutableLiveData<UserPrefsChangedEvent?>().apply {
            value = entryPoint
        }
        userPreChangedEvent = _userPreChangedEvent
    }

    fun setWardhopEvent (event: WardHopEvent?) {
        _wardhopEvent = MutableLiveData<WardHopEvent?>().apply {
            value = event
        }
        wardhopEvent = _wardhopEvent
    }

    fun setResetMatchesEvent (event: ResetMatchesEvent?) {
        _resetMatchesEvent = MutableLiveData<ResetMatchesEvent?>().apply {
            value = event
        }
        resetMatchesEvent = _resetMatchesEvent
    }

    fun setNoGPSPermissionEvent (event: NoGpsPermissionsEvent?) {
        _noGPSPermissionssEvent = MutableLiveData<NoGpsPermissionsEvent?>().apply {
            value = event
        }
        noGPSPermissionssEvent = _noGPSPermissionssEvent
    }

    fun setShowDatesButton (data: Boolean?) {
        _showDatesButton = MutableLiveData<Boolean?>().apply {
            value = data
        }
        showDatesButton = _showDatesButton
    }

    /**
     * The state value changes at once on the calling thread, while the LiveData is updated later
     * on the main thread.
     */
    fun addProfileIncompleteWarningIsVisible(item: Boolean) {
        profileIncompleteWarningIsVisibleItemImpl.value = item
        // postValue may be called from any thread; several posts before the main thread runs give
        // one callback, which still sees the newest value because each post carries the same
        // object.
        profileIncompleteWarningIsVisibleItem.postValue(profileIncompleteWarningIsVisibleItemImpl)
    }

    fun addMissedLikeIsVisible(item: Boolean) {
        missedLikeIsVisibleItemImpl.value = item
        missedLikeIsVisibleItem.postValue(missedLikeIsVisibleItemImpl)
    }

    fun addMissedLikePhotoUrl(item: String) {
        missedLikePhotoUrlItemImpl.value = item
        missedLikePhotoUrlItem.postValue(missedLikePhotoUrlItemImpl)
    }

    fun addPhotoPosition(item: Int) {
        // Writes through intValue to keep the int unboxed; for example, addPhotoPosition(2) makes
        // the state read 2 at once, and observers of getPhotoPosition receive that same state
        // object after the post.
        photoPositionItemImpl.intValue = item
        photoPositionItem.postValue(photoPositionItemImpl)
    }
}
