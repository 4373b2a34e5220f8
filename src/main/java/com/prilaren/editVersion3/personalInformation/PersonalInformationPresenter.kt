/*
 * Backs an edit-profile screen. At construction it loads the user from UserRepository on a
 * background scheduler, copies it into the presenter's own User and into a display State, and
 * hands the View a row list built from config.editProfileCells. Each on…Changed handler writes the
 * new value into user and recomputes the matching display string in state; unless it is replaying
 * loaded data, it also records the edit for analytics. Every state assignment reaches the View
 * only between onStart and onStop, and dialogs travel the same way through state.dialog, with each
 * button clearing it. doSave sends only the edited work, hometown and living-in texts, while a
 * location refresh runs its own chain from GPS lookup through a premium update to a location
 * upload.
 */
package com.prilaren.editVersion3.personalInformation

import android.app.Activity
import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.HeaderItem
import com.prilaren.dataobjects.HeaderOptions
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.*
import com.prilaren.dataobjects.advancedFiltering.FilterableBool
import com.prilaren.dataobjects.advancedFiltering.FilterableEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.getFirstNameScreen
import com.prilaren.dataobjects.advancedFiltering.getLastNameScreen
import com.prilaren.dataobjects.advancedFiltering.getLocationScreen
import com.prilaren.dataobjects.getDividerComposeRowNormal
import com.prilaren.dataobjects.getEmptyComposeRowNormal
import com.prilaren.helper.AgePickerDelegate
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addBoolean
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getFormattedDate
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.helper.mutualcommonandnetworking.utils.cmToIn
import com.prilaren.helper.mutualcommonandnetworking.utils.ftInToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.heightToString
import com.prilaren.getPersonalInfoMissionString
import com.prilaren.getPersonalInfoEducationString
import com.prilaren.getPersonalInfoShortenedEducationString
import com.prilaren.getPersonalInfoChurchActivityString
import com.prilaren.getPersonalInfoPoliticalAlignmentString
import com.prilaren.getLanguagesString
import com.prilaren.getPersonalInfoEnumString
import com.prilaren.getPersonalInfoFitnessLevelString
import com.prilaren.getPersonalInfoRelationshipGoalsString
import com.prilaren.toJsonObjectLocation
import com.prilaren.premium.PremiumRepository
import com.prilaren.service.LocationHandler
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Presenter whose constructor arguments come from injection; the userId named "user__id" keys
 * every repository call. As the AgePickerDelegate it receives the picker's age results, its
 * confirmation request and its out-of-range alerts, and answers each through the user copy or
 * state.dialog.
 */
