/*
 * Drives a step-by-step onboarding flow over the ordered list config.onboardingScreens and
 * publishes the state of the shared chrome (header, progress, loader, back, skip, continue and
 * forward controls, title, icon, dialogs, errors) for the UI to observe. onContinue, onBack and
 * handleDestination move currentIndex and call navTo, which maps the screen's data type to a
 * destination route. navTo can also skip a screen by calling onContinue or onBack again, so one
 * user step may move several indices. Every add* setter writes a Compose MutableState and posts
 * that same state object through a LiveData, so observers always receive one stable holder per
 * property. Injection must fill pref and config before anything reads them, which the init block
 * ensures.
 */
package com.prilaren.newOnboardingV2

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.destinations.AboutYouScreenDestination
import com.prilaren.destinations.AdditionalInformationScreenDestination
import com.prilaren.destinations.BirthdateScreenDestination
import com.prilaren.destinations.EditTextScreenDestination
import com.prilaren.destinations.HeightScreenDestination
import com.prilaren.destinations.InterestsScreenDestination
import com.prilaren.destinations.PushNotificationScreenDestination
import com.prilaren.destinations.SelectableListScreenDestination
import com.prilaren.destinations.SliderScreenDestination
import com.prilaren.destinations.UploadPhotoScreenDestination
import com.prilaren.destinations.VerifyIdentityScreenDestination
import com.prilaren.di.Injection
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Error
import com.ramcosta.composedestinations.navigation.navigate
import javax.inject.Inject

class OnboardingViewModel : ViewModel(), OnboardingFlow {
    /**
     * Filled by Injection.inject in init; reading pref or config before that throws, since both
     * are lateinit.
     */
    @Inject
    lateinit var pref:SharedPreferences
    @Inject
    lateinit var config: OnboardingConfig
    /**
     * Read once at construction, so a later change to the stored flag does not alter LAST_NAME
     * routing, unlike is_google_auth, which navTo reads on every EMAIL visit.
     */
    private val isFirebaseAuth: Boolean
    /**
     * Position in config.onboardingScreens; moved by onContinue and onBack, and set directly by
     * handleDestination.
     */
    var currentIndex: Int = 0
    /**
     * When true, navTo skips the PUSH_NOTIFICATION screen in the direction of travel.
     */
    var notificationsAreEnabled: Boolean = false
    var currentScreen: ProfileScreen? = null
    var continueButtonCompletionHandler: (() -> Unit)? = null
    var skipButtonCompletionHandler: (() -> Unit)? = null
    /**
     * Called by onBack once for each backward step, including steps that navTo skips.
     */
    override var backButtonCompletionHandler: (() -> Unit)? = null
    var forwardButtonCompletionHandler: (() -> Unit)? = null
    /**
     * Every navigation goes through a safe call, so while this is null the index and chrome state
     * still change but no route is opened.
     */
    var navController: NavHostController? = null
    /**
     * When true, navTo skips the VERIFY_IDENTITY screen instead of opening it.
     */
    var verifyRequestSent = false
    override var currentMediaPreviewUrl = ""
    var currentViewProfileBackScreenString = ""
    init {
        // Must run before the next line, because pref is a lateinit field that only this call
        // assigns.
        Injection.inject(this)
        isFirebaseAuth = pref.getBoolean("is_firebase_auth", false)
    }

    fun finish(){}

    /**
     * Marks the current screen as having valid input: continue and forward become enabled, and
     * onForward becomes the forward handler.
     */
    override fun enableContinueButton(onForward: () -> Unit, enableSkip: Boolean) {
        addContinueButtonEnabled(true)
        // With enableSkip false, skip is only disabled and its visibility is left as it was; with
        // true, skip is both enabled and shown.
        if (enableSkip)
        {
            addSkipButtonEnabled( true)
            addSkipButtonVisible( true)
        }
        else {
            addSkipButtonEnabled(false)
        }
        // The handler is stored before forward is enabled, so the forward control never becomes
        // active while holding an older screen's handler.
        setOnForwardCompletionHandler { onForward() }
        enableForward()
    }


