/*
 * Hosts the main screen and acts as the single receiver for callbacks from paywalls, the action
 * sheet, billing, coach marks and sharing, forwarding each one to whichever fragment is shown.
 * Purchase and coach-mark callbacks pick their target by comparing the label of navController's
 * current destination with string resources, so nothing happens when no label matches. Bottom
 * sheets are driven through nullable BottomSheetBehavior fields, so their calls do nothing while a
 * behavior is still null. The lateinit fragments and navController must be assigned before any
 * callback that touches them runs.
 */
package com.prilaren.main

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.clevertap.android.sdk.CTInboxListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.SystemDirectoryManager
import com.prilaren.actionSheet.ActionSheetFragment
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.billing.BillingInteractor
import com.prilaren.billing.LegacyBillingImpl
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.helper.abTests.getActionListRemovedEnabled
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.adjustBitmapBrightness
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setPeekHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.updateBitmapSaturation
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.settings.DeleteAccountInteractor
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class NewMainActivity : FragmentActivity(), MainPresenter.View, BillingInteractor, MainInteractor, ActionSheetInteractor, NotesBoostsPaywallInteractor,
    EditProfileInteractor, ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener, DeleteAccountInteractor, CoachMarkPermissionInteractor, CTInboxListener {

    /**
     * Media, gender and match kept for reopening the action sheet after a paywall closes;
     * reopening is skipped while otherUser is null.
     */
    private var commentMedia: CommentModalMedia? = null
    private var usersGender: Gender = Gender.MALE
    private var otherUser: PotentialMatch? = null
    /**
     * Last paywall type passed to openActionSheet, stored as given, null included.
     */
    private var typeForDisablingCellsInActionSheet: PaywallConfigurationEnum? = null
    /**
     * Must be assigned before any purchase callback or openActionSheet runs, otherwise the access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var actionSheetFragment: ActionSheetFragment
    private var actionSheetBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var notesPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var boostsPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var coachMarkPermissionBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Both paywall fragments must be assigned before either close method runs, because each close
     * method dismisses the dialogs of both.
     */
    private lateinit var notesPaywallFragment: NotesBoostsPaywallFragment
    private lateinit var boostsPaywallFragment: NotesBoostsPaywallFragment
    var billingManager: LegacyBillingImpl? = null
    var binding: ActivityNewMainBinding? = null
    lateinit var navController: NavController

    /**
     * Restarts the billing connection, closes only the notes sheet and clears the
     * verifying-purchase dialog on both paywalls, so neither dialog is left showing. The action
     * sheet is reopened with the stored fields only when requested and otherUser is set.
     */
    override fun closeNotePaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {
        billingManager?.startConnection()
        notesPaywallBottomSheetBehavior?.close()
        boostsPaywallFragment.dismissVerifyingPurchaseDialog()
        notesPaywallFragment.dismissVerifyingPurchaseDialog()
        if (shouldReopenActionSheet) {
            otherUser?.let {
                reopenActionSheet(commentMedia, usersGender, it, actionSheetState)
            }
        }
    }

    /**
     * Routes a note purchase to the fragment behind the current destination. For example, with the
     * view-profile label shown, the action sheet is reconfigured in place rather than opened.
     */
    override fun onNotePurchaseSuccess() {
        navController.currentDestination?.apply {
            when (label) {
                getString(R.string.tab_bar_label_home) -> {
                    getHomeFragment()?.onNotePurchaseSuccess()
                }
                getString(R.string.premium_settings_title_premium) -> {
                    getMutualUpSettingsFragment()?.onNotePurchaseSuccess()
                }
                getString(R.string.tab_bar_label_account) -> {
                    // The account screen uses one shared callback for both note and boost
                    // purchases.
                    getAccountFragment()?.onBoostOrNotePurchaseSuccess()
                }
                getString(R.string.like_history_title) -> {
                    getLikeHistoryFragment()?.onNotePurchaseSuccess()
                }
                getString(R.string.view_profile) -> {
                    getViewProfileFragment()?.apply {
                        currentPotentialMatch?.let {
                            // Reconfigures with a null paywall type, YOU_LIKED and GOLD_NOTE,
                            // using the profile fragment's current media and gender. Nothing is
                            // done when currentPotentialMatch is null.
                            actionSheetFragment.configure(
                                currentMedia,
                                null,
                                currentGender,
                                pref.getActionListRemovedEnabled(),
                                ActionSheetState.YOU_LIKED,
                                CommentModalState.GOLD_NOTE,
                                it
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors closeNotePaywall but closes the boosts sheet; both verifying dialogs are still
     * dismissed.
     */
    override fun closeBoostPaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {
        billingManager?.startConnection()
        boostsPaywallBottomSheetBehavior?.close()
        boostsPaywallFragment.dismissVerifyingPurchaseDialog()
        notesPaywallFragment.dismissVerifyingPurchaseDialog()
        if (shouldReopenActionSheet) {
            otherUser?.let {
                reopenActionSheet(commentMedia, usersGender, it, actionSheetState)
            }
        }
    }

    /**
     * Same routing as onNotePurchaseSuccess, except the view-profile branch selects
     * CommentModalState.BOOST.
     */
    override fun onBoostPurchaseSuccess() {
        navController.currentDestination?.apply {
            when (label) {
                getString(R.string.tab_bar_label_home) -> {
                    getHomeFragment()?.onBoostPurchaseSuccess()
                }
                getString(R.string.premium_settings_title_premium) -> {
                    getMutualUpSettingsFragment()?.onBoostPurchaseSuccess()
                }
                getString(R.string.tab_bar_label_account) -> {
                    getAccountFragment()?.onBoostOrNotePurchaseSuccess()
                }
                getString(R.string.like_history_title) -> {
                    getLikeHistoryFragment()?.onBoostPurchaseSuccess()
                }
                getString(R.string.view_profile) -> {
                    getViewProfileFragment()?.apply {
                        currentPotentialMatch?.let {
                            actionSheetFragment.configure(
                                currentMedia,
                                null,
                                currentGender,
                                pref.getActionListRemovedEnabled(),
                                ActionSheetState.YOU_LIKED,
                                CommentModalState.BOOST,
                                it
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the home destination reacts; on any other label the call is dropped.
     */
    override fun onCoachMarksEnabled() {
        navController.currentDestination?.apply {
            when (label) {
                getString(R.string.tab_bar_label_home) -> {
                    getHomeFragment()?.onCoachMarksEnabled()
                }
            }
        }
    }

    override fun closeCoachmarkPermission() {
        coachMarkPermissionBottomSheetBehavior?.close()
    }

    /**
     * Any failure while copying, writing or resolving the URI is logged, and no share sheet is
     * shown.
     */
    override fun shareImage(photo: Bitmap, shareTitle: String, shareMessage: String) {
        val directoryManager = SystemDirectoryManager(this)
        try {
            // Brightens and saturates a copy of the photo, then shares it as a cached PNG
            val config = Bitmap.Config.ARGB_8888
            // copy(config, true) yields a mutable ARGB_8888 bitmap, so the adjustments never touch
            // the caller's photo, which may itself be immutable.
            val b = adjustBitmapBrightness(photo.copy(config, true), brightness = true)
            val updatedBitmap = b.updateBitmapSaturation(1f)
            // The random UUID gives each share its own cache file, so a repeated share never
            // overwrites a file another app may still be reading.
            val file = File(directoryManager.cacheDir, "Mutual-Annual-Report-${UUID.randomUUID()}.png")
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            updatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
            // The authority must match a FileProvider declared in the manifest whose paths include
            // directoryManager.cacheDir, or getUriForFile throws and the catch only logs it.
            val shareImageUri = FileProvider.getUriForFile(this, "com.prilaren.provider", file)
            shareImageUri(shareImageUri, shareTitle)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Sends a content URI through the system chooser with a temporary read grant, so the receiving
     * app can open the file without storage permission.
     */
    private fun shareImageUri(photo: Uri, shareTitle: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, photo)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "image/png"
        // Attaching the URI as ClipData lets the read grant travel through the chooser to the app
        // the user picks, not only to the chooser.
        shareIntent.clipData = ClipData.newRawUri("", photo)
        startActivity(Intent.createChooser(shareIntent, shareTitle))
    }

    /**
     * Delegates directly to the presenter.
     */
    override fun getFiltersToCheckSearchByStateValidity() {
        presenter.getFiltersToCheckSearchByStateValidity()
    }

    override fun markSWLMAsActiveTab() {
        // Setting selectedItemId selects that tab as though the user had tapped it.
        binding?.navView?.selectedItemId = R.id.navigation_see_who_likes_me
    }

    /**
     * The container is made visible before opening, since a hidden container would show nothing.
     */
    override fun openCoachMarkPermissionsBottomSheet() {
        binding?.coachMarkPermissionContainer?.visibility = View.VISIBLE
        binding?.coachmarkPermissionScroll?.let {
            coachMarkPermissionBottomSheetBehavior?.open(it)
            // The flag is written only when the scroll view exists in the binding, so it stays
            // unset if the sheet could not be opened.
            pref.edit { putBoolean("has_seen_coach_mark_permission_once", true) }
        }
    }

    /**
     * Does nothing when getClevertapDefaultInstance returns null.
     */
    override fun setLocation(location: Location) {
        getClevertapDefaultInstance()?.setLocation(location)
    }

    /**
     * Acts only while the likes-and-notes tab is shown; a null admirer id is passed on as an empty
     * string.
     */
    override fun openChat(matchId: String, admirer: PotentialMatch) {
        navController.currentDestination?.apply {
            if (label == getString(R.string.tab_bar_label_likes_and_notes)) {
                getLikesAndNotesFragment()?.openChat(matchId, admirer.id ?: "")
            }
        }
    }

    /**
     * Either likes label reaches the same likes-and-notes fragment accessor.
     */
    override fun upgradeToPremium() {
        navController.currentDestination?.apply {
            if (label == getString(R.string.tab_bar_label_likes_and_notes) || label == getString(R.string.tab_bar_label_see_who_likes_me)) {
                getLikesAndNotesFragment()?.upgradeToPremium()
            }
        }
    }

    /**
     * Ignored until the action sheet behavior has been assigned.
     */
    override fun setActionSheetPeekHeight(peekHeight: Double) {
        actionSheetBottomSheetBehavior?.let { setPeekHeight(peekHeight, it, this) }
    }

    /**
     * Always reconfigures the sheet, but makes the container visible and opens it only when
     * commentModalState is null. With a comment modal state the sheet is configured but left
     * unopened here.
     */
    override fun openActionSheet(media: CommentModalMedia?, gender: Gender, actionSheetState: ActionSheetState, commentModalState: CommentModalState?, potentialMatch: PotentialMatch, type: PaywallConfigurationEnum?) {
        typeForDisablingCellsInActionSheet = type
        actionSheetFragment.configure(media, type, gender, pref.getActionListRemovedEnabled(), actionSheetState, commentModalState, potentialMatch)
        if (commentModalState == null) {
            binding?.actionSheetContainer?.visibility = View.VISIBLE
            binding?.actionSheetScroll?.let { actionSheetBottomSheetBehavior?.open(it) }
        }
    }
}
