/*
 * Edits one profile attribute as a list of selectable rows: it loads the user, keeps only the
 * current screen's field and turns it into row positions in State, which reaches the View through
 * updateState. screen must be set before getUser_2, whose result lands in setUser on the UI
 * thread. Taps arrive through onValueAdded, onValueRemoved and the switch and text handlers, each
 * compared with the load-time snapshot to keep valueWasEdited current, while the continue button
 * follows whether any row is selected. doSave maps positions back into filterable objects, sends
 * that screen's JSON paths through UserRepository, then continues now or at the next onStart.
 */
package com.prilaren.newOnboardingV2.list

import android.content.SharedPreferences

import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.dataobjects.ReportUserModel
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.ChurchActivityEnum
import com.prilaren.dataobjects.advancedFiltering.EducationEnum
import com.prilaren.dataobjects.advancedFiltering.EducationShortenedEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableBool
import com.prilaren.dataobjects.advancedFiltering.FilterableEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.FilterableString
import com.prilaren.dataobjects.advancedFiltering.FitnessLevelEnum
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.addUserField
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addInt
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Every value the presenter reads or writes goes through these injected collaborators: userId keys
 * the load, the save and the gender report, and pref is read only for the "some_college_enabled"
 * flag, which decides the prefer-not-to-say row on the education screen.
 */