    /**
     * Marks the current screen as lacking valid input; whether the user can still move on depends
     * on screen.required.
     */
    override fun disableContinueButton(screen: ProfileScreen, onForward: () -> Unit) {
        addContinueButtonEnabled(false)
        // A required screen locks the user in: forward is disabled and skip is hidden and disabled
        // until enableContinueButton is called.
        if (screen.required) {
            disableForward()
            addSkipButtonVisible( false)
            addSkipButtonEnabled(false)
        }
        else {
            // An optional screen keeps forward usable and shows skip, so the user can pass it
            // without entering anything.
            addSkipButtonVisible( true)
            addSkipButtonEnabled( true)
            enableForward()
            setOnForwardCompletionHandler { onForward() }
        }
    }

    fun setScrimVisibility(visible: Boolean) {
        addScrimIsVisible(visible)
    }

    /**
     * Opens the destination for one screen. For some data types it instead steps once more in the
     * direction given by isContinuing, which re-enters navTo for the neighbouring screen.
     */
    private fun navTo(screenDataType: AdvancedFilteringDataTypes, screen: ProfileScreen, isContinuing: Boolean) {
        when (screenDataType) {
            AdvancedFilteringDataTypes.FIRST_NAME -> {
                // The loader is raised only for the text, photo, birthdate, height and about-me
                // screens; the other branches navigate without it.
                showLoader()
                navController?.navigate(EditTextScreenDestination(screen = screen).route)
            }
            AdvancedFilteringDataTypes.LAST_NAME -> {
                showLoader()
                // Without Firebase auth the last-name screen is passed over. With screens
                // [FIRST_NAME, LAST_NAME, EMAIL] and index 0, onContinue moves to 1, this branch
                // calls onContinue, and EMAIL at index 2 opens; going back from 2 lands on 1, then
                // on FIRST_NAME at 0.
                if (isFirebaseAuth) {
                    navController?.navigate(EditTextScreenDestination(screen = screen).route)
                }
                else {
                    if (isContinuing) {
                        onContinue()
                    }
                    else {
                        onBack()
                    }
                }
            }
            AdvancedFilteringDataTypes.EMAIL -> {
                showLoader()
                // With Google sign-in the email step is passed over in the direction of travel;
                // otherwise the text editor opens for it.
                if (pref.getBoolean("is_google_auth", false)) {
                    if (isContinuing) {
                        onContinue()
                    }
                    else {
                        onBack()
                    }
                }
                else {
                    navController?.navigate(EditTextScreenDestination(screen = screen).route)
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
            // All of these list-style types share one selectable-list destination and get the
            // ProfileScreen so it can show the right options.
            AdvancedFilteringDataTypes.DENOMINATION, AdvancedFilteringDataTypes.ALCOHOL, AdvancedFilteringDataTypes.SMOKE, AdvancedFilteringDataTypes.GENDER, AdvancedFilteringDataTypes.TEMPLE_RECOMMEND, AdvancedFilteringDataTypes.LANGUAGES, AdvancedFilteringDataTypes.MARITAL_HISTORY, AdvancedFilteringDataTypes.HAS_CHILDREN, AdvancedFilteringDataTypes.RELATIONSHIP_PLANS, AdvancedFilteringDataTypes.CHURCH_ACTIVITY, AdvancedFilteringDataTypes.RELOCATION, AdvancedFilteringDataTypes.WANTS_CHILDREN, AdvancedFilteringDataTypes.EDUCATION, AdvancedFilteringDataTypes.PETS, AdvancedFilteringDataTypes.FITNESS_LEVEL, AdvancedFilteringDataTypes.MISSION-> {
                navController?.navigate(SelectableListScreenDestination(screen = screen).route)
            }
            AdvancedFilteringDataTypes.ADDITIONAL_INFO -> {
                navController?.navigate(AdditionalInformationScreenDestination(screen = screen).route)
            }
            AdvancedFilteringDataTypes.VERIFY_IDENTITY -> {
                // Once a verification request has been sent, this step is passed over instead of
                // shown again.
                if (verifyRequestSent) {
                    if (isContinuing) {
                        onContinue()
                    }
                    else {
                        onBack()
                    }
                }
                else {
                    navController?.navigate(VerifyIdentityScreenDestination().route)
                }
            }
            AdvancedFilteringDataTypes.PUSH_NOTIFICATION -> {
                // The permission prompt appears only while notifications are off; otherwise the
                // step is passed over.
                if (!notificationsAreEnabled) {
                    navController?.navigate(PushNotificationScreenDestination().route)
                }
                else {
                    if (isContinuing) {
                        onContinue()
                    }
                    else {
                        onBack()
                    }
                }
            }
            AdvancedFilteringDataTypes.INTERESTS_TAGS -> {
                navController?.navigate(InterestsScreenDestination().route)
            }
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                navController?.navigate(SliderScreenDestination(screen = screen).route)
            }
            else -> {}
        }
        // Posted after every navTo call, including ones that recursed, so a chain of skipped
        // screens posts it more than once; nothing here sets it back to false.
        addMakeUserCall(true)
    }

    /**
     * Stepping back from index 0 keeps currentIndex at 0 and navigates nowhere.
     */
    fun onBack() {
        // Together with the doc comment above, the index can never go below 0 through this method.
        if (currentIndex <= 0) return
        currentIndex -= 1
        if (currentIndex >= 0) {
            currentScreen = config.onboardingScreens[currentIndex]
            currentScreen?.let {
                // The first-name screen hides the back button; onContinue shows it again on the
                // next forward step.
                if (it.dataType == AdvancedFilteringDataTypes.FIRST_NAME) {
                    hideBackButton()
                }
                navTo(it.dataType, it, false)
                // For a skip chain the innermost step's handler runs first, because navTo recurses
                // before this line is reached.
                backButtonCompletionHandler?.invoke()
            }
        }
    }

    /**
     * There is no clamp at the end. With 5 screens, continuing from index 4 leaves the
     * index at 5 with no navigation, and onBack from there returns to index 4.
     */
    override fun onContinue() {
        // The index rises before the bounds check, which is how it can end one past the last
        // screen.
        currentIndex += 1
        // With an empty screen list the range is 0..-1, so index 1 fails the check and nothing
        // happens.
        if (currentIndex in 0..(config.onboardingScreens.size - 1)) {
            currentScreen = config.onboardingScreens[currentIndex]
            currentScreen?.let {
                // Shown on every forward step, even when the target is FIRST_NAME, which onBack
                // and handleDestination would hide it for.
                showBackButton()
                navTo(it.dataType, it, true)
            }
        }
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

    fun enableForward() {
        addForwardEnabled(true)
    }

    fun disableForward(){
        addForwardEnabled(false)
    }

    /**
     * Replaces any earlier handler; only the latest one is kept.
     */
    fun setOnForwardCompletionHandler(completionHandler: () -> Unit) {
        forwardButtonCompletionHandler = completionHandler
    }

    /**
     * The id is stored as given; the observer decides how to resolve it.
     */
    override fun setTitle(titleId: Int) {
        addTitle(titleId)
    }

    override fun setIcon(id: Int) {
        addIcon(id)
    }

    /**
     * Posts true to onNewUserFlowFinish; no method here resets it to false.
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
        addLoaderIsVisible(true)
    }

    override fun hideLoader() {
        addLoaderIsVisible(false)
    }

    /**
     * Bundles the four values into one Error and posts it through the error LiveData.
     */
    override fun onError(title: String?, messageId: Int, errorCode: String?, errorMessage: String?) {
        addError(Error(title, messageId, errorCode, errorMessage))
    }

    /**
     * Jumps straight to the first screen whose data type matches, regardless of the current index,
     * and continues from there.
     */
    fun handleDestination(dataType: AdvancedFilteringDataTypes) {
        // The back button is updated before the lookup, so it changes even when no screen matches.
        if (dataType != AdvancedFilteringDataTypes.FIRST_NAME) {
            showBackButton()
        } else {
            hideBackButton()
        }
        // If no screen matches, currentScreen becomes null and currentIndex keeps its old value.
        currentScreen = config.onboardingScreens.find { it.dataType == dataType }
        currentScreen?.let { screen ->
            currentIndex = config.onboardingScreens.indexOf(screen)
            // Passed as continuing, so if the target is a skipped type the flow moves forward past
            // it.
            navTo(dataType, screen, true)
        }
    }

    /**
     * Each property below repeats this pair: a private LiveData and the single MutableState it
     * always carries. Observers get nothing until the first add call posts a value.
     */
    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)
    val dialog: LiveData<MutableState<AlertDialog?>>
        get() = dialogItem
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        // postValue may be called off the main thread; if several posts arrive before delivery
        // only one dispatch happens, but since the same state object is posted it already holds
        // the newest value.
        dialogItem.postValue(dialogItemImpl)
    }

