/*
 * Runs the onboarding flow, walking the ordered list of profile screens in the injected
 * OnboardingConfig and routing each step to a Compose destination through navController.
 * onContinue and onBack move currentIndex and then call navTo. navTo either opens the screen for
 * that data type or, when the screen does not apply to this user, calls skipScreen, which takes
 * one more step in the same direction. Every flag the host UI reads (buttons, loader, header,
 * dialog, actions) is a Compose MutableState wrapped in LiveData and is changed only through the
 * add... setters. Injection must finish before init reads the preferences, and setData should run
 * before navigation so the flags used to skip screens are current.
 */
package com.prilaren.onboarding

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.google.gson.JsonObject
import com.prilaren.areLocationServicesEnabled
import com.prilaren.areNotificationsEnabled
import com.prilaren.toJsonObjectLocation
import com.prilaren.api.FiltersRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.ComposeActions
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.destinations.AboutYouScreenDestination
import com.prilaren.destinations.AdditionalInformationScreenDestination
import com.prilaren.destinations.BirthdateScreenDestination
import com.prilaren.destinations.EditTextScreenDestination
import com.prilaren.destinations.GrantLocationPermissionScreenDestination
import com.prilaren.destinations.HeightScreenDestination
import com.prilaren.destinations.InterestsScreenDestination
import com.prilaren.destinations.PushNotificationScreenDestination
import com.prilaren.destinations.SelectableListScreenDestination
import com.prilaren.destinations.SliderScreenDestination
import com.prilaren.destinations.UploadPhotoScreenDestination
import com.prilaren.destinations.VerifyIdentityScreenDestination
import com.prilaren.di.Injection
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.newOnboardingV2.OnboardingFlow
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Error
import com.prilaren.helper.mutualcommonandnetworking.utils.isInArizona
import com.prilaren.helper.mutualcommonandnetworking.utils.isInIdaho
import com.prilaren.helper.mutualcommonandnetworking.utils.isInUtah
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.navigate
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * Also implements DataCollectionHelper, so screens that only know that interface can still change
 * the title, icon, loader and error state held here through the overrides below.
 */
class OnboardingViewModel: ViewModel(), OnboardingFlow {
    // region Properties

    private var notificationsAreEnabled = false
    /**
     * Snapshots taken by setData and not refreshed on their own. navTo reads
     * notificationsAreEnabled to skip the push screen, and reads the other two through
     * shouldShowLocationScreen; the LOCATION branch is the only place that refreshes hasLocation
     * afterwards.
     */
    private var locationPermissionGranted = false
    private var hasLocation = false


    /**
     * Called by onBack after navTo returns, so it runs once per back press, after any chain of
     * skipped screens has settled.
     */
    override var backButtonCompletionHandler: (() -> Unit)? = null
    /**
     * Position in config.onboardingScreens. onContinue and onBack change it before checking
     * bounds, so it can briefly hold -1 or the list size; handleDestination sets it to the
     * position of the screen it jumps to.
     */
    var currentIndex = 0
    var currentScreen: ProfileScreen? = null
    var continueButtonCompletionHandler: (() -> Unit)? = null
    var forwardButtonCompletionHandler: (() -> Unit)? = null
    var skipButtonCompletionHandler: (() -> Unit)? = null
    /**
     * Once true, navTo skips the identity verification screen in whichever direction the user is
     * moving.
     */
    var verifyRequestSent = false

    @Inject lateinit var userRepo: UserRepository
    /**
     * Empty when the "user__id" preference is missing; it is the key passed to updateUserV2 and
     * updateFilters.
     */
    var userId = ""
    @Inject lateinit var filtersRepo: FiltersRepository
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var config: OnboardingConfig

    /**
     * The last-name screen is shown only when this is true; otherwise navTo skips it.
     */
    private val isFirebaseAuth: Boolean
    override var currentMediaPreviewUrl = ""
    /**
     * Written only by setCurrentViewProfileBackScreen.
     */
    var currentViewProfileBackScreenString = ""

    /**
     * navTo uses only navController. If it is null the ?. navigate calls do nothing, yet navTo
     * still posts makeUserCall.
     */
    var destinationsNavController: DestinationsNavigator? = null
    var navController: NavHostController? = null

    // endregion

    // region Object life cycle

