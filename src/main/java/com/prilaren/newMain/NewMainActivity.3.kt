package com.prilaren.newMain

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.prilaren.MobileNavigationDirections
import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetFragment
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.chat.ChatViewModel
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryViewModel
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesViewModel
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainViewModel
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseViewModel
import com.prilaren.debugMenu.DebugMenuViewModel
import com.prilaren.editVersion3.aboutYou.AboutYouViewModel
import com.prilaren.editVersion3.home.EditProfileHomeViewModel
import com.prilaren.editVersion3.interests.InterestsViewModel
import com.prilaren.editVersion3.personalInformation.PersonalInfoViewModel
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoViewModel
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityViewModel
import com.prilaren.editVersion3.verifyIdentity.screens.VerifyAIViewModel
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setEdgeToEdgeScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.setKeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.home.HomeViewModel
import com.prilaren.home.outOfProfiles.OutOfProfilesViewModel
import com.prilaren.library.instagram.ReconnectInstagramInteractor
import com.prilaren.mutualUpSettings.MutualUpSettingsViewModel
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.notificationSettings.NotificationSettingsViewModel
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedViewModel
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.settings.SettingsViewModel
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.prilaren.speedDating.settings.SpeedDatingSettingsViewModel
import com.prilaren.unmatch.UnmatchFragment
import com.prilaren.viewProfile.ViewProfileViewModel
import com.prilaren.getSortOption
import com.prilaren.setAppLocale
import dagger.android.AndroidInjection
import io.getstream.chat.android.models.InitializationState

/**
 * Single host activity for the bottom navigation. It implements the interactor interfaces so its
 * fragments can call back into it, and it creates the activity-scoped view models those fragments
 * share.
 */