    private val errorItem = MutableLiveData<MutableState<Error?>>()
    /**
     * Null means no error to show; addError(null) posts that clearing value.
     */
    private val errorItemImpl = mutableStateOf<Error?>(null)
    val error: LiveData<MutableState<Error?>>
        get() = errorItem
    fun addError(item: Error?) {
        errorItemImpl.value = item
        errorItem.postValue(errorItemImpl)
    }

    private val scrimIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts hidden; setScrimVisibility is the named entry point for changing it.
     */
    private val scrimIsVisibleItemImpl = mutableStateOf(false)
    val scrimIsVisible: LiveData<MutableState<Boolean>>
        get() = scrimIsVisibleItem
    fun addScrimIsVisible(item: Boolean) {
        scrimIsVisibleItemImpl.value = item
        scrimIsVisibleItem.postValue(scrimIsVisibleItemImpl)
    }

    private val progressIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val progressIsVisibleItemImpl = mutableStateOf(false)
    val progressIsVisible: LiveData<MutableState<Boolean>>
        get() = progressIsVisibleItem
    fun addProgressIsVisible(item: Boolean) {
        progressIsVisibleItemImpl.value = item
        progressIsVisibleItem.postValue(progressIsVisibleItemImpl)
    }

    private val progressItem = MutableLiveData<MutableState<Int>>()
    /**
     * Starts at 0 and changes only through addProgress, which this class itself never calls.
     */
    private val progressItemImpl = mutableStateOf(0)
    val progress: LiveData<MutableState<Int>>
        get() = progressItem
    fun addProgress(item: Int) {
        progressItemImpl.value = item
        progressItem.postValue(progressItemImpl)
    }

    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val loaderIsVisibleItemImpl = mutableStateOf(false)
    val loaderIsVisible: LiveData<MutableState<Boolean>>
        get() = loaderIsVisibleItem
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    private val headerIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts visible, unlike the scrim, loader and progress states, which start hidden.
     */
    private val headerIsVisibleItemImpl = mutableStateOf(true)
    val headerIsVisible: LiveData<MutableState<Boolean>>
        get() = headerIsVisibleItem
    fun addHeaderIsVisible(item: Boolean) {
        headerIsVisibleItemImpl.value = item
        headerIsVisibleItem.postValue(headerIsVisibleItemImpl)
    }

