/*
 * Backs a profile screen where the user picks options from a list, with an optional
 * public-visibility switch and an optional free-text field. getUser loads the user on the IO
 * scheduler, and setUser turns the one field that belongs to the current ProfileScreen into a list
 * of selected option numbers plus switch and text state, then records those as the originals. The
 * UI callbacks update that state and recompute valueWasEdited against the originals. onForward or
 * doSave turns the selection back into a typed field, sends it through updateUserV2 as JSON, and
 * then onContinue either moves the onboarding flow forward or passes the new data back to a data
 * collector. Each piece of UI state is a Compose MutableState wrapped in LiveData, and every add*
 * setter writes the state before posting the same holder.
 */
package com.prilaren.newOnboardingV2.list

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.dataobjects.FilterableBooleanData
import com.prilaren.dataobjects.FilterableEnumData
import com.prilaren.dataobjects.FilterableEnumListData
import com.prilaren.dataobjects.FilterableIntData
import com.prilaren.dataobjects.GenderData
import com.prilaren.dataobjects.MultiSelectListItem
import com.prilaren.dataobjects.User as DataUser
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.*
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum.*
import com.prilaren.dataobjects.advancedFiltering.ChurchActivityEnum
import com.prilaren.dataobjects.advancedFiltering.EducationEnum
import com.prilaren.dataobjects.advancedFiltering.EducationShortenedEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableBool
import com.prilaren.dataobjects.advancedFiltering.FilterableEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.FitnessLevelEnum
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.addUserField
import com.prilaren.di.Injection
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addInt
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.newOnboardingV2.OnboardingFlow
import com.prilaren.onLastScreenViewed
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * Every screen-specific decision is a when over profileScreen?.dataType, so profileScreen must be
 * set, which getUser does, before loading, saving or continuing means anything. With a null
 * screen, every branch falls through to the empty else.
 */
class SelectableListViewModel : ViewModel() {

    @Inject
    lateinit var pref: SharedPreferences
    @Inject
    lateinit var res: ResourceProvider
    /**
     * Read once in init from the "user__id" preference, falling back to an empty string when the
     * key is missing. Used as the id for both getUserV2 and updateUserV2.
     */
    var userId: String = ""
    @Inject
    lateinit var userRepo: UserRepository

    /**
     * Injection must run first: pref is lateinit, and reading it before injection would throw
     * UninitializedPropertyAccessException. Kotlin runs this block after userId's initializer and
     * before the properties declared below it.
     */
    init {
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
    }

    /**
     * Holds only the field or fields of the current screen, as built by toViewModelUser. saveValue
     * replaces it through copy, and onContinue and toJsonObject read it, so after a successful
     * save it carries the values that were sent.
     */
    private var user: User = User()
    /**
     * Snapshots of the selection, switch and text taken at the end of a successful setUser.
     * setValueEdited compares against them. originalValue stays null until a load succeeds.
     */
    private var originalValue: List<Int>? = null
    private var originalPublicProfileSwitchIsOn = false
    private var originalMoreInfoString = ""

    // Position of the "prefer not to say" option in the mission list
    private val missionPreferNotToSayPosition = 2

    /**
     * Every pair below follows the same pattern: the private MutableState is the live value
     * Compose reads, and the LiveData carries that same holder object to observers. valueItemImpl
     * holds the selected option numbers, either AdvancedFiltersListOptionsEnum nums or plain
     * indices, depending on the screen.
     */
    private val valueItem = MutableLiveData<MutableState<List<Int>>>()
    private val valueItemImpl: MutableState<List<Int>> = mutableStateOf(emptyList())

    /**
     * Toggled to false and back to true around loads, save errors and the gender revert, so the UI
     * knows when to apply the current state.
     */
    private val shouldSetValueItem = MutableLiveData<MutableState<Boolean>>()
    private val shouldSetValueItemImpl: MutableState<Boolean> = mutableStateOf(false)

    private val moreInfoValueItem = MutableLiveData<MutableState<String>>()
    private val moreInfoValueItemImpl: MutableState<String> = mutableStateOf("")

    private val publicProfileSwitchOnItem = MutableLiveData<MutableState<Boolean>>()
    private val publicProfileSwitchOnItemImpl: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Recomputed by handleContinueButtonEnabledStatus from the selection alone.
     */
    private val continueButtonEnabledItem = MutableLiveData<MutableState<Boolean>>()
    private val continueButtonEnabledItemImpl: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Starts true. setUser turns it off whenever the loaded field is stored as prefer not to say.
     */
    private val switchEnabledItem = MutableLiveData<MutableState<Boolean>>()
    private val switchEnabledItemImpl: MutableState<Boolean> = mutableStateOf(true)

    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl: MutableState<AlertDialog?> = mutableStateOf(null)

    /**
     * Compose snapshot list that is changed only through toggleSelection and turnOffSelection and
     * read by getSelectedItems.
     */
    val multiSelectItems =
        mutableStateListOf<MultiSelectListItem>()
    /**
     * Assigned inside getUser's callable, so it is written on the IO scheduler before setUser
     * runs.
     */
    var profileScreen: ProfileScreen? = null
    /**
     * Set to the same result as valueWasEdited in setValueEdited. onContinue hands data to a
     * collector only when it is true. onContinue resets valueWasEdited but leaves this flag as it
     * is.
     */
    var shouldPropagateBack = false
    var valueWasEdited = false

    /**
     * Only the slots for the current screen are filled: string holds the gender for GENDER, the
     * mission location for MISSION and the school for EDUCATION. The typed slots hold the
     * filterable field.
     */
    data class User(
        val filterableInt: FilterableInt? = null,
        val filterableEnum: FilterableEnum? = null,
        val filterableEnumList: FilterableEnumList? = null,
        val filterableBool: FilterableBool? = null,
        val string: String? = null
    )

