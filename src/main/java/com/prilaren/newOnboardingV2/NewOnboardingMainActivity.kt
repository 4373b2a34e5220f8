/*
 * Hosts the profile onboarding flow as a step-by-step walk through the ordered list in
 * config.onboardingScreens, with currentIndex and currentScreen marking the active step. A
 * remote-config flag chosen at construction picks one of two UIs: a data-binding layout with a
 * header and a Navigation-component host, or a Compose destinations host whose screens get the
 * activity's shared view models as dependencies. Forward and back movement goes through onContinue
 * and onBack, which step the index and call navTo; navTo may skip a step and recurse in the same
 * direction. The presenter feeds progress, dialogs and user data back through the View callbacks,
 * which update the header views (when bound) and the view models. onCreate must run before
 * anything else, because setup creates the view models that most other methods read.
 */
package com.prilaren.newOnboardingV2

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.content.SharedPreferences
import android.view.View
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import com.prilaren.NavGraphs
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.databinding.ActivityNewOnboardingMainBinding
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.ABOUT_ME
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.ADDITIONAL_INFO
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.ALCOHOL
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.BIRTHDATE
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.CHURCH_ACTIVITY
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.DENOMINATION
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.EDUCATION
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.EMAIL
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.FIRST_NAME
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.FITNESS_LEVEL
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.GENDER
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.HAS_CHILDREN
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.HEIGHT
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.INTERESTS_TAGS
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.LANGUAGES
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.LAST_NAME
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.MARITAL_HISTORY
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.MISSION
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.PETS
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.PHOTO
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.PUSH_NOTIFICATION
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.RELATIONSHIP_PLANS
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.RELOCATION
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.SMOKE
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.TEMPLE_RECOMMEND
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.VERIFY_IDENTITY
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.WANTS_CHILDREN
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.birthdateScreen
import com.prilaren.dataobjects.advancedFiltering.photoScreen
import com.prilaren.destinations.AboutYouScreenDestination
import com.prilaren.destinations.AdditionalInformationScreenDestination
import com.prilaren.destinations.BirthdateScreenDestination
import com.prilaren.destinations.EditTextScreenDestination
import com.prilaren.destinations.HeightScreenDestination
import com.prilaren.destinations.InterestsScreenDestination
import com.prilaren.destinations.MediaPreviewScreenDestination
import com.prilaren.destinations.PushNotificationScreenDestination
import com.prilaren.destinations.SelectableListScreenDestination
import com.prilaren.destinations.SliderScreenDestination
import com.prilaren.destinations.UploadPhotoScreenDestination
import com.prilaren.destinations.VerifyIdentityScreenDestination
import com.prilaren.destinations.ViewProfileScreenDestination
import com.prilaren.editVersion3.aboutYou.AboutYouFragment
import com.prilaren.editVersion3.interests.InterestsFragment
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityViewModel
import com.prilaren.editVersion3.verifyIdentity.screens.VerifyAIViewModel
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import com.prilaren.helper.mutualcommonandnetworking.utils.ftInToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.listOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setKeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.heightToImperialAndMetricString
import com.prilaren.mediaPreview.MediaPreviewFragment
import com.prilaren.models.Prompt
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.newMain.NewMainActivity
import com.prilaren.newOnboardingV2.birthdate.BirthdateScreen
import com.prilaren.newOnboardingV2.birthdate.BirthdateViewModel
import com.prilaren.newOnboardingV2.editText.EditTextViewModel
import com.prilaren.newOnboardingV2.height.HeightViewModel
import com.prilaren.newOnboardingV2.list.OnboardingListFragment
import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.newOnboardingV2.mutualUpPromotion.MutualUpPromotionActivity
import com.prilaren.newOnboardingV2.slider.SliderViewModel
import com.prilaren.viewProfile.ViewProfileFragment
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.rememberNavHostEngine
import dagger.android.AndroidInjection
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