    private val forwardEnabledItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts enabled; enableForward, disableForward and both continue-button methods change it.
     */
    private val forwardEnabledItemImpl = mutableStateOf(true)
    val forwardEnabled: LiveData<MutableState<Boolean>>
        get() = forwardEnabledItem
    fun addForwardEnabled(item: Boolean) {
        forwardEnabledItemImpl.value = item
        forwardEnabledItem.postValue(forwardEnabledItemImpl)
    }

    private val continueButtonEnabledItem = MutableLiveData<MutableState<Boolean>>()
    private val continueButtonEnabledItemImpl = mutableStateOf(true)
    val continueButtonEnabled: LiveData<MutableState<Boolean>>
        get() = continueButtonEnabledItem
    fun addContinueButtonEnabled(item: Boolean) {
        continueButtonEnabledItemImpl.value = item
        continueButtonEnabledItem.postValue(continueButtonEnabledItemImpl)
    }

    private val continueButtonIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val continueButtonIsVisibleItemImpl = mutableStateOf(true)
    val continueButtonIsVisible: LiveData<MutableState<Boolean>>
        get() = continueButtonIsVisibleItem
    override fun addContinueButtonVisible(item: Boolean) {
        continueButtonIsVisibleItemImpl.value = item
        continueButtonIsVisibleItem.postValue(continueButtonIsVisibleItemImpl)
    }

    private val skipButtonEnabledItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Skip starts enabled and visible, so a screen that never calls enableContinueButton or
     * disableContinueButton shows skip by default.
     */
    private val skipButtonEnabledItemImpl = mutableStateOf(true)
    val skipButtonEnabled: LiveData<MutableState<Boolean>>
        get() = skipButtonEnabledItem
    fun addSkipButtonEnabled(item: Boolean) {
        skipButtonEnabledItemImpl.value = item
        skipButtonEnabledItem.postValue(skipButtonEnabledItemImpl)
    }

