/*
 * Hosts the main screen, which has a bottom navigation bar and several bottom sheets, each backed
 * by a fragment declared in the layout. setupBottomSheets looks up those fragments, gives several
 * of them this activity as their interactor, and wraps each sheet's scroll view in a
 * BottomSheetBehavior. attachBaseContext applies a saved language before anything else runs.
 * onStart then rebuilds the billing manager and the disposable container, starts the presenter,
 * and resets the tab badges.
 */
package com.prilaren.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import com.clevertap.android.sdk.CTInboxListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.account.SettingsAction
import com.prilaren.actionSheet.ActionSheetFragment
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.billing.BillingInteractor
import com.prilaren.billing.LegacyBillingImpl
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.events.eventTicket.EventTicketFragment
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionFragment
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.setAppLocale
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.settings.SettingsViewModel
import com.prilaren.unmatch.UnmatchFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The activity implements every interactor interface itself, so fragments receive `this` and call
 * back into it directly.
 */
class NewMainActivity : FragmentActivity(), MainPresenter.View, BillingInteractor, MainInteractor,
    ActionSheetInteractor, NotesBoostsPaywallInteractor, EditProfileInteractor, ApplyFiltersDataCollectionInteractor,
    KeyboardVisibilityListener, DeleteAccountInteractor, CoachMarkPermissionInteractor, CTInboxListener {

    /**
     * Rebuilt on every onStart, so any instance held from an earlier start is replaced.
     */
    internal var billingManager: LegacyBillingImpl? = null

    private var disposables: CompositeDisposable? = null

    /**
     * Nullable, so every view access goes through ?. and quietly does nothing when the binding is
     * not set.
     */
    private var binding: ActivityNewMainBinding? = null
    private lateinit var navController: NavController

    private var actionSheetFragment: ActionSheetFragment? = null
    private var actionSheetBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var reportFragment: UnmatchFragment? = null
    private var reportBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var newNoteReceiver: BroadcastReceiver? = null

    private lateinit var coachMarkPermissionFragment: CoachMarkPermissionFragment
    private var coachMarkPermissionBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var notesPaywallFragment: NotesBoostsPaywallFragment
    private var notesPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var boostsPaywallFragment: NotesBoostsPaywallFragment
    private var boostsPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var eventTicketFragment: EventTicketFragment? = null
    private var eventTicketBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var settingsViewModel: SettingsViewModel

    /**
     * Must run before any lateinit fragment field is read. Each `as` cast throws if the layout
     * lacks that fragment id or holds another type. If binding is null, the behaviors stay null.
     */
    private fun setupBottomSheets() {
        coachMarkPermissionFragment = supportFragmentManager.findFragmentById(R.id.coach_mark_permission_fragment) as CoachMarkPermissionFragment
        coachMarkPermissionFragment.setInteractor(this)
        binding?.coachmarkPermissionScroll?.let {
            // Every sheet passes its own fraction. beforeClosing makes the container INVISIBLE
            // rather than GONE, so it keeps its place in the layout.
            coachMarkPermissionBottomSheetBehavior = setupBottomSheetBehavior(0.48,
                it,
                this,
                beforeClosing = { binding?.coachMarkPermissionContainer?.visibility = View.INVISIBLE }) { }
        }

        reportFragment = supportFragmentManager.findFragmentById(R.id.report_fragment) as UnmatchFragment
        binding?.reportScroll?.let {
            reportBottomSheetBehavior = setupBottomSheetBehavior(0.90,
                it,
                this,
                beforeClosing = { binding?.reportContainer?.visibility = View.INVISIBLE }) { }
        }

        // The report sheet cannot be dragged, so it only opens or closes through code.
        reportBottomSheetBehavior?.isDraggable = false

        actionSheetFragment = supportFragmentManager.findFragmentById(R.id.action_sheet_frag) as ActionSheetFragment
        binding?.actionSheetScroll?.let {
            actionSheetBottomSheetBehavior = setupBottomSheetBehavior(0.45, it, this, beforeClosing = { binding?.actionSheetContainer?.visibility = View.INVISIBLE }) { }
        }

        // The notes and boosts sheets share one fragment class, and setPaywallType is the only
        // thing that tells the two instances apart.
        notesPaywallFragment = supportFragmentManager.findFragmentById(R.id.notes_paywall_frag) as NotesBoostsPaywallFragment
        notesPaywallFragment.setInteractor(this)
        notesPaywallFragment.setPaywallType(PaywallConfigurationEnum.NOTES)
        binding?.notesPaywallScroll?.let {
            notesPaywallBottomSheetBehavior =
                setupBottomSheetBehavior(0.75, it, this, beforeClosing = { binding?.notePaywallContainer?.visibility = View.INVISIBLE }) { }
        }
        // The two paywall sheets are closed straight after setup, so they start hidden. The other
        // sheets get no such call here.
        notesPaywallBottomSheetBehavior?.close()


        boostsPaywallFragment = supportFragmentManager.findFragmentById(R.id.boost_paywall_frag) as NotesBoostsPaywallFragment
        boostsPaywallFragment.setInteractor(this)
        boostsPaywallFragment.setPaywallType(PaywallConfigurationEnum.BOOSTS)
        binding?.boostPaywallScroll?.let {
            boostsPaywallBottomSheetBehavior = setupBottomSheetBehavior(0.75, it, this, beforeClosing = { binding?.boostPaywallContainer?.visibility = View.INVISIBLE }) { }
        }
        boostsPaywallBottomSheetBehavior?.close()

        eventTicketFragment = supportFragmentManager.findFragmentById(R.id.event_ticket_frag) as EventTicketFragment
        binding?.eventTicketScroll?.let {
            eventTicketBottomSheetBehavior = setupBottomSheetBehavior(0.95, it, this, beforeClosing = { binding?.eventTicketContainer?.visibility = View.INVISIBLE }) { }
        }

        setupComposeBottomSheet()
    }

    private fun setupClickListeners() {
        // A tap on the dimmed container outside the action sheet closes it.
        binding?.actionSheetContainer?.setOnClickListener {
            closeActionSheet()
        }
    }

    // Applies the language chosen in the app settings, if any
    override fun attachBaseContext(newBase: Context?) {
        // Mode 0 is Context.MODE_PRIVATE. If newBase is null, sharedPreferences is null, every
        // check below is false, and the base context is passed on unchanged.
        val sharedPreferences = newBase?.getSharedPreferences("change_language", 0)
        // The flags are checked in order, so the first true one wins. For example, if both
        // enable_spanish and enable_portuguese are true, the locale is "es".
        if (sharedPreferences?.getBoolean("enable_english", false) == true) {
            super.attachBaseContext(ContextWrapper(setAppLocale(newBase, "en")))
        } else if (sharedPreferences?.getBoolean("enable_spanish", false) == true) {
            super.attachBaseContext(ContextWrapper(setAppLocale(newBase, "es")))
        } else if (sharedPreferences?.getBoolean("enable_portuguese", false) == true) {
            super.attachBaseContext(ContextWrapper(setAppLocale(newBase, "pt")))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Registered in onPostCreate, so the bus is registered once per activity creation rather
        // than once per start.
        OttoBus.getInstance().register(this)
    }

    override fun onStart() {
        super.onStart()

        // The receiver is registered only when newNoteReceiver has been set. It listens for the
        // local "INTENT_ACTION_NOTE" action.
        newNoteReceiver?.let { LocalBroadcastManager.getInstance(this).registerReceiver(it, IntentFilter("INTENT_ACTION_NOTE")) }

        billingManager = LegacyBillingImpl(this)

        // settingsViewModel is lateinit, so it must be assigned before the first onStart or this
        // line throws.
        if (settingsViewModel.hideTabBar.value == true) {
            hideTabBar()
        }

        // A new container is created on every start, replacing the previous one.
        disposables = CompositeDisposable()

        presenter.onStart()
        presenter.checkNewMessages()

        // When this preference is true, the user is sent to the account tab with
        // SettingsAction.SETTINGS in the "action" argument. This needs navController to be
        // initialized already.
        if (pref.getBoolean("deep_link_to_change_app_icon", false)) {
            navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.SETTINGS))
        }

        subscribeToUser()

        // Hide the badges of all tabs
        binding?.navView?.getOrCreateBadge(R.id.navigation_home)?.isVisible = false
        // getOrCreateBadge creates each badge if it is missing, so every tab has a badge after the
        // first onStart.
        binding?.navView?.getOrCreateBadge(R.id.navigation_see_who_likes_me)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_chat)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_speed_dating)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_account)?.isVisible = false
    }

    private fun markSpeedDatingVisited() {
        presenter.markSpeedDatingVisited()
        // getBadge returns null for a tab that has no badge, so before onStart has created them
        // this line does nothing.
        binding?.navView?.getBadge(R.id.navigation_speed_dating)?.isVisible = false
    }
}