    init {
        // Must come first: the lateinit pref read on the next line would throw
        // UninitializedPropertyAccessException if injection had not filled it.
        Injection.inject(this)

        userId = pref.getString("user__id", "") ?: ""
        // isFirebaseAuth is a val with no initializer, so it has to be assigned here in init.
        isFirebaseAuth = pref.getBoolean("is_firebase_auth", false)
    }

    /**
     * Reads device and cache state once. Call it again after the user changes permissions, or
     * navTo will decide from stale flags.
     */
    fun setData(context: Context){
        notificationsAreEnabled = areNotificationsEnabled(context)
        locationPermissionGranted = context.areLocationServicesEnabled()
        // True only when the cached GPS location reports itself as populated.
        hasLocation = userRepo.getCurrentGPSLocationFromCache().isPopulated()
    }

    fun finish(){
    }

    // endregion

    // ------

    // region On User Action Subcription Methods

    fun enableContinueButton(onForward: () -> Unit, enableSkip: Boolean = false, skipIsVisible: Boolean) {
        // Turns on continue and the forward action. The skip button's enabled and visible states
        // follow the two flags separately, so enableSkip = false with skipIsVisible = true gives a
        // skip button that is shown but disabled.
        addContinueButtonEnabled(true)

        when (enableSkip) {
            true -> {
                addSkipButtonEnabled(true)
            }
            false -> {
                addSkipButtonEnabled(false)
            }
        }

        when (skipIsVisible) {
            true -> {
                addSkipButtonVisible(true)
            }

            false -> {
                addSkipButtonVisible(false)
            }
        }

        // Wraps onForward in a new lambda and replaces any forward handler stored by an earlier
        // screen.
        setOnForwardCompletionHandler {
            onForward.invoke()
        }
        enableForward()
    }

    /**
     * Continue is always disabled here. Required screens also lock forward and hide skip. Optional
     * screens keep forward enabled with skip shown and store onForward, so the user can move on
     * without filling in the screen.
     */
    override fun disableContinueButton(screen: ProfileScreen, onForward: () -> Unit) { // skip screen if not required
        addContinueButtonEnabled(false)
        when (screen.required) {
            true -> {
                disableForward()
                addSkipButtonVisible(false)
                addSkipButtonEnabled(false)
            }
            false -> {
                addSkipButtonVisible(true)
                addSkipButtonEnabled(true)
                enableForward()
                setOnForwardCompletionHandler { onForward.invoke() }
            }
        }
    }

    /** The other screens' form: as this module's steps do, Skip shows on a step that is not required. */
    override fun enableContinueButton(onForward: () -> Unit, enableSkip: Boolean) =
        enableContinueButton(onForward, enableSkip, enableSkip || currentScreen?.required == false)

    fun setScrimVisibility(visible: Boolean) {
        addScrimIsVisible(visible)
    }

    // endregion

    // region Onboarding Functions

    private fun skipScreen(isContinuing: Boolean){
        // Re-enters onContinue or onBack, which call navTo again, so runs of skippable screens are
        // passed in one call chain. With screens [FIRST_NAME, LAST_NAME, EMAIL, PHOTO], no
        // Firebase auth and Google auth, continuing from index 0 skips LAST_NAME, then EMAIL, and
        // lands on PHOTO at index 3.
        when (isContinuing) {
            true -> onContinue()
            false -> onBack()
        }
    }
    
