/*
 * Hosts the app's navigation graph and finds the screen fragments that the graph creates. Each
 * fragment property searches the nav host's child fragment manager on every read, so it gives the
 * live instance or null. `reloadSpeedDating` reads a saved flag and, when the user is in speed
 * dating, fetches the list again through the shared view model. After that fetch it picks the exit
 * call that fits the current destination's label. `navController` and `speedDatingViewModel` are
 * lateinit, so they must be assigned before anything here reads them.
 */
package com.prilaren.main

import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.clevertap.android.sdk.CTInboxListener
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.billing.BillingInteractor
import com.prilaren.editProfile.uploadPhoto.UploadPhotoFragment
import com.prilaren.events.EventsFragment
import com.prilaren.filters.FiltersFragment
import com.prilaren.filters.admirerFilters.AdmirerFiltersFragment
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.likeHistory.LikeHistoryFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.seeWhoLikesMe.likesAndNotes.LikesAndNotesFragment
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.settings.SettingsFragment
import com.prilaren.speedDating.beenAccepted.SpeedDatingBeenAcceptedFragment
import com.prilaren.speedDating.beenDeclined.SpeedDatingBeenDeclinedFragment
import com.prilaren.speedDating.declineRequest.SpeedDatingDeclineRequestFragment
import com.prilaren.speedDating.incomingRequest.SpeedDatingIncomingRequestFragment
import com.prilaren.speedDating.list.SpeedDatingListFragment
import com.prilaren.speedDating.requestPending.SpeedDatingRequestPendingFragment
import com.prilaren.speedDating.settings.SpeedDatingSettingsFragment
import com.prilaren.speedDating.settings.notifications.SpeedDatingNotificationsFragment
import com.prilaren.speedDating.settings.profileCard.SpeedDatingProfileCardFragment
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel

/**
 * Implements many interactor and listener interfaces, so this one activity is the callback target
 * for the screens it hosts, for billing and for the CleverTap inbox.
 */