class PersonalInformationPresenter @Inject constructor(
        private val view: View,
        @Named("user__id") val userId: String,
        private val premiumRepo: PremiumRepository,
        private val pref: SharedPreferences,
        private val userRepo: UserRepository,
        private val config: OnboardingConfig,
        val res: ResourceProvider) : AgePickerDelegate {

    /**
     * Working copy of the profile. setUser replaces it with the loaded data and every change
     * handler replaces it again with copy, so each field holds the last value handed in. doSave
     * reads only work, hometown and livingIn from it.
     */
    var user = User()
    /**
     * The repository's own object from the last successful load. It is null until then, so the
     * wrong-name hand-off and the location upload in setNewLocation do nothing before a load.
     * setNewLocation writes the new location fields straight into it.
     */
    private var repoUser: com.prilaren.dataobjects.User? = null

    /**
     * Counts consecutive LocationFailed callbacks. It is reset when a new lookup starts and after
     * the fifth failure, when the presenter gives up.
     */
    private var failedLocationCount = 0

    /**
     * Set by any handler called without isInitCall; doSave tracks the analytics event only when
     * this is true.
     */
    private var personalInfoEdited = false
    /**
     * Each recorded edit appends a bracketed tag and nothing here clears it. Editing work twice
     * and then age gives "[position][position][age]", which is the string sent with the analytics
     * event.
     */
    private var infoEditedDescription = ""
    /**
     * Gates the state setter and the location outcome handlers; onStart sets it and onStop clears
     * it.
     */
    var started = false

    /**
     * These three flags decide which keys toJsonObject writes. Only onWorkChanged,
     * onHometownChanged and onLivingInChanged set them, and nothing here resets them, so once a
     * field is edited every later doSave sends it again.
     */
    private var workChanged = false
    private var hometownChanged = false
    private var livingInChanged = false

    /**
     * Everything the View draws, as ready-made strings. The defaults mean a visible loader and no
     * rows until setUser fills them in. Updates always go through copy, so each change is a new
     * instance handed to the setter.
     */
    data class State(
            val loaderIsVisible: Boolean = true,
            val list: List<ComposeCommonComponentListItem> = listOf(),
            val firstName: String = "",
            val lastName: String = "",
            val age: String = "",
            val location: String = "",
            val lat: Float = 0F,
            val lng: Float = 0F,
            val locality: String = "",
            val admin_area: String = "",
            val country: String = "",
            val country_code: String = "",
            val servedMission: String = "",
            val height: String = "",
            val work: String = "",
            val hometown: String = "",
            val livingIn: String = "",
            val gender: String = "",
            val churchActivity: String = "",
            val education: String = "",
            val fitnessLevel: String = "",
            val hasChildren: String = "",
            val wantsChildren: String = "",
            val languages: String = "",
            val maritalHistory: String = "",
            val pets: String = "",
            val denomination: String = "",
            val alcohol: String = "",
            val smoking: String = "",
            val politicalAlignment: String = "",
            val relationshipPlans: String = "",
            val relocation: String = "",
            val templeRecommend: String = "",
            val p_ward_hop: Boolean = false,
            val showAgeDialog: Boolean = false,
            val showLastNameField: Boolean = false,
            val showLocationField: Boolean = false,
            val dialog: Dialog? = null,
            // The list-based screen's (PersonalInformationActivity) rows.
            val isMale: Boolean = false,
            val school: String = "",
            val mission: String = "",
            val relationshipInterest: Int = 0,
            val makeFirstNameClickable: Boolean = false,
            val makeFirstNameDisabled: Boolean = false,
            val makeFirstNameEditable: Boolean = false
    ) {
        // Maps the flag to View.VISIBLE or View.GONE for views that bind visibility as an Int.
        val loaderVisibility: Int get() = if (loaderIsVisible) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * What the presenter needs from its screen: it pushes State, lists and these calls, and
     * touches no widgets itself.
     */
    interface View {
        /**
         * When this is null, getAddress only logs an error and starts no lookup.
         */
        val reqActivity: Activity?
        fun finish()
        /**
         * Called by every chevron row except the first-name row, with that row's ProfileScreen.
         */
        fun onChevronClicked(screen: ProfileScreen)
        fun updateState(state: State)
        fun handleFailedLocation()
        fun handleSameLocation()
        /**
         * Fed once per successful load, from the repository object rather than the presenter copy.
         */
        fun setUserDataToViewModels(date: Date?, age: Int?, heightIn: FilterableInt?)
        fun setListToViewModel(list: List<ComposeCommonComponentListItem>)
        fun onNameClicked()
        fun handleWrongName(user: com.prilaren.dataobjects.User)
        fun save()
        /**
         * onError stores whatever this returns as the current dialog, null included.
         */
        fun getSupportModal(title: String?, messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?
    }

    /**
     * Any assignment, even one that leaves the value equal, stores it and pushes it to the View
     * while started. Several assignments in one method push several times; setUser, for example,
     * pushes once per handler it calls. While stopped, values are kept without a push and onStart
     * pushes the latest.
     */
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(state)
            }
        }

    /**
     * The presenter's nullable copy of the profile, filled by toPresenterUser and changed only
     * through copy in the handlers below.
     */
    data class User(
            val gender: String? = "",
            val firstName: String? = "",
            val lastName: String? = "",
            val age: Int? = 0,
            val location: String? = "",
            val lat: Float? = 0F,
            val lng: Float? = 0F,
            val locality: String? = "",
            val admin_area: String? = "",
            val country: String? = "",
            val country_code: String? = "",
            val inches: FilterableInt? = null,
            val cm: Int? = 0,
            val school: String? = null,
            val missionLocation: String? = null,
            val servedMission: FilterableBool? = null,
            val work: String? = "",
            val hometown: String? = "",
            val livingIn: String? = "",
            val birthdate: Date? = null,
            val churchActivity: FilterableInt? = null,
            val education: FilterableInt? = null,
            val fitnessLevel: FilterableInt? = null,
            val hasChildren: FilterableEnum? = null,
            val wantsChildren: FilterableEnum? = null,
            val languages: FilterableEnumList? = null,
            val maritalHistory: FilterableEnum? = null,
            val pets: FilterableEnum? = null,
            val politicalAlignment: FilterableInt? = null,
            val relationshipGoals: FilterableEnumList? = null,
            val relocation: FilterableEnum? = null,
            val denomination: FilterableEnum? = null,
            val smoking: FilterableEnum? = null,
            val alcohol: FilterableEnum? = null,
            val templeRecommend: FilterableEnum? = null,
            val acctStatus: Int? = null,
            val p_ward_hop: Boolean? = false,
            val onlineStatus: Boolean? = null
    )

    /**
     * Both requests start as soon as the presenter is built, before onStart, so their results may
     * land while the View is not yet listening. The state setter keeps such results for onStart.
     */
    init {
        // The repository call runs inside fromCallable on the IO scheduler, and its Response is
        // handed to setUser on the UI scheduler.
        Single.fromCallable {
            userRepo.getUserV2(userId)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe { response ->
                    setUser(response)
                }
        // The premium stream is subscribed once from a main-thread coroutine. take(2) limits it to
        // its first two emissions, and the empty subscriber means the presenter reads nothing from
        // them.
        GlobalScope.launch(Dispatchers.Main) {
            premiumRepo.getForUser(userId)
                    .subscribeOn(AppSchedulers.IO)
                    .take(2)
                    .observeOn(AppSchedulers.UI)
                    .subscribe { }
        }
    }

    /**
     * Only a Response.Success does anything. Any other response leaves the default state, so the
     * loader stays visible and the list stays empty.
     */
    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        if (userResponse is Response.Success) {
            // user is filled before the handlers below run, because the mission and education
            // handlers read their display fields back from user.
            user = userResponse.data.toPresenterUser()
            this.repoUser = userResponse.data

            val age = user.age
            // getFormattedDate runs only when a birthdate exists; otherwise birthdate here is
            // null.
            val birthdate = user.birthdate?.run {
                this.getFormattedDate()
            }
            // For age 30 this gives "30 (", the formatted date, then ")". With no birthdate, the
            // string template writes the word null inside the brackets.
            val age_formatted = "$age ($birthdate)"

            // Copies the plain fields. Height combines inches and cm through heightToString,
            // falling back to 0 for each missing part.
            state = state.copy(
                    firstName = user.firstName ?: "",
                    lastName = user.lastName ?: "",
                    age = age_formatted,
                    location = user.location ?: "",
                    lat = user.lat ?: 0F,
                    lng = user.lng ?: 0F,
                    p_ward_hop = user.p_ward_hop ?: false,
                    locality = user.locality ?: "",
                    admin_area = user.admin_area ?: "",
                    country = user.country ?: "",
                    country_code = user.country_code ?: "",
                    height = heightToString(user.inches?.value ?: 0, user.cm ?: 0, res),
                    work = user.work ?: "",
                    livingIn = user.livingIn ?: "",
                    hometown = user.hometown ?: ""
            )
            // The list-based screen's slider and first name: a tap on the name opens the wrong-name
            // dialog, as the name row does here.
            state = state.copy(relationshipInterest = userResponse.data.datingInterest, makeFirstNameClickable = true)
            // The View's view models get birthdate, age and heightIn straight from the repository
            // object.
            view.setUserDataToViewModels(repoUser?.birthdate, repoUser?.age, repoUser?.heightIn)

            // Replays each loaded value through its change handler with isInitCall = true. Each
            // handler stores the value in user and builds its display string without setting
            // personalInfoEdited or adding a tag. The political alignment and gender handlers
            // touch state only when the loaded value is non-null.
            onEducationChanged(user.school, user.education, true)
            onMissionLocationChanged(user.missionLocation, user.servedMission, true)
            onGenderChanged(user.gender, true)
            onWantsChildrenChanged(user.wantsChildren, true)
            onFitnessLevelChanged(user.fitnessLevel, true)
            onChurchActivityChanged(user.churchActivity, true)
            onMaritalHistoryChanged(user.maritalHistory, true)
            onPetsChanged(user.pets, true)
            onHasChildrenChanged(user.hasChildren, true)
            onTempleRecommendChanged(user.templeRecommend, true)
            onRelationshipPlansChanged(user.relationshipGoals, true)
            onRelocationChanged(user.relocation, true)
            onLanguagesChanged(user.languages, true)
            onPoliticalAlignmentChanged(user.politicalAlignment, true)

            // A missing or empty last name makes constructList insert a last-name text row after
            // the first-name row.
            if(lastNameIsMissing()) {
                state = state.copy(showLastNameField = true)
            }
            // The location row is shown unless acctStatus equals the NEW or PENDING number; a null
            // status matches neither, so the row shows.
            if(!isNew() && !isPending()) {
                state = state.copy(showLocationField = true)
            }
            // The list is built last because constructList reads every display string and both
            // show flags from state; building it earlier would give rows without their values.
            onUpdate()
            // Hiding the loader is the final push of a load.
            hideLoader()
        }
    }

    /**
     * Maps the repository user field by field: a null age becomes 0 and a null lat or lng becomes
     * 0F, while the other fields keep their nulls. p_ward_hop and onlineStatus are not mapped, so
     * they keep the data class defaults, false and null.
     */
    private fun com.prilaren.dataobjects.User.toPresenterUser():User =
        User(
            gender = gender,
            firstName = firstName,
            lastName = lastName,
            age = age ?: 0,
            location = location,
            lat = lat ?: 0F,
            lng = lng ?: 0F,
            locality = locality,
            admin_area = adminArea,
            country = country,
            country_code = countryCode,
            inches = heightIn,
            cm = heightCm,
            school = school,
            missionLocation = missionLocation,
            work = work,
            livingIn = livingIn,
            hometown = hometown,
            birthdate = birthdate,
            acctStatus = acctStatusId,
            languages = languages,
            pets = pets,
            fitnessLevel = fitness,
            maritalHistory = maritalHistory,
            hasChildren = hasChildren,
            wantsChildren = wantsChildren,
            templeRecommend = templeRecommend,
            churchActivity = churchActivity,
            relationshipGoals = relationshipGoals,
            politicalAlignment = politicalAlignment,
            relocation = willingToRelocate,
            servedMission = servedAMission,
            denomination = denomination,
            smoking = smoking,
            alcohol = alcohol,
            education = education
        )

    /**
     * Builds the save body from the flags: work goes under "position", hometown under "hometown"
     * and livingIn under "living_in", each only if its flag is set and the value is non-null. With
     * only hometown edited to "Provo" the body is {"hometown":"Provo"}. With nothing edited the
     * body is empty, which doSave treats as nothing to send.
     */
    private fun User.toJsonObject():JsonObject {
        val jsonObject = JsonObject()
        if (workChanged) {
            work?.let { work -> jsonObject.addString("position", work) }
        }

        if (hometownChanged) {
            hometown?.let { hometown -> jsonObject.addString("hometown", hometown) }
        }

        if (livingInChanged) {
            livingIn?.let { livingIn -> jsonObject.addString("living_in", livingIn) }
        }

        return jsonObject
    }

    /**
     * Inserts the location screen directly before the first RELOCATION screen, moving relocation
     * down one place; with no RELOCATION screen the list is unchanged.
     */
    private fun showLocationField(listOfScreens: ArrayList<ProfileScreen>) {
        listOfScreens.firstOrNull {
            it.dataType == RELOCATION
        }?.let { relocateScreen ->
            val index = listOfScreens.indexOf(relocateScreen)
            if (index != -1) {
                listOfScreens.add(index, getLocationScreen())
            }
        }
    }

    private fun showLastNameScreen(listOfScreens: ArrayList<ProfileScreen>) {
        // Finds the first-name screen by equality with a freshly built one, so this depends on
        // ProfileScreen's equals. When nothing matches, no last-name screen is added.
        val index = listOfScreens.indexOf(getFirstNameScreen())
        if (index != -1) {
            // index + 1 puts last name right after first name. For [divider, first name, gender]
            // it lands at position 2, ahead of gender.
            listOfScreens.add(index + 1, getLastNameScreen())
        }
    }

    /**
     * Turns the configured screens into row models in order. Each dataType yields a chevron row, a
     * text-entry row, the location row, a spacer, a divider or a header, and any other type yields
     * no row. It reads only state, so it must run after the display strings are set.
     */
    private fun constructList(): List<ComposeCommonComponentListItem> {
        // Works on a copy so that the inserts below never change config.editProfileCells between
        // builds.
        val configCellsCopy = config.editProfileCells.toArrayList()
        if(state.showLocationField) {
            showLocationField(configCellsCopy)
        }
        if(state.showLastNameField) {
            showLastNameScreen(configCellsCopy)
        }
        val listOfVMs = arrayListOf<ComposeCommonComponentListItem>()
        configCellsCopy.forEach { screen ->
            when(screen.dataType) {
                // Chevron rows use the matching display string from state as their subtitle.
                FIRST_NAME, GENDER, BIRTHDATE, HEIGHT, RELOCATION, EDUCATION, LANGUAGES, MARITAL_HISTORY, HAS_CHILDREN, WANTS_CHILDREN, RELATIONSHIP_PLANS, CHURCH_ACTIVITY, TEMPLE_RECOMMEND, MISSION, PETS, FITNESS_LEVEL, POLITICAL_ALIGNMENT, DENOMINATION, SMOKE, ALCOHOL -> {
                    val description: String? = when(screen.dataType) {
                        FIRST_NAME -> state.firstName
                        GENDER -> state.gender
                        BIRTHDATE -> state.age
                        HEIGHT -> state.height
                        RELOCATION -> state.relocation
                        EDUCATION -> state.education
                        LANGUAGES -> state.languages
                        MARITAL_HISTORY -> state.maritalHistory
                        HAS_CHILDREN -> state.hasChildren
                        WANTS_CHILDREN -> state.wantsChildren
                        RELATIONSHIP_PLANS -> state.relationshipPlans
                        CHURCH_ACTIVITY -> state.churchActivity
                        TEMPLE_RECOMMEND -> state.templeRecommend
                        MISSION -> state.servedMission
                        PETS -> state.pets
                        FITNESS_LEVEL -> state.fitnessLevel
                        POLITICAL_ALIGNMENT -> state.politicalAlignment
                        DENOMINATION -> state.denomination
                        SMOKE -> state.smoking
                        ALCOHOL -> state.alcohol
                        else -> null
                    }
                    // The first-name row opens the wrong-name flow through the View; every other
                    // row hands its screen to the View.
                    val callback: () -> Unit = when(screen.dataType) {
                        FIRST_NAME -> {
                            {
                                view.onNameClicked()
                            }
                        }
                        else -> {
                            {
                                view.onChevronClicked(screen)
                            }
                        }
                    }
                    listOfVMs.add(
                            ActionItem(
                            titleId = screen.headerTitleId,
                            subtitleId = null,
                            iconId = screen.headerIconId,
                            subtitle = if (description.isNullOrEmpty()) {
                                // A missing or empty answer shows no subtitle at all rather than
                                // an empty line.
                                null
                            } else {
                                description
                            },
                            action2Onclick = { callback() },
                            actionIcon1Id = if (description.isNullOrEmpty()) {
                                // The pink circle appears exactly when the subtitle is missing, so
                                // a row shows either its answer or the circle, never both. An
                                // empty state.pets, for example, gives a null subtitle and the
                                // circle.
                                R.drawable.circle_hot_pink
                            } else {
                                null
                            }
                    ))
                }
                // Free-text rows send each text change to its handler. The row's action calls
                // view.save() and then rebuilds the list, so the row's description and pink circle
                // match the new text.
                HOMETOWN, WORK, LAST_NAME, LIVING_IN -> {
                    val description: String? = when(screen.dataType) {
                        HOMETOWN -> state.hometown
                        WORK -> state.work
                        LAST_NAME -> state.lastName
                        LIVING_IN -> state.livingIn
                        else -> null
                    }
                    listOfVMs.add(EditTextItem(
                            titleId = screen.headerTitleId,
                            iconId = screen.headerIconId,
                            description = if (description.isNullOrEmpty()) {
                                null
                            } else {
                                description
                            },
                            iconBackground = if (description.isNullOrEmpty()) {
                                R.drawable.circle_hot_pink
                            } else {
                                null
                            },
                            hintId = screen.hintId ?: 0,
                            editTextChange = { text ->
                                when (screen.dataType) {
                                    HOMETOWN -> onHometownChanged(text)
                                    WORK -> onWorkChanged(text)
                                    // Last-name edits update only state.lastName. user is left
                                    // alone and no flag is set, so toJsonObject writes no last
                                    // name.
                                    LAST_NAME -> onLastNameChanged(text)
                                    LIVING_IN -> onLivingInChanged(text)
                                    else -> {}
                                }
                            },
                            editTextAction = {
                                view.save()
                                onUpdate()
                            }
                    ))
                }
                // Location row: its text is not editable here, and its action button opens the
                // re-pull dialog in onLocationClicked.
                LOCATION -> {
                    val description: String? = when(screen.dataType) {
                        LOCATION -> state.location
                        else -> null
                    }
                    listOfVMs.add(EditTextItem(
                            titleId = screen.headerTitleId,
                            iconId = screen.headerIconId,
                            description = if (description.isNullOrEmpty()) {
                                null
                            } else {
                                description
                            },
                            isClickable = false,
                            actionButtonTextId = R.string.actions_update,
                            onClick = { onLocationClicked() }
                    ))
                }
                EMPTY -> {
                    listOfVMs.add(
                        getEmptyComposeRowNormal()
                    )
                }
                DIVIDER -> {
                    listOfVMs.add(
                        getDividerComposeRowNormal()
                    )
                }
                // Branding types become plain headers titled by screen.titleId rather than
                // headerTitleId.
                LIFE_STYLE_BRANDING, RELIGIOUS_VIEWS_BRANDING, FAMILY_PLANS_BRANDING, ABOUT_YOU_BRANDING, PERSONAL_INFO_BRANDING -> listOfVMs.add(
                    HeaderItem(
                        titleId = screen.titleId,
                        subtitleId = null,
                        subtitle = null,
                        iconId = null,
                        type = HeaderOptions.NORMAL
                    )
                )
                else -> {}
            }
        }

        // A new list is returned on every build, so an earlier list held by the View is not
        // altered.
        return listOfVMs

    }


    /**
     * Rebuilds the rows from state and stores them, which pushes once if started. It also hands
     * the same list to the View's view model, which gets it even while stopped.
     */
    fun onUpdate() {
        state = state.copy(
                list = constructList()
        )
        view.setListToViewModel(state.list)
    }

    private fun hideLoader() {
        state = state.copy(
                loaderIsVisible = false
        )
    }

    private fun showLoader() {
        state = state.copy(
                loaderIsVisible = true
        )
    }

    /**
     * Sets started before pushing so that later assignments also reach the View. The direct push
     * shows any state gathered while stopped, such as a load that finished before the screen
     * started.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    /**
     * From here on, state changes are kept but not pushed, and a lookup that ends calls
     * handleSameLocation or handleFailedLocation without effect.
     */
    fun onStop() {
        started = false
    }

    /**
     * Changes only the display value; user.lastName keeps its loaded value.
     */
    fun onLastNameChanged(lastName: String) {
        state = state.copy(lastName = lastName)
    }

    /**
     * Shows the wrong-name dialog. Its positive button clears the dialog and passes the repository
     * user to the View, doing nothing more when no load has succeeded yet. Only the positive and
     * dismiss actions have callbacks here.
     */
    fun onNameClicked() {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.wrong_name_title),
                        message = res.getString(R.string.wrong_name_message),
                        positiveText = res.getString(R.string.support_contact_support),
                        positiveCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                            repoUser?.run {
                                view.handleWrongName(this)
                            }
                        },
                        negativeText = res.getString(R.string.actions_no_thanks),
                        dismissCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        }
                )
        )
    }

    /**
     * Called by the age picker. It stores age and date in user and rebuilds the age string in the
     * same "age (date)" form setUser uses. Age is not part of the body doSave sends.
     */
    override fun onAgeChanged(age: Int, date: Date) {
        user = user.copy(
                age = age,
                birthdate = date
        )
        state = state.copy(
                age = "$age (${date.getFormattedDate()})"
        )
        personalInfoEdited = true
        infoEditedDescription += "[age]"
    }

    /**
     * Takes both units from the caller and stores the inches wrapped in a FilterableInt. The
     * height dialogs below call it with one unit converted from the other.
     */
    fun onHeightChanged(inches: Int, cm: Int) {
        user = user.copy(
                inches = FilterableInt(
                        true,
                        false,
                        inches
                ),
                cm = cm
        )

        // user.cm was just set to cm, so this builds the string from the two values passed in.
        state = state.copy(
                height = heightToString(inches, user.cm ?: 0, res)
        )
        personalInfoEdited = true
        infoEditedDescription += "[height_in]"
    }

    /**
     * Each non-null argument is stored on its own and tagged, while a null argument leaves user
     * unchanged. The display string is built from the arguments, but mission comes from user.
     * Through onMissionChanged both arguments are usually non-null, so one call appends
     * "[served_a_mission][mission_location]".
     */
    fun onMissionLocationChanged(missionLocationValue: String?, servedMission: FilterableBool?, isInitCall: Boolean = false) {
        servedMission?.run {
            user = user.copy(
                    servedMission = servedMission
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[served_a_mission]"
            }
        }
        missionLocationValue?.run {
            user = user.copy(
                    missionLocation = missionLocationValue
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[mission_location]"
            }
        }
        state = state.copy(
                servedMission = getPersonalInfoMissionString(res, servedMission, missionLocationValue),
                mission = user.missionLocation ?: ""
        )

    }

    /**
     * Same pattern for education level and school name. The "some_college_enabled" preference is
     * read on every call and picks the full or the shortened education string.
     */
    fun onEducationChanged(school: String?, education: FilterableInt?, isInitCall: Boolean = false) {
        education?.run {
            user = user.copy(
                    education = education
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[education]"
            }
        }
        school?.run {
            user = user.copy(
                    school = school
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[school]"
            }
        }
        val someCollege = pref.getBoolean("some_college_enabled", false)
        state = state.copy(
                education = if(someCollege) {
                    getPersonalInfoEducationString(res, education, school)
                } else {
                    getPersonalInfoShortenedEducationString(res, education, school)
                },
                school = user.school ?: ""
        )
    }

    /**
     * The display string is rebuilt even for a null argument. A null therefore sets it to whatever
     * the helper returns for null, while user keeps its old value.
     */
    fun onChurchActivityChanged(churchActivity: FilterableInt?, isInitCall: Boolean = false) {
        churchActivity?.run {
            user = user.copy(
                    churchActivity = churchActivity
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[church_activity]"
            }
        }
        state = state.copy(
                churchActivity = getPersonalInfoChurchActivityString(res, churchActivity)
        )
    }

    /**
     * Unlike most handlers here, a null argument changes nothing at all, the display string
     * included.
     */
    fun onPoliticalAlignmentChanged(politicalAlignment: FilterableInt?, isInitCall: Boolean = false) {
        politicalAlignment?.run {
            user = user.copy(
                    politicalAlignment = politicalAlignment
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[political_alignment]"
            }
            state = state.copy(
                    politicalAlignment = getPersonalInfoPoliticalAlignmentString(res, politicalAlignment)
            )
        }
    }

    /**
     * Languages follow the church-activity pattern, including rebuilding the display string for a
     * null argument.
     */
    fun onLanguagesChanged(languages: FilterableEnumList?, isInitCall: Boolean = false) {
        languages?.run {
            user = user.copy(
                    languages = languages
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[languages_spoken]"
            }
        }
        state = state.copy(
                languages = getLanguagesString(res, languages)
        )
    }

    /**
     * The enum handlers from here on share getPersonalInfoEnumString for their display string and
     * differ only in the user field they set and their analytics tag.
     */
    fun onWantsChildrenChanged(wantsChildren: FilterableEnum?, isInitCall: Boolean = false) {
        wantsChildren?.run {
            user = user.copy(
                    wantsChildren = wantsChildren
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[wants_children]"
            }
        }
        state = state.copy(
                wantsChildren = getPersonalInfoEnumString(res, wantsChildren)
        )
    }

    fun onFitnessLevelChanged(fitnessLevel: FilterableInt?, isInitCall: Boolean = false) {
        fitnessLevel?.run {
            user = user.copy(
                    fitnessLevel = fitnessLevel
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[fitness_level]"
            }
        }
        state = state.copy(
                fitnessLevel = getPersonalInfoFitnessLevelString(res, fitnessLevel)
        )
    }

    /**
     * Stores into relationshipGoals and tags "[relationship_goals]", while the display string goes
     * to state.relationshipPlans.
     */
    fun onRelationshipPlansChanged(relationshipPlans: FilterableEnumList?, isInitCall: Boolean = false) {
        relationshipPlans?.run {
            user = user.copy(
                    relationshipGoals = relationshipPlans
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[relationship_goals]"
            }
        }
        state = state.copy(
                relationshipPlans = getPersonalInfoRelationshipGoalsString(res, relationshipPlans)
        )
    }

    /**
     * Relocation is tagged "[dating_distance]" in the analytics description.
     */
    fun onRelocationChanged(relocation: FilterableEnum?, isInitCall: Boolean = false) {
        relocation?.run {
            user = user.copy(
                    relocation = relocation
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[dating_distance]"
            }
        }
        state = state.copy(
                relocation = getPersonalInfoEnumString(res, relocation)
        )
    }

    fun onMaritalHistoryChanged(maritalHistory: FilterableEnum?, isInitCall: Boolean = false) {
        maritalHistory?.run {
            user = user.copy(
                    maritalHistory = maritalHistory
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[marital_history]"
            }
        }
        state = state.copy(
                maritalHistory = getPersonalInfoEnumString(res, maritalHistory)
        )
    }

    fun onPetsChanged(pets: FilterableEnum?, isInitCall: Boolean = false) {
        pets?.run {
            user = user.copy(
                    pets = pets
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[pet_opinion]"
            }
        }
        state = state.copy(
                pets = getPersonalInfoEnumString(res, pets)
        )
    }

    fun onDenominationChanged(denomination: FilterableEnum?, isInitCall: Boolean = false) {
        denomination?.run {
            user = user.copy(
                    denomination = denomination
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[denomination]"
            }
        }
        state = state.copy(
                denomination = getPersonalInfoEnumString(res, denomination)
        )
    }

    fun onSmokeChanged(smoke: FilterableEnum?, isInitCall: Boolean = false) {
        smoke?.run {
            user = user.copy(
                    smoking = smoke
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[smoking]"
            }
        }
        state = state.copy(
                smoking = getPersonalInfoEnumString(res, smoke)
        )
    }

    fun onAlcoholChanged(alcohol: FilterableEnum?, isInitCall: Boolean = false) {
        alcohol?.run {
            user = user.copy(
                    alcohol = alcohol
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[alcohol]"
            }
        }
        state = state.copy(
                alcohol = getPersonalInfoEnumString(res, alcohol)
        )
    }

    fun onHasChildrenChanged(hasChildren: FilterableEnum?, isInitCall: Boolean = false) {
        hasChildren?.run {
            user = user.copy(
                    hasChildren = hasChildren
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[has_children]"
            }
        }
        state = state.copy(
                hasChildren = getPersonalInfoEnumString(res, hasChildren)
        )
    }

    /**
     * Temple recommend is tagged "[has_active_recommend]".
     */
    fun onTempleRecommendChanged(templeRecommend: FilterableEnum?, isInitCall: Boolean = false) {
        templeRecommend?.run {
            user = user.copy(
                    templeRecommend = templeRecommend
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[has_active_recommend]"
            }
        }
        state = state.copy(
                templeRecommend = getPersonalInfoEnumString(res, templeRecommend)
        )
    }

    /**
     * Only the exact string "male" counts as male. Any other non-null value, "" or "Male"
     * included, shows the female string with isMale false. A null gender leaves user and state
     * untouched.
     */
    fun onGenderChanged(gender: String?, isInitCall: Boolean = false) {
        gender?.run {
            user = user.copy(
                    gender = gender
            )
            if(!isInitCall) {
                personalInfoEdited = true
                infoEditedDescription += "[gender]"
            }
            val genderString = if(gender == "male") {
                R.string.gender_male
            } else {
                R.string.gender_female
            }
            state = state.copy(
                    gender = res.getString(genderString),
                    isMale = gender == "male"
            )
        }
    }

    /**
     * Each call stores the text, sets workChanged so the next save sends "position", and appends
     * another "[position]" tag.
     */
    fun onWorkChanged(work: String) {
        user = user.copy(
                work = work
        )

        state = state.copy(
                work = work
        )
        personalInfoEdited = true
        workChanged = true
        infoEditedDescription += "[position]"
    }

    /**
     * Same as work, for the "hometown" key.
     */
    fun onHometownChanged(hometown: String) {
        user = user.copy(
                hometown = hometown
        )

        state = state.copy(
            hometown = hometown
        )
        personalInfoEdited = true
        hometownChanged = true
        infoEditedDescription += "[hometown]"
    }

    /**
     * Same as work, for the "living_in" key.
     */
    fun onLivingInChanged(livingIn: String) {
        user = user.copy(
                livingIn = livingIn
        )

        state = state.copy(
            livingIn = livingIn
        )
        personalInfoEdited = true
        livingInChanged = true
        infoEditedDescription += "[living_in]"
    }

    /**
     * Asks whether to re-pull GPS. Yes shows the loader, clears the dialog and starts the lookup;
     * no and dismiss only clear the dialog.
     */
    internal fun onLocationClicked() {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.onboarding_location_nav_title),
                        message = res.getString(R.string.repull_gps),
                        positiveText = res.getString(R.string.actions_yes),
                        positiveCallback = {
                            state = state.copy(
                                    loaderIsVisible = true,
                                    dialog = null
                            )
                            makeLocationApiRequest()
                        },
                        negativeText = res.getString(R.string.actions_no),
                        negativeCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        },
                        dismissCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        }
                )
        )
    }

    /**
     * Each request gets a fresh handler and a reset failure count, so each request has its own
     * five attempts.
     */
    private fun makeLocationApiRequest() {
        val locationHandler = LocationHandler()
        failedLocationCount = 0
        getAddress(locationHandler)
    }

    /**
     * Handles the outcome of one lookup. A new location leads to turnOffWardHop and from there to
     * setNewLocation, a failure retries with the same handler, and any other status counts as the
     * same location.
     */
    private fun getAddress(locationApiHandler: LocationHandler) {
        val activity = view.reqActivity
        if (activity != null) {
            locationApiHandler.getAddress(activity) { value ->
                when (value) {
                    is LocationHandler.LocationStatus.NewLocation -> {
                        turnOffWardHop()
                    }
                    is LocationHandler.LocationStatus.LocationFailed -> {
                        // retry up to five times before giving up
                        failedLocationCount++
                        if (failedLocationCount < 5) {
                            // Failures 1 to 4 try again; the fifth resets the count and reports
                            // failure, so one request makes at most five lookups.
                            getAddress(locationApiHandler)
                        } else {
                            failedLocationCount = 0
                            handleFailedLocation()
                        }
                    }
                    else -> {
                        handleSameLocation()
                    }
                }
            }
        } else {
            // No lookup is made and no outcome callback follows.
            Timber.e("activity is null")
        }
    }

    /**
     * Acts only while started; otherwise the loader and dialog are left as they are. It tells the
     * View first, then hides the loader and clears any dialog.
     */
    private fun handleSameLocation() {
        if (started) {
            view.handleSameLocation()
            state = state.copy(
                    loaderIsVisible = false,
                    dialog = null
            )
        }
    }

    /**
     * Same as handleSameLocation, for the failure case.
     */
    private fun handleFailedLocation() {
        if (started) {
            view.handleFailedLocation()
            state = state.copy(
                    loaderIsVisible = false,
                    dialog = null
            )
        }
    }

    /**
     * Applies the cached GPS result to state and to the repository user, uploads it and rebuilds
     * the list. It runs whether or not the premium update succeeded, and started does not gate it.
     */
    private fun setNewLocation() {
        val model = userRepo.getCurrentGPSLocationFromCache()
        var location = state.location
        // The location text changes only when country code, city and state are all present.
        // Otherwise the previous text is kept, while the coordinates and the other fields still
        // update.
        if (model.countryCode != null
                && model.city != null && model.state != null) {
            // The country check ignores case, so "us" or "US" gives "city, state", such as "Provo,
            // UT"; any other country gives city and country code, such as "Lyon, FR".
            location = if (model.countryCode.equals("US", true)) {
                model.city + ", " + model.state
            } else {
                model.city.toString() + ", " + model.countryCode
            }
        }
        val lat = model.lat
        val lng = model.lng
        // Missing names become empty strings, and lat and lng are taken as given.
        val locality = model.locality ?: ""
        val admin_area: String = model.adminArea ?: ""
        val country: String = model.countryFullName ?: ""
        val country_code: String = model.countryCode ?: ""
        // Hides the loader, clears any dialog and turns p_ward_hop off in state to match the
        // premium update that came before.
        state = state.copy(
                loaderIsVisible = false,
                location = location,
                lat = lat,
                lng = lng,
                locality = locality,
                admin_area = admin_area,
                country = country,
                country_code = country_code,
                p_ward_hop = false,
                dialog = null
        )
        // Writing into repoUser first matters: the next block builds the upload body from this
        // same object, so the body carries the new values.
        repoUser?.run {
            this.location = location
            this.lat = lat
            this.lng = lng
            this.locality = locality
            this.adminArea = admin_area
            this.countryCode = country_code
            this.country = country
        }
        repoUser?.run {
            val body = this.toJsonObjectLocation()
            updateLocation(body)
        }
        // Rebuilds the rows so the location row shows the new text.
        onUpdate()
    }

    /**
     * Fire-and-forget upload on the IO scheduler: success is ignored and failure is only logged,
     * with no dialog.
     */
    fun updateLocation(body: JsonObject) {
        Timber.i("updateUserV2 updateLocation")
        Single.fromCallable {
            userRepo.updateUserV2(userId, body)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ }, { Timber.e(it) })
    }

    /**
     * Sends {"p_ward_hop": false} to the premium repository and then applies the new location on
     * both success and failure, so a failed premium update never blocks the location change.
     */
    fun turnOffWardHop() {
        Timber.i("UpdatePremium PersonalInfoPresenter")
        val json = JsonObject()
        json.addBoolean("p_ward_hop", false)
        Single.fromCallable {
            premiumRepo.updatePremium(userId, json)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    setNewLocation()
                }, {
                    setNewLocation()
                    Timber.e(it)
                })
    }

    /**
     * Starts a save and finishes the screen at once without waiting for the save to end. Always
     * returns false.
     */
    fun onBackPressed(): Boolean {
        // The list-based screen's text rows are saved as it closes.
        doSave()
        view.finish()
        return false
    }

    /**
     * Turns the loader on first. An empty body, meaning no text field was edited, just hides it
     * again with no request and no analytics. Otherwise the outcome picks one of three endings: a
     * tracked success, an error dialog with code and message, or a generic dialog for a thrown
     * error.
     */
    fun doSave() {
        showLoader()

        val body = user.toJsonObject()
        if (
                !body.has("position")
                && !body.has("hometown")
                && !body.has("living_in")
            ) {
            hideLoader()
        } else {
            // Subscribes on the IO scheduler and handles the Response on the UI scheduler.
            saveUserProfile(body)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response: Response<com.prilaren.dataobjects.User> ->
                    if (response is Response.Success) {
                        // Analytics are tracked only after a successful save of a non-empty body,
                        // and they carry the whole accumulated tag string.
                        if (personalInfoEdited) {
                            Analytics.track("edited_personal_info", mapOf("edited" to infoEditedDescription))
                        }
                        hideLoader()
                    } else if (response is Response.Error) {
                        // Logs the server's message and numeric code before offering a retry.
                        Timber.e("Personal Info Not Saved. \nMessage: %s \nCode: %d", response.message, response.code)
                        hideLoader()
                        onProfileNotSavedErrorCode(response.code, response.message)
                    }
                }, { e: Throwable? ->
                    Timber.e(e)
                    // A thrown error, where no Response arrived, gets the dialog without error
                    // details.
                    hideLoader()
                    onProfileNotSavedDialogNeeded()
                })
        }
    }

    /**
     * Builds the request lazily: updateUserV2 runs only when doSave subscribes, on the scheduler
     * doSave chooses.
     */
    private fun saveUserProfile(body: JsonObject): Single<Response<com.prilaren.dataobjects.User>> {
        Timber.i("updateUserV2 saveUserProfile")
        return Single.fromCallable {
            userRepo.updateUserV2(userId, body)
        }
    }

    /**
     * The message is the generic text, a blank line, then error_message filled with the code and
     * the message; a null message prints as "null" through toString. Retry clears the dialog and
     * runs doSave again under the same body rules. Cancel finishes the screen, and continue and
     * dismiss just clear the dialog so editing goes on.
     */
    private fun onProfileNotSavedErrorCode(errorCode: Int, errorMessage: String?) {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.profile_not_saved_title),
                message =
                    res.getString(R.string.profile_not_saved_message2) + "\n\n" +
                        res.getString(
                            R.string.error_message,
                            errorCode,
                            errorMessage.toString()
                        ),
                positiveText = res.getString(R.string.retry_save),
                positiveCallback = {
                    state = state.copy(
                        dialog = null
                    )
                    doSave()
                },
                negativeText = res.getString(R.string.actions_cancel),
                negativeCallback = {
                    view.finish()
                },
                neutralText = res.getString(R.string.continue_changes),
                neutralCallback = {
                    state = state.copy(
                        dialog = null
                    )
                },
                dismissCallback = {
                    state = state.copy(
                        dialog = null
                    )
                }
            )
        )
    }

    /**
     * Same buttons and effects as the error-code dialog, without the line giving the code and
     * message.
     */
    private fun onProfileNotSavedDialogNeeded() {
        val title = res.getString(R.string.profile_not_saved_title)
        val message = res.getString(R.string.profile_not_saved_message2)
        val continueChanges = res.getString(R.string.continue_changes)
        val retrySave = res.getString(R.string.retry_save)
        val cancel = res.getString(R.string.actions_cancel)
        state = state.copy(
            dialog = AlertDialog(
                title = title,
                message = message,
                positiveText = retrySave,
                positiveCallback = {
                    state = state.copy(
                        dialog = null
                    )
                    doSave()
                },
                negativeText = cancel,
                negativeCallback = {
                    view.finish()
                },
                neutralText = continueChanges,
                neutralCallback = {
                    state = state.copy(
                        dialog = null
                    )
                },
                dismissCallback = {
                    state = state.copy(
                        dialog = null
                    )
                }
            )
        )
    }

    /**
     * Null and empty both count as missing.
     */
    private fun lastNameIsMissing(): Boolean {
        return user.lastName.isNullOrEmpty()
    }

    /**
     * A null acctStatus counts as neither new nor pending.
     */
    private fun isNew(): Boolean {
        return user.acctStatus == AccountStatusEnum.NEW.num
    }

    private fun isPending(): Boolean {
        return user.acctStatus == AccountStatusEnum.PENDING.num
    }

    /**
     * The View builds this support dialog; only its dismissal clears it from state.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
                dialog = view.getSupportModal(title = null, messageId = messageId, dismissCallback = {
                    state = state.copy(
                            dialog = null
                    )
                }, errorCode = errorCode, errorMessage = errorMessage)
        )
    }

    // The list-based screen (PersonalInformationActivity): its rows hand their edits on to the
    // members above, and its dialogs come through state like the others.

    fun turnOffShowLastNameField() { state = state.copy(showLastNameField = false) }

    /**
     * Each of these clears one flag in state and pushes the result if started.
     */
    fun turnOffShowLocationField() { state = state.copy(showLocationField = false) }

    fun turnOffMakeFirstNameClickable() { state = state.copy(makeFirstNameClickable = false) }

    fun turnOffMakeFirstNameDisabled() { state = state.copy(makeFirstNameDisabled = false) }

    fun turnOffMakeFirstNameEditable() { state = state.copy(makeFirstNameEditable = false) }

    /**
     * Only the display value changes: user.firstName is not touched and no save body carries it.
     */
    fun onFirstNameChanged(firstName: String) { state = state.copy(firstName = firstName) }

    /**
     * Passes the current education along with the new school, so if education is set the call also
     * tags "[education]".
     */
    fun onSchoolChanged(school: String) = onEducationChanged(school, user.education)

    /**
     * Same for mission: the stored served-mission value is passed along and tagged again.
     */
    fun onMissionChanged(mission: String) = onMissionLocationChanged(mission, user.servedMission)

    /**
     * Turns the switch into the exact "male" or "female" string that onGenderChanged compares.
     */
    fun onGenderClicked(isMale: Boolean) = onGenderChanged(if (isMale) "male" else "female")

    /** The slider's value, 1 to 101. */
    fun onRelationshipInterestChanged(progress: Int) {
        // Kept only in state. doSave's body does not include it, though the tag is still added.
        state = state.copy(relationshipInterest = progress)
        personalInfoEdited = true
        infoEditedDescription += "[dating_interest]"
    }

    /** The screen opens the date picker on the state that asks for it, once a tap. */
    fun onAgeClicked() {
        // While stopped, neither assignment is pushed, and the stored state always ends with the
        // flag false, so a later onStart does not reopen the picker.
        state = state.copy(showAgeDialog = true)
        state = state.copy(showAgeDialog = false)
    }

    /** A picker in the user's units; OK hands the height on to onHeightChanged. */
    fun onHeightClicked() {
        // With no stored height this is 0 inches, so both dialogs start at zero.
        val inches = user.inches?.value ?: 0
        // One lambda clears the dialog for OK, cancel and dismiss alike.
        val close = { state = state.copy(dialog = null) }
        // useMetric picks the units of the dialog.
        state = state.copy(dialog = if (useMetric) {
            MetricHeightDialog(
                cm = if ((user.cm ?: 0) > 0) user.cm!! else inToCm(inches),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { cm -> onHeightChanged(cmToIn(cm), cm); close() },
                negativeText = res.getString(R.string.cancel),
                dismissCallback = close)
        } else {
            // A height of 70 inches opens as 5 feet 10 inches. OK turns 5 and 10 back into 5 * 12
            // + 10 = 70 inches and gets the centimetres from ftInToCm.
            ImperialHeightDialog(
                feet = inches / 12,
                inches = inches % 12,
                positiveText = res.getString(R.string.ok),
                positiveCallback = { feet, inch -> onHeightChanged(feet * 12 + inch, ftInToCm(feet, inch)); close() },
                negativeText = res.getString(R.string.cancel),
                dismissCallback = close)
        })
    }

    /**
     * The picker's completion runs only on OK, before the dialog is cleared; cancel and dismiss
     * close the dialog without calling it.
     */
    override fun onConfirmAgeChange(date: Date, completion: () -> Unit) {
        state = state.copy(dialog = AlertDialog(
                title = res.getString(R.string.alert_birthday_confirm_change_title),
                message = res.getString(R.string.alert_birthday_confirm_change, date.getFormattedDate()),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    completion()
                    state = state.copy(dialog = null)
                },
                negativeText = res.getString(R.string.cancel),
                negativeCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }))
    }

    /**
     * An alert with only an OK button; both OK and dismiss just clear the dialog.
     */
    override fun showBelow18Alert() {
        state = state.copy(dialog = AlertDialog(
                message = res.getString(R.string.age_limit_over_18),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }))
    }

    /**
     * Same alert shape for the upper age limit.
     */
    override fun showAbove100Alert() {
        state = state.copy(dialog = AlertDialog(
                message = res.getString(R.string.age_limit_under_100),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }))
    }

    /** positiveCallback gets whole centimetres. */
    data class MetricHeightDialog(
            val cm: Int = 0,
            val positiveText: String,
            val positiveCallback: (Int) -> Unit,
            val negativeText: String,
            val dismissCallback: () -> Unit
    ) : Dialog

    /** positiveCallback gets feet and inches, feet first. */
    data class ImperialHeightDialog(
            val feet: Int = 0,
            val inches: Int = 0,
            val positiveText: String,
            val positiveCallback: (Int, Int) -> Unit,
            val negativeText: String,
            val dismissCallback: () -> Unit
    ) : Dialog
}