class OnboardingListPresenter @Inject constructor(
    private val view: View,
    @param:Named("user__id") val userId: String,
    val pref: SharedPreferences,
    internal val userRepo: UserRepository,
    private val res: ResourceProvider,
) {

    /**
     * Load-time snapshot of the selected positions, compared in setValueEdited. It stays null
     * until a successful setUser, and since a list never equals null, any edit before that counts
     * as edited.
     */
    private var originalValue: List<Int>? = null
    /**
     * Load-time copy of the visibility switch that setValueEdited compares against.
     */
    private var originalPublicProfileSwitchIsOn: Boolean = false
    /**
     * Load-time copy of the free-text field (mission location or school); it starts equal to
     * State's default, so a screen without such text compares equal.
     */
    private var originalMoreInfoString: String = ""

    /**
     * Each assignment replaces the whole State, and the setter forwards it to the View only while
     * started. Updates made while stopped are kept, and onStart pushes the latest one, so nothing
     * earlier has to be replayed.
     */
    var state: State = State()
        set(value) {
            field = value

            if (started) {
                view.updateState(value)
            }
        }

    /**
     * Holds only the fields of the current screen, as chosen by toPresenterUser; saveValue copies
     * the edited field into it and toJsonObject serialises it.
     */
    var user = User()

    /**
     * Set by onStart and cleared by onStop; it gates both the state forwarding in the setter and
     * whether doSave continues immediately.
     */
    var started = false
    /**
     * Raised when a save succeeds while stopped and consumed once by the next onStart, which then
     * calls view.onContinue.
     */
    private var continuePending = false
    /**
     * True when the selection, the switch or the free text differs from the load-time snapshot;
     * doSave clears it after a successful save but leaves the snapshots as they were.
     */
    var valueWasEdited = false
    /**
     * Raised by the dialog's cancel callback just before view.switchGenderBack; the next
     * onValueRemoved clears it instead of opening the confirmation again.
     */
    var isSwitchingGenderBack = false
    /**
     * Set together with valueWasEdited in setValueEdited; unlike valueWasEdited, doSave does not
     * reset it.
     */
    var shouldPropagateBack = false
    /**
     * Selects which user field is loaded, edited and saved. Set it before getUser_2 and doSave:
     * with null, toPresenterUser yields an empty User, nothing is selected, and saveValue sends an
     * empty JSON object.
     */
    var screen: ProfileScreen? = null
    /**
     * Mission rows are fixed: 0 means served (true), 1 means not served (false) and this position
     * means prefer-not-to-say; setUser and saveValue both rely on that layout.
     */
    private val missionPreferNotToSayPosition = 2

    /**
     * Loads only the field of the current screen, so screen must be set before this runs. With a
     * null screen, toPresenterUser returns an empty User and nothing is selected. A failed load
     * hides the loader and shows the support modal.
     */
    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        // Only Success and Error are handled; any other Response variant leaves the loader and the
        // state as they were.
        when (userResponse) {
            is Response.Success -> {
                // Replacing user discards whatever an earlier load or save had put there.
                user = userResponse.data.toPresenterUser()

                // Each branch turns the stored field into row positions in state.value and copies
                // isVisible into publicProfileSwitchOn, where a null isVisible counts as off. A
                // null field leaves the state untouched for that screen.
                when (screen?.dataType) {
                    // Gender has no visibility switch: "male" becomes row 0 and any other non-null
                    // string row 1, the same mapping saveValue reverses.
                    AdvancedFilteringDataTypes.GENDER -> {
                        user.string?.let {
                            state = state.copy(value = listOf(if (it == "male") 0 else 1))
                        }
                    }
                    AdvancedFilteringDataTypes.LANGUAGES -> {
                        // Every stored language contributes its enum num as a position; a null
                        // list still applies visibility and yields an empty selection.
                        val langs = arrayListOf<Int>()
                        user.filterableEnumList?.let { filterableEnumList ->
                            filterableEnumList.value?.forEach {
                                langs.add(it.num)
                            }
                            state = state.copy(
                                value = langs,
                                publicProfileSwitchOn = filterableEnumList.isVisible == true,
                            )
                        }
                    }
                    AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> {
                        // Prefer-not-to-say wins over any stored plans and selects only its marker
                        // row.
                        user.filterableEnumList?.let { filterableEnumList ->
                            state = if (filterableEnumList.preferNotToSay == true) {
                                state.copy(
                                    value = listOf(
                                        AdvancedFiltersListOptionsEnum.p_not_say_relationship_plans_mutual.num,
                                    ),
                                    publicProfileSwitchOn = filterableEnumList.isVisible == true,
                                )
                            } else {
                                val plans = arrayListOf<Int>()
                                filterableEnumList.value?.forEach {
                                    plans.add(it.num)
                                }
                                state.copy(
                                    value = plans,
                                    publicProfileSwitchOn = filterableEnumList.isVisible == true,
                                )
                            }
                        }
                    }
                    // Prefer-not-to-say is shown at the position equal to the FitnessLevelEnum
                    // count; with five values, for example, that is position 5, and saveValue
                    // tests for the same number.
                    AdvancedFilteringDataTypes.FITNESS_LEVEL -> {
                        user.filterableInt?.let { filterableInt ->
                            if (filterableInt.preferNotToSay == true) {
                                state = state.copy(
                                    value = listOf(FitnessLevelEnum.values().size),
                                    publicProfileSwitchOn = filterableInt.isVisible == true,
                                )
                            } else {
                                // A stored level is used directly as the row position. When the
                                // value is null and prefer-not-to-say is off, neither the
                                // selection nor the switch is updated, unlike the enum screens
                                // below.
                                filterableInt.value?.let {
                                    state = state.copy(
                                        value = listOf(it),
                                        publicProfileSwitchOn = filterableInt.isVisible == true,
                                    )
                                }
                            }
                        }
                    }
                    // Same mapping as fitness, with the ChurchActivityEnum count as the
                    // prefer-not-to-say position.
                    AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> {
                        user.filterableInt?.let { filterableInt ->
                            if (filterableInt.preferNotToSay == true) {
                                state = state.copy(
                                    value = listOf(ChurchActivityEnum.values().size),
                                    publicProfileSwitchOn = filterableInt.isVisible == true,
                                )
                            } else {
                                filterableInt.value?.let {
                                    state = state.copy(
                                        value = listOf(it),
                                        publicProfileSwitchOn = filterableInt.isVisible == true,
                                    )
                                }
                            }
                        }
                    }
                    // Three-way mapping shared by the single-choice enum screens:
                    // prefer-not-to-say selects its marker row (here p_not_say_pets), a stored
                    // value selects its num, and a null value clears the selection while still
                    // copying visibility.
                    AdvancedFilteringDataTypes.PETS -> {
                        user.filterableEnum?.let { filterableEnum ->
                            if (filterableEnum.preferNotToSay == true) {
                                state = state.copy(
                                    value = listOf(
                                        AdvancedFiltersListOptionsEnum.p_not_say_pets.num,
                                    ),
                                    publicProfileSwitchOn = filterableEnum.isVisible == true,
                                )
                            } else {
                                filterableEnum.value?.let {
                                    state = state.copy(
                                        value = listOf(it.num),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                } ?: run {
                                    state = state.copy(
                                        value = listOf(),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                }
                            }
                        }
                    }
                    // Same three-way mapping as PETS, with p_not_say_alcohol as the marker.
                    AdvancedFilteringDataTypes.ALCOHOL -> {
                        user.filterableEnum?.let { filterableEnum ->
                            if (filterableEnum.preferNotToSay == true) {
                                state = state.copy(
                                    value = listOf(
                                        AdvancedFiltersListOptionsEnum.p_not_say_alcohol.num,
                                    ),
                                    publicProfileSwitchOn = filterableEnum.isVisible == true,
                                )
                            } else {
                                filterableEnum.value?.let {
                                    state = state.copy(
                                        value = listOf(it.num),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                } ?: run {
                                    state = state.copy(
                                        value = listOf(),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                }
                            }
                        }
                    }
                    // Same three-way mapping as PETS, with p_not_say_smoking as the marker.
                    AdvancedFilteringDataTypes.SMOKE -> {
                        user.filterableEnum?.let { filterableEnum ->
                            if (filterableEnum.preferNotToSay == true) {
                                state = state.copy(
                                    value = listOf(
                                        AdvancedFiltersListOptionsEnum.p_not_say_smoking.num,
                                    ),
                                    publicProfileSwitchOn = filterableEnum.isVisible == true,
                                )
                            } else {
                                filterableEnum.value?.let {
                                    state = state.copy(
                                        value = listOf(it.num),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                } ?: run {
                                    state = state.copy(
                                        value = listOf(),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                }
                            }
                        }
                    }
                    // Same three-way mapping as PETS, with p_not_say_temple_recommend as the
                    // marker.
                    AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> {
                        user.filterableEnum?.let { filterableEnum ->
                            if (filterableEnum.preferNotToSay == true) {
                                state = state.copy(
                                    value = listOf(
                                        AdvancedFiltersListOptionsEnum.p_not_say_temple_recommend.num,
                                    ),
                                    publicProfileSwitchOn = filterableEnum.isVisible == true,
                                )
                            } else {
                                filterableEnum.value?.let {
                                    state = state.copy(
                                        value = listOf(it.num),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                } ?: run {
                                    state = state.copy(
                                        value = listOf(),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                }
                            }
                        }
                    }
                    // Same three-way mapping as PETS, with p_not_say_wants_children as the marker.
                    AdvancedFilteringDataTypes.WANTS_CHILDREN -> {
                        user.filterableEnum?.let { filterableEnum ->
                            if (filterableEnum.preferNotToSay == true) {
                                state = state.copy(
                                    value = listOf(
                                        AdvancedFiltersListOptionsEnum.p_not_say_wants_children.num,
                                    ),
                                    publicProfileSwitchOn = filterableEnum.isVisible == true,
                                )
                            } else {
                                filterableEnum.value?.let {
                                    state = state.copy(
                                        value = listOf(it.num),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                } ?: run {
                                    state = state.copy(
                                        value = listOf(),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                }
                            }
                        }
                    }
                    // These three screens have no prefer-not-to-say row: the stored flag is not
                    // read here, and saveValue writes it as false whenever it saves them.
                    AdvancedFilteringDataTypes.DENOMINATION,
                    AdvancedFilteringDataTypes.MARITAL_HISTORY,
                    AdvancedFilteringDataTypes.HAS_CHILDREN,
                    -> {
                        // Single option
                        user.filterableEnum?.let { filterableEnum ->
                            filterableEnum.value?.let {
                                state = state.copy(
                                    value = listOf(it.num),
                                    publicProfileSwitchOn = filterableEnum.isVisible == true,
                                )
                            } ?: run {
                                state = state.copy(
                                    value = listOf(),
                                    publicProfileSwitchOn = filterableEnum.isVisible == true,
                                )
                            }
                        }
                    }
                    // Same three-way mapping as PETS, with p_not_say_dating_distance as the
                    // marker.
                    AdvancedFilteringDataTypes.RELOCATION -> {
                        user.filterableEnum?.let { filterableEnum ->
                            if (filterableEnum.preferNotToSay == true) {
                                state = state.copy(
                                    value = listOf(
                                        AdvancedFiltersListOptionsEnum.p_not_say_dating_distance.num,
                                    ),
                                    publicProfileSwitchOn = filterableEnum.isVisible == true,
                                )
                            } else {
                                filterableEnum.value?.let {
                                    state = state.copy(
                                        value = listOf(it.num),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                } ?: run {
                                    state = state.copy(
                                        value = listOf(),
                                        publicProfileSwitchOn = filterableEnum.isVisible == true,
                                    )
                                }
                            }
                        }
                    }
                    // The served flag maps to row 0 for true and row 1 for false;
                    // prefer-not-to-say wins over any stored value and selects
                    // missionPreferNotToSayPosition. A null flag without prefer-not-to-say leaves
                    // the selection and switch unchanged.
                    AdvancedFilteringDataTypes.MISSION -> {
                        user.filterableBool?.let { filterableBool ->
                            if (filterableBool.preferNotToSay == true) {
                                state = state.copy(
                                    value = listOf(missionPreferNotToSayPosition),
                                    publicProfileSwitchOn = filterableBool.isVisible == true,
                                )
                            } else {
                                filterableBool.value?.let {
                                    val position = if (!it) 1 else 0
                                    state = state.copy(
                                        value = listOf(position),
                                        publicProfileSwitchOn = filterableBool.isVisible == true,
                                    )
                                }
                            }
                        }
                        // The mission location fills the free-text field whether or not the flag
                        // above was present.
                        user.string?.let {
                            state = state.copy(
                                moreInfoValue = it,
                            )
                        }
                    }
                    // The prefer-not-to-say row depends on the "some_college_enabled" preference:
                    // the EducationEnum count when it is true, otherwise the
                    // EducationShortenedEnum count. saveValue reads the preference again, so both
                    // must see the same setting for the marker to round-trip.
                    AdvancedFilteringDataTypes.EDUCATION -> {
                        user.filterableInt?.let { filterableInt ->
                            if (filterableInt.preferNotToSay == true) {
                                val positionSchool = if (pref.getBoolean("some_college_enabled", false)) EducationEnum.values().size else EducationShortenedEnum.values().size
                                state = state.copy(
                                    value = listOf(positionSchool),
                                    publicProfileSwitchOn = filterableInt.isVisible == true,
                                )
                            } else {
                                filterableInt.value?.let {
                                    state = state.copy(
                                        value = listOf(it),
                                        publicProfileSwitchOn = filterableInt.isVisible == true,
                                    )
                                }
                            }
                        }
                        // The school name fills the free-text field whether or not the level above
                        // was set.
                        user.string?.let {
                            state = state.copy(
                                moreInfoValue = it,
                            )
                        }
                    }
                    else -> {
                        // Don't do anything else.
                    }
                }

                // The snapshot is taken after mapping and before the loader and switch flags
                // change, so it holds exactly the editable values; a later setUser resets this
                // baseline.
                originalValue = state.value
                originalPublicProfileSwitchIsOn = state.publicProfileSwitchOn
                originalMoreInfoString = state.moreInfoValue

                // The loader starts VISIBLE in State and is hidden here after a successful load.
                state = state.copy(
                    loaderVisibility = android.view.View.GONE,
                )

                // Every screen except gender raises this flag; it stays true until
                // turnOffShouldSetInitValueSwitch lowers it.
                if (screen?.dataType != AdvancedFilteringDataTypes.GENDER) {
                    state = state.copy(
                        shouldSetInitialProfileSwitchValue = true,
                    )
                }

                // Called once the state is final, followed by a fresh continue-button check for
                // the loaded selection.
                view.reloadList()
                handleContinueButtonEnabledStatus()
            }
            is Response.Error -> {
                Timber.e(userResponse.message)
                hideLoader()
                // The server's code is passed to the modal as text, alongside the message that was
                // also logged.
                onError(R.string.error_data_not_saved, "${userResponse.code}", userResponse.message)
            }
            else -> {}
        }
    }

    /**
     * Projects the full model onto the presenter's User, keeping only the slots the current screen
     * edits: one filterable object, plus the string slot for gender, mission location and school.
     * Any other data type, or a null screen, gives an empty User. setUser, saveValue and
     * toJsonObject read the same slots, so a new screen type has to be handled in all four places.
     */
    fun com.prilaren.dataobjects.User.toPresenterUser(): User {
        return when (screen?.dataType) {
            AdvancedFilteringDataTypes.GENDER -> {
                User(
                    string = gender,
                )
            }
            AdvancedFilteringDataTypes.LANGUAGES -> {
                User(
                    filterableEnumList = languages,
                )
            }
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> {
                User(
                    filterableEnumList = relationshipGoals,
                )
            }
            AdvancedFilteringDataTypes.FITNESS_LEVEL -> {
                User(
                    filterableInt = fitness,
                )
            }
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> {
                User(
                    filterableInt = churchActivity,
                )
            }
            AdvancedFilteringDataTypes.PETS -> {
                User(
                    filterableEnum = pets,
                )
            }
            AdvancedFilteringDataTypes.ALCOHOL -> {
                User(
                    filterableEnum = alcohol,
                )
            }
            AdvancedFilteringDataTypes.SMOKE -> {
                User(
                    filterableEnum = smoking,
                )
            }
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> {
                User(
                    filterableEnum = templeRecommend,
                )
            }
            AdvancedFilteringDataTypes.WANTS_CHILDREN -> {
                User(
                    filterableEnum = wantsChildren,
                )
            }
            AdvancedFilteringDataTypes.DENOMINATION -> {
                User(
                    filterableEnum = denomination,
                )
            }
            AdvancedFilteringDataTypes.MARITAL_HISTORY -> {
                User(
                    filterableEnum = maritalHistory,
                )
            }
            AdvancedFilteringDataTypes.HAS_CHILDREN -> {
                User(
                    filterableEnum = hasChildren,
                )
            }
            AdvancedFilteringDataTypes.RELOCATION -> {
                User(
                    filterableEnum = willingToRelocate,
                )
            }
            AdvancedFilteringDataTypes.MISSION -> {
                // Mission carries two slots: the served flag and the location text.
                User(
                    string = missionLocation,
                    filterableBool = servedAMission,
                )
            }
            AdvancedFilteringDataTypes.EDUCATION -> {
                // Education also carries two slots: the level and the school text.
                User(
                    string = school,
                    filterableInt = education,
                )
            }
            else -> {
                User()
            }
        }
    }

    /**
     * Writes state only when the loader is showing, so no identical state is pushed to the View.
     */
    private fun hideLoader() {
        if (state.loaderVisibility == android.view.View.VISIBLE) {
            state = state.copy(
                loaderVisibility = android.view.View.GONE,
            )
        }
    }

    /**
     * Unlike hideLoader this always assigns, so the View gets an update even when the loader is
     * already visible.
     */
    private fun showLoader() {
        state = state.copy(
            loaderVisibility = android.view.View.VISIBLE,
        )
    }

    /**
     * Lowers the flag that setUser raises on every screen except gender.
     */
    fun turnOffShouldSetInitValueSwitch() {
        state = state.copy(
            shouldSetInitialProfileSwitchValue = false,
        )
    }

    /**
     * Pushes the current state at once because setter calls made while stopped were not forwarded,
     * then recomputes the button and runs, once, a save continuation that arrived while stopped.
     */
    fun onStart() {
        started = true
        view.updateState(state)
        handleContinueButtonEnabledStatus()
        if (continuePending) {
            continuePending = false
            view.onContinue()
        }
    }

    /**
     * State changes from now on stay in the presenter until the next onStart.
     */
    fun onStop() {
        started = false
    }

    /**
     * Reads the user off the main thread and applies it through setUser on the UI thread.
     */
    fun getUser_2() {
        // fromCallable defers the repository read until subscription, so it runs on the IO
        // scheduler rather than on the caller's thread.
        Single.fromCallable { userRepo.getUserV2(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response -> setUser(response) }
    }

    /**
     * On success the loader stays up, and the view moves on now or at its next onStart. On
     * failure the loader is hidden and the support modal shows, with the code when the server
     * returned one.
     */
    fun doSave() {
        // The loader is shown on the calling thread before the background save starts.
        showLoader()
        // saveValue reads state and writes user inside its callable, so that work runs on the IO
        // scheduler; the Response comes back on the UI scheduler.
        saveValue()
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    when (response) {
                        is Response.Success -> {
                            // Clearing the flag marks the saved values as current, but the
                            // load-time snapshots are not refreshed, so a later edit is still
                            // compared with the loaded values.
                            valueWasEdited = false
                            // If the screen is stopped, continuePending defers view.onContinue to
                            // the next onStart instead of calling into a stopped View.
                            if (started) {
                                view.onContinue()
                                Timber.i("New User Flow: First Name continued to next screen")
                            } else {
                                continuePending = true
                            }
                        }
                        is Response.Error -> {
                            // Server-side failure: the Error's code reaches the modal as text.
                            Timber.e(response.message)
                            hideLoader()
                            onError(R.string.error_data_not_saved, "${response.code}", response.message)
                        }
                        else -> {}
                    }
                },
                { error ->
                    Timber.e(error)
                    // An exception thrown inside saveValue's callable lands here; it carries no
                    // server code, so null is passed.
                    hideLoader()
                    onError(R.string.error_data_not_saved, null, error.message)
                },
            )
    }

    /**
     * Builds the updated user for the current screen from state, serialises it with toJsonObject
     * and calls updateUserV2, all inside fromCallable so nothing runs until doSave subscribes. On
     * most screens an empty selection leaves user as loaded, so the stored value is sent back
     * unchanged; LANGUAGES and RELATIONSHIP_PLANS instead write an empty list.
     */
    private fun saveValue(): Single<Response<com.prilaren.dataobjects.User>> {
        return Single.fromCallable {
            when (screen?.dataType) {
                AdvancedFilteringDataTypes.GENDER -> {
                    // Only the first position counts: 0 becomes "male" and any other position
                    // "female".
                    if (state.value.isNotEmpty()) {
                        val genderString = if (state.value[0] == 0) "male" else "female"
                        user = user.copy(string = genderString)
                    }
                }
                AdvancedFilteringDataTypes.LANGUAGES -> {
                    val langs: MutableList<AdvancedFiltersListOptionsEnum> = mutableListOf()

                    // Each position is matched against the num of any
                    // AdvancedFiltersListOptionsEnum value, not only languages; positions with no
                    // matching num are dropped, and preferNotToSay is written false here in every
                    // case.
                    state.value.forEach { position ->
                        AdvancedFiltersListOptionsEnum.values().firstOrNull { position == it.num }?.let { langs.add(it) }
                    }

                    val filterableLangs = FilterableEnumList(
                        isVisible = state.publicProfileSwitchOn,
                        preferNotToSay = false,
                        value = langs,
                    )
                    user = user.copy(filterableEnumList = filterableLangs)
                }
                AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> {
                    if (state.value.isNotEmpty()) {
                        // Prefer-not-to-say is detected only when its marker is the first
                        // position. For example, [friends.num, marker] gives false, and the filter
                        // below then drops the marker, leaving only friends.
                        val isPreferNotToSay = state.value[0] == AdvancedFiltersListOptionsEnum.p_not_say_relationship_plans_mutual.num
                        val plans: MutableList<AdvancedFiltersListOptionsEnum> = mutableListOf()

                        if (!isPreferNotToSay) {
                            state.value.forEach { position ->
                                AdvancedFiltersListOptionsEnum.values()
                                    .firstOrNull {
                                        // A position is kept only if it matches one of these five
                                        // plan values, so positions from other lists cannot be
                                        // saved as plans.
                                        position == it.num &&
                                            (
                                                it == AdvancedFiltersListOptionsEnum.friends ||
                                                    it == AdvancedFiltersListOptionsEnum.serious ||
                                                    it == AdvancedFiltersListOptionsEnum.casual ||
                                                    it == AdvancedFiltersListOptionsEnum.temple ||
                                                    it == AdvancedFiltersListOptionsEnum.civil
                                                )
                                    }?.let { plans.add(it) }
                            }
                        }

                        // With prefer-not-to-say the plan list is sent as null rather than empty.
                        val filterablePlans = FilterableEnumList(
                            isVisible = state.publicProfileSwitchOn,
                            preferNotToSay = isPreferNotToSay,
                            value = if (isPreferNotToSay) null else plans,
                        )
                        user = user.copy(filterableEnumList = filterablePlans)
                    } else {
                        // An empty selection explicitly clears the plans instead of keeping the
                        // loaded ones.
                        val filterablePlans = FilterableEnumList(
                            isVisible = state.publicProfileSwitchOn,
                            preferNotToSay = false,
                            value = listOf(),
                        )
                        user = user.copy(filterableEnumList = filterablePlans)
                    }
                }
                AdvancedFilteringDataTypes.FITNESS_LEVEL -> {
                    if (state.value.isNotEmpty()) {
                        // Only the first position is saved. It means prefer-not-to-say when it
                        // equals the FitnessLevelEnum count, mirroring setUser; otherwise it is
                        // stored as the level itself.
                        val isPreferNotToSay = state.value[0] == FitnessLevelEnum.values().size

                        val filterableFitnessLevel = FilterableInt(
                            isVisible = state.publicProfileSwitchOn,
                            preferNotToSay = isPreferNotToSay,
                            value = if (isPreferNotToSay) null else state.value[0],
                        )
                        user = user.copy(filterableInt = filterableFitnessLevel)
                    }
                }
                AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> {
                    if (state.value.isNotEmpty()) {
                        // Same test as fitness, against the ChurchActivityEnum count.
                        val isPreferNotToSay = state.value[0] == ChurchActivityEnum.values().size

                        val filterableChurchActivity = FilterableInt(
                            isVisible = state.publicProfileSwitchOn,
                            preferNotToSay = isPreferNotToSay,
                            value = if (isPreferNotToSay) null else state.value[0],
                        )
                        user = user.copy(filterableInt = filterableChurchActivity)
                    }
                }
                AdvancedFilteringDataTypes.PETS -> {
                    if (state.value.isNotEmpty()) {
                        // The first position is matched only against the five pet values. A match
                        // is saved with preferNotToSay false. Anything else saves a null value,
                        // with preferNotToSay true only when the position was the p_not_say_pets
                        // marker, so an unknown position clears the answer.
                        val isPreferNotToSay = state.value[0] == AdvancedFiltersListOptionsEnum.p_not_say_pets.num
                        val pets = AdvancedFiltersListOptionsEnum.values()
                            .firstOrNull {
                                state.value[0] == it.num &&
                                    (
                                        it == AdvancedFiltersListOptionsEnum.all ||
                                            it == AdvancedFiltersListOptionsEnum.dogs ||
                                            it == AdvancedFiltersListOptionsEnum.cats ||
                                            it == AdvancedFiltersListOptionsEnum.pets_none ||
                                            it == AdvancedFiltersListOptionsEnum.indifferent
                                        )
                            }
                        if (pets != null) {
                            val filterablePets = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = false,
                                value = pets,
                            )
                            user = user.copy(filterableEnum = filterablePets)
                        } else {
                            val filterablePets = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = isPreferNotToSay,
                                value = null,
                            )
                            user = user.copy(filterableEnum = filterablePets)
                        }
                    }
                }
                AdvancedFilteringDataTypes.ALCOHOL -> {
                    if (state.value.isNotEmpty()) {
                        // Same pattern as PETS over the three alcohol values, with
                        // p_not_say_alcohol as the marker.
                        val isPreferNotToSay = state.value[0] == AdvancedFiltersListOptionsEnum.p_not_say_alcohol.num
                        val alcohol = AdvancedFiltersListOptionsEnum.values()
                            .firstOrNull {
                                state.value[0] == it.num &&
                                    (
                                        it == AdvancedFiltersListOptionsEnum.regularly ||
                                            it == AdvancedFiltersListOptionsEnum.socially ||
                                            it == AdvancedFiltersListOptionsEnum.alcohol_none
                                        )
                            }
                        if (alcohol != null) {
                            val filterableAlcohol = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = false,
                                value = alcohol,
                            )
                            user = user.copy(filterableEnum = filterableAlcohol)
                        } else {
                            val filterableAlcohol = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = isPreferNotToSay,
                                value = null,
                            )
                            user = user.copy(filterableEnum = filterableAlcohol)
                        }
                    }
                }
                AdvancedFilteringDataTypes.SMOKE -> {
                    if (state.value.isNotEmpty()) {
                        // Same pattern as PETS over the four smoking values, with
                        // p_not_say_smoking as the marker.
                        val isPreferNotToSay = state.value[0] == AdvancedFiltersListOptionsEnum.p_not_say_smoking.num
                        val smoking = AdvancedFiltersListOptionsEnum.values()
                            .firstOrNull {
                                state.value[0] == it.num &&
                                    (
                                        it == AdvancedFiltersListOptionsEnum.frequently ||
                                            it == AdvancedFiltersListOptionsEnum.occasionally ||
                                            it == AdvancedFiltersListOptionsEnum.almost_never ||
                                            it == AdvancedFiltersListOptionsEnum.never
                                        )
                            }
                        if (smoking != null) {
                            val filterableSmoking = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = false,
                                value = smoking,
                            )
                            user = user.copy(filterableEnum = filterableSmoking)
                        } else {
                            val filterableSmoking = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = isPreferNotToSay,
                                value = null,
                            )
                            user = user.copy(filterableEnum = filterableSmoking)
                        }
                    }
                }
                AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> {
                    if (state.value.isNotEmpty()) {
                        // Same pattern as PETS over the three temple recommend values, with
                        // p_not_say_temple_recommend as the marker.
                        val isPreferNotToSay = state.value[0] == AdvancedFiltersListOptionsEnum.p_not_say_temple_recommend.num
                        val templeRecommend = AdvancedFiltersListOptionsEnum.values()
                            .firstOrNull {
                                state.value[0] == it.num &&
                                    (
                                        it == AdvancedFiltersListOptionsEnum.yes ||
                                            it == AdvancedFiltersListOptionsEnum.working_on ||
                                            it == AdvancedFiltersListOptionsEnum.do_not_want
                                        )
                            }
                        if (templeRecommend != null) {
                            val filterableTempleRecommend = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = false,
                                value = templeRecommend,
                            )
                            user = user.copy(filterableEnum = filterableTempleRecommend)
                        } else {
                            val filterableTempleRecommend = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = isPreferNotToSay,
                                value = null,
                            )
                            user = user.copy(filterableEnum = filterableTempleRecommend)
                        }
                    }
                }
                AdvancedFilteringDataTypes.WANTS_CHILDREN -> {
                    if (state.value.isNotEmpty()) {
                        // Same pattern as PETS over the three wants-children values, with
                        // p_not_say_wants_children as the marker.
                        val isPreferNotToSay = state.value[0] == AdvancedFiltersListOptionsEnum.p_not_say_wants_children.num
                        val wantsChildren = AdvancedFiltersListOptionsEnum.values()
                            .firstOrNull {
                                state.value[0] == it.num &&
                                    (
                                        it == AdvancedFiltersListOptionsEnum.want ||
                                            it == AdvancedFiltersListOptionsEnum.not_want ||
                                            it == AdvancedFiltersListOptionsEnum.wants_children_open_to_all
                                        )
                            }
                        if (wantsChildren != null) {
                            val filterableWantsChildren = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = false,
                                value = wantsChildren,
                            )
                            user = user.copy(filterableEnum = filterableWantsChildren)
                        } else {
                            val filterableWantsChildren = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = isPreferNotToSay,
                                value = null,
                            )
                            user = user.copy(filterableEnum = filterableWantsChildren)
                        }
                    }
                }
                AdvancedFilteringDataTypes.DENOMINATION -> {
                    if (state.value.isNotEmpty()) {
                        // Always saved as not Prefer Not to Say.
                        val denomination = AdvancedFiltersListOptionsEnum.values()
                            .firstOrNull {
                                // The first position must match one of the listed denominations;
                                // with no match user is left as loaded, so the previous
                                // denomination is sent back.
                                state.value[0] == it.num &&
                                    (
                                        it == AdvancedFiltersListOptionsEnum.anglican ||
                                            it == AdvancedFiltersListOptionsEnum.baptist ||
                                            it == AdvancedFiltersListOptionsEnum.catholic ||
                                            it == AdvancedFiltersListOptionsEnum.lutheran ||
                                            it == AdvancedFiltersListOptionsEnum.reformed_christian ||
                                            it == AdvancedFiltersListOptionsEnum.methodist ||
                                            it == AdvancedFiltersListOptionsEnum.seventh_day_adventist ||
                                            it == AdvancedFiltersListOptionsEnum.protestant ||
                                            it == AdvancedFiltersListOptionsEnum.pentacostal ||
                                            it == AdvancedFiltersListOptionsEnum.jehovas_witness ||
                                            it == AdvancedFiltersListOptionsEnum.latter_day_saints ||
                                            it == AdvancedFiltersListOptionsEnum.non_denomination ||
                                            it == AdvancedFiltersListOptionsEnum.denomination_other
                                        )
                            }
                        if (denomination != null) {
                            val filterableDenomination = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = false,
                                value = denomination,
                            )
                            user = user.copy(filterableEnum = filterableDenomination)
                        }
                    }
                }
                AdvancedFilteringDataTypes.MARITAL_HISTORY -> {
                    if (state.value.isNotEmpty()) {
                        // Always saved as not Prefer Not to Say.
                        val maritalHistory = AdvancedFiltersListOptionsEnum.values()
                            .firstOrNull {
                                // As with denomination, an unmatched position leaves the loaded
                                // marital history in place.
                                state.value[0] == it.num &&
                                    (
                                        it == AdvancedFiltersListOptionsEnum.divorced ||
                                            it == AdvancedFiltersListOptionsEnum.widowed ||
                                            it == AdvancedFiltersListOptionsEnum.never_married
                                        )
                            }
                        if (maritalHistory != null) {
                            val filterableMaritalHistory = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = false,
                                value = maritalHistory,
                            )
                            user = user.copy(filterableEnum = filterableMaritalHistory)
                        }
                    }
                }
                AdvancedFilteringDataTypes.HAS_CHILDREN -> {
                    if (state.value.isNotEmpty()) {
                        // Always saved as not Prefer Not to Say.
                        val hasChildren = AdvancedFiltersListOptionsEnum.values()
                            .firstOrNull {
                                // As with denomination, an unmatched position leaves the loaded
                                // has-children value in place.
                                state.value[0] == it.num &&
                                    (
                                        it == AdvancedFiltersListOptionsEnum.no_kids ||
                                            it == AdvancedFiltersListOptionsEnum.kids_with_me ||
                                            it == AdvancedFiltersListOptionsEnum.kids_not_with_me ||
                                            it == AdvancedFiltersListOptionsEnum.kids_joint ||
                                            it == AdvancedFiltersListOptionsEnum.kids_grown
                                        )
                            }
                        if (hasChildren != null) {
                            val filterableHasChildren = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = false,
                                value = hasChildren,
                            )
                            user = user.copy(filterableEnum = filterableHasChildren)
                        }
                    }
                }
                AdvancedFilteringDataTypes.RELOCATION -> {
                    if (state.value.isNotEmpty()) {
                        // Same pattern as PETS over the three relocation values, with
                        // p_not_say_dating_distance as the marker.
                        val isPreferNotToSay = state.value[0] == AdvancedFiltersListOptionsEnum.p_not_say_dating_distance.num
                        val relocation = AdvancedFiltersListOptionsEnum.values()
                            .firstOrNull {
                                state.value[0] == it.num &&
                                    (
                                        it == AdvancedFiltersListOptionsEnum.willing_to_relocate ||
                                            it == AdvancedFiltersListOptionsEnum.not_willing_to_relocate ||
                                            it == AdvancedFiltersListOptionsEnum.relocation_open_to_all
                                        )
                            }
                        if (relocation != null) {
                            val filterableRelocation = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = false,
                                value = relocation,
                            )
                            user = user.copy(filterableEnum = filterableRelocation)
                        } else {
                            val filterableRelocation = FilterableEnum(
                                isVisible = state.publicProfileSwitchOn,
                                preferNotToSay = isPreferNotToSay,
                                value = null,
                            )
                            user = user.copy(filterableEnum = filterableRelocation)
                        }
                    }
                }
                AdvancedFilteringDataTypes.MISSION -> {
                    if (state.value.isNotEmpty()) {
                        // Row 0 saves true, row 2 saves a null value with preferNotToSay true, and
                        // any other position, such as 1, saves false because the test is equality
                        // with 0.
                        val isPreferNotToSay = state.value[0] == missionPreferNotToSayPosition

                        val filterableMission = FilterableBool(
                            isVisible = state.publicProfileSwitchOn,
                            preferNotToSay = isPreferNotToSay,
                            value = if (isPreferNotToSay) null else state.value[0] == 0,
                        )
                        // The location is copied from moreInfoValue whatever its contents, so the
                        // text is saved along with the flag.
                        user = user.copy(
                            filterableBool = filterableMission,
                        ).copy(
                            string = state.moreInfoValue,
                        )
                    } else {
                        // With no row selected only the location text changes; the loaded flag is
                        // sent back as it was.
                        user = user.copy(
                            string = state.moreInfoValue,
                        )
                    }
                }
                AdvancedFilteringDataTypes.EDUCATION -> {
                    if (state.value.isNotEmpty()) {
                        val schoolPosition = if (pref.getBoolean("some_college_enabled", false)) EducationEnum.values().size else EducationShortenedEnum.values().size
                        // Example: with six EducationEnum values and the preference on, position 6
                        // saves a null level with preferNotToSay true, while position 3 saves
                        // level 3.
                        val isPreferNotToSay = state.value[0] == schoolPosition

                        val filterableSchool = FilterableInt(
                            isVisible = state.publicProfileSwitchOn,
                            preferNotToSay = isPreferNotToSay,
                            value = if (isPreferNotToSay) null else state.value[0],
                        )
                        // The school text always comes from moreInfoValue here, as it does in the
                        // branch without a selection.
                        user = user.copy(
                            filterableInt = filterableSchool,
                        ).copy(
                            string = state.moreInfoValue,
                        )
                    } else {
                        user = user.copy(
                            string = state.moreInfoValue,
                        )
                    }
                }
                else -> {
                    // Nothing to change for other screens.
                }
            }

            Timber.e("updateUserV2 OnboardingListPresenter save")
            // The returned Response becomes the value that doSave's success consumer inspects.
            userRepo.updateUserV2(userId, user.toJsonObject())
        }
    }

    /**
     * Serialises only the current screen's slots, under the JSON paths named by its dataType; null
     * slots are skipped, and a null screen yields an empty object that saveValue still sends.
     */
    private fun User.toJsonObject(): JsonObject {
        val jsonObject = JsonObject()

        screen?.let { screen ->
            when (screen.dataType) {
                AdvancedFilteringDataTypes.GENDER -> {
                    string?.let {
                        jsonObject.addString(screen.dataType.filterablePath ?: "", it)
                        // Gender is written twice: the string under the first path and a number
                        // under the second, where "male" gives 1 and anything else 2. This differs
                        // from the row positions: row 0 becomes "male" and then 1.
                        jsonObject.addInt(screen.dataType.secondFilterablePath ?: "", if (it == "male") 1 else 2)
                    }
                }
                AdvancedFilteringDataTypes.LANGUAGES,
                AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
                -> {
                    filterableEnumList?.let {
                        // The whole filterable object, including the visibility and
                        // prefer-not-to-say flags built in saveValue, is handed to addUserField.
                        jsonObject.addUserField(screen.dataType.filterablePath ?: "", it)
                    }
                }
                AdvancedFilteringDataTypes.FITNESS_LEVEL,
                AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
                -> {
                    filterableInt?.let {
                        jsonObject.addUserField(screen.dataType.filterablePath ?: "", it)
                    }
                }
                AdvancedFilteringDataTypes.PETS,
                AdvancedFilteringDataTypes.ALCOHOL,
                AdvancedFilteringDataTypes.SMOKE,
                AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
                AdvancedFilteringDataTypes.WANTS_CHILDREN,
                AdvancedFilteringDataTypes.DENOMINATION,
                AdvancedFilteringDataTypes.MARITAL_HISTORY,
                AdvancedFilteringDataTypes.HAS_CHILDREN,
                AdvancedFilteringDataTypes.RELOCATION,
                -> {
                    filterableEnum?.let {
                        jsonObject.addUserField(screen.dataType.filterablePath ?: "", it)
                    }
                }
                AdvancedFilteringDataTypes.MISSION -> {
                    filterableBool?.let {
                        // Mission writes the flag under the first path and the location under the
                        // second; either is skipped when null.
                        jsonObject.addUserField(screen.dataType.filterablePath ?: "", it)
                    }
                    string?.let {
                        jsonObject.addString(screen.dataType.secondFilterablePath ?: "", it)
                    }
                }
                AdvancedFilteringDataTypes.EDUCATION -> {
                    filterableInt?.let {
                        // Education mirrors mission, with the level under the first path and the
                        // school text under the second.
                        jsonObject.addUserField(screen.dataType.filterablePath ?: "", it)
                    }
                    string?.let {
                        jsonObject.addString(screen.dataType.secondFilterablePath ?: "", it)
                    }
                }
                else -> {
                    // Nothing to add here.
                }
            }
        }

        return jsonObject
    }

    /**
     * The button depends only on whether a row is selected; the switch and the free text never
     * affect it.
     */
    private fun handleContinueButtonEnabledStatus() {
        if (hasValidData()) {
            view.enableContinueButton()
        } else {
            view.disableContinueButton()
        }
    }

    /**
     * With shouldRemoveAllOtherOptions the selection becomes just this option; otherwise the
     * option is appended. Nothing checks for duplicates, so adding an option already present
     * stores it twice, and one onValueRemoved then removes only one copy.
     */
    fun onValueAdded(option: Int, shouldRemoveAllOtherOptions: Boolean) {
        state = if (shouldRemoveAllOtherOptions) {
            state.copy(
                value = listOf(option),
            )
        } else {
            val holder = state.value.toArrayList()
            holder.add(option)

            state.copy(
                value = holder.toList(),
            )
        }
        setValueEdited()
        handleContinueButtonEnabledStatus()

        if (shouldRemoveAllOtherOptions) {
            // Only the replace path asks for reloadList, as it is the one that can drop other rows
            // from the selection.
            view.reloadList()
        }
    }

    /**
     * Removes the first occurrence of the option by value; removing an option that is not selected
     * still reassigns state and rechecks the edit flags.
     */
    fun onValueRemoved(option: Int) {
        val holder = state.value.toArrayList()

        if (holder.contains(option)) {
            holder.remove(option)
        }

        state = state.copy(
            value = holder.toList(),
        )

        setValueEdited()
        handleContinueButtonEnabledStatus()

        // Outside onboarding, removing a gender row asks for confirmation, passing option == 0 as
        // wasIsMale since row 0 is male. While isSwitchingGenderBack is set, this call clears it
        // instead, so the removal after a cancel does not reopen the dialog.
        if (!isSwitchingGenderBack) {
            if (screen?.dataType == AdvancedFilteringDataTypes.GENDER && !view.isOnboarding()) {
                onGenderChangeConfirm(option == 0)
            }
        } else {
            isSwitchingGenderBack = false
        }
    }

    /**
     * Only the edit flags are recomputed; the continue button does not depend on the switch.
     */
    fun onPublicProfileSwitchChanged(isOn: Boolean) {
        state = state.copy(
            publicProfileSwitchOn = isOn,
        )
        setValueEdited()
    }

    /**
     * As with the switch, only the edit flags follow the mission location or school text.
     */
    fun onMoreInfoValueChanged(string: String) {
        state = state.copy(
            moreInfoValue = string,
        )
        setValueEdited()
    }

    /**
     * Lists compare by content and order: with [2] loaded, removing 2 and adding it back gives [2]
     * again and clears the flags, while [1, 3] against a loaded [3, 1] counts as edited.
     * shouldPropagateBack receives the same result every time.
     */
    private fun setValueEdited() {
        val newValueWasEdited =
            state.value != originalValue ||
                state.publicProfileSwitchOn != originalPublicProfileSwitchIsOn ||
                state.moreInfoValue != originalMoreInfoString

        valueWasEdited = newValueWasEdited
        shouldPropagateBack = newValueWasEdited
    }

    /**
     * An empty selection is the only state treated as invalid.
     */
    private fun hasValidData(): Boolean {
        return state.value.isNotEmpty()
    }

    private fun flagUser() {
        // The report text names the gender from the first selected row: 0 gives male, anything
        // else female. With no row selected, no report is filed.
        val selected = state.value.firstOrNull() ?: return
        val description = "Manual Gender Change to gender: ${if (selected == 0) "male" else "female"} for user $userId"
        val reportUserModel = ReportUserModel("0", userId, "other", description)

        // The coroutine starts on Main and moves the flagUserReport call onto Dispatchers.Default,
        // passing this presenter along with the report.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                flagUserReport(this@OnboardingListPresenter, reportUserModel)
            }
        }
    }

    /**
     * Puts a confirmation dialog into state, which the View receives through updateState.
     * Confirming files a report through flagUser; cancelling clears the dialog, raises
     * isSwitchingGenderBack and asks the View to restore the previous gender with wasIsMale
     * unchanged; dismissing only clears the dialog.
     */
    fun onGenderChangeConfirm(wasIsMale: Boolean) {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.titles_are_you_sure),
                message = res.getString(R.string.gender_change_description),
                positiveText = res.getString(R.string.change_gender),
                positiveCallback = {
                    flagUser()
                },
                negativeText = res.getString(R.string.actions_cancel),
                negativeCallback = {
                    state = state.copy(
                        dialog = null,
                    )
                    isSwitchingGenderBack = true
                    view.switchGenderBack(wasIsMale)
                },
                dismissCallback = {
                    state = state.copy(
                        dialog = null,
                    )
                },
            ),
        )
    }

    /**
     * The View builds the support modal, and its dismiss callback clears the dialog from state
     * again.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
            dialog = view.getSupportModal(
                messageId = messageId,
                dismissCallback = {
                    state = state.copy(
                        dialog = null,
                    )
                },
                errorCode = errorCode,
                errorMessage = errorMessage,
            ),
        )
    }

    /**
     * The presenter's own slim user: each screen fills only the slots toPresenterUser gives it,
     * and copy lets saveValue replace one slot at a time.
     */
    data class User(
        val filterableInt: FilterableInt? = null,
        val filterableString: FilterableString? = null,
        val filterableEnum: FilterableEnum? = null,
        val filterableEnumList: FilterableEnumList? = null,
        val filterableBool: FilterableBool? = null,
        val string: String? = null,
    )

    /**
     * Snapshot pushed to the View. value holds row positions, which on enum screens are the
     * options' num values and on fitness, church activity and education the stored ints;
     * loaderVisibility takes android.view.View visibility constants.
     */
    data class State(
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val value: List<Int> = listOf(),
        val progress: Int = 0,
        var shouldSetInitialProfileSwitchValue: Boolean = false,
        val publicProfileSwitchOn: Boolean = false,
        val moreInfoValue: String = "",
        val dialog: Dialog? = null,
    )

    /**
     * Callbacks the presenter needs from its screen.
     */
    interface View {
        /**
         * Chosen by handleContinueButtonEnabledStatus after a load, an added or removed row, and
         * each onStart.
         */
        fun enableContinueButton()
        fun disableContinueButton()
        /**
         * Called by the state setter only while started, and directly by onStart.
         */
        fun updateState(state: State)
        fun reloadList()
        /**
         * Called after a successful save, either from doSave or from onStart when the continuation
         * was deferred.
         */
        fun onContinue()
        /**
         * Asked to restore the previous gender row after the change is cancelled.
         */
        fun switchGenderBack(wasIsMale: Boolean)
        /**
         * Decides whether removing a gender row asks for confirmation; it does only when this
         * returns false.
         */
        fun isOnboarding(): Boolean
        /**
         * Its result goes straight into state.dialog, so returning null shows no modal.
         */
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?,
        ): AlertDialog?
    }
}