@Suppress("ktlint:standard:property-naming", "ktlint:standard:no-empty-file")
class NewOnboardingMainActivity :
    FragmentActivity(),
    NewOnboardingMainPresenter.View,
    OnboardingInteractor,
    KeyboardVisibilityListener {
    /**
     * Set only in setup on the data-binding path, so in Compose mode it stays null and every navTo
     * navigation call does nothing.
     */
    private var navController: NavController? = null

    @Inject
    lateinit var presenter: NewOnboardingMainPresenter

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    /**
     * The fragment fields below are assigned outside this class; onDestroy removes whichever ones
     * are still attached, and the back handlers use uploadPhotoFragment as a gate.
     */
    var uploadPhotoFragment: UploadPhotoFragment? = null
    var aboutYouFragment: AboutYouFragment? = null
    var verifyIdentityFragment: VerifyIdentityFragment? = null
    /**
     * All view models come from ViewModelProvider(this) in setup, so they are scoped to this
     * activity and are the same instances handed to every Compose destination in
     * PreviewSurfaceContent.
     */
    private lateinit var verifyIdentityViewModel: VerifyIdentityViewModel
    lateinit var editTextViewModel: EditTextViewModel
    lateinit var selectableListViewModel: SelectableListViewModel
    lateinit var birthdateViewModel: BirthdateViewModel
    lateinit var sliderViewModel: SliderViewModel
    lateinit var heightViewModel: HeightViewModel
    lateinit var onboardingViewModel: OnboardingViewModel
    private lateinit var verifyAIViewModel: VerifyAIViewModel
    var viewProfileFragment: ViewProfileFragment? = null
    var interestsFragment: InterestsFragment? = null
    var mediaPreviewFragment: MediaPreviewFragment? = null
    /**
     * Container id whose fragment state was saved last; getCommitFunction uses it to save the
     * outgoing fragment before replacing it.
     */
    private var currentSelectItemId = 0
    /**
     * Set by setOnForwardCompletionHandler and run by the header's forward button; while it is
     * null, tapping forward does nothing.
     */
    private var forwardButtonCompletionHandler: (() -> Unit)? = null
    /**
     * Read once from the launch intent. A missing extra becomes "", which matches no case in
     * setup's when, so no step is opened directly.
     */
    internal val destination by lazy {
        intent.getStringExtra("destination") ?: ""
    }
    /**
     * Set through setCurrentViewProfileBackScreen; onBackPressed uses "photos" or "about_you" to
     * pick where back leads from View Profile on the data-binding path.
     */
    var currentViewProfileBack = ""
    /**
     * Saved fragment states keyed by container id; a lookup with no entry gives null, so that
     * fragment starts without restored state.
     */
    private var savedStateSparseArray = SparseArray<Fragment.SavedState>()
    /**
     * Only read by onBackPressed on the Compose path; while it is null, back presses do nothing in
     * that mode.
     */
    var composeNavController: NavHostController? = null

    @Inject
    lateinit var config: OnboardingConfig

    /**
     * Filled asynchronously by simpleUserHandler in setup; getSupportModal checks isInitialized
     * and uses an empty user if the load has not finished yet.
     */
    lateinit var user: SimpleUser
    /**
     * Position in config.onboardingScreens; onBack stops at 0 and onContinue lets it pass the last
     * index without navigating.
     */
    override var currentIndex: Int = 0
    override var currentScreen: ProfileScreen? = null

    /**
     * Evaluated once when the activity is constructed, so a config change takes effect only for a
     * new activity instance.
     */
    private val oldOnboardingEnabled = DynamicConfig.getBoolean("old_onboarding_enabled")

    @Suppress("ktlint:standard:property-naming")
    var binding: ActivityNewOnboardingMainBinding? = null

    /**
     * Injection runs before super.onCreate so the injected presenter, handlers and config are
     * ready by the time setup uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setLightStatusBar(this)
        setNavBarLight(this)
        // Exactly one UI is installed: the inflated layout when the flag is on, otherwise the
        // Compose tree. setup runs after either one, because findNavController needs the layout's
        // nav host.
        if (oldOnboardingEnabled) {
            binding =
                DataBindingUtil.setContentView<ActivityNewOnboardingMainBinding>(
                    this,
                    R.layout.activity_new_onboarding_main,
                )
        } else {
            setContent {
                Preview()
            }
        }
        setup()
    }

    /**
     * Wraps the onboarding content in the app's preview theme and a full-screen surface painted
     * with the theme's background colour.
     */
    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.background,
            ) {
                NewOnboardingPreviewContent(this@NewOnboardingMainActivity)
            }
        }
    }

    private fun setup() {
        // On API 30 and up the bound layout is drawn edge to edge, and the root gets fixed padding
        // of 50 px at the top and 70 px at the bottom so content clears the system bars.
        if (oldOnboardingEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            binding?.root?.setPadding(0, 50, 0, 70)
        }
        // Resizing the window for the soft keyboard lets onKeyboardVisibilityChanged react to the
        // shrunken layout.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )

        verifyIdentityViewModel =
            ViewModelProvider(this).get(VerifyIdentityViewModel::class.java)
        editTextViewModel =
            ViewModelProvider(this).get(EditTextViewModel::class.java)
        selectableListViewModel =
            ViewModelProvider(this).get(SelectableListViewModel::class.java)
        birthdateViewModel =
            ViewModelProvider(this).get(BirthdateViewModel::class.java)
        sliderViewModel =
            ViewModelProvider(this).get(SliderViewModel::class.java)
        heightViewModel =
            ViewModelProvider(this).get(HeightViewModel::class.java)
        onboardingViewModel =
            ViewModelProvider(this).get(OnboardingViewModel::class.java)
        verifyAIViewModel =
            ViewModelProvider(this).get(VerifyAIViewModel::class.java)

        // Initial view model state: age label shown, loader, header and progress bar visible until
        // the presenter's first updateState.
        birthdateViewModel.addAgeIsVisible(true)
        onboardingViewModel.showLoader()
        onboardingViewModel.addHeaderIsVisible(true)
        onboardingViewModel.showProgressBar()

        if (oldOnboardingEnabled) {
            // Deep-link style entry: each known destination string opens that step via
            // handleDestination; any other string leaves the flow on its default start.
            navController = findNavController(R.id.nav_host_fragment)

            when (destination) {
                "about_you" -> handleDestination(ABOUT_ME)
                "gender" -> handleDestination(GENDER)
                "height" -> handleDestination(HEIGHT)
                "verify" -> handleDestination(VERIFY_IDENTITY)
                "first_name" -> handleDestination(FIRST_NAME)
                "last_name" -> handleDestination(LAST_NAME)
                "photo" -> handleDestination(PHOTO)
                "birth_date" -> handleDestination(BIRTHDATE)
                "church_activity" -> handleDestination(CHURCH_ACTIVITY)
                "relationship_plans" -> handleDestination(RELATIONSHIP_PLANS)
                "email" -> handleDestination(EMAIL)
                "has_children" -> handleDestination(HAS_CHILDREN)
            }
        }

        // Header back button: on the photo step it only goes back when the photo fragment allows
        // it, so that fragment can first handle back itself.
        binding?.header?.backnav?.setOnClickListener {
            if (currentScreen == photoScreen) {
                val photoFragment = getPhotoFragment()

                if (photoFragment?.canBackPress() == true) {
                    onBack()
                }
            } else {
                onBack()
            }
        }

        binding?.header?.forward?.setOnClickListener {
            forwardButtonCompletionHandler?.invoke()
        }

        setKeyboardVisibilityListener(this, this)

        // Header height is set to 10% of the parent constraint height; onKeyboardVisibilityChanged
        // switches it between 10% and 15%.
        val root = binding?.header?.root
        val layoutParams = root?.layoutParams
        val params = layoutParams as? ConstraintLayout.LayoutParams

        params?.matchConstraintPercentHeight = 0.1F
        root?.layoutParams = params

        // The user load and the premium check start here; their results are used later by
        // getSupportModal.
        simpleUserHandler.getUser(presenter.userId) { simpleUser -> user = simpleUser }
        premiumHandler.getPremium()
    }

    /**
     * Returns a commit lambda for a fragment. When a transaction and container id are passed to
     * it, it saves the state of the fragment last shown in that id slot, gives this fragment any
     * state saved earlier for the target id, and then replaces the container's content under the
     * given tag.
     */
    internal fun getCommitFunction(
        fragment: Fragment,
        tag: String,
    ): (FragmentTransaction, Int) -> Unit =
        { transaction, i ->

            val supportFragmentManager = supportFragmentManager
            saveAndRetrieveFragment(supportFragmentManager, i, fragment)
            transaction.replace(i, fragment, tag)
        }

    /**
     * Saves the current fragment's state under currentSelectItemId, moves currentSelectItemId to
     * tabId, and seeds the new fragment with any state stored for tabId. setInitialSavedState must
     * be called before the fragment is added, which is why this runs before transaction.replace.
     */
    private fun saveAndRetrieveFragment(
        supportFragmentManager: FragmentManager,
        tabId: Int,
        fragment: Fragment,
    ) {
        val currentFragment = supportFragmentManager.findFragmentById(currentSelectItemId)
        if (currentFragment != null) {
            savedStateSparseArray.put(
                currentSelectItemId,
                supportFragmentManager.saveFragmentInstanceState(currentFragment),
            )
        }
        currentSelectItemId = tabId
        fragment.setInitialSavedState(savedStateSparseArray[tabId])
    }

    /**
     * Back handling for the Compose flow. It does nothing until setup has created the view model,
     * and on the photo step it goes back only if the upload fragment allows it.
     */
    internal fun onViewModelBack() {
        if (!::onboardingViewModel.isInitialized) return
        if (onboardingViewModel.currentScreen == photoScreen) {
            if (uploadPhotoFragment?.canBackPress() == true) {
                onboardingViewModel.onBack()
            }
        } else {
            onboardingViewModel.onBack()
        }
    }

    /**
     * Rechecked on every resume because the user may have sent a verification request or changed
     * notification permission while the activity was in the background.
     */
    override fun onResume() {
        super.onResume()
        setLightStatusBar(this)
        setNavBarLight(this)
        setVerifyRequestSent()
        onboardingViewModel.notificationsAreEnabled =
            NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // Reports the presenter's age check back through the View callback as each time the
        // activity becomes visible.
        setIs30OrOver(presenter.is30OrOver())
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    /**
     * Each held fragment is removed only if the fragment manager still finds it by id.
     * commitAllowingStateLoss is used because the state may already have been saved at this point,
     * and a plain commit would throw. The presenter is torn down first and super.onDestroy runs
     * last.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        uploadPhotoFragment?.let {
            supportFragmentManager.findFragmentById(it.id)?.let { fragment ->
                supportFragmentManager.beginTransaction().let { transaction ->
                    transaction.remove(fragment)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
        viewProfileFragment?.let {
            supportFragmentManager.findFragmentById(it.id)?.let { fragment ->
                supportFragmentManager.beginTransaction().let { transaction ->
                    transaction.remove(fragment)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
        aboutYouFragment?.let {
            supportFragmentManager.findFragmentById(it.id)?.let { fragment ->
                supportFragmentManager.beginTransaction().let { transaction ->
                    transaction.remove(fragment)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
        verifyIdentityFragment?.let {
            supportFragmentManager.findFragmentById(it.id)?.let { fragment ->
                supportFragmentManager.beginTransaction().let { transaction ->
                    transaction.remove(fragment)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
        interestsFragment?.let {
            supportFragmentManager.findFragmentById(it.id)?.let { fragment ->
                supportFragmentManager.beginTransaction().let { transaction ->
                    transaction.remove(fragment)
                    transaction.commitAllowingStateLoss()
                }
            }
        }

        mediaPreviewFragment?.let {
            supportFragmentManager.findFragmentById(it.id)?.let { fragment ->
                supportFragmentManager.beginTransaction().let { transaction ->
                    transaction.remove(fragment)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
        super.onDestroy()
    }

    /**
     * Neither branch calls super, so back never finishes the activity from here, and nothing
     * happens while there is no controller or current destination.
     */
    override fun onBackPressed() {
        if (oldOnboardingEnabled) {
            navController?.let { navController ->
                navController.currentDestination?.let {
                    // View Profile is left by navigating forward to the step that opened it rather
                    // than popping the stack; any other stored value makes back a no-op.
                    if (it.label == "View Profile") {
                        if (currentViewProfileBack == "photos") {
                            navController.navigateSafe(
                                OnboardingNavigationDirections.actionGlobalNavigationPhoto(true),
                            )
                        } else if (currentViewProfileBack == "about_you") {
                            navController.navigateSafe(
                                OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(true),
                            )
                        }
                    } else {
                        // With no photo fragment in the nav host, back goes straight to onBack;
                        // with one, that fragment must allow it first.
                        getPhotoFragment()?.let { photoFragment ->
                            if (photoFragment.canBackPress()) {
                                onBack()
                            }
                        } ?: run {
                            onBack()
                        }
                    }
                }
            }
        } else {
            composeNavController?.let { navController ->
                navController.currentDestination?.let { destination ->
                    if (destination.route?.contains("view_profile") == true) {
                        val backScreen = onboardingViewModel.currentViewProfileBackScreenString
                        if (backScreen == "photos") {
                            composeNavController?.navigate(UploadPhotoScreenDestination.route)
                        } else if (backScreen == "about_you") {
                            composeNavController?.navigate(AboutYouScreenDestination.route)
                        }
                    } else {
                        uploadPhotoFragment?.let {
                            if (it.canBackPress()) {
                                onboardingViewModel.onBack()
                            }
                        } ?: run {
                            onboardingViewModel.onBack()
                        }
                    }
                }
            }
        }
    }

    /**
     * Jumps to the first configured step with this data type, syncing currentIndex to its
     * position. If the config has no such step, only the back button visibility changes. The
     * first-name step keeps its back button hidden because it is treated as the start.
     */
    private fun handleDestination(dataType: AdvancedFilteringDataTypes) {
        if (dataType != FIRST_NAME) {
            binding?.header?.backnav?.visibility = View.VISIBLE
        }
        currentScreen = config.onboardingScreens.find { it.dataType == dataType }

        currentScreen?.let {
            currentIndex = config.onboardingScreens.indexOf(it)
            navTo(dataType, it, true)
        }
    }

    private fun showBackButton() {
        binding?.header?.backnav?.visibility = View.VISIBLE
    }

    /**
     * The dialog is built either way, but it is shown only while the activity is running and not
     * finishing, so a late presenter callback cannot show it on a closing activity.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(this, dialog)

        if (!isFinishing && isRunning(this)) {
            showAlertDialogWithDefaultInsets(builder)
        }
    }

    /**
     * Runs on the UI thread because the presenter may call it from another thread. Progress goes
     * to both the header bar and the view model so both UI modes stay in step, and only an
     * AlertDialog in the state gets shown.
     */
    override fun updateState(state: NewOnboardingMainPresenter.State) {
        runOnUiThread {
            binding?.header?.profileSetupPercentProgressBar?.progress = state.progress

            onboardingViewModel.addProgress(state.progress)

            binding?.loader?.visibility = state.loaderVisibility

            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
        }
    }

    /**
     * The || sees the Elvis as one operand, so the result is true if the presenter flag is set or
     * the view model's nested value is true. A missing value counts as false.
     */
    override fun setVerifyRequestSent() {
        val verifyRequestAlreadySent =
            presenter.verifyRequestAlreadySent ||
                verifyIdentityViewModel.getVerifyRequestAlreadySent().value?.value ?: false

        onboardingViewModel.verifyRequestSent = verifyRequestAlreadySent
    }

    override fun setUserDataToViewModels(
        date: Date?,
        age: Int?,
        heightIn: FilterableInt?,
    ) {
        // A null date is passed on unchanged; the age label is updated only when an age is given.
        runOnUiThread {
            birthdateViewModel.addBirthdate(date)
            age?.let { birthdateViewModel.addAgeString(getString(R.string.birthdate_years_old, it.toString())) }

            // A null height and a height of 0 both mean no height has been recorded, so the view
            // model gets the default label string instead of a converted value.
            val heightInInt = heightIn?.value ?: 0
            if (heightInInt == 0) {
                heightViewModel.addHeightString(getString(R.string.five_foot_eight_inches))
            } else {
                // Stored inches are split into feet and inches, a centimetre value is derived from
                // that pair, and all three are formatted into one label that is stored both as
                // heightString and through addHeightString.
                val pair = heightInInt.inToFtIn()
                val heightFt = pair.first
                val heightIn = pair.second
                val heightCm = ftInToCm(heightFt, heightIn)
                val heightImperial =
                    heightToImperialAndMetricString(
                        heightFt,
                        heightIn,
                        heightCm,
                        presenter.res,
                    )
                heightViewModel.heightString = heightImperial
                heightViewModel.addHeightString(heightImperial)
            }
        }
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?,
    ): AlertDialog {
        // The error code and message are logged before the dialog is built, and they are also
        // passed into the support request.
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")

        val prilaRenFAQArticleIds = listOfPrilaRenFAQArticleIds

        return getSupportDialog(
            SupportRequest(
                messageId = messageId,
                context = this,
                dismissCallback = dismissCallback,
                melviNiaHandler = melviNiaHandler,
                user = if (::user.isInitialized) user else getEmptySimpleUser(),
                customFAQArticleIds = prilaRenFAQArticleIds,
                fragManager = supportFragmentManager,
                isPremium = premiumHandler.isPremium(),
                errorCode = errorCode,
                errorMessage = errorMessage,
            ),
        )
    }

    /**
     * Stored in the companion object, so the prompts are shared by every instance of this activity
     * within the process.
     */
    override fun handleGetPromptsSuccess(promptList: List<Prompt>) {
        questions = promptList
    }

    override fun navToMain() {
        // Both exits pass this activity's launch intent along to the next activity.
        NewMainActivity.startFirstTimeUserFlow(this, intent)
    }

    override fun navToMutualUpPromotion() {
        MutualUpPromotionActivity.start(this, intent)
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the header layout does not shift.
     */
    override fun hideBackNav() {
        binding?.header?.backnav?.visibility = View.INVISIBLE
    }

    override fun pushNotificationPermissionGranted(): Boolean =
        NotificationManagerCompat.from(this).areNotificationsEnabled()

    /**
     * Errors reported by screens are handed back to the presenter, which decides how to present
     * them.
     */
    override fun onError(
        messageId: Int,
        errorCode: String?,
        errorMessage: String?,
    ) = presenter.onError(messageId, errorCode, errorMessage)

    override fun setCurrentViewProfileBackScreen(screen: String) {
        currentViewProfileBack = screen
    }

    override fun setNavBarColor(dark: Boolean) {
        if (dark) {
            setNavBarDark(this)
        } else {
            setNavBarLight(this)
        }
    }

    override fun hideHeader() {
        binding?.header?.root?.visibility = View.GONE
    }

    override fun showHeader() {
        binding?.header?.root?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        binding?.header?.profileSetupPercentProgressBar?.visibility = View.GONE
    }

    override fun showProgressBar() {
        binding?.header?.profileSetupPercentProgressBar?.visibility = View.VISIBLE
    }

    /**
     * Re-reads currentScreen from currentIndex so the count colour matches the step now shown. The
     * interests step uses the primary text colour for its count while all other steps use the
     * brand colour, and both tint the arrow with the brand colour.
     */
    override fun enableForward() {
        binding?.header?.forwardIcon?.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.primary_color,
            ),
        )
        currentScreen = config.onboardingScreens[currentIndex]

        currentScreen?.let { currentScreen ->
            if (currentScreen.dataType == INTERESTS_TAGS) {
                binding?.header?.countForward?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.textPrimary,
                    ),
                )
            } else {
                binding?.header?.countForward?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.primary_color,
                    ),
                )
            }
        }

        binding?.header?.forward?.isEnabled = true
    }

    /**
     * Greys out the arrow and count and disables the button, so forwardButtonCompletionHandler
     * cannot run until enableForward.
     */
    override fun disableForward() {
        binding?.header?.forwardIcon?.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.grey200,
            ),
        )
        binding?.header?.countForward?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textDisabled,
            ),
        )
        binding?.header?.forward?.isEnabled = false
    }

    override fun setForwardCount(count: String) {
        binding?.header?.countForward?.text = count
    }

    override fun setOnForwardCompletionHandler(completionHandler: () -> Unit) {
        forwardButtonCompletionHandler = completionHandler
    }

    override fun showHideForwardCount(show: Boolean) {
        binding?.header?.countForward?.isVisible = show
    }

    override fun setTitle(title: String) {
        binding?.header?.headerTitle?.text = title
    }

    /**
     * An id of -1 hides both icon views. The verified badge is drawn in the untinted view, keeping
     * the tinted one INVISIBLE so its space stays; any other drawable goes in the tinted view and
     * the untinted one is removed from layout.
     */
    override fun setIcon(id: Int) {
        if (id == -1) {
            binding?.header?.headerIcon?.visibility = View.GONE
            binding?.header?.headerIconNoTint?.visibility = View.GONE
        } else if (id == R.drawable.ic_profile_status_verified) {
            binding?.header?.headerIconNoTint?.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    id,
                ),
            )

            binding?.header?.headerIcon?.visibility = View.INVISIBLE
            binding?.header?.headerIconNoTint?.visibility = View.VISIBLE
        } else {
            binding?.header?.headerIcon?.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    id,
                ),
            )

            binding?.header?.headerIcon?.visibility = View.VISIBLE
            binding?.header?.headerIconNoTint?.visibility = View.GONE
        }
    }

    /**
     * The loader is shown before the presenter's final check, so the user sees progress while it
     * runs.
     */
    override fun onNewUserFlowFinish() {
        onboardingViewModel.showLoader()
        presenter.checkGetStream()
    }

    /**
     * Asks the presenter to recompute progress; the result comes back through updateState.
     */
    override fun onProgressChange() = presenter.requestProgress()

    override fun setIs30OrOver(is30OrOver: Boolean) {
    }

    override fun finish() {
        super.finish()
    }

    /**
     * INVISIBLE when hidden, so the scrim still takes part in layout.
     */
    override fun setScrimVisibility(visible: Boolean) {
        binding?.blackScrim?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @Suppress("ktlint:standard:statement-wrapping")
    override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        val root = binding?.header?.root
        val layoutParams = root?.layoutParams
        val params = layoutParams as? ConstraintLayout.LayoutParams

        if (keyboardVisible) {
            params?.matchConstraintPercentHeight = 0.15F
            root?.layoutParams = params

            navController?.currentDestination
                ?.let {
                    // On the list step the list is scrolled to its last item. It is posted so the
                    // scroll runs after the resize from the keyboard has been laid out.
                    if (it.label == "Onboarding List") {
                        getListFragment()?.let { listFragment ->
                            listFragment.binding.mainList.post {
                                listFragment.binding.mainList.scrollToPosition(
                                    listFragment.mainAdapter.itemCount - 1,
                                )
                            }
                        }
                    }
                }
        } else {
            params?.matchConstraintPercentHeight = 0.1F
            root?.layoutParams = params
        }
    }

    @Suppress("ktlint:standard:property-naming")
    companion object {
        /**
         * Container and tab key names exposed as constants on the class.
         */
        const val SAVED_STATE_CONTAINER_KEY = "ContainerKey"
        const val SAVED_STATE_CURRENT_TAB_KEY = "CurrentTabKey"
        /**
         * Shared across instances; set by handleGetPromptsSuccess and null until prompts have
         * loaded.
         */
        var questions: List<Prompt>? = null
    }

    /**
     * Both lookups search the nav host fragment's children for the first fragment of the wanted
     * type and return null when the nav host or such a child is absent.
     */
    private fun getListFragment(): OnboardingListFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        return fragment?.childFragmentManager?.fragments?.filterIsInstance<OnboardingListFragment>()?.firstOrNull()
    }

    private fun getPhotoFragment(): UploadPhotoFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        return fragment?.childFragmentManager?.fragments?.filterIsInstance<UploadPhotoFragment>()?.firstOrNull()
    }

    /**
     * Maps a step's data type to a navigation action. Conditional steps (email with Google
     * sign-in, last name without Firebase auth, push notifications already enabled, verification
     * already sent) are skipped by calling onContinue or onBack again in the direction of travel,
     * which re-enters navTo for the next step. Types with no case do nothing.
     * presenter.makeUserCall runs at the end of every call, so a skip triggers it once per nested
     * call as well.
     */
    override fun navTo(
        screenDataType: AdvancedFilteringDataTypes,
        screen: ProfileScreen,
        isContinuing: Boolean,
    ) {
        when (screenDataType) {
            FIRST_NAME ->
                navController?.let {
                    it.navigateSafe(
                        OnboardingNavigationDirections.actionGlobalNavigationEditText(
                            screen,
                        ),
                    )
                }

            EMAIL -> {
                // Reads the stored sign-in flag, which is false when it was never written, so the
                // email step is shown unless Google sign-in was recorded.
                val isGoogleAuth =
                    pref.getBoolean("is_google_auth", false)

                if (isGoogleAuth) {
                    if (isContinuing) {
                        onContinue()
                    } else {
                        onBack()
                    }
                } else {
                    navController?.let {
                        it.navigateSafe(
                            OnboardingNavigationDirections.actionGlobalNavigationEditText(
                                screen,
                            ),
                        )
                    }
                }
            }

            LAST_NAME -> {
                // Unlike email, last name is shown only for Firebase-authenticated users and
                // skipped for everyone else.
                if (presenter.isFirebaseAuth) {
                    navController?.let {
                        it.navigateSafe(
                            OnboardingNavigationDirections.actionGlobalNavigationEditText(
                                screen,
                            ),
                        )
                    }
                } else {
                    if (isContinuing) {
                        onContinue()
                    } else {
                        onBack()
                    }
                }
            }

            PUSH_NOTIFICATION -> {
                // Checked live rather than taken from the view model, so a permission granted in
                // system settings skips this step.
                val pushNotificationPermissionStatus =
                    NotificationManagerCompat.from(this).areNotificationsEnabled()

                if (!pushNotificationPermissionStatus) {
                    navController?.let {
                        it.navigateSafe(
                            OnboardingNavigationDirections.actionGlobalNavigationPushNotification(),
                        )
                    }
                } else {
                    if (isContinuing) {
                        onContinue()
                    } else {
                        onBack()
                    }
                }
            }

            // Every single-choice profile attribute goes to the shared list screen, which gets the
            // screen object to know which attribute it edits.
            DENOMINATION,
            ALCOHOL,
            SMOKE,
            GENDER,
            TEMPLE_RECOMMEND,
            LANGUAGES,
            MARITAL_HISTORY,
            HAS_CHILDREN,
            RELATIONSHIP_PLANS,
            CHURCH_ACTIVITY,
            RELOCATION,
            WANTS_CHILDREN,
            EDUCATION,
            PETS,
            FITNESS_LEVEL,
            MISSION,
            ->
                navController?.let {
                    it.navigateSafe(
                        OnboardingNavigationDirections.actionGlobalNavigationList(
                            screen,
                        ),
                    )
                }

            ADDITIONAL_INFO ->
                navController?.let {
                    it.navigateSafe(
                        OnboardingNavigationDirections.actionGlobalNavigationAdditionalInfo(),
                    )
                }

            POLITICAL_ALIGNMENT ->
                navController?.let {
                    it.navigateSafe(
                        OnboardingNavigationDirections.actionGlobalNavigationSlider(
                            screen,
                        ),
                    )
                }

            BIRTHDATE ->
                navController?.let {
                    it.navigateSafe(
                        OnboardingNavigationDirections.actionGlobalNavigationAge(
                            true,
                        ),
                    )
                }

            HEIGHT ->
                navController?.let {
                    it.navigateSafe(
                        OnboardingNavigationDirections.actionGlobalNavigationHeight(),
                    )
                }

            PHOTO ->
                navController?.let {
                    it.navigateSafe(
                        OnboardingNavigationDirections.actionGlobalNavigationPhoto(
                            true,
                        ),
                    )
                }

            ABOUT_ME ->
                navController?.let {
                    it.navigateSafe(
                        OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(
                            true,
                        ),
                    )
                }

            INTERESTS_TAGS ->
                navController?.let {
                    it.navigateSafe(
                        OnboardingNavigationDirections.actionGlobalNavigationTags(
                            true,
                        ),
                    )
                }

            VERIFY_IDENTITY -> {
                // Same test as setVerifyRequestSent: the presenter flag or the view model's nested
                // value, with a missing value counted as false.
                val verifyRequestAlreadySent =
                    presenter.verifyRequestAlreadySent ||
                        verifyIdentityViewModel.getVerifyRequestAlreadySent().value?.value ?: false

                if (!verifyRequestAlreadySent) {
                    navController?.let {
                        it.navigateSafe(
                            OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(
                                true,
                            ),
                        )
                    }
                } else {
                    if (isContinuing) {
                        onContinue()
                    } else {
                        onBack()
                    }
                }
            }

            else -> {}
        }
        // Runs after both shown and skipped steps; for a skip the nested navTo calls it first and
        // this outer call runs it again.
        presenter.makeUserCall()
    }

    override fun onBack() {
        // Stepping back from index 0 keeps currentIndex at 0 and navigates nowhere.
        if (currentIndex <= 0) return
        // Example: from index 3 the index becomes 2 and that step opens with isContinuing false,
        // so a skipped step there leads further back.
        currentIndex--

        if (currentIndex >= 0) {
            currentScreen = config.onboardingScreens[currentIndex]
            currentScreen?.let {
                // Reaching the first-name step hides the back button, since that step is treated
                // as the start.
                if (it.dataType == FIRST_NAME) {
                    hideBackNav()
                }
                navTo(it.dataType, it, false)
            }
        }
    }

    override fun onContinue() {
        // The index grows even past the end. With 10 screens, going on from index 9 sets it to 10,
        // and the range check then stops any navigation.
        currentIndex++

        if (currentIndex >= 0 && currentIndex <= config.onboardingScreens.size - 1) {
            currentScreen = config.onboardingScreens[currentIndex]
            currentScreen?.let {
                // Any forward move shows the back button again, undoing hideBackNav from the
                // first-name step.
                showBackButton()
                navTo(it.dataType, it, true)
            }
        }
    }

    @Composable
    internal fun PreviewSurfaceContent(activity: NewOnboardingMainActivity, navController: NavHostController) {
        // The controller is the compose one that NewOnboardingMainActivityPreviewContent hands to
        // the view model, separate from the navController field used by the data-binding path.
        val bottomSheetNavigator = rememberNavHostEngine()

        // The activity is registered as both Activity and OnboardingInteractor, together with the
        // compose controller and the activity-scoped view models, so each destination receives the
        // same instances by type.
        DestinationsNavHost(
            navGraph = NavGraphs.onboarding,
            engine = bottomSheetNavigator,
            navController = navController,
            dependenciesContainerBuilder = {
                dependency(activity as Activity)
                dependency(navController as NavController)
                dependency(activity as OnboardingInteractor)
                dependency(activity.onboardingViewModel)
                dependency(activity.sliderViewModel)
                dependency(activity.selectableListViewModel)
                dependency(activity.birthdateViewModel)
                dependency(activity.editTextViewModel)
                dependency(activity.heightViewModel)
                dependency(activity.verifyIdentityViewModel)
                dependency(activity.verifyAIViewModel)
            },
            // Each step takes its screen, view models and (for the steps that hold a fragment) the
            // fragment, its commit function and its set-up callback from the activity.
            manualComposableCallsBuilder = {
                composable(EditTextScreenDestination) { EditTextDestinationContent(this, activity) }
                composable(SelectableListScreenDestination) { SelectableListDestinationContent(activity)(this) }
                composable(HeightScreenDestination) { HeightDestinationContent(this, activity) }
                composable(BirthdateScreenDestination) {
                    // Birthdate is built inline. It falls back to the default birthdateScreen when
                    // the view model has no current screen, and it passes the onboarding view
                    // model both as the flow model and as the helper.
                    BirthdateScreen(
                        Modifier.fillMaxSize(),
                        activity.onboardingViewModel.currentScreen ?: birthdateScreen,
                        activity.onboardingViewModel,
                        vm = activity.birthdateViewModel,
                        helper = activity.onboardingViewModel,
                    )
                }
                composable(SliderScreenDestination) { SliderDestinationContent(this, activity) }
                composable(AdditionalInformationScreenDestination) { AdditionalInformationDestinationContent(this, activity) }
                composable(PushNotificationScreenDestination) { PushNotificationDestinationContent(activity)(this) }
                composable(AboutYouScreenDestination) { AboutYouContent(activity)(this) }
                composable(InterestsScreenDestination) { InterestsContent(activity)(this) }
                composable(VerifyIdentityScreenDestination) { VerifyIdentityContent(activity)(this) }
                composable(ViewProfileScreenDestination) { ViewProfileContent(activity)(this) }
                composable(UploadPhotoScreenDestination) { UploadPhotoDestinationContent(activity)(this) }
                composable(MediaPreviewScreenDestination) { MediaPreviewDestinationContent(activity)(this) }
            },
        )
    }
}
