/*
 * Runs the onboarding flow as a Compose screen inside a FragmentActivity, with an injected
 * presenter that drives progress, dialogs and navigation through the OnboardingMainPresenter.View
 * callbacks. onCreate injects, sets the Compose content and then calls setup, which obtains every
 * view model from this activity's ViewModelProvider and starts loading the user and premium state.
 * HandleLaunchedEffects turns one-shot events from OnboardingViewModel into calls on top-level
 * handlers, and also maps the "destination" intent extra to a starting screen. Legacy fragments
 * are swapped through getCommitFunction, which keeps one saved state per container id so a
 * fragment can resume where it left off.
 */
package com.prilaren.onboarding

import android.content.SharedPreferences
import android.os.Bundle
import android.util.SparseArray
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.prilaren.R
import com.prilaren.areNotificationsEnabled
import com.prilaren.composables.AppPreview
import com.prilaren.dataobjects.Prompt
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.destinations.AboutYouScreenDestination
import com.prilaren.destinations.UploadPhotoScreenDestination
import com.prilaren.editProfile.editPrompts.EditPromptsFragment
import com.prilaren.editProfile.interests.InterestsFragment
import com.prilaren.editProfile.uploadPhoto.UploadPhotoFragment
import com.prilaren.editProfile.verifyIdentity.VerifyIdentityFragment
import com.prilaren.editProfile.verifyIdentity.VerifyIdentityViewModel
import com.prilaren.editProfile.verifyIdentity.screens.VerifyAIViewModel
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.ftInToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.newMain.NewMainActivity
import com.prilaren.mediaPreview.MediaPreviewFragment
import com.prilaren.onboarding.birthdate.BirthdateViewModel
import com.prilaren.newOnboardingV2.editText.EditTextViewModel
import com.prilaren.newOnboardingV2.height.HeightViewModel
import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.onboarding.mutualUpPromotion.MutualUpPromotionActivity
import com.prilaren.newOnboardingV2.slider.SliderViewModel
import com.prilaren.heightToImperialAndMetricString
import com.prilaren.service.LocationHandler
import com.prilaren.viewProfile.ViewProfileFragment
import com.ramcosta.composedestinations.navigation.navigate
import dagger.android.AndroidInjection
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class OnboardingMainActivity : FragmentActivity(), OnboardingMainPresenter.View {

    /**
     * Container id of the fragment most recently shown through getCommitFunction;
     * saveAndRetrieveFragment reads it to save the outgoing fragment's state, then replaces it
     * with the incoming id.
     */
    private var currentSelectItemId = 0
    @Inject lateinit var presenter: OnboardingMainPresenter
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var melviNiaHandler: MelviNiaHandler
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject lateinit var premiumHandler: PremiumHandler
    @Inject lateinit var config: OnboardingConfig

    private lateinit var verifyIdentityViewModel: VerifyIdentityViewModel
    private lateinit var verifyAIViewModel: VerifyAIViewModel
    lateinit var editTextViewModel: EditTextViewModel
    lateinit var selectableListViewModel: SelectableListViewModel
    lateinit var birthdateViewModel: BirthdateViewModel
    lateinit var sliderViewModel: SliderViewModel
    lateinit var heightViewModel: HeightViewModel
    lateinit var onboardingViewModel: OnboardingViewModel
    var composeNavController: NavHostController? = null
    lateinit var user: SimpleUser


    /**
     * Read lazily from the launching intent; a missing extra becomes the empty string, which falls
     * into the else branch of the destination mapping, so nothing is jumped to.
     */
    private val destination by lazy {
        intent.getStringExtra("destination") ?: ""
    }
    var uploadPhotoFragment: UploadPhotoFragment? = null
    var viewProfileFragment: ViewProfileFragment? = null
    var editPromptsFragment: EditPromptsFragment? = null
    var verifyIdentityFragment: VerifyIdentityFragment? = null
    var interestsFragment: InterestsFragment? = null
    var mediaPreviewFragment: MediaPreviewFragment? = null

    /**
     * Holds one Fragment.SavedState per container id, so leaving a container and coming back
     * restores the fragment's earlier state; entries stay until the activity is gone.
     */
    private val savedStateSparseArray = SparseArray<Fragment.SavedState>()

    companion object {
        const val SAVED_STATE_CONTAINER_KEY = "ContainerKey"
        const val SAVED_STATE_CURRENT_TAB_KEY = "CurrentTabKey"
        // Lives in the companion, so the list is shared by every instance of this activity in the
        // process and survives a recreation; it is written only by handleGetPromptsSuccess.
        var questions: List<Prompt>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before anything in
        // the lifecycle can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setLightStatusBar(this)
        setNavBarLight(this)
        setContent {
            Preview()

        }
        // setup assigns the lateinit view models that the composition reads; the Compose content
        // is only composed once its view is attached, after onCreate returns, so these fields are
        // set by the time HandleLaunchedEffects first runs.
        setup()
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier
                    .fillMaxSize(),
                color = AppTheme.colors.background,
            ) {
                PreviewContent(this@OnboardingMainActivity).Content()
            }
        }
    }

    @Composable
    internal fun HandleLaunchedEffects() {
        // Each LiveData holds an event wrapper whose inner value is unwrapped here; let also runs
        // on null, so the effect still launches on the first pass and the handler can receive
        // null. The effect restarts only when the key changes, so the same value emitted twice in
        // a row does not fire a second time.
        onboardingViewModel.error.observeAsState().value?.value.let {
            LaunchedEffect(key1 = it) {
                handleError(it, this@OnboardingMainActivity)
            }
        }

        onboardingViewModel.selectedInterestCount.observeAsState().value?.value.let {
            LaunchedEffect(key1 = it) {
                applyInterestsCount(it, this@OnboardingMainActivity)
            }
        }

        onboardingViewModel.promptCount.observeAsState().value?.value.let {
            LaunchedEffect(key1 = it) {
                applyPromptsCount(it, this@OnboardingMainActivity)
            }
        }

        // The State object itself is passed, not the unwrapped value, so the handler reads
        // whatever is current when the coroutine runs; the key still uses the inner value to
        // decide when to relaunch.
        val onNewUserFlowFinishState = onboardingViewModel.onNewUserFlowFinish.observeAsState()
        LaunchedEffect(key1 = onNewUserFlowFinishState.value?.value) {
            handleNewUserFinish(onNewUserFlowFinishState, this@OnboardingMainActivity)
        }

        val makeUserCallState = onboardingViewModel.makeUserCall.observeAsState()
        LaunchedEffect(key1 = makeUserCallState.value?.value) {
            handleMakeUserCall(makeUserCallState, this@OnboardingMainActivity)
        }

        // The two soft-input events let the view model switch the window between pan and resize
        // for particular screens; setup starts the window in resize mode.
        val adjustPanState = onboardingViewModel.changeSoftInputModeToAdjustPan.observeAsState()
        LaunchedEffect(key1 = adjustPanState.value?.value) {
            handleAdjustPan(adjustPanState, this@OnboardingMainActivity)
        }

        val adjustResizeState = onboardingViewModel.changeSoftInputModeToAdjustResize.observeAsState()
        LaunchedEffect(key1 = adjustResizeState.value?.value) {
            handleAdjustResize(adjustResizeState, this@OnboardingMainActivity)
        }

        // Keyed on Unit, so this runs once when the composable enters the composition, not on
        // every recomposition. For example, an extra of "height" sends the flow straight to
        // AdvancedFilteringDataTypes.HEIGHT; unknown strings are ignored.
        LaunchedEffect(Unit) {
            when(destination) {
                "has_children" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.HAS_CHILDREN)
                }
                "about_you" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.ABOUT_ME)
                }
                "gender" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.GENDER)
                }
                "height" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.HEIGHT)
                }
                "verify" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.VERIFY_IDENTITY)
                }
                "first_name" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.FIRST_NAME)
                }
                "email" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.EMAIL)
                }
                "photo" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.PHOTO)
                }
                "birth_date" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.BIRTHDATE)
                }
                "church_activity" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.CHURCH_ACTIVITY)
                }
                "relationship_plans" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.RELATIONSHIP_PLANS)
                }
                "location" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.LOCATION)
                }
                "last_name" -> {
                    onboardingViewModel.handleDestination(AdvancedFilteringDataTypes.LAST_NAME)
                }
                else -> {}
            }
        }

        // Click actions from the composables arrive as events, the same way as the effects above.
        onboardingViewModel.onClickAction.observeAsState().value?.value.let {
            LaunchedEffect(key1 = it) {
                handleOnClickAction(it, this@OnboardingMainActivity)
            }
        }


    }

    /**
     * Only a new or unchanged location refreshes the stored location and the filters; any other
     * status from the callback is ignored, so nothing is updated when the lookup fails.
     */
    internal fun getLocation() {
        LocationHandler(
        ).getAddress(this) { status ->
            if (status is LocationHandler.LocationStatus.NewLocation || status is LocationHandler.LocationStatus.SameLocation) {
                onboardingViewModel.updateLocation()
                onboardingViewModel.updateFilters()
            }
        }
    }

    // Action Functions
    private fun setup() {
        // Resize is the default so the layout shrinks above the keyboard; the adjust-pan event can
        // change this later.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // All view models are scoped to this activity, so hosted fragments and composables that
        // ask the same provider get the same instances.
        verifyIdentityViewModel = ViewModelProvider(this).get(VerifyIdentityViewModel::class.java)
        editTextViewModel = ViewModelProvider(this).get(EditTextViewModel::class.java)
        selectableListViewModel = ViewModelProvider(this).get(SelectableListViewModel::class.java)
        birthdateViewModel = ViewModelProvider(this).get(BirthdateViewModel::class.java)
        sliderViewModel = ViewModelProvider(this).get(SliderViewModel::class.java)
        heightViewModel = ViewModelProvider(this).get(HeightViewModel::class.java)
        onboardingViewModel = ViewModelProvider(this).get(OnboardingViewModel::class.java)
        verifyAIViewModel = ViewModelProvider(this).get(VerifyAIViewModel::class.java)
        // Age text and header are made visible before any data arrives, and the loader plus
        // progress bar stay up until the presenter and view models fill in the screens.
        birthdateViewModel.addAgeIsVisible(true)

        onboardingViewModel.showLoader()
        onboardingViewModel.addHeaderIsVisible(true)
        onboardingViewModel.showProgressBar()

        // The user is loaded asynchronously and assigned only in the callback, so user may still
        // be uninitialised for a while; getSupportModal checks for that before using it.
        simpleUserHandler.getUser(
            presenter.userId
        ) {
            user = it
        }

        premiumHandler.getPremium()
    }

    /**
     * Returns a commit step for the caller to run with its own transaction and container id. The
     * saved state of the target container is applied before replace adds the fragment, because
     * setInitialSavedState only takes effect on a fragment that has not yet been added.
     */
    internal fun getCommitFunction(fragment: Fragment, tag: String): (FragmentTransaction, Int) -> Unit {
        return { it, i ->
            saveAndRetrieveFragment(
                supportFragmentManager,
                i,
                fragment
            )
            it.replace(i, fragment, tag)
        }

    }

    /**
     * For example, if container 10 is showing and tabId is 20, the fragment in 10 has its state
     * saved under key 10, currentSelectItemId becomes 20, and the new fragment starts from the
     * state stored under 20, or from none if 20 was never shown.
     */
    private fun saveAndRetrieveFragment(supportFragmentManager: FragmentManager, tabId: Int, fragment: Fragment) {
        val currentFragment = supportFragmentManager.findFragmentById(currentSelectItemId)

        if (currentFragment != null) {
            val savedState = supportFragmentManager.saveFragmentInstanceState(currentFragment)
            savedStateSparseArray.put(currentSelectItemId, savedState)
        }

        currentSelectItemId = tabId

        fragment.setInitialSavedState(savedStateSparseArray.get(tabId))
    }

    /**
     * The isInitialized guard covers a back event before setup has run. On the photo screen, back
     * moves only when the upload fragment allows it; if that fragment is null the comparison is
     * false and nothing happens.
     */
    internal fun onViewModelBack() {
        if (::onboardingViewModel.isInitialized) onboardingViewModel.let {
            if(it.currentScreen == com.prilaren.dataobjects.advancedFiltering.photoScreen) {
                if(uploadPhotoFragment?.canBackPress() == true) {
                    it.onBack()
                }
            } else {
                it.onBack()
            }
        }
    }

    /**
     * Bar colours are reapplied on every resume, and the verify flag and view model data are
     * refreshed, so changes made in other screens show up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        setLightStatusBar(this)
        setNavBarLight(this)

        setVerifyRequestSent()
        onboardingViewModel.setData(this)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        // The premium handler is stopped together with the presenter, so both stop their work
        // whenever the activity is no longer visible.
        premiumHandler.onStop()
    }

    /**
     * Each fragment this activity kept a reference to is removed before super.onDestroy.
     * commitAllowingStateLoss is used because state has usually been saved by this point, and a
     * plain commit would throw IllegalStateException.
     */
    override fun onDestroy() {
        presenter.onDestroy()

        uploadPhotoFragment?.let { uploadPhotoFragment ->
            val fragment = supportFragmentManager.findFragmentById(uploadPhotoFragment.id)
            if(fragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        viewProfileFragment?.let { viewProfileFragment ->
            val fragment = supportFragmentManager.findFragmentById(viewProfileFragment.id)
            if(fragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        editPromptsFragment?.let { editPromptsFragment ->
            val fragment = supportFragmentManager.findFragmentById(editPromptsFragment.id)
            if(fragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        verifyIdentityFragment?.let { verifyFragment ->
            val fragment = supportFragmentManager.findFragmentById(verifyFragment.id)
            if(fragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        interestsFragment?.let { interestsFragment ->
            val fragment = supportFragmentManager.findFragmentById(interestsFragment.id)
            if(fragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        mediaPreviewFragment?.let { mediaPreviewFragment ->
            val fragment = supportFragmentManager.findFragmentById(mediaPreviewFragment.id)
            if(fragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
        super.onDestroy()
    }

    /**
     * Shows the loader first; the presenter's checkGetStream then finishes the flow, ending in a
     * navigation callback or a dialog through updateState.
     */
    internal fun onNewUserFlowFinish() {
        onboardingViewModel.showLoader()
        presenter.checkGetStream()
    }

    /**
     * super is never called, so system back never finishes this activity; if there is no
     * NavController or no current destination, back does nothing.
     */
    override fun onBackPressed() {
        composeNavController?.let { nc ->
            nc.currentDestination?.let { currentDestination ->
                if(currentDestination.route?.contains("view_profile") == true) {
                    // On the profile preview, back returns to the screen recorded in
                    // currentViewProfileBackScreenString; any value other than "photos" or
                    // "about_you" leaves the route unchanged, but the header is still shown again.
                    val previousScreen = onboardingViewModel.currentViewProfileBackScreenString
                    when(previousScreen) {
                        "photos" -> {
                            nc.navigate(UploadPhotoScreenDestination.route)
                        }
                        "about_you" -> {
                            nc.navigate(AboutYouScreenDestination.route)
                        }
                    }
                    onboardingViewModel.showHeader()
                } else {
                    // The let block returns Unit, not null, so the elvis branch runs only when no
                    // upload fragment exists; when one exists, back is allowed only if it says it
                    // can go back.
                    uploadPhotoFragment?.let {
                        if(it.canBackPress()) {
                            onboardingViewModel.onBack()
                        }
                    } ?: onboardingViewModel.onBack()
                }
            }

        }

    }

    override fun finish() {
        super.finish()
    }

    /**
     * The dialog is built either way but shown only while the activity is running and not
     * finishing, which avoids attaching a window to a dying activity.
     */
    private fun showAlertDialog(model: AlertDialog) {
        val dialogBuilder = getAlertDialogBuilder(this, model)
        if(!isFinishing && isRunning(this)) {
            showAlertDialogWithDefaultInsets(dialogBuilder)
        }
    }

    //view callbacks
    override fun updateState(state: OnboardingMainPresenter.State) = runOnUiThread {
        onboardingViewModel.addProgress(state.progress)
        if(state.dialog is AlertDialog) {
            showAlertDialog(state.dialog)
        }
    }

    /**
     * The original intent is passed on so the next activity receives the extras this one was
     * started with.
     */
    override fun navToMain() {
        NewMainActivity.startFirstTimeUserFlow(this, intent)
    }

    override fun navToMutualUpPromotion() {
        MutualUpPromotionActivity.start(this, intent)
    }

    override fun hideBackNav() {

    }

    /**
     * Uses the app-level helper, while pushNotificationPermissionGranted below asks
     * NotificationManagerCompat directly; the presenter can query each one separately.
     */
    override val notificationsEnabled: Boolean get() =
            areNotificationsEnabled(this)

    override fun pushNotificationPermissionGranted(): Boolean =
        NotificationManagerCompat.from(this).areNotificationsEnabled()

    /**
     * The flag is true when the presenter already knows a request was sent; otherwise it comes
     * from the verify view model's latest event, and a missing event counts as false.
     */
    override fun setVerifyRequestSent() {
        onboardingViewModel.verifyRequestSent = (
            if(presenter.verifyRequestAlreadySent) {
                true
            } else {
                verifyIdentityViewModel.getVerifyRequestAlreadySent().value?.value == true
            }
        )
    }

    /**
     * Runs on the UI thread because the presenter may call it from elsewhere. The age string is
     * set only when an age is given, while the birth date is passed through even when null.
     */
    override fun setUserDataToViewModels(date: Date?, age: Int?, heightIn: FilterableInt?) {
        runOnUiThread {
            birthdateViewModel.addBirthdate(date)

            if (age != null) {
                birthdateViewModel.addAgeString(getString(R.string.birthdate_years_old, age.toString()))
            }

            // A null FilterableInt or a stored 0 both mean no height, and the screen shows the
            // default height string instead of a computed one.
            val height = heightIn?.value ?: 0
            if(height == 0) {
                heightViewModel.addHeightString(getString(R.string.five_foot_eight_inches))
            } else {
                // The stored value is in inches; it is split into feet and inches and converted to
                // centimetres, so the label shows both systems. Only this branch also calls
                // setHeightString, while the default branch calls addHeightString alone.
                val imperialHeight = inToFtIn(height)
                val feet = imperialHeight.first
                val inches = imperialHeight.second
                val cm = ftInToCm(feet, inches)

                val formattedHeight = heightToImperialAndMetricString(feet, inches, cm, presenter.res)

                heightViewModel.heightString = formattedHeight
                heightViewModel.addHeightString(formattedHeight)


            }
        }
    }

    /**
     * Logs the error details, then builds a support dialog. The placeholder user stands in while
     * the async load in setup has not finished.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog {
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")

        return getSupportDialog(
            supportReq = SupportRequest(
                messageId = messageId,
                context = this,
                dismissCallback = dismissCallback,
                melviNiaHandler = melviNiaHandler,
                user = if (::user.isInitialized) user else getEmptySimpleUser(),
                customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                fragManager = supportFragmentManager,
                isPremium = premiumHandler.isPremium(),
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        )
    }

    /**
     * Stored in the companion field so later screens can read the prompt list without fetching it
     * again.
     */
    override fun handleGetPromptsSuccess(promptList: List<Prompt>) {
        questions = promptList
    }

}