class NewMainActivity :
    FragmentActivity(),
    NewMainPresenter.View,
    BillingInteractor,
    MainInteractor,
    DatesLoginInteractor,
    ActionSheetInteractor,
    ReconnectInstagramInteractor,
    NotesBoostsPaywallInteractor,
    EditProfileInteractor,
    ApplyFiltersDataCollectionInteractor,
    KeyboardVisibilityListener,
    DeleteAccountInteractor {

    private var binding: ActivityNewMainBinding? = null
    private var notesPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var boostsPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var homeViewModel: HomeViewModel
    lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    private lateinit var seeWhoLikesMePremiumViewModel: SeeWhoLikesMePremiumViewModel
    private lateinit var seeWhoLikesMeLockedViewModel: SeeWhoLikesMeLockedViewModel
    private lateinit var datesMainViewModel: DatesMainViewModel
    private lateinit var datesAllWithinCategoryViewModel: AllDatesWithinCategoryViewModel
    private lateinit var datesFilteredViewModel: FilteredDatesViewModel
    private lateinit var mutualUpSettingsViewModel: MutualUpSettingsViewModel
    private lateinit var uploadPhotoViewModel: UploadPhotoViewModel
    private lateinit var aboutYouViewModel: AboutYouViewModel
    private lateinit var reviewPurchaseViewModel: ReviewPurchaseViewModel
    private lateinit var editProfileHomeViewModel: EditProfileHomeViewModel
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var youLikedViewModel: YouLikedViewModel
    private lateinit var interestViewModel: InterestsViewModel
    private lateinit var personalInfoViewModel: PersonalInfoViewModel
    private lateinit var verifyIdentityViewModel: VerifyIdentityViewModel
    private lateinit var viewProfileViewModel: ViewProfileViewModel
    private lateinit var notificationSettingsViewModel: NotificationSettingsViewModel
    private lateinit var personalInfoDataCollectingViewModel: PersonalInfoDataCollectingViewModel
    private lateinit var debugMenuViewModel: DebugMenuViewModel
    private lateinit var admirerFiltersViewModel: AdmirerFiltersViewModel

    private lateinit var admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel
    private lateinit var doubleThumbedBottomSheetViewModel: DoubleThumbedBottomSheetViewModel
    private lateinit var admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel
    private lateinit var distanceSliderBottomSheetViewModel: DistanceSliderBottomSheetViewModel
    private lateinit var speedDatingListViewModel: SpeedDatingListViewModel
    private lateinit var speedDatingSettingsViewModel: SpeedDatingSettingsViewModel

    // Report user sheet
    private var reportBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var reportFragment: UnmatchFragment

    // Action sheet
    private var actionSheetBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var actionSheetFragment: ActionSheetFragment

    private lateinit var chatViewModel: ChatViewModel
    private var gson: Gson? = null
    private lateinit var verifyAIViewModel: VerifyAIViewModel

    // Out of profiles view
    private lateinit var outOfProfilesViewModel: OutOfProfilesViewModel

    private lateinit var navController: NavController

    private var baselineEnabled: Boolean = false
    private var variantEnabled: Boolean = false
    private var displayFullAdmirerTabCount: Boolean = false
    /**
     * Read once when the instance is constructed, before onCreate, so a remote config change only
     * takes effect in a new activity instance.
     */
    private val remoteValueDisplayFullAdmirerTabCount =
        DynamicConfig.getBoolean("display_full_admirer_tab_count")
    private lateinit var notesPaywallFragment: NotesBoostsPaywallFragment
    private lateinit var boostsPaywallFragment: NotesBoostsPaywallFragment
    var premiumEnabledFromSendReceipt: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set; calling this after
        // setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setEdgeToEdgeScreen(this)
        setDarkStatusBar(this)

        val windowInsetController = ViewCompat.getWindowInsetsController(window.decorView)
        // False asks for light navigation bar icons, which suit a dark bar background.
        windowInsetController?.isAppearanceLightNavigationBars = false

        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_main)

        // Access the sharedPreferences to determine which version of the admirer tab count to display
        baselineEnabled = getPref().getBoolean("enable_full_admirer_count_baseline", false)
        variantEnabled = getPref().getBoolean("enable_full_admirer_count_variant", false)
        // The baseline pref overrides everything. With baseline=false, variant=false and
        // remote=true the result is true. With baseline=true it is false whatever the other two
        // hold.
        displayFullAdmirerTabCount =
            !baselineEnabled && (variantEnabled || remoteValueDisplayFullAdmirerTabCount)

        setDarkMode()

        // reset per-session prefs
        val editor = getPref().edit()
        editor.putBoolean("has_made_first_comment_of_session", false)
        editor.putBoolean("settings_banner_marked_read_this_session", false)
        editor.apply()

        gson = Gson()
        setUpPusher()
        // Looking up the nav host by id only works after setContentView above has inflated the
        // layout.
        navController = findNavController(R.id.nav_host_fragment)
        binding?.navView?.setupWithNavController(navController)

        setKeyboardVisibilityListener(this, this)

        // report user bottom sheet behavior pattern
        reportFragment = supportFragmentManager.findFragmentById(R.id.report_fragment) as UnmatchFragment
        binding?.reportScroll?.let {
            reportBottomSheetBehavior = setupBottomSheetBehavior(0.86, it, this, null,
                { binding?.reportContainer?.visibility = View.INVISIBLE
                }) {}
        }

        // The report sheet cannot be dragged, so it only moves when the code opens or closes it.
        reportBottomSheetBehavior?.isDraggable = false

        // action sheet bottom sheet behavior pattern
        actionSheetFragment = supportFragmentManager.findFragmentById(R.id.action_sheet_frag) as ActionSheetFragment
        binding?.actionSheetScroll?.let {
            actionSheetBottomSheetBehavior = setupBottomSheetBehavior(0.45, it, this, null,
                { binding?.actionSheetContainer?.visibility = View.INVISIBLE
                }) {}
        }
        // Tapping the dimmed container around the action sheet closes it.
        binding?.actionSheetContainer?.setOnClickListener { closeActionSheet() }

        // Each branch does nothing when the current destination's label already matches the tab,
        // so re-tapping the current tab does not push a duplicate. A null current destination also
        // makes the tap a no-op. The listener always returns true, so the tapped item is shown as
        // selected either way.
        binding?.navView?.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_account -> {

                    if (navController.currentDestination != null &&
                        navController.currentDestination?.label != getString(R.string.settings_settings_title)) {

                        // homeViewModel is assigned further down in onCreate. This is fine because
                        // the lambda only runs on a user tap, after onCreate has finished.
                        homeViewModel.resetDoubleTake = true
                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationSettings())
                        resetTabs()

                        if (isDarkMode(this)) {
                            setDarkStatusBar(this)
                            setLightNavView(false)
                        } else {
                            setLightStatusBar(this)
                            setLightNavView(true)
                        }
                    }
                }

                R.id.navigation_chat -> {

                    if (navController.currentDestination != null &&
                        navController.currentDestination?.label != getString(R.string.tab_bar_label_chat_list)) {
                        homeViewModel.resetDoubleTake = true
                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationChat())
                        resetTabs()
                        if (isDarkMode(this)) {
                            setDarkStatusBar(this)
                            setLightNavView(false)
                        } else {
                            setLightStatusBar(this)
                            setLightNavView(true)
                        }
                    }
                }
                R.id.navigation_dates -> {
                    // The dates tab can lead to either the dates screen or the speed dating
                    // screen, so it is skipped when either one is showing.
                    if (navController.currentDestination != null
                        && (navController.currentDestination?.label != getString(R.string.notification_settings_dates_section_header))
                        && (navController.currentDestination?.label != getString(R.string.speed_dating))
                    ) {
                        homeViewModel.resetDoubleTake = true

                        // This stored flag picks the destination on every tap. In the speed dating
                        // branch the status and navigation bars are left as openSpeedDating sets
                        // them.
                        if (getPref().getBoolean("speed_dating_enabled", false)) {
                            Analytics.track("did_tap_live_chat_tab", AnalyticsTrackerSelector.FIREBASE)
                            openSpeedDating()
                        } else {
                            navController.navigate(
                                MobileNavigationDirections.actionGlobalNavigationDates(null, null, null, null, null, null)
                            )

                            if (isDarkMode(this)) {
                                setDarkStatusBar(this)
                                setLightNavView(false)
                            } else {
                                setLightStatusBar(this)
                                setLightNavView(true)
                            }
                        }
                        // Runs for both destinations of this tab.
                        markDatesVisited()
                        resetTabs()
                    }
                }
                R.id.navigation_home -> {

                    if (navController.currentDestination != null &&
                        navController.currentDestination?.label != getString(R.string.tab_bar_label_home)) {
                        homeViewModel.resetDoubleTake = true

                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationHome())
                        resetTabs()

                        // update the status and nav bars after a short delay
                        val mainHandler = Handler(Looper.getMainLooper())
                        // Home uses dark bars whether or not the device is in dark mode, unlike
                        // the other tabs.
                        mainHandler.postDelayed({
                            setDarkStatusBar(this)
                            setLightNavView(false)
                        }, 200)
                    }
                }
                R.id.navigation_see_who_likes_me -> {

                    if (navController.currentDestination != null &&
                        navController.currentDestination?.label != getString(R.string.tab_bar_label_see_who_likes_me)) {

                        homeViewModel.resetDoubleTake = true

                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe())
                        // This is the only tab that calls resetTabs with false.
                        resetTabs(false)

                        if (isDarkMode(this)) {
                            setDarkStatusBar(this)
                            setLightNavView(false)
                        } else {
                            setLightStatusBar(this)
                            setLightNavView(true)
                        }
                    }
                }
            }
            return@setOnNavigationItemSelectedListener true
        }

        // ViewModelProvider(this) scopes every model to this activity. Fragments asking for the
        // same class at activity scope get these instances, and they survive configuration
        // changes.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        seeWhoLikesMeLockedViewModel = ViewModelProvider(this).get(SeeWhoLikesMeLockedViewModel::class.java)
        seeWhoLikesMePremiumViewModel = ViewModelProvider(this).get(SeeWhoLikesMePremiumViewModel::class.java)
        datesMainViewModel = ViewModelProvider(this).get(DatesMainViewModel::class.java)
        datesAllWithinCategoryViewModel = ViewModelProvider(this).get(AllDatesWithinCategoryViewModel::class.java)
        datesFilteredViewModel = ViewModelProvider(this).get(FilteredDatesViewModel::class.java)
        seeWhoLikesMeViewModel = ViewModelProvider(this).get(SeeWhoLikesMeViewModel::class.java)
        mutualUpSettingsViewModel = ViewModelProvider(this).get(MutualUpSettingsViewModel::class.java)
        uploadPhotoViewModel = ViewModelProvider(this).get(UploadPhotoViewModel::class.java)
        aboutYouViewModel = ViewModelProvider(this).get(AboutYouViewModel::class.java)
        reviewPurchaseViewModel = ViewModelProvider(this).get(ReviewPurchaseViewModel::class.java)
        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        youLikedViewModel = ViewModelProvider(this).get(YouLikedViewModel::class.java)
        personalInfoViewModel = ViewModelProvider(this).get(PersonalInfoViewModel::class.java)
        verifyIdentityViewModel = ViewModelProvider(this).get(VerifyIdentityViewModel::class.java)
        viewProfileViewModel = ViewModelProvider(this).get(ViewProfileViewModel::class.java)
        editProfileHomeViewModel = ViewModelProvider(this).get(EditProfileHomeViewModel::class.java)
        notificationSettingsViewModel = ViewModelProvider(this).get(NotificationSettingsViewModel::class.java)
        personalInfoDataCollectingViewModel = ViewModelProvider(this).get(PersonalInfoDataCollectingViewModel::class.java)
        interestViewModel = ViewModelProvider(this).get(InterestsViewModel::class.java)
        debugMenuViewModel = ViewModelProvider(this).get(DebugMenuViewModel::class.java)
        admirerFiltersViewModel = ViewModelProvider(this).get(AdmirerFiltersViewModel::class.java)
        admirerDoubleThumbedBottomSheetViewModel = ViewModelProvider(this).get(AdmirerDoubleThumbedBottomSheetViewModel::class.java)
        doubleThumbedBottomSheetViewModel = ViewModelProvider(this).get(DoubleThumbedBottomSheetViewModel::class.java)
        admirerDistanceSliderBottomSheetViewModel = ViewModelProvider(this).get(AdmirerDistanceSliderBottomSheetViewModel::class.java)
        distanceSliderBottomSheetViewModel = ViewModelProvider(this).get(DistanceSliderBottomSheetViewModel::class.java)
        chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        verifyAIViewModel = ViewModelProvider(this).get(VerifyAIViewModel::class.java)
        outOfProfilesViewModel = ViewModelProvider(this).get(OutOfProfilesViewModel::class.java)
        speedDatingListViewModel = ViewModelProvider(this).get(SpeedDatingListViewModel::class.java)
        speedDatingSettingsViewModel = ViewModelProvider(this).get(SpeedDatingSettingsViewModel::class.java)

        // send client connectivity state to the chat list view model
        val clientState = MutualApplication.client?.clientState
        // This is a snapshot taken at creation time. A null client or any state other than
        // COMPLETE is reported as not connected.
        val clientConnectivityState = clientState?.initializationState?.value
        val isGetStreamConnected = (clientConnectivityState == InitializationState.COMPLETE)
        getChatListViewModel().addGetStreamIsConnected(isGetStreamConnected)

        // set initial sort option
        val sortOption = getSortOption(getPref())
        seeWhoLikesMeViewModel.addSortOption(sortOption)
        admirerFiltersViewModel.addSortOption(sortOption)

        // set initial premium status
        if (!premiumEnabledFromSendReceipt) {
            seeWhoLikesMeViewModel.premiumEnabled = getPref().getBoolean("swlm_premium", false)
        }

        // The notes and boosts paywalls are two instances of the same fragment class. paywallType
        // is the only thing that tells them apart, and the interactor routes their callbacks back
        // here.
        notesPaywallFragment = supportFragmentManager.findFragmentById(R.id.notes_paywall_frag) as NotesBoostsPaywallFragment
        notesPaywallFragment.interactor = this
        notesPaywallFragment.paywallType = PaywallConfigurationEnum.NOTES
        binding?.notesPaywallScroll?.let {
            notesPaywallBottomSheetBehavior = setupBottomSheetBehavior(0.75, it, this, null,
                { binding?.notePaywallContainer?.visibility = View.INVISIBLE
                }) {}
        }
        // Closed right away so the paywall starts hidden until it is explicitly opened.
        notesPaywallBottomSheetBehavior?.let { close(it) }

        boostsPaywallFragment = supportFragmentManager.findFragmentById(R.id.boost_paywall_frag) as NotesBoostsPaywallFragment
        boostsPaywallFragment.interactor = this
        boostsPaywallFragment.paywallType = PaywallConfigurationEnum.BOOSTS
        binding?.boostPaywallScroll?.let {
            boostsPaywallBottomSheetBehavior = setupBottomSheetBehavior(0.75, it, this, null,
                { binding?.boostPaywallContainer?.visibility = View.INVISIBLE
                }) {}
        }
        // Same as the notes paywall, this starts hidden.
        boostsPaywallBottomSheetBehavior?.let { close(it) }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Registering after onCreate has completed means that bus events delivered to this
        // activity find the lateinit fields already assigned.
        OttoBus.getInstance().register(this)
    }

    /**
     * Runs before onCreate, so the chosen locale is in place before any resources or strings are
     * loaded. If several flags are set, English wins over Spanish, which wins over Portuguese. A
     * null newBase or no flag keeps the system locale.
     */
    override fun attachBaseContext(newBase: Context?) {
        val mPrefs = newBase?.getSharedPreferences("change_language", Context.MODE_PRIVATE)

        if (mPrefs?.getBoolean("enable_english", false) == true) {
            val localeUpdatedContext = setAppLocale(newBase, "en")
            super.attachBaseContext(ContextWrapper(localeUpdatedContext))
        } else if (mPrefs?.getBoolean("enable_spanish", false) == true) {
            val localeUpdatedContext = setAppLocale(newBase, "es")
            super.attachBaseContext(ContextWrapper(localeUpdatedContext))
        } else if (mPrefs?.getBoolean("enable_portuguese", false) == true) {
            val localeUpdatedContext = setAppLocale(newBase, "pt")
            super.attachBaseContext(ContextWrapper(localeUpdatedContext))
        } else {
            super.attachBaseContext(newBase)
        }
    }
}