    val value: LiveData<MutableState<List<Int>>>
        get() = valueItem
    val shouldSetValue: LiveData<MutableState<Boolean>>
        get() = shouldSetValueItem
    val moreInfoValue: LiveData<MutableState<String>>
        get() = moreInfoValueItem
    val publicProfileSwitchOn: LiveData<MutableState<Boolean>>
        get() = publicProfileSwitchOnItem
    val continueButtonEnabled: LiveData<MutableState<Boolean>>
        get() = continueButtonEnabledItem
    val switchEnabled: LiveData<MutableState<Boolean>>
        get() = switchEnabledItem
    val dialog: LiveData<MutableState<AlertDialog?>>
        get() = dialogItem

    /**
     * Runs the repository call and setUser on AppSchedulers.IO. Because of that, setUser's state
     * updates reach observers through postValue, and observeOn(UI) only affects the empty
     * subscriber. The second getUserV2 argument is false only for the FIRST_NAME screen.
     */
    fun getUser(screen: ProfileScreen, helper: DataCollectionHelper) {

        Single.fromCallable {
            profileScreen = screen
            setUser(userRepo.getUserV2(userId, profileScreen?.dataType != FIRST_NAME), helper)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * On success, it converts the loaded field into selected positions, visibility and text, then
     * snapshots them as originals. Encoding rules: enum-backed fields use the option's num, and
     * prefer not to say uses a dedicated p_not_say num. Int-backed fields use the stored index
     * directly, and prefer not to say uses the enum's size. For example, with five levels,
     * positions 0–4 are levels and 5 means prefer not to say. saveValue applies the inverse
     * mapping.
     */
    fun setUser(
        userResponse: Response<DataUser>,
        helper: DataCollectionHelper
    ) {
        if (userResponse is Response.Success) {
            user = userResponse.data.toViewModelUser()
            when (profileScreen?.dataType) {
                GENDER -> {
                    user.string?.let {
                        // "male" becomes position 0, and any other non-null string becomes 1. This
                        // mirrors saveValue (0 → "male", otherwise "female").
                        val index = if (it == "male") 0 else 1
                        addValue(listOf(index))
                    }
                }
                // Languages have no prefer-not-to-say case, so the switch is enabled even when the
                // field is missing.
                LANGUAGES -> {
                    val passList = mutableListOf<Int>()
                    user.filterableEnumList?.let {
                        it.value?.forEach { l ->
                            passList.add(l.num)
                        }
                        addValue(passList)
                        addPublicProfileSwitchOn(it.isVisible == true)
                    }
                    addSwitchEnabled(true)
                }
                // Prefer not to say is shown as a single selected position,
                // p_not_say_relationship_plans_mutual, and any stored plans are ignored.
                RELATIONSHIP_PLANS -> {
                    user.filterableEnumList?.let {
                        if (it.preferNotToSay == true) {
                            val index = p_not_say_relationship_plans_mutual.num
                            addValue(listOf(index))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } else {
                            val passList = mutableListOf<Int>()
                            it.value?.forEach { afloe ->
                                passList.add(afloe.num)
                            }
                            addValue(passList)
                            addPublicProfileSwitchOn(it.isVisible == true)
                        }
                        // The visibility switch is locked while the stored answer is prefer not to
                        // say.
                        addSwitchEnabled(it.preferNotToSay != true)
                    }
                }
                // The stored int is used directly as the list position. If the value is null and
                // prefer not to say is not set, nothing is added, so the selection keeps whatever
                // it held before, which is empty on first load.
                FITNESS_LEVEL -> {
                    user.filterableInt?.let {
                        if (it.preferNotToSay == true) {
                            val index = FitnessLevelEnum.values().size
                            addValue(listOf(index))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } else {
                            it.value?.let { i ->
                                addValue(listOf(i))
                                addPublicProfileSwitchOn(it.isVisible == true)
                            }
                        }
                        addSwitchEnabled(it.preferNotToSay != true)
                    }
                }
                // Same scheme as FITNESS_LEVEL, with ChurchActivityEnum's size as the
                // prefer-not-to-say position.
                CHURCH_ACTIVITY -> {
                    user.filterableInt?.let {
                        if (it.preferNotToSay == true) {
                            val index = ChurchActivityEnum.values().size
                            addValue(listOf(index))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } else {
                            it.value?.let { i ->
                                addValue(listOf(i))
                                addPublicProfileSwitchOn(it.isVisible == true)
                            }
                        }
                        addSwitchEnabled(it.preferNotToSay != true)
                    }
                }
                // Unlike the int-backed fields, a null value here explicitly clears the selection
                // to an empty list. ALCOHOL, SMOKE, TEMPLE_RECOMMEND, WANTS_CHILDREN and
                // RELOCATION below repeat this with their own p_not_say option.
                PETS -> {
                    user.filterableEnum?.let {
                        if (it.preferNotToSay == true) {
                            val index = p_not_say_pets.num
                            addValue(listOf(index))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } else {
                            it.value?.let { afloe ->
                                addValue(listOf(afloe.num))
                                addPublicProfileSwitchOn(it.isVisible == true)
                            } ?: run {
                                addValue(listOf())
                                addPublicProfileSwitchOn(it.isVisible == true)
                            }
                        }
                        addSwitchEnabled(it.preferNotToSay != true)
                    }
                }
                ALCOHOL -> {
                    user.filterableEnum?.let {
                        if (it.preferNotToSay == true) {
                            val index = p_not_say_alcohol.num
                            addValue(listOf(index))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } else {
                            it.value?.let { afloe ->
                                addValue(listOf(afloe.num))
                                addPublicProfileSwitchOn(it.isVisible == true)
                            } ?: run {
                                addValue(listOf())
                                addPublicProfileSwitchOn(it.isVisible == true)
                            }
                        }
                        addSwitchEnabled(it.preferNotToSay != true)
                    }
                }
                SMOKE -> {
                    user.filterableEnum?.let {
                        if (it.preferNotToSay == true) {
                            val index = p_not_say_smoking.num
                            addValue(listOf(index))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } else {
                            it.value?.let { afloe ->
                                addValue(listOf(afloe.num))
                                addPublicProfileSwitchOn(it.isVisible == true)
                            } ?: run {
                                addValue(listOf())
                                addPublicProfileSwitchOn(it.isVisible == true)
                            }
                        }
                        addSwitchEnabled(it.preferNotToSay != true)
                    }
                }
                TEMPLE_RECOMMEND -> {
                    user.filterableEnum?.let {
                        if (it.preferNotToSay == true) {
                            val index = p_not_say_temple_recommend.num
                            addValue(listOf(index))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } else {
                            it.value?.let { afloe ->
                                addValue(listOf(afloe.num))
                                addPublicProfileSwitchOn(it.isVisible == true)
                            } ?: run {
                                addValue(listOf())
                                addPublicProfileSwitchOn(it.isVisible == true)
                            }
                        }
                        addSwitchEnabled(it.preferNotToSay != true)
                    }
                }
                WANTS_CHILDREN -> {
                    user.filterableEnum?.let {
                        if (it.preferNotToSay == true) {
                            val index = p_not_say_wants_children.num
                            addValue(listOf(index))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } else {
                            it.value?.let { afloe ->
                                addValue(listOf(afloe.num))
                                addPublicProfileSwitchOn(it.isVisible == true)
                            } ?: run {
                                addValue(listOf())
                                addPublicProfileSwitchOn(it.isVisible == true)
                            }
                        }
                        addSwitchEnabled(it.preferNotToSay != true)
                    }
                }
                // These three fields have no prefer-not-to-say option, so the switch is always
                // enabled for them.
                DENOMINATION, MARITAL_HISTORY, HAS_CHILDREN -> {
                    user.filterableEnum?.let {
                        it.value?.let { afloe ->
                            addValue(listOf(afloe.num))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } ?: run {
                            addValue(listOf())
                            addPublicProfileSwitchOn(it.isVisible == true)
                        }
                        addSwitchEnabled(true)
                    }
                }
                RELOCATION -> {
                    user.filterableEnum?.let {
                        if (it.preferNotToSay == true) {
                            val index = p_not_say_dating_distance.num
                            addValue(listOf(index))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } else {
                            it.value?.let { afloe ->
                                addValue(listOf(afloe.num))
                                addPublicProfileSwitchOn(it.isVisible == true)
                            } ?: run {
                                addValue(listOf())
                                addPublicProfileSwitchOn(it.isVisible == true)
                            }
                        }
                        addSwitchEnabled(it.preferNotToSay != true)
                    }
                }
                // Maps true to position 0 and false to position 1. A null value with no prefer not
                // to say adds nothing. The location text is loaded on its own, even when
                // filterableBool is null.
                MISSION -> {
                    user.filterableBool?.let {
                        if (it.preferNotToSay == true) {
                            addValue(listOf(missionPreferNotToSayPosition))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } else {
                            it.value?.let { b ->
                                val index = if (b == false) 1 else 0
                                addValue(listOf(index))
                                addPublicProfileSwitchOn(it.isVisible == true)
                            }
                        }
                        addSwitchEnabled(it.preferNotToSay != true)
                    }
                    user.string?.let {
                        addMoreInfoValue(it)
                    }
                }
                // The prefer-not-to-say position depends on the "some_college_enabled" preference,
                // which chooses whether the full or the shortened enum's size is used. saveValue
                // reads the same flag, so a change to it between load and save can shift which
                // position counts as prefer not to say.
                EDUCATION -> {
                    user.filterableInt?.let {
                        if (it.preferNotToSay == true) {
                            val index = if (pref.getBoolean("some_college_enabled", false)) {
                                EducationEnum.values().size
                            } else EducationShortenedEnum.values().size
                            addValue(listOf(index))
                            addPublicProfileSwitchOn(it.isVisible == true)
                        } else {
                            it.value?.let { i ->
                                addValue(listOf(i))
                                addPublicProfileSwitchOn(it.isVisible == true)
                            }
                        }
                        addSwitchEnabled(it.preferNotToSay != true)
                    }
                    // The school name goes into the more-info text field whatever the education
                    // value is.
                    user.string?.let {
                        addMoreInfoValue(it)
                    }
                }
                else -> {}
            }
            // The snapshots read the Impl states directly rather than the LiveData, because
            // postValue delivers later and the LiveData could still hold an older value. When a
            // field is missing, nothing is added and the snapshots capture whatever state was
            // already there.
            originalValue = valueItemImpl.value
            originalPublicProfileSwitchIsOn = publicProfileSwitchOnItemImpl.value
            originalMoreInfoString = moreInfoValueItemImpl.value
            // The continue state is computed from the freshly loaded selection. Then the UI is
            // told to apply it, and the loader is hidden last.
            handleContinueButtonEnabledStatus()
            addShouldSetValue(true)
            helper.hideLoader()
        } else if (userResponse is Response.Error) {
            Timber.e(userResponse.message)
            helper.hideLoader()
            helper.onError(
                null,
                R.string.error_data_not_saved,
                userResponse.code.toString(),
                userResponse.message
            )
        }
    }

    /**
     * Copies only the fields tied to the current screen into the slim User. Everything else on the
     * loaded user is dropped, which is why toJsonObject can only ever send this screen's fields.
     */
    private fun DataUser.toViewModelUser(): User {

        var filterableInt: FilterableInt? = null
        var filterableEnum: FilterableEnum? = null
        var filterableEnumList: FilterableEnumList? = null
        var filterableBool: FilterableBool? = null
        var string: String? = null

        when (profileScreen?.dataType) {
            GENDER -> string = gender
            LANGUAGES -> filterableEnumList = languages
            RELATIONSHIP_PLANS -> filterableEnumList = relationshipGoals
            FITNESS_LEVEL -> filterableInt = fitness
            CHURCH_ACTIVITY -> filterableInt = churchActivity
            PETS -> filterableEnum = pets
            ALCOHOL -> filterableEnum = alcohol
            SMOKE -> filterableEnum = smoking
            TEMPLE_RECOMMEND -> filterableEnum = templeRecommend
            WANTS_CHILDREN -> filterableEnum = wantsChildren
            DENOMINATION -> filterableEnum = denomination
            MARITAL_HISTORY -> filterableEnum = maritalHistory
            HAS_CHILDREN -> filterableEnum = hasChildren
            RELOCATION -> filterableEnum = willingToRelocate
            MISSION -> {
                string = missionLocation
                filterableBool = servedAMission
            }
            EDUCATION -> {
                string = school
                filterableInt = education
            }
            else -> {}
        }

        return User(
            filterableInt = filterableInt,
            filterableEnum = filterableEnum,
            filterableEnumList = filterableEnumList,
            filterableBool = filterableBool,
            string = string
        )
    }

    /**
     * Enables Continue as soon as at least one position is selected. The switch and text fields
     * don't affect it.
     */
    private fun handleContinueButtonEnabledStatus() {
        if (hasValidData()) {
            addContinueButtonEnabled(true)
        } else {
            addContinueButtonEnabled(false)
        }
    }

    private fun hasValidData(): Boolean {
        valueItemImpl.let {
            if (it.value.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Saves only when setValueEdited found a difference from the loaded state. The flow object is
     * passed as both the flow and the DataCollectionHelper, and no collector is passed, so
     * onContinue takes the onboarding branch.
     */
    fun onForward(onboardingViewModel: OnboardingFlow) {
        if (valueWasEdited) {
            doSave(onboardingViewModel, onboardingViewModel, null)
        } else {
            onContinue(onboardingViewModel, null)
        }
    }

    /**
     * The onboarding branch wins. If both arguments are non-null, the collector is neither
     * notified nor closed. The collector branch reads user, which saveValue has already updated
     * when this runs after a successful save.
     */
    fun onContinue(
        onboardingViewModel: OnboardingFlow?,
        dataCollector: PersonalInfoDataCollectingViewModel?
    ) {
        if (onboardingViewModel != null) {
            // On the last screen, it records that through onLastScreenViewed(pref) before ending
            // the new-user flow. Otherwise the flow just moves forward.
            if (profileScreen?.isLastScreen == true) {
                onLastScreenViewed(pref)
                onboardingViewModel.onNewUserFlowFinish()
            } else {
                onboardingViewModel.onContinue()
            }
        } else if (dataCollector != null) {
            val profileScreen = this.profileScreen
            // Data goes back to the collector only when something was edited. The collector is
            // closed either way.
            if (profileScreen != null && shouldPropagateBack) {
                when (profileScreen.dataType) {
                    GENDER -> {
                        user.string?.let {
                            dataCollector.onDataChanged(GenderData(it))
                        }
                    }
                    LANGUAGES,
                    RELATIONSHIP_PLANS -> {
                        user.filterableEnumList?.let {
                            // The list is taken from the current selected positions rather than
                            // from user.filterableEnumList.value, while preferNotToSay and
                            // isVisible come from the saved field. For a prefer-not-to-say
                            // relationship answer, the list therefore contains the p_not_say num.
                            dataCollector.onDataChanged(
                                FilterableEnumListData(
                                    profileScreen.dataType,
                                    (value.value?.value ?: listOf()).toMutableList(),
                                    it.preferNotToSay,
                                    it.isVisible
                                )
                            )
                        }
                    }
                    FITNESS_LEVEL,
                    CHURCH_ACTIVITY -> {
                        user.filterableInt?.let {
                            // Int-backed fields without extra text pass null as the third
                            // argument. EDUCATION below passes the school instead.
                            dataCollector.onDataChanged(
                                FilterableIntData(profileScreen.dataType, it, null)
                            )
                        }
                    }
                    PETS,
                    ALCOHOL,
                    SMOKE,
                    TEMPLE_RECOMMEND,
                    WANTS_CHILDREN,
                    DENOMINATION,
                    MARITAL_HISTORY,
                    HAS_CHILDREN,
                    RELOCATION -> {
                        user.filterableEnum?.let {
                            dataCollector.onDataChanged(
                                FilterableEnumData(profileScreen.dataType, it)
                            )
                        }
                    }
                    MISSION -> {
                        val missionLocation = user.string
                        user.filterableBool?.let {
                            dataCollector.onDataChanged(
                                FilterableBooleanData(profileScreen.dataType, it, missionLocation)
                            )
                        }
                    }
                    EDUCATION -> {
                        val school = user.string
                        user.filterableInt?.let {
                            dataCollector.onDataChanged(
                                FilterableIntData(profileScreen.dataType, it, school)
                            )
                        }
                    }
                    else -> {}
                }
            }
            // The back-completion callback is replaced with an empty one before the collector is
            // closed.
            dataCollector.setOnBackCompletion {}
            dataCollector.closePersonalInfoDataCollector()
        }
        // Reset on every path, including when neither argument was given. shouldPropagateBack is
        // left untouched.
        valueWasEdited = false
    }

    /**
     * Deferred inside Single.fromCallable, so the conversion and the network update both run on
     * the scheduler the caller subscribes on. Only the first position is used for single-choice
     * fields. If the selection LiveData has no value yet, user is sent unchanged. Empty selections
     * skip the typed field on most screens, but RELATIONSHIP_PLANS, MISSION and EDUCATION still
     * write something.
     */
    private fun saveValue(): Single<Response<DataUser>> {
        return Single.fromCallable {
            value.value?.value?.let { value ->
                when (profileScreen?.dataType) {
                    GENDER -> {
                        if (value.isNotEmpty()) {
                            // Position 0 becomes "male", and any other position becomes "female".
                            val gotGender = if (value[0] == 0) "male" else "female"
                            user = user.copy(string = gotGender)
                        }
                    }
                    LANGUAGES -> {
                        // Each selected num is mapped to the first enum constant with that num.
                        // Nums with no match are dropped silently. Languages never store prefer
                        // not to say.
                        val languages =
                            value
                                .mapNotNull { num ->
                                    AdvancedFiltersListOptionsEnum.values().firstOrNull {
                                        it.num == num
                                    }
                                }

                        val preferNotToSay = false
                        val visibility = publicProfileSwitchOn.value?.value ?: false
                        val languageList = FilterableEnumList(
                            visibility,
                            preferNotToSay,
                            languages
                        )
                        user = user.copy(filterableEnumList = languageList)
                    }
                    RELATIONSHIP_PLANS -> {
                        if (value.isNotEmpty()) {
                            // Prefer not to say is detected only from the first position. The
                            // filter below keeps only the five plan constants, so the p_not_say
                            // num never ends up in the list. Example: selection [p_not_say num]
                            // gives preferNotToSay true with a null list.
                            val isPreferNotToSay =
                                value[0] == p_not_say_relationship_plans_mutual.num

                            val relationshipPlans = mutableListOf<AdvancedFiltersListOptionsEnum>()

                            value.forEach { int ->
                                AdvancedFiltersListOptionsEnum.values().firstOrNull {
                                    it.num == int
                                            && (it == friends
                                            || it == serious
                                            || it == casual
                                            || it == temple
                                            || it == civil)
                                }?.let {
                                    relationshipPlans.add(it)
                                }
                            }

                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            val relationshipPlansList = FilterableEnumList(
                                visibility,
                                isPreferNotToSay,
                                if (isPreferNotToSay) null else relationshipPlans
                            )
                            user = user.copy(filterableEnumList = relationshipPlansList)
                        } else {
                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            val relationshipPlansList = FilterableEnumList(
                                visibility,
                                false,
                                emptyList()
                            )
                            user = user.copy(filterableEnumList = relationshipPlansList)
                        }
                    }
                    FITNESS_LEVEL -> {
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            // Inverse of setUser: a position equal to the enum size means prefer
                            // not to say and stores a null value. Any other position is stored as
                            // the index itself. Example: with five levels, position 5 gives
                            // (visibility, true, null), and position 2 gives (visibility, false,
                            // 2).
                            val isPreferNotToSay = index == FitnessLevelEnum.values().size
                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            val fitnessInt = FilterableInt(
                                visibility,
                                isPreferNotToSay,
                                if (isPreferNotToSay) null else index
                            )
                            user = user.copy(filterableInt = fitnessInt)
                        }
                    }
                    CHURCH_ACTIVITY -> {
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            val isPreferNotToSay = index == ChurchActivityEnum.values().size
                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            val churchActivityInt = FilterableInt(
                                visibility,
                                isPreferNotToSay,
                                if (isPreferNotToSay) null else index
                            )
                            user = user.copy(filterableInt = churchActivityInt)
                        }
                    }
                    PETS -> {
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            val isPreferNotToSay = index == p_not_say_pets.num
                            // The position is matched only against the five pet constants. A match
                            // stores it with preferNotToSay false. Without a match, the value is
                            // null and preferNotToSay is true only when the position equals
                            // p_not_say_pets.num. Any other number saves the field as null and not
                            // prefer not to say. ALCOHOL through WANTS_CHILDREN and RELOCATION
                            // follow this pattern with their own constants.
                            val pet = AdvancedFiltersListOptionsEnum.values().firstOrNull {
                                it.num == index &&
                                        (it == all
                                        || it == dogs
                                        || it == cats
                                        || it == pets_none
                                        || it == indifferent)
                            }
                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            if (pet != null) {
                                val petsList = FilterableEnum(
                                    visibility,
                                    false,
                                    pet
                                )
                                user = user.copy(filterableEnum = petsList)
                            } else {
                                val petsList = FilterableEnum(
                                    visibility,
                                    isPreferNotToSay,
                                    null
                                )
                                user = user.copy(filterableEnum = petsList)
                            }
                        }
                    }
                    ALCOHOL -> {
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            val isPreferNotToSay = index == p_not_say_alcohol.num
                            // Allowed answers are regularly, socially and alcohol_none. Anything
                            // else goes through the null-value branch below.
                            val alcohol = AdvancedFiltersListOptionsEnum.values().firstOrNull {
                                it.num == index &&
                                        (it == regularly
                                        || it == socially
                                        || it == alcohol_none)
                            }
                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            if (alcohol != null) {
                                val alcoholList = FilterableEnum(
                                    visibility,
                                    false,
                                    alcohol
                                )
                                user = user.copy(filterableEnum = alcoholList)
                            } else {
                                val alcoholList = FilterableEnum(
                                    visibility,
                                    isPreferNotToSay,
                                    null
                                )
                                user = user.copy(filterableEnum = alcoholList)
                            }
                        }
                    }
                    SMOKE -> {
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            val isPreferNotToSay = index == p_not_say_smoking.num
                            // Allowed answers are frequently, occasionally, almost_never and
                            // never.
                            val smoke = AdvancedFiltersListOptionsEnum.values().firstOrNull {
                                it.num == index &&
                                        (it == frequently
                                        || it == occasionally
                                        || it == almost_never
                                        || it == never)
                            }
                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            if (smoke != null) {
                                val smokeList = FilterableEnum(
                                    visibility,
                                    false,
                                    smoke
                                )
                                user = user.copy(filterableEnum = smokeList)
                            } else {
                                val smokeList = FilterableEnum(
                                    visibility,
                                    isPreferNotToSay,
                                    null
                                )
                                user = user.copy(filterableEnum = smokeList)
                            }
                        }
                    }
                    TEMPLE_RECOMMEND -> {
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            val isPreferNotToSay = index == p_not_say_temple_recommend.num
                            // Allowed answers are yes, working_on and do_not_want.
                            val recommend = AdvancedFiltersListOptionsEnum.values().firstOrNull {
                                it.num == index &&
                                        (it == yes
                                        || it == working_on
                                        || it == do_not_want)
                            }
                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            if (recommend != null) {
                                val recommendList = FilterableEnum(
                                    visibility,
                                    false,
                                    recommend
                                )
                                user = user.copy(filterableEnum = recommendList)
                            } else {
                                val recommendList = FilterableEnum(
                                    visibility,
                                    isPreferNotToSay,
                                    null
                                )
                                user = user.copy(filterableEnum = recommendList)
                            }
                        }
                    }
                    WANTS_CHILDREN -> {
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            val isPreferNotToSay = index == p_not_say_wants_children.num
                            // Allowed answers are want, not_want and wants_children_open_to_all.
                            val wants = AdvancedFiltersListOptionsEnum.values().firstOrNull {
                                it.num == index &&
                                        (it == want
                                        || it == not_want
                                        || it == wants_children_open_to_all)
                            }
                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            if (wants != null) {
                                val wantsList = FilterableEnum(
                                    visibility,
                                    false,
                                    wants
                                )
                                user = user.copy(filterableEnum = wantsList)
                            } else {
                                val wantsList = FilterableEnum(
                                    visibility,
                                    isPreferNotToSay,
                                    null
                                )
                                user = user.copy(filterableEnum = wantsList)
                            }
                        }
                    }
                    DENOMINATION -> {
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            // There is no prefer-not-to-say case. An unmatched position leaves
                            // user's field exactly as loaded, so nothing new is sent for it.
                            val denomination = AdvancedFiltersListOptionsEnum.values().firstOrNull {
                                it.num == index &&
                                        (it == anglican
                                        || it == baptist
                                        || it == catholic
                                        || it == lutheran
                                        || it == reformed_christian
                                        || it == methodist
                                        || it == seventh_day_adventist
                                        || it == protestant
                                        || it == pentacostal
                                        || it == jehovas_witness
                                        || it == latter_day_saints
                                        || it == non_denomination
                                        || it == denomination_other)
                            }
                            denomination?.let { denom ->
                                val visibility = publicProfileSwitchOn.value?.value ?: false
                                val denominationList = FilterableEnum(
                                    visibility,
                                    false,
                                    denom
                                )
                                user = user.copy(filterableEnum = denominationList)
                            }
                        }
                    }
                    MARITAL_HISTORY -> {
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            // As with DENOMINATION, only divorced, widowed and never_married are
                            // accepted. Anything else leaves the field unchanged.
                            val maritalHistory = AdvancedFiltersListOptionsEnum.values().firstOrNull {
                                it.num == index &&
                                        (it == divorced
                                        || it == widowed
                                        || it == never_married)
                            }
                            maritalHistory?.let { history ->
                                val visibility = publicProfileSwitchOn.value?.value ?: false
                                val historyList = FilterableEnum(
                                    visibility,
                                    false,
                                    history
                                )
                                user = user.copy(filterableEnum = historyList)
                            }
                        }
                    }
                    HAS_CHILDREN -> {
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            // Only the five children constants are accepted. Otherwise the field
                            // is left unchanged.
                            val hasChildren = AdvancedFiltersListOptionsEnum.values().firstOrNull {
                                it.num == index &&
                                        (it == no_kids
                                        || it == kids_with_me
                                        || it == kids_not_with_me
                                        || it == kids_joint
                                        || it == kids_grown)
                            }
                            hasChildren?.let { children ->
                                val visibility = publicProfileSwitchOn.value?.value ?: false
                                val hasChildrenList = FilterableEnum(
                                    visibility,
                                    false,
                                    children
                                )
                                user = user.copy(filterableEnum = hasChildrenList)
                            }
                        }
                    }
                    RELOCATION -> {
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            val isPreferNotToSay = index == p_not_say_dating_distance.num
                            // Prefer not to say here is the p_not_say_dating_distance option,
                            // matching what setUser selects for this field.
                            val relocation = AdvancedFiltersListOptionsEnum.values().firstOrNull {
                                it.num == index &&
                                        (it == willing_to_relocate
                                        || it == not_willing_to_relocate
                                        || it == relocation_open_to_all)
                            }
                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            if (relocation != null) {
                                val relocationList = FilterableEnum(
                                    visibility,
                                    false,
                                    relocation
                                )
                                user = user.copy(filterableEnum = relocationList)
                            } else {
                                val relocationList = FilterableEnum(
                                    visibility,
                                    isPreferNotToSay,
                                    null
                                )
                                user = user.copy(filterableEnum = relocationList)
                            }
                        }
                    }
                    MISSION -> {
                        // The location text is written even with no selection, and a missing text
                        // value becomes an empty string, which replaces any loaded location.
                        val locationString = moreInfoValue.value?.value ?: ""
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            val isPreferNotToSay = index == missionPreferNotToSayPosition
                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            // Position 0 gives true and position 1 gives false. The
                            // prefer-not-to-say position gives null. Example: selection [1]
                            // produces (visibility, false, false).
                            val didWorkMission =
                                if (isPreferNotToSay) null else index == 0
                            val serveAMissionBool = FilterableBool(
                                visibility,
                                isPreferNotToSay,
                                didWorkMission
                            )
                            user = user
                                .copy(filterableBool = serveAMissionBool)
                                .copy(string = locationString)
                        } else {
                            user = user.copy(string = locationString)
                        }
                    }
                    EDUCATION -> {
                        val schoolString = moreInfoValue.value?.value ?: ""
                        if (value.isNotEmpty()) {
                            val index = value[0]
                            // The when-like if is evaluated first, so index is compared with the
                            // size chosen by the "some_college_enabled" flag, the same rule
                            // setUser uses.
                            val isPreferNotToSay = index == if (pref.getBoolean(
                                    "some_college_enabled", false)) {
                                EducationEnum.values().size
                            } else EducationShortenedEnum.values().size
                            val visibility = publicProfileSwitchOn.value?.value ?: false
                            val educationInt = FilterableInt(
                                visibility,
                                isPreferNotToSay,
                                if (isPreferNotToSay) null else index
                            )
                            user = user
                                .copy(filterableInt = educationInt)
                                .copy(string = schoolString)
                        } else {
                            user = user.copy(string = schoolString)
                        }
                    }
                    else -> {}
                }
            }

            Timber.i("updateUserV2 SelectableListViewModel save")
            // Called synchronously inside the callable. The repository's Response becomes the
            // Single's item, which doSave inspects.
            userRepo.updateUserV2(userId, user.toJsonObject())
        }
    }

    /**
     * Inside apply, the receiver this is the dataType, so this.filterablePath and
     * this.secondFilterablePath come from the dataType. The bare string, filterableInt and other
     * names resolve to the User receiver of this extension. A missing path falls back to an empty
     * key. Only the current screen's fields are written.
     */
    private fun User.toJsonObject(): JsonObject {

        val json = JsonObject()
        profileScreen?.dataType?.apply {
            when (this) {
                GENDER -> {
                    string?.let {
                        addString(json, this.filterablePath ?: "", it)
                        // Besides the gender string under filterablePath, a numeric code goes
                        // under secondFilterablePath: 1 for "male" and 2 for anything else.
                        addInt(json, this.secondFilterablePath ?: "", if (it == "male") 1 else 2)
                    }
                }
                LANGUAGES,
                RELATIONSHIP_PLANS -> {
                    filterableEnumList?.let {
                        json.addUserField(
                            this.filterablePath ?: "",
                            it
                        )
                    }
                }
                FITNESS_LEVEL,
                CHURCH_ACTIVITY -> {
                    filterableInt?.let {
                        json.addUserField(
                            this.filterablePath ?: "",
                            it
                        )
                    }
                }
                PETS,
                ALCOHOL,
                SMOKE,
                TEMPLE_RECOMMEND,
                WANTS_CHILDREN,
                DENOMINATION,
                MARITAL_HISTORY,
                HAS_CHILDREN,
                RELOCATION -> {
                    filterableEnum?.let {
                        json.addUserField(
                            this.filterablePath ?: "",
                            it
                        )
                    }
                }
                // The mission flag goes under the main path and the location under the second
                // path. Either one can be absent on its own.
                MISSION -> {
                    filterableBool?.let {
                        json.addUserField(
                            this.filterablePath ?: "",
                            it
                        )
                    }
                    string?.let {
                        addString(json, this.secondFilterablePath ?: "", it)
                    }
                }
                // Same two-path layout as MISSION, with the education index under the main path
                // and the school name under the second.
                EDUCATION -> {
                    filterableInt?.let {
                        json.addUserField(
                            this.filterablePath ?: "",
                            it
                        )
                    }
                    string?.let {
                        addString(json, this.secondFilterablePath ?: "", it)
                    }
                }
                else -> {}
            }
        }
        return json
    }

    /**
     * Shows the loader, saves, and on success goes through onContinue. Only the error and
     * throwable paths hide the loader here. After a failure, shouldSetValue is set to true so the
     * UI reapplies the current state, while valueWasEdited stays set, so the next forward attempt
     * saves again.
     */
    fun doSave(
        onboardingViewModel: OnboardingFlow?,
        helper: DataCollectionHelper,
        dataCollector: PersonalInfoDataCollectingViewModel?
    ) {
        helper.showLoader()
        saveValue()
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    onContinue(onboardingViewModel, dataCollector)
                    onboardingViewModel?.let {
                        Timber.i("New User Flow: First Name continued to next screen")
                    }
                } else if (it is Response.Error) {
                    Timber.e(it.message)
                    helper.hideLoader()
                    helper.onError(
                        null,
                        R.string.error_data_not_saved,
                        it.code.toString(),
                        it.message
                    )
                    addShouldSetValue(true)
                }
            }, { throwable ->
                Timber.e(throwable)
                helper.hideLoader()
                addShouldSetValue(true)
            })
    }

    /**
     * With shouldRemoveAllOtherOptions the choice replaces the selection, which is single-choice
     * behaviour. Otherwise it is appended without a duplicate check, so adding an option that is
     * already selected lists it twice. setValueEdited must run after addValue because it compares
     * the new selection against the originals.
     */
    fun onValueAdded(option: Int, shouldRemoveAllOtherOptions: Boolean) {
        if (shouldRemoveAllOtherOptions) {
            addValue(listOf(option))
        } else {
            var list = value.value?.value?.toArrayList()
            if (list == null) list = arrayListOf()
            list.add(option)
            addValue(list.toList())
        }
        setValueEdited()
        handleContinueButtonEnabledStatus()
    }

    /**
     * Removes one occurrence of the option, and does nothing when it is absent. On the GENDER
     * screen outside onboarding (no flow object), any removal is reverted and an alert is shown.
     * The removed option tells which gender to restore: removing 0 restores male.
     */
    fun onValueRemoved(
        option: Int,
        onboardingViewModel: OnboardingFlow?,
        helper: DataCollectionHelper
    ) {
        var list = value.value?.value?.toArrayList()
        if (list == null) list = arrayListOf()
        if (list.contains(option)) { list.remove(option) }
        addValue(list.toList())
        setValueEdited()
        handleContinueButtonEnabledStatus()
        // Handle gender error
        if (profileScreen?.dataType == GENDER && onboardingViewModel == null) {
            onCantChangeGender(option == 0, helper)
        }
    }

    fun onPublicProfileSwitchChanged(isOn: Boolean) {
        addPublicProfileSwitchOn(isOn)
        setValueEdited()
    }

    fun onMoreInfoValueChanged(string: String) {
        addMoreInfoValue(string)
        setValueEdited()
    }

    /**
     * Marks the screen as edited when the selection, switch or text differs from the snapshot
     * taken in setUser. List comparison is structural and ordered, so [1, 2] against an original
     * [2, 1] counts as edited, and so does any selection while originalValue is still null.
     */
    private fun setValueEdited() {
        valueWasEdited = if (value.value?.value != originalValue) {
            true
        } else if (publicProfileSwitchOn.value?.value != originalPublicProfileSwitchIsOn) {
            true
        } else moreInfoValue.value?.value != originalMoreInfoString
        shouldPropagateBack = valueWasEdited
    }

    /**
     * First tells the UI not to apply state, then after 100 ms on the main looper clears the
     * dialog, re-selects the original gender as the only option and lets the UI apply state again.
     * Re-selecting goes through onValueAdded, so valueWasEdited is recomputed against the
     * originals.
     */
    private fun switchGenderBack(wasIsMale: Boolean) {

        addShouldSetValue(false)
        Handler(Looper.getMainLooper()).postDelayed({
            addDialog(null)
            onValueAdded(if (wasIsMale) 0 else 1, true)
            addShouldSetValue(true)
        }, 100)
    }

    /**
     * Starts the delayed revert before showing the gender-change alert through the helper. The
     * revert runs 100 ms later whatever the alert does.
     */
    private fun onCantChangeGender(wasIsMale: Boolean, helper: DataCollectionHelper) {
        switchGenderBack(wasIsMale)
        helper.onError(
            res.getString(R.string.gender_change_alert_title),
            R.string.gender_change_alert_message,
            null,
            "Trying to change gender"
        )
    }

    /**
     * Each add* setter writes the state synchronously, so Compose readers and the Impl reads in
     * this class see it at once. It then posts the holder to the LiveData, which can be done from
     * any thread and is delivered on the main thread. Because the same holder is always posted,
     * several posts before delivery still end on the latest value.
     */
    fun addValue(item: List<Int>) {
        valueItemImpl.value = item
        valueItem.postValue(valueItemImpl)
    }

    fun addShouldSetValue(item: Boolean) {
        shouldSetValueItemImpl.value = item
        shouldSetValueItem.postValue(shouldSetValueItemImpl)
    }

    fun addMoreInfoValue(item: String) {
        moreInfoValueItemImpl.value = item
        moreInfoValueItem.postValue(moreInfoValueItemImpl)
    }

    fun addPublicProfileSwitchOn(item: Boolean) {
        publicProfileSwitchOnItemImpl.value = item
        publicProfileSwitchOnItem.postValue(publicProfileSwitchOnItemImpl)
    }

    fun addContinueButtonEnabled(item: Boolean) {
        continueButtonEnabledItemImpl.value = item
        continueButtonEnabledItem.postValue(continueButtonEnabledItemImpl)
    }

    fun addSwitchEnabled(item: Boolean) {
        switchEnabledItemImpl.value = item
        switchEnabledItem.postValue(switchEnabledItemImpl)
    }

    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

    /**
     * Replaces the element with a copy instead of mutating it, so the snapshot list records a
     * write and recomposes. An index outside the list throws.
     */
    fun toggleSelection(index: Int) {
        val item = multiSelectItems[index]
        multiSelectItems[index] = item.copy(isSelected = !item.isSelected)
    }

    /**
     * Like toggleSelection, but always clears the flag. Calling it on an item that is already off
     * still writes a new copy.
     */
    fun turnOffSelection(index: Int) {
        val item = multiSelectItems[index]
        multiSelectItems[index] = item.copy(isSelected = false)
    }

    /**
     * Returns a new list of the items currently selected, in list order. Later toggles don't
     * change a list already returned.
     */
    fun getSelectedItems(): List<MultiSelectListItem> {
        return multiSelectItems.filter { it.isSelected }
    }
}
