package com.prilaren.newMain

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.account.AccountFragment
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.chat.ChatFragment
import com.prilaren.chat.archive.ArchiveFragment
import com.prilaren.chat.chatList.ChatListFragment
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.mutualcommonandnetworking.CommonConstants
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.home.HomeFragment
import com.prilaren.library.instagram.ReconnectInstagramInteractor
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.mutualUpSettings.MutualUpSettingsFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.preferences.admirerFilters.AdmirerFiltersFragment
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragment
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedViewModel
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.settings.SettingsFragment
import com.prilaren.speedDating.incomingRequest.SpeedDatingIncomingRequestFragment
import com.prilaren.speedDating.list.SpeedDatingListFragment
import com.prilaren.viewProfile.ViewProfileFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class NewMainActivity: FragmentActivity(), NewMainPresenter.View, BillingInteractor,
    MainInteractor, DatesLoginInteractor, ActionSheetInteractor, ReconnectInstagramInteractor,
    NotesBoostsPaywallInteractor, EditProfileInteractor, ApplyFiltersDataCollectionInteractor,
    KeyboardVisibilityListener, DeleteAccountInteractor {

    /**
     * The binding is nullable, so nav view updates are silently skipped while it is null.
     */
    private var binding: ActivityNewMainBinding? = null

    private lateinit var navController: NavController
    private lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    private lateinit var youLikedViewModel: YouLikedViewModel

    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var shouldGoToSWLM: Boolean = false
    private var hasMadeFreeTrialCall: Boolean = false
    private var premiumModel: PremiumBalanceModel? = null
    /**
     * When this is set, the premium flag from a sent receipt takes priority over the premium feed.
     */
    private var premiumEnabledFromSendReceipt: Boolean = false

    /**
     * The id is empty until injection runs, so premium lookups must not start before it is set.
     */
    @JvmField @Inject @Named("user__id") var signedInUserId: String = ""

    /**
     * Removes only the first FullAdmirerItem whose admirer id matches. If the id is absent or the
     * list value is null, nothing changes.
     */
    private fun removeYouLikedPotentialMatch(potentialMatchId: String) {
        // Without a grid state, only the presenter's cache is updated
        if (youLikedViewModel.gridState.value == null) {
            presenter.removeFromYouLikedCache(potentialMatchId)
        } else {
            val currentList = youLikedViewModel.swlmList.value?.value?.toArrayList() ?: return
            val admirer = currentList.firstOrNull { it is FullAdmirerItem && it.admirer?.id == potentialMatchId }
            admirer?.let {
                currentList.remove(it)
                youLikedViewModel.addList(currentList)
                // The grid state is rebuilt from the trimmed list. emptyHeartsRemaining becomes
                // true once the last item is removed.
                val newState = youLikedViewModel.gridState.value?.value?.copy(swlmList = currentList, emptyHeartsRemaining = currentList.isEmpty())
                newState?.let { youLikedViewModel.addState(newState) }
                // The out-of-profiles view is shown only when this removal empties the list.
                if (currentList.isEmpty()) {
                    youLikedViewModel.addOutOfProfilesIsVisible(true)
                }
            }
        }
    }

    override fun setLightNavView(enabled: Boolean) {
        if (enabled) {
            // Light nav bars use dark system icons, so they must match the white background set
            // below.
            ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightNavigationBars = true
            binding?.navView?.setBackgroundResource(R.color.white)
            binding?.navView?.itemIconTintList = ContextCompat.getColorStateList(this, R.color.nav_light_menu_item_color)
        } else {
            // The transparent background relies on light system nav icons, so appearance and tint
            // change together.
            ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightNavigationBars = false
            binding?.navView?.setBackgroundResource(R.color.transparent)
            binding?.navView?.itemIconTintList = ContextCompat.getColorStateList(this, R.color.nav_menu_item_color)
        }
    }

    private fun setDarkMode() {
        // A missing preference means light mode. setDefaultNightMode applies to the whole app, not
        // just this activity.
        val isDarkModeEnabled = pref.getBoolean("dark_mode", false)
        if (isDarkModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Searches only the direct children of the nav host and returns the first match. Returns null
     * when the host is absent or no such fragment is attached. The lookups below follow the same
     * rule.
     */
    private fun getHomeFragment(): HomeFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is HomeFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getViewProfileFragment(): ViewProfileFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is ViewProfileFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getSpeedDatingIncomingRequestFragment(): SpeedDatingIncomingRequestFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is SpeedDatingIncomingRequestFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getAccountFragment(): AccountFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is AccountFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getMutualUpSettingsFragment(): MutualUpSettingsFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is MutualUpSettingsFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getChatListFragment(): ChatListFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is ChatListFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getChatFragment(): ChatFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is ChatFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getSpeedDatingListFragment(): SpeedDatingListFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is SpeedDatingListFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getArchiveFragment(): ArchiveFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is ArchiveFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getSWLMFragment(): SeeWhoLikesMeFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is SeeWhoLikesMeFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getAdmirerFiltersFrag(): AdmirerFiltersFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is AdmirerFiltersFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getSettingsFragment(): SettingsFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is SettingsFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun showAlertDialog(alertDialog: AlertDialog) {
        val alert = getAlertDialogBuilder(this, alertDialog)
        // The builder is always created, but the dialog is shown only while the activity is
        // running and not finishing.
        if (!isFinishing && isRunning(this)) {
            alert.showAlertDialogWithDefaultInsets()
        }
    }

    /**
     * By default the SWLM badge is replaced by the pink dot. Pass false to keep the badge count.
     */
    private fun resetTabs(shouldClearSWLMBadge: Boolean = true) {
        showTabBar()
        if (shouldClearSWLMBadge) { removeSWLMBadgeNumberAndShowPinkDot() }
        resetDatesViewModels()
    }

    override fun subscribeToPremiumData() {
        // If disposables is null, the subscription is never tracked and nothing is subscribed.
        disposables?.add(
            premiumRepo.getForUser(signedInUserId).subscribeOn(Schedulers.io()).take(2).observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it is Response.Success) {
                    premiumModel = it.data
                    if (premiumModel != null) {
                        // This can turn premium on but never back off, and a flag set from a sent
                        // receipt is never overwritten by this feed.
                        if (!premiumEnabledFromSendReceipt && seeWhoLikesMeViewModel.premiumEnabled.value?.value != true) { seeWhoLikesMeViewModel.setPremiumEnabled(premiumModel?.enabled == true) }
                        // This is a one-shot request. It is cleared before navigating so the
                        // second emission does not navigate again.
                        if (shouldGoToSWLM) { shouldGoToSWLM = false; navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()) }
                        if (!CommonConstants.isInWaldo()) {
                            // Both flags are set in either branch, so whichever popup check runs
                            // first blocks the other. At most one of checkPopupsWithFreeTrial or
                            // checkPopupsPremium runs.
                            if (premiumModel?.enabled != true) { if (!hasMadeFreeTrialCall) { hasMadeFreeTrialCall = true; hasCheckedPopups = true; checkPopupsWithFreeTrial() } }
                            else if (!hasCheckedPopups) { hasCheckedPopups = true; hasMadeFreeTrialCall = true; checkPopupsPremium() }
                        }
                    }
                } else if (!premiumEnabledFromSendReceipt) { seeWhoLikesMeViewModel.setPremiumEnabled(false) }
            }
        )
    }
}