    private val skipButtonVisibilityItem = MutableLiveData<MutableState<Boolean>>()
    private val skipButtonVisibilityItemImpl = mutableStateOf(true)
    val skipButtonIsVisible: LiveData<MutableState<Boolean>>
        get() = skipButtonVisibilityItem
    fun addSkipButtonVisible(item: Boolean) {
        skipButtonVisibilityItemImpl.value = item
        skipButtonVisibilityItem.postValue(skipButtonVisibilityItemImpl)
    }

    private val backButtonIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts hidden; the first onContinue or handleDestination to a screen other than FIRST_NAME
     * shows it.
     */
    private val backButtonIsVisibleItemImpl = mutableStateOf(false)
    val backButtonIsVisible: LiveData<MutableState<Boolean>>
        get() = backButtonIsVisibleItem
    fun addBackButtonVisible(item: Boolean) {
        backButtonIsVisibleItemImpl.value = item
        backButtonIsVisibleItem.postValue(backButtonIsVisibleItemImpl)
    }

    private val onNewUserFlowFinishItem = MutableLiveData<MutableState<Boolean>>()
    private val onNewUserFlowFinishItemImpl = mutableStateOf(false)
    val onNewUserFlowFinish: LiveData<MutableState<Boolean>>
        get() = onNewUserFlowFinishItem
    /**
     * Private, so outside code reaches it only through onNewUserFlowFinish().
     */
    private fun addOnNewUserFlowFinish(item: Boolean) {
        onNewUserFlowFinishItemImpl.value = item
        onNewUserFlowFinishItem.postValue(onNewUserFlowFinishItemImpl)
    }

    private val makeUserCallItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts false; navTo sets it to true after each navigation attempt.
     */
    private val makeUserCallItemImpl = mutableStateOf(false)
    val makeUserCall: LiveData<MutableState<Boolean>>
        get() = makeUserCallItem
    fun addMakeUserCall(item: Boolean) {
        makeUserCallItemImpl.value = item
        makeUserCallItem.postValue(makeUserCallItemImpl)
    }

    /**
     * Pan and resize are held in separate states, so both can be true at once; each observer
     * handles its own flag.
     */
    private val changeSoftInputModeToAdjustPanItem = MutableLiveData<MutableState<Boolean>>()
    private val changeSoftInputModeToAdjustPanItemImpl = mutableStateOf(false)
    val changeSoftInputModeToAdjustPan: LiveData<MutableState<Boolean>>
        get() = changeSoftInputModeToAdjustPanItem
    override fun addChangeSoftInputModeToAdjustPan(item: Boolean) {
        changeSoftInputModeToAdjustPanItemImpl.value = item
        changeSoftInputModeToAdjustPanItem.postValue(changeSoftInputModeToAdjustPanItemImpl)
    }

    private val changeSoftInputModeToAdjustResizeItem = MutableLiveData<MutableState<Boolean>>()
    private val changeSoftInputModeToAdjustResizeItemImpl = mutableStateOf(false)
    val changeSoftInputModeToAdjustResize: LiveData<MutableState<Boolean>>
        get() = changeSoftInputModeToAdjustResizeItem
    override fun addChangeSoftInputModeToAdjustResize(item: Boolean) {
        changeSoftInputModeToAdjustResizeItemImpl.value = item
        changeSoftInputModeToAdjustResizeItem.postValue(changeSoftInputModeToAdjustResizeItemImpl)
    }

    private val titleItem = MutableLiveData<MutableState<Int>>()
    /**
     * Title and icon both start at -1 and keep it until setTitle or setIcon posts an id.
     */
    private val titleItemImpl = mutableStateOf(-1)
    val title: LiveData<MutableState<Int>>
        get() = titleItem
    fun addTitle(item: Int) {
        titleItemImpl.value = item
        titleItem.postValue(titleItemImpl)
    }

    private val iconItem = MutableLiveData<MutableState<Int>>()
    private val iconItemImpl = mutableStateOf(-1)
    val icon: LiveData<MutableState<Int>>
        get() = iconItem
    fun addIcon(item: Int) {
        iconItemImpl.value = item
        iconItem.postValue(iconItemImpl)
    }

    private val countItem = MutableLiveData<MutableState<String>>()
    /**
     * Starts as an empty string and is changed only through addCount.
     */
    private val countItemImpl = mutableStateOf("")
    val count: LiveData<MutableState<String>>
        get() = countItem
    fun addCount(item: String) {
        countItemImpl.value = item
        countItem.postValue(countItemImpl)
    }

}