    /**
     * Maps the data type to its destination. The text, photo, birthdate, height and about-me steps
     * post the loader first. The screen argument is passed along to destinations that are built
     * from a ProfileScreen.
     */
    private fun navTo(screenDataType: AdvancedFilteringDataTypes, screen: ProfileScreen, isContinuing: Boolean) {
        when (screenDataType) {
            AdvancedFilteringDataTypes.FIRST_NAME -> {
                showLoader()
                navController?.navigate(EditTextScreenDestination(screen).route)
            }
            AdvancedFilteringDataTypes.LAST_NAME -> {
                showLoader()
                // Without Firebase auth the last-name step is not offered, and the flow moves
                // straight past it in the current direction.
                if (isFirebaseAuth) {
                    navController?.navigate(EditTextScreenDestination(screen).route)
                } else {
                    skipScreen(isContinuing)
                }
            }
            AdvancedFilteringDataTypes.EMAIL -> {
                showLoader()
                // Users who signed in with Google skip the email step. A missing preference counts
                // as false, so the step is shown.
                if (pref.getBoolean("is_google_auth", false)) {
                    skipScreen(isContinuing)
                } else {
                    navController?.navigate(EditTextScreenDestination(screen).route)
                }
            }
            AdvancedFilteringDataTypes.PHOTO -> {
                showLoader()
                navController?.navigate(UploadPhotoScreenDestination().route)
            }
            AdvancedFilteringDataTypes.BIRTHDATE -> {
                showLoader()
                navController?.navigate(BirthdateScreenDestination().route)
            }
            AdvancedFilteringDataTypes.HEIGHT -> {
                showLoader()
                navController?.navigate(HeightScreenDestination().route)
            }
            AdvancedFilteringDataTypes.ABOUT_ME -> {
                showLoader()
                navController?.navigate(AboutYouScreenDestination().route)
            }
            AdvancedFilteringDataTypes.DENOMINATION,
            AdvancedFilteringDataTypes.ALCOHOL,
            AdvancedFilteringDataTypes.SMOKE,
            AdvancedFilteringDataTypes.GENDER,
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
            AdvancedFilteringDataTypes.LANGUAGES,
            AdvancedFilteringDataTypes.MARITAL_HISTORY,
            AdvancedFilteringDataTypes.HAS_CHILDREN,
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
            AdvancedFilteringDataTypes.RELOCATION,
            AdvancedFilteringDataTypes.WANTS_CHILDREN,
            AdvancedFilteringDataTypes.EDUCATION,
            AdvancedFilteringDataTypes.PETS,
            AdvancedFilteringDataTypes.FITNESS_LEVEL,
            AdvancedFilteringDataTypes.MISSION -> {
                // One shared list destination serves all these single-choice types; the
                // ProfileScreen tells it which field and options to show.
                navController?.navigate(SelectableListScreenDestination(screen).route)
            }
            AdvancedFilteringDataTypes.ADDITIONAL_INFO -> {
                navController?.navigate(AdditionalInformationScreenDestination(screen).route)
            }
            AdvancedFilteringDataTypes.VERIFY_IDENTITY -> {
                // Keeps a user who already sent a verification request from seeing the screen
                // again in either direction.
                if (verifyRequestSent) {
                    skipScreen(isContinuing)
                } else {
                    navController?.navigate(VerifyIdentityScreenDestination().route)
                }
            }
            AdvancedFilteringDataTypes.PUSH_NOTIFICATION -> {
                // Shown only if notifications were off when setData last ran.
                if (!notificationsAreEnabled) {
                    navController?.navigate(PushNotificationScreenDestination().route)
                } else {
                    skipScreen(isContinuing)
                }
            }
            AdvancedFilteringDataTypes.LOCATION -> {
                // The permission screen appears only when there is neither permission nor a cached
                // location.
                when (shouldShowLocationScreen()) {
                    true -> navController?.navigate(GrantLocationPermissionScreenDestination().route)
                    false -> {
                        // permission is granted or a location is known; request one if the cache is empty
                        hasLocation = userRepo.getCurrentGPSLocationFromCache().isPopulated()
                        if (!hasLocation) {
                            getLocation()
                        }
                        skipScreen(isContinuing)
                    }
                }
            }
            AdvancedFilteringDataTypes.INTERESTS_TAGS -> {
                navController?.navigate(InterestsScreenDestination().route)
            }
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                navController?.navigate(SliderScreenDestination(screen).route)
            }
            else -> {}
        }
        // Runs after every branch, including skipped steps, types with no branch, and each nested
        // navTo a skip triggers. A chain of two skips therefore posts true three times, and
        // LiveData observers may see only the last post.
        addMakeUserCall(true)
    }

    /**
     * Steps back one screen. At index 0 the index becomes -1 and nothing is shown; a later
     * onContinue brings it back to 0.
     */
    fun onBack() {
        currentIndex -= 1

        if (currentIndex >= 0) {
            // Back is hidden on the first-name screen, matching the rule in handleDestination.
            currentScreen = config.onboardingScreens[currentIndex]
            currentScreen?.let { screen ->

                if (screen.dataType == AdvancedFilteringDataTypes.FIRST_NAME) {
                    hideBackButton()
                }

                navTo(screen.dataType, screen, isContinuing = false)
                // Runs after navTo, even when navTo skipped further back; it is not invoked when
                // the index fell below zero.
                backButtonCompletionHandler?.invoke()
            }
        }
    }

    override fun onContinue() {
        currentIndex += 1

        // Past the last screen nothing navigates, but the index still moves. With five screens,
        // continuing from index 4 leaves it at 5 with no destination opened.
        if (currentIndex >= 0 && currentIndex <= config.onboardingScreens.size - 1) {
            currentScreen = config.onboardingScreens[currentIndex]
            currentScreen?.let { screen ->
                showBackButton()
                // Back is shown on every forward step, even when the step lands on FIRST_NAME;
                // only onBack and handleDestination hide it.
                navTo(screen.dataType, screen, isContinuing = true)
            }
        }
    }
    /**
     * True only when the setData snapshot shows neither location permission nor a populated cached
     * location.
     */
    fun shouldShowLocationScreen(): Boolean {
        return !locationPermissionGranted && !hasLocation
    }

    private fun showBackButton() {
        addBackButtonVisible(true)
    }

    private fun hideBackButton() {
        addBackButtonVisible(false)
    }

    fun setCurrentViewProfileBackScreen(screen: String) {
        currentViewProfileBackScreenString = screen
    }

    fun getLocation() {
        // Only posts an action. The fetch is done by whatever observes onClickAction.
        addAction(ComposeActions.GET_LOCATION)
    }

    fun updateLocation() { // update auth user
        // The cache is read on the caller's thread when this is called. The update runs on the IO
        // scheduler, its result is ignored, and failures are only logged through Timber.
        val location = userRepo.getCurrentGPSLocationFromCache()
        Single.fromCallable {
            userRepo.updateUserV2(userId, location.toJsonObjectLocation())
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({}, { e -> Timber.e(e) })
    }

    fun updateFilters() { // update user filters
        Single.fromCallable {
            // getDistanceFiltersJsonObject is called inside the callable, so the location lookup
            // and JSON building also run on the IO scheduler. Errors are logged and nothing else
            // is reported.
            filtersRepo.updateFilters(userId, getDistanceFiltersJsonObject())
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({}, { e -> Timber.e(e) })
    }

    /**
     * True when no populated location is cached, or when the location is outside all three states
     * checked. State falls back to adminArea when it is null. For example, a cached location that
     * isInUtah accepts returns false, which selects the radius filters.
     */
    private fun defaultSearchRangeIsCountry(): Boolean {
        val latestLocation = userRepo.getCurrentGPSLocationFromCache()
        return if (latestLocation.isPopulated()){
            val countryIso = latestLocation.countryCode
            val countryName = latestLocation.countryFullName
            val state = latestLocation.state ?: latestLocation.adminArea
            !isInUtah(countryIso, countryName, state)
                    && !isInIdaho(countryIso, countryName, state)
                    && !isInArizona(countryIso, countryName, state)
        } else { true }
    }

    /**
     * Country-wide search sets search_by_country true. Otherwise it sets pref_search_radius to 300
     * with search_by_country false. Both cases set distance_off false, and every entry has
     * incentive false.
     */
    private fun getDistanceFiltersJsonObject(): JsonObject {
        val jsonFilters = JsonObject()
        when (defaultSearchRangeIsCountry()){
            true ->{
                jsonFilters.addPref(patchPath = "search_by_country", FilterBool(dealBreaker = false, value = true))
                jsonFilters.addPref(patchPath = "distance_off", FilterBool(dealBreaker = false, value = false))
            }
            false ->{
                jsonFilters.addPref(patchPath = "pref_search_radius", FilterInt(dealBreaker = false, value = 300))
                jsonFilters.addPref(patchPath = "search_by_country", FilterBool(dealBreaker = false, value = false))
                jsonFilters.addPref(patchPath = "distance_off", FilterBool(dealBreaker = false, value = false))
            }
        }
        return jsonFilters
    }

    // endregion

    // region Enable / Disable methods

    fun enableForward() {
        addForwardEnabled(true)
    }

    fun disableForward() {
        addForwardEnabled(false)
    }

    fun setOnForwardCompletionHandler(completionHandler: () -> Unit) {
        // Only the most recent handler is kept; earlier ones are dropped.
        forwardButtonCompletionHandler = completionHandler
    }

    override fun setTitle(titleId: Int)
    {
        // The DataCollectionHelper entry point for titles forwards into the title state, so helper
        // callers and direct callers share one value.
        addTitle(titleId)
    }

    override fun setIcon(id: Int)
    {
        addIcon(id)
    }

    /**
     * Public wrapper for the private setter. It shares its name with the LiveData property further
     * down; Kotlin tells them apart by call syntax versus property access.
     */
    override fun onNewUserFlowFinish() {
        addOnNewUserFlowFinish(true)
    }

    fun hideHeader() {
        addHeaderIsVisible(false)
    }

    fun showHeader() {
        addHeaderIsVisible(true)
    }

    fun hideProgressBar() {
        addProgressIsVisible(false)
    }

    fun showProgressBar() {
        addProgressIsVisible(true)
    }

    override fun showLoader() {
        // Posted at the start of most text and media steps in navTo; nothing in this class hides
        // the loader again, so that is left to callers.
        addLoaderIsVisible(true)
    }

    override fun hideLoader() {
        addLoaderIsVisible(false)
    }

    override fun onError(title: String?, messageId: Int, errorCode: String?, errorMessage: String?) {
        // Packs the four fields into an Error and posts it. A later error replaces an earlier one
        // that has not yet been shown.
        addError(
            Error(
                title,
                messageId,
                errorCode,
                errorMessage
            )
        )
    }

    /**
     * Jumps straight to the first screen with this data type. If no screen matches, currentScreen
     * becomes null, currentIndex keeps its old value and nothing navigates, although the back
     * button state has already changed.
     */
    fun handleDestination(dataType: AdvancedFilteringDataTypes) {
        if (dataType != AdvancedFilteringDataTypes.FIRST_NAME) {
            showBackButton()
        } else {
            hideBackButton()
        }

        currentScreen = config.onboardingScreens.firstOrNull { it.dataType == dataType }
        currentScreen?.let { screen ->
            currentIndex = config.onboardingScreens.indexOf(screen)
            navTo(dataType, screen, isContinuing = true)
        }
    }

    // endregion

    // region Direct set methods

    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    /**
     * Each block below pairs one Compose MutableState with a LiveData that always carries that
     * same object. The setter first changes the state, so composables already holding it
     * recompose, then postValue republishes the same instance so LiveData observers are notified
     * too. postValue works from any thread, and because the instance never changes, observers
     * always read the latest value. Before the first add... call the LiveData has no value.
     */
    private val dialogItemImpl: MutableState<AlertDialog?> = mutableStateOf(null)
    val dialog: LiveData<MutableState<AlertDialog?>> get() = dialogItem
    fun addDialog(item: AlertDialog?) {
        // Passing null clears the dialog for readers of the state.
        dialogItemImpl.value = item
        this.dialogItem.postValue(dialogItemImpl)
    }

    private val onClickActionItem = MutableLiveData<MutableState<ComposeActions?>>()
    private val onClickActionItemImpl: MutableState<ComposeActions?> = mutableStateOf(null)
    val onClickAction: LiveData<MutableState<ComposeActions?>> get() = onClickActionItem
    fun addAction(item: ComposeActions?) {
        // mutableStateOf compares values structurally. Posting GET_LOCATION twice in a row leaves
        // state readers unchanged the second time, but LiveData observers are notified again by
        // postValue.
        onClickActionItemImpl.value = item
        this.onClickActionItem.postValue(onClickActionItemImpl)
    }

    private val errorItem = MutableLiveData<MutableState<Error?>>()
    private val errorItemImpl: MutableState<Error?> = mutableStateOf(null)
    val error: LiveData<MutableState<Error?>> get() = errorItem
    fun addError(item: Error?) {
        errorItemImpl.value = item
        this.errorItem.postValue(errorItemImpl)
    }

    private val selectedInterestCountItem = MutableLiveData<MutableState<Int>>()
    /**
     * MutableIntState is a MutableState<Int>, so this stores ints without boxing and still fits
     * the LiveData's declared type.
     */
    private val selectedInterestCountItemImpl: MutableIntState = mutableIntStateOf(0)
    val selectedInterestCount: LiveData<MutableState<Int>> get() = selectedInterestCountItem
    fun addSelectedInterestCount(item: Int) {
        selectedInterestCountItemImpl.value = item
        this.selectedInterestCountItem.postValue(selectedInterestCountItemImpl)
    }

    private val promptCountItem = MutableLiveData<MutableState<Int>>()
    /**
     * Same int-specialized pattern as the interest count.
     */
    private val promptCountItemImpl: MutableIntState = mutableIntStateOf(0)
    val promptCount: LiveData<MutableState<Int>> get() = promptCountItem
    fun addPromptCount(item: Int) {
        promptCountItemImpl.value = item
        this.promptCountItem.postValue(promptCountItemImpl)
    }

    private val scrimIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts hidden; toggled through setScrimVisibility.
     */
    private val scrimIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val scrimIsVisible: LiveData<MutableState<Boolean>> get() = scrimIsVisibleItem
    fun addScrimIsVisible(item: Boolean) {
        scrimIsVisibleItemImpl.value = item
        this.scrimIsVisibleItem.postValue(scrimIsVisibleItemImpl)
    }

    private val progressIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val progressIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val progressIsVisible: LiveData<MutableState<Boolean>> get() = progressIsVisibleItem
    fun addProgressIsVisible(item: Boolean) {
        progressIsVisibleItemImpl.value = item
        this.progressIsVisibleItem.postValue(progressIsVisibleItemImpl)
    }

    private val progressItem = MutableLiveData<MutableState<Int>>()
    /**
     * Uses a plain boxed MutableState<Int>, unlike the two int-specialized counters above.
     */
    private val progressItemImpl: MutableState<Int> = mutableStateOf(0)
    val progress: LiveData<MutableState<Int>> get() = progressItem
    fun addProgress(item: Int) {
        progressItemImpl.value = item
        this.progressItem.postValue(progressItemImpl)
    }

    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts hidden; showLoader and hideLoader are the DataCollectionHelper paths into this.
     */
    private val loaderIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val loaderIsVisible: LiveData<MutableState<Boolean>> get() = loaderIsVisibleItem
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        this.loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    private val headerIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts visible; hideHeader and showHeader toggle it.
     */
    private val headerIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(true)
    val headerIsVisible: LiveData<MutableState<Boolean>> get() = headerIsVisibleItem
    fun addHeaderIsVisible(item: Boolean) {
        headerIsVisibleItemImpl.value = item
        this.headerIsVisibleItem.postValue(headerIsVisibleItemImpl)
    }

    private val forwardEnabledItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts enabled; disableContinueButton turns it off for required screens.
     */
    private val forwardEnabledItemImpl: MutableState<Boolean> = mutableStateOf(true)
    val forwardEnabled: LiveData<MutableState<Boolean>> get() = forwardEnabledItem
    fun addForwardEnabled(item: Boolean) {
        forwardEnabledItemImpl.value = item
        this.forwardEnabledItem.postValue(forwardEnabledItemImpl)
    }

    private val continueButtonEnabledItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts enabled; enableContinueButton and disableContinueButton toggle it.
     */
    private val continueButtonEnabledItemImpl: MutableState<Boolean> = mutableStateOf(true)
    val continueButtonEnabled: LiveData<MutableState<Boolean>> get() = continueButtonEnabledItem
    fun addContinueButtonEnabled(item: Boolean) {
        continueButtonEnabledItemImpl.value = item
        this.continueButtonEnabledItem.postValue(continueButtonEnabledItemImpl)
    }

    private val continueButtonIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts visible. Nothing in this class hides it, so only outside callers change it.
     */
    private val continueButtonIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(true)
    val continueButtonIsVisible: LiveData<MutableState<Boolean>> get() = continueButtonIsVisibleItem
    override fun addContinueButtonVisible(item: Boolean) {
        continueButtonIsVisibleItemImpl.value = item
        this.continueButtonIsVisibleItem.postValue(continueButtonIsVisibleItemImpl)
    }

    private val skipButtonEnabledItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts enabled; set again on every enableContinueButton and disableContinueButton call.
     */
    private val skipButtonEnabledItemImpl: MutableState<Boolean> = mutableStateOf(true)
    val skipButtonEnabled: LiveData<MutableState<Boolean>> get() = skipButtonEnabledItem
    fun addSkipButtonEnabled(item: Boolean) {
        skipButtonEnabledItemImpl.value = item
        this.skipButtonEnabledItem.postValue(skipButtonEnabledItemImpl)
    }

    private val skipButtonVisibilityItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts visible; set together with skipButtonEnabled by both continue-button methods.
     */
    private val skipButtonVisibilityItemImpl: MutableState<Boolean> = mutableStateOf(true)
    val skipButtonIsVisible: LiveData<MutableState<Boolean>> get() = skipButtonVisibilityItem
    fun addSkipButtonVisible(item: Boolean) {
        skipButtonVisibilityItemImpl.value = item
        this.skipButtonVisibilityItem.postValue(skipButtonVisibilityItemImpl)
    }

    private val backButtonIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts hidden, so back stays hidden until the first forward step or a jump to a screen other
     * than first name.
     */
    private val backButtonIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val backButtonIsVisible: LiveData<MutableState<Boolean>> get() = backButtonIsVisibleItem
    fun addBackButtonVisible(item: Boolean) {
        backButtonIsVisibleItemImpl.value = item
        this.backButtonIsVisibleItem.postValue(backButtonIsVisibleItemImpl)
    }

    private val onNewUserFlowFinishItem = MutableLiveData<MutableState<Boolean>>()
    private val onNewUserFlowFinishItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val onNewUserFlowFinish: LiveData<MutableState<Boolean>> get() = onNewUserFlowFinishItem
    /**
     * Private, so callers can only post true through onNewUserFlowFinish().
     */
    private fun addOnNewUserFlowFinish(item: Boolean) {
        onNewUserFlowFinishItemImpl.value = item
        this.onNewUserFlowFinishItem.postValue(onNewUserFlowFinishItemImpl)
    }

    private val makeUserCallItem = MutableLiveData<MutableState<Boolean>>()
    private val makeUserCallItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val makeUserCall: LiveData<MutableState<Boolean>> get() = makeUserCallItem
    /**
     * Set to true by navTo after every navigation attempt; nothing here sets it back to false.
     */
    fun addMakeUserCall(item: Boolean) {
        makeUserCallItemImpl.value = item
        this.makeUserCallItem.postValue(makeUserCallItemImpl)
    }

    private val changeSoftInputModeToAdjustPanItem = MutableLiveData<MutableState<Boolean>>()
    private val changeSoftInputModeToAdjustPanItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val changeSoftInputModeToAdjustPan: LiveData<MutableState<Boolean>> get() = changeSoftInputModeToAdjustPanItem
    /**
     * The adjust-pan and adjust-resize flags are separate states, so callers have to clear the one
     * they no longer want.
     */
    override fun addChangeSoftInputModeToAdjustPan(item: Boolean) {
        changeSoftInputModeToAdjustPanItemImpl.value = item
        this.changeSoftInputModeToAdjustPanItem.postValue(changeSoftInputModeToAdjustPanItemImpl)
    }

    private val changeSoftInputModeToAdjustResizeItem = MutableLiveData<MutableState<Boolean>>()
    private val changeSoftInputModeToAdjustResizeItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val changeSoftInputModeToAdjustResize: LiveData<MutableState<Boolean>> get() = changeSoftInputModeToAdjustResizeItem
    override fun addChangeSoftInputModeToAdjustResize(item: Boolean) {
        changeSoftInputModeToAdjustResizeItemImpl.value = item
        this.changeSoftInputModeToAdjustResizeItem.postValue(changeSoftInputModeToAdjustResizeItemImpl)
    }

    private val titleItem = MutableLiveData<MutableState<Int>>()
    /**
     * Type is inferred from the Int argument as MutableState<Int>; it holds the id passed to
     * setTitle.
     */
    private val titleItemImpl = mutableStateOf(-1)
    val title: LiveData<MutableState<Int>> get() = titleItem
    fun addTitle(item: Int) {
        titleItemImpl.value = item
        this.titleItem.postValue(titleItemImpl)
    }

    private val iconItem = MutableLiveData<MutableState<Int>>()
    /**
     * Holds the id passed to setIcon; inferred like the title state.
     */
    private val iconItemImpl = mutableStateOf(-1)
    val icon: LiveData<MutableState<Int>> get() = iconItem
    fun addIcon(item: Int) {
        iconItemImpl.value = item
        this.iconItem.postValue(iconItemImpl)
    }

    private val countItem = MutableLiveData<MutableState<String>>()
    /**
     * Starts as an empty string until addCount supplies text.
     */
    private val countItemImpl = mutableStateOf("")
    val count: LiveData<MutableState<String>> get() = countItem
    fun addCount(item: String) {
        countItemImpl.value = item
        this.countItem.postValue(countItemImpl)
    }

    // endregion
}