class NewMainActivity : FragmentActivity(),
    MainPresenter.View,
    BillingInteractor,
    MainInteractor,
    ActionSheetInteractor,
    NotesBoostsPaywallInteractor,
    EditProfileInteractor,
    ApplyFiltersDataCollectionInteractor,
    KeyboardVisibilityListener,
    DeleteAccountInteractor,
    CoachMarkPermissionInteractor,
    CTInboxListener {

    /**
     * Reading this before it is assigned throws `UninitializedPropertyAccessException`;
     * `reloadSpeedDating` reads it whenever the reload flag is set.
     */
    private lateinit var speedDatingViewModel: SpeedDatingViewModel

    /**
     * Gives the first child of the nav host that is a `SpeedDatingListFragment`. It gives null
     * when the nav host is absent or no such child exists. Nothing is cached: each read walks the
     * current fragment list, so callers must handle null on every read.
     */
    private val speedDatingListFragment: SpeedDatingListFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingListFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * Uses the same search as the list lookup, only for a different type; the other lookups below
     * work the same way.
     */
    private val speedDatingBeenAcceptedFragment: SpeedDatingBeenAcceptedFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingBeenAcceptedFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingBeenDeclinedFragment: SpeedDatingBeenDeclinedFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingBeenDeclinedFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingDeclineRequestFragment: SpeedDatingDeclineRequestFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingDeclineRequestFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingIncomingRequestFragment: SpeedDatingIncomingRequestFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingIncomingRequestFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingRequestPendingFragment: SpeedDatingRequestPendingFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingRequestPendingFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingProfileCardFragment: SpeedDatingProfileCardFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingProfileCardFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingSettingsFragment: SpeedDatingSettingsFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingSettingsFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingNotificationsFragment: SpeedDatingNotificationsFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingNotificationsFragment) {
                    return frag
                }
            }
            return null
        }

    // Reloads the speed dating list when flagged and leaves whichever speed dating screen is open
    private fun reloadSpeedDating() {
        // A missing key reads as false, so the whole reload is skipped unless something has stored
        // true under this key.
        if (pref.getBoolean("reload_speed_dating", false)) {
            // Outside speed dating there is no fetch and no screen is closed, but the flag below
            // is still cleared.
            if (speedDatingViewModel.isInSpeedDating) {
                // Everything inside this lambda runs only when `getList` invokes its callback, so
                // the screen is closed after the fetch rather than straight away.
                speedDatingViewModel.getList {
                    // Set before any close or finish call, so the screen being closed can already
                    // read the new value.
                    speedDatingViewModel.shouldExitSpeedDating = true
                    // A null current destination skips the match entirely. A label that matches
                    // none of these strings leaves the current screen open, for example a
                    // destination that is not a speed dating screen.
                    navController.currentDestination?.let { destination ->
                        if (destination.label == getString(R.string.speed_dating_list)) {
                            // Each branch uses the exit method that its fragment exposes. A null
                            // lookup makes the branch do nothing, because of `?.`.
                            speedDatingListFragment?.close()
                        } else if (destination.label == getString(R.string.speed_dating_been_accepted_request)) {
                            speedDatingBeenAcceptedFragment?.finish()
                        } else if (destination.label == getString(R.string.speed_dating_been_declined_request)) {
                            speedDatingBeenDeclinedFragment?.close()
                        } else if (destination.label == getString(R.string.speed_dating_decline_request)) {
                            // This screen and the waiting room both take `close(true)`, while the
                            // profile card and notifications screens use `finish(null, null)`.
                            speedDatingDeclineRequestFragment?.close(true)
                        } else if (destination.label == getString(R.string.speed_dating_incoming_request)) {
                            speedDatingIncomingRequestFragment?.finish()
                        } else if (destination.label == getString(R.string.speed_dating_waiting_room)) {
                            speedDatingRequestPendingFragment?.close(true)
                        } else if (destination.label == getString(R.string.speed_dating_profile_card)) {
                            speedDatingProfileCardFragment?.finish(null, null)
                        } else if (destination.label == getString(R.string.speed_dating_settings)) {
                            speedDatingSettingsFragment?.close()
                        } else if (destination.label == getString(R.string.speed_dating_notifications)) {
                            speedDatingNotificationsFragment?.finish(null, null)
                        } else if (destination.label == getString(R.string.view_profile)) {
                            // `viewProfileFragment` is reached through the same label match, so a
                            // profile opened during speed dating is closed as well.
                            viewProfileFragment?.close()
                        }
                    }
                }
            }
            // This sits outside the `getList` callback, so the flag is cleared at once, before the
            // fetch finishes and even when the user is not in speed dating. A second call
            // therefore does nothing until the flag is set again. `edit` with its default
            // arguments writes with `apply`, so the disk write is asynchronous.
            pref.edit {
                putBoolean("reload_speed_dating", false)
            }
        }
    }

    /**
     * Searches for the photo upload screen with the same nav host search and gives null when it is
     * not among the children.
     */
    private val uploadPhotoFragment: UploadPhotoFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is UploadPhotoFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * Assigned outside these lines; `reloadSpeedDating` reads `currentDestination` from it, so
     * reaching that code first would throw.
     */
    private lateinit var navController: NavController

    /**
     * Finds the likes and notes screen among the nav host's children, giving null when that screen
     * is not hosted.
     */
    private val likesAndNotesFragment: LikesAndNotesFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is LikesAndNotesFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * Same search for the like history screen; the result can change between two reads as the user
     * navigates.
     */
    private val likeHistoryFragment: LikeHistoryFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is LikeHistoryFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * Finds the admirer filters screen. It is a different type from `FiltersFragment`, so each
     * lookup finds only its own screen unless one type extends the other.
     */
    private val admirerFiltersFrag: AdmirerFiltersFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is AdmirerFiltersFragment) {
                    return frag
                }
            }
            return null
        }

    private val filtersFrag: FiltersFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is FiltersFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * Finds the settings screen among the nav host's children, giving null otherwise.
     */
    private val settingsFragment: SettingsFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SettingsFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * Finds the events screen with the same search; callers get null while events is not hosted.
     */
    private val eventsFragment: EventsFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is EventsFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * The builder is always created, but the dialog is shown only while the activity is not
     * finishing and `isRunning()` holds. This avoids attaching a dialog to a window that is going
     * away.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(dialog)
        if (!isFinishing && isRunning()) {
            builder.showAlertDialogWithDefaultInsets()
        }
    }

    /**
     * With the default `true`, the bar is shown and the badge number is replaced by the pink dot.
     * Passing `false` shows the bar and leaves the badge as it is.
     */
    private fun resetTabs(shouldClearSWLMBadge: Boolean = true) {
        showTabBar()
        if (shouldClearSWLMBadge) {
            removeSWLMBadgeNumberAndShowPinkDot()
        }
    }
}
