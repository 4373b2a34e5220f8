/*
 * Hosts the main screen, a bottom navigation bar over a navigation host, and ties the tabs to
 * shared view models and status and navigation bar styling. onCreate applies window settings, runs
 * injection, inflates the layout and then calls setup. setup wires the inbox listener and a note
 * broadcast receiver, resets per-session preference flags and builds the NavController. It also
 * replaces the tab listener, creates the view models and pushes the stored sort and premium state
 * into them. The lateinit view models are only usable after initializeViewModels has run inside
 * setup.
 */
package com.prilaren.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import com.prilaren.MobileNavigationDirections
import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.addDeepLinkExtras
import com.prilaren.getSortOption
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.api.repos.PromoRepository
import com.prilaren.billing.BillingInteractor
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.ProNoteSource
import com.prilaren.dataobjects.User
import com.prilaren.filters.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setEdgeToEdgeScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.setKeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.home.HomeViewModel
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.seeWhoLikesMe.AdmirersViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesViewModel
import com.prilaren.settings.DeleteAccountInteractor
import dagger.android.AndroidInjection
import io.getstream.chat.android.models.InitializationState
import javax.inject.Inject

/**
 * Implements many callback interfaces, so this one activity is the receiver for all of them.
 */
class NewMainActivity : FragmentActivity(), MainPresenter.View, MainInteractor,
        CTInboxListener,
        BillingInteractor,
        NotesBoostsPaywallInteractor, EditProfileInteractor,
        ActionSheetInteractor, DeleteAccountInteractor,
        ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener,
        CoachMarkPermissionInteractor {

    /**
     * Set by initializeViewModels, which runs partway through setup. Reading any of these lateinit
     * view models earlier throws UninitializedPropertyAccessException, which is why the tab
     * listener guards admirersViewModel with isInitialized.
     */
    lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    lateinit var admirersViewModel: AdmirersViewModel
    private lateinit var admirerFiltersViewModel: AdmirerFiltersViewModel

    /**
     * Filled by AndroidInjection.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var promoRepo: PromoRepository

    @Inject
    lateinit var premiumRepo: PremiumRepository

    /**
     * Null until DataBindingUtil.setContentView runs in onCreate, so callers use safe calls.
     */
    var binding: ActivityNewMainBinding? = null
    private var gson: Gson? = null
    private var user: User? = null
    private var newNoteReceiver: BroadcastReceiver? = null
    private lateinit var notesViewModel: RevealNotesViewModel
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Created on first access, and CleverTap may return null here, which setup handles with ?.let.
     */
    private val clevertapDefaultInstance by lazy { CleverTapAPI.getDefaultInstance(applicationContext) }
    lateinit var navController: NavController
    /**
     * When true, setup does not overwrite the see-who-likes-me premium flag with the value stored
     * in preferences.
     */
    var premiumEnabledFromSendReceipt: Boolean = false

    companion object {
        /**
         * NEW_TASK with CLEAR_TASK removes every activity in the task, so this activity becomes
         * its root. Deep-link extras are copied from the passed intent onto the new one.
         */
        fun startFirstTimeUserFlow(context: Context, intentWithExtras: Intent) {
            val intent = Intent(context, NewMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            addDeepLinkExtras(intent, intentWithExtras)
            context.startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return this newest intent instead of the one that first
        // created the activity.
        setIntent(intent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setEdgeToEdgeScreen("newMain.onAttachedToWindow")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setDarkStatusBar(functionName = "NewMainActivty.onCreate")
        // False gives light navigation bar buttons, to match the dark status bar set just above.
        ViewCompat.getWindowInsetsController(this.window.decorView)?.apply {
            isAppearanceLightNavigationBars = false
        }

        // Injection runs before setup so promoRepo and premiumRepo are set by the time setup's
        // steps run.
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_main)
        setup()
    }

    private fun setup() {
        // Refreshes the active gold notes whenever a new note is broadcast
        newNoteReceiver = object : BroadcastReceiver() {
            override fun onReceive(contxt: Context?, intent: Intent?) {
                // Reads admirersViewModel, so it relies on initializeViewModels having run before
                // any broadcast reaches this receiver.
                admirersViewModel.getGoldNotes(null, ProNoteSource.ACTIVE, {}, {})
            }
        }
        clevertapDefaultInstance?.let {
            it.setCTNotificationInboxListener(this)
            it.initializeInbox()
        }
        setDarkMode()
        // These flags are reset to false on every creation of the activity, which starts a new
        // session for them.
        getPref()
            .edit()
            .putBoolean("has_made_first_comment_of_session", false)
            .putBoolean("settings_banner_marked_read_this_session", false)
            .apply()

        gson = Gson()
        setUpPusher()

        // Needs the nav_host_fragment from the layout, so it must follow setContentView.
        navController = this.findNavController(
            R.id.nav_host_fragment
        )

        binding?.navView?.setupWithNavController(navController)

        setKeyboardVisibilityListener(this)

        // Replaces the item listener installed by setupWithNavController. Tab taps therefore
        // navigate only through the branches below, while the bar still reflects destination
        // changes.
        binding?.navView?.setOnItemSelectedListener { item ->
            // Disable coachmark when bottom nav is clicked
            if (::admirersViewModel.isInitialized) {
                admirersViewModel.addFreeNoteRevealCoachMarkIsVisible(false)
            }

            // Each branch compares the current destination's label with the tab's label. A tap on
            // the tab already shown, or a tap while there is no current destination, does nothing.
            when (item.itemId) {
                R.id.navigation_home -> {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null && currentDestination.label != getString(R.string.tab_bar_label_home)) {
                        homeViewModel.setResetDoubleTake(true)
                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationHome())
                        resetTabs()
                        // On the home tab, the dark bar styling is applied 200 ms after
                        // navigating, whereas the other tabs apply their styling immediately.
                        Handler(Looper.getMainLooper()).postDelayed({
                            setNavBarDark()
                            setDarkStatusBar(functionName = "NewMainActivty.setOnNavigationItemSelectedListener.navigation_home")
                            setLightNavView(false, "NewMainActivty.setOnNavigationItemSelectedListener.navigation_home")
                        }, 200)
                    }
                }
                R.id.navigation_see_who_likes_me -> {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null && currentDestination.label != getString(R.string.tab_bar_label_see_who_likes_me)) {
                        homeViewModel.setResetDoubleTake(true)
                        Analytics.track("admirer_tab_viewed", AnalyticsTrackerSelector.FIREBASE)
                        navigateToSWLM()
                        resetTabs(false)
                        setNavBarLight()
                        setLightStatusBar(functionName = "NewMainActivty.setOnNavigationItemSelectedListener.navigation_see_who_likes_me")
                        setLightNavView(true, "NewMainActivty.setOnNavigationItemSelectedListener.navigation_see_who_likes_me")
                    }
                }
                R.id.navigation_speed_dating -> {
                    val currentDestination = navController.currentDestination
                    val label =
                        getString(R.string.notification_settings_dates_section_header)
                    // Skips the branch when the current screen carries either of the two labels.
                    if (currentDestination != null && currentDestination.label != label &&
                        currentDestination.label != getString(R.string.speed_dating)) {
                        homeViewModel.setResetDoubleTake(true)
                        Analytics.track("did_tap_live_chat_tab", AnalyticsTrackerSelector.FIREBASE)
                        // The extra event fires only when the gender is exactly "male". A null
                        // user sends only the general event.
                        if (user?.gender == "male") {
                            Analytics.track("did_tap_live_chat_tab_male", AnalyticsTrackerSelector.FIREBASE)
                        }

                        openSpeedDating()
                        resetTabs()
                    }
                }
                R.id.navigation_chat -> {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null && currentDestination.label != getString(R.string.tab_bar_label_chat_list)) {
                        homeViewModel.setResetDoubleTake(true)
                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationChat())
                        resetTabs()
                        setNavBarLight()
                        setLightStatusBar(functionName = "NewMainActivty.setOnNavigationItemSelectedListener.navigation_chat")
                        setLightNavView(true, "NewMainActivty.setOnNavigationItemSelectedListener.navigation_chat")
                    }
                }
                R.id.navigation_account -> {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null && currentDestination.label != getString(R.string.settings_settings_title)) {
                        homeViewModel.setResetDoubleTake(true)
                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationSettings())
                        resetTabs()
                        setLightStatusBar(functionName = "NewMainActivty.setOnNavigationItemSelectedListener.navigation_account")
                        setLightNavView(true, "NewMainActivty.setOnNavigationItemSelectedListener.navigation_account")
                        setNavBarLight()
                    }
                }
            }
            // Runs for every tap, including a tap on the current tab, so mass-delete selection is
            // always cleared. Returning true lets the tapped item show as selected.
            seeWhoLikesMeViewModel.addMassDeleteSelected(false)
            true
        }

        // Must run before the view model calls below, which would otherwise hit uninitialized
        // lateinit properties.
        initializeViewModels()

        // The first callback hides the notes loader after a short delay. The second forwards the
        // header state to the see-who-likes-me view model.
        admirersViewModel.getNotes({
            // Keep the loader up for 200ms before hiding it
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                notesViewModel.hideLoader()
            }
            handler.postDelayed(runnable, 200)
        }, { notesHeaderState ->
            seeWhoLikesMeViewModel.addNotesLikesHeaderState(notesHeaderState)
        })

        // The result is true only when the client exists and its initialization state is COMPLETE.
        // A null client or an unfinished connection gives false.
        val isConnected = MutualApplication.client?.clientState?.initializationState?.value ==
            InitializationState.COMPLETE
        chatListViewModel.addGetStreamIsConnected(isConnected)

        // One stored sort option is sent to both view models, so the list and its filter screen
        // start from the same value.
        val sortOption = getSortOption(getPref())
        seeWhoLikesMeViewModel.addSortOption(sortOption)
        admirerFiltersViewModel.addSortOption(sortOption)
        if (!premiumEnabledFromSendReceipt) {
            // Falls back to false when "swlm_premium" has never been saved.
            seeWhoLikesMeViewModel.setPremiumEnabled(getPref().getBoolean("swlm_premium", false))
        }
        setupBottomSheets()
        setupClickListeners()
        applyMarketingPremiumPromoIfAppropriate()
        setupComposeView()
    }

}
