package com.prilaren.newMain

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.addDeepLinkExtras
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.editVersion3.personalInformation.PersonalInfoFragment
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.MyBillingImpl
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.home.HomeFragment
import com.prilaren.home.HomeViewModel
import com.prilaren.library.instagram.ReconnectInstagramInteractor
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.preferences.PreferencesFragment
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragment
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.settings.SettingsFragment
import com.prilaren.toSimpleUser

class NewMainActivity : FragmentActivity(), NewMainPresenter.View, BillingInteractor, MainInteractor,
    DatesLoginInteractor, ActionSheetInteractor, ReconnectInstagramInteractor,
    NotesBoostsPaywallInteractor, EditProfileInteractor, ApplyFiltersDataCollectionInteractor,
    KeyboardVisibilityListener, DeleteAccountInteractor {

    private var binding: ActivityNewMainBinding? = null

    private lateinit var homeViewModel: HomeViewModel
    private lateinit var navController: NavController

    //Paywall
    private lateinit var notesPaywallFragment: NotesBoostsPaywallFragment
    private var notesPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null

    //Action Sheet & Comment Modal
    private var actionSheetBottomSheetBehavior: BottomSheetBehavior<*>? = null

    override var onApplyFiltersDataCollectionBackPressedAlternative: (() -> Unit)? = null

    //action sheet
    private var otherUser: PotentialMatch? = null
    private var user: User? = null
    private var premiumModel: PremiumBalanceModel? = null
    /**
     * The gender stays at this default until a notes paywall is opened with a gender.
     */
    private var usersGender: Gender = Gender.MALE
    // comment
    private var commentMedia: CommentModalMedia? = null
    internal var billingManager: MyBillingImpl? = null
    override fun checkLocationPermission() = Unit

    //Action Sheet
    private var typeForDisablingCellsInActionSheet: PaywallConfigurationEnum? = null

    /**
     * The action sheet state goes to the paywall fragment before it is opened and set up. The
     * match, gender and media are kept so the action sheet can be reopened for the same user
     * afterwards.
     */
    override fun openNotesPaywall(gender: Gender, potentialMatch: PotentialMatch, media: CommentModalMedia?, actionSheetState: ActionSheetState) {
        notesPaywallFragment.setActionSheetState(actionSheetState)
        openNotesPaywall(gender)
        otherUser = potentialMatch
        usersGender = gender
        commentMedia = media
    }

    /**
     * The activity's billing connection is ended before the paywall fragment sets up its own
     * billing manager. setSuccess(false) clears any success state left from an earlier purchase.
     */
    override fun openNotesPaywall(gender: Gender) {
        Analytics.track("notes_paywall_view")
        billingManager?.endConnection()
        notesPaywallFragment.apply {
            setSuccess(false)
            setGender(gender)
            getPremiumBalance()
            setCount()
        }
        // The container is made visible before the sheet is opened. If the binding or the sheet
        // behavior is null, nothing opens and no error is raised.
        binding?.notePaywallContainer?.visibility = View.VISIBLE
        notesPaywallFragment.setBillingMangr()
        binding?.notesPaywallScroll?.let { notesPaywallBottomSheetBehavior?.open(it) }
    }

    /**
     * This reuses the stored typeForDisablingCellsInActionSheet, so the sheet reopens with the
     * same cells disabled as before.
     */
    private fun reopenActionSheet(media: CommentModalMedia?, gender: Gender, potentialMatch: PotentialMatch, actionSheetState: ActionSheetState?){
        openActionSheet(media, gender, actionSheetState, null, potentialMatch, typeForDisablingCellsInActionSheet)
    }

    override fun onPurchasesUpdated(responseCode: Int, list: ArrayList<String>) = Unit
    override fun onBillingServiceDisconnected() = Unit
    private fun getPersonalInfoFragment(): PersonalInfoFragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // This returns the first matching child of the nav host, or null when that screen is not
        // currently added.
        return navHostFragment?.childFragmentManager?.fragments?.find { it is PersonalInfoFragment } as PersonalInfoFragment?
    }

    override fun setPeekHeight(peekHeight: Double) {
        getPreferencesFragment()?.setPeekHeightForBottomSheet(peekHeight)
    }

    /**
     * Every filter callback below goes through this lookup, so each one does nothing when the
     * preferences screen is not present.
     */
    private fun getPreferencesFragment(): PreferencesFragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        return navHostFragment?.childFragmentManager?.fragments?.find { it is PreferencesFragment } as PreferencesFragment?
    }

    override fun closeApplyFilters() {
        getPreferencesFragment()?.closeDataCollectionBottomSheet()
    }

    override fun openWardhop() {
        getPreferencesFragment()?.openWardhop()
    }

    override fun onApplyFiltersDataChanged(dataType: AdvancedFilteringDataTypes, integer: Int?, int2: Int?, bool1: Boolean?, bool2: Boolean?, listOfInts: List<Int>?) {
        getPreferencesFragment()?.onDataChanged(dataType, integer, int2, bool1, bool2, listOfInts)
    }

    override fun setApplyFiltersIconAsset(iconID: Int) {
        getPreferencesFragment()?.setIcon(iconID)
    }

    override fun setApplyFiltersTitleAsset(titleID: Int) {
        getPreferencesFragment()?.setTitle(titleID)
    }

    // On the dates screens the tab bar is hidden while the keyboard is shown
    override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        // The label is null when there is no current destination, and then the tab bar is left as
        // it is. Only the three dates labels react, compared against string resources, so the nav
        // graph labels must match those strings exactly.
        navController.currentDestination?.label.also {
            if (keyboardVisible) {
                if (it == getString(R.string.tab_bar_label_mutual_dates) || it == getString(R.string.tab_bar_label_mutual_dates_categories) || it == getString(R.string.tab_bar_label_mutual_dates_filtered))
                    hideTabBar()
            } else {
                if (it == getString(R.string.tab_bar_label_mutual_dates) || it == getString(R.string.tab_bar_label_mutual_dates_categories) || it == getString(R.string.tab_bar_label_mutual_dates_filtered))
                    showTabBar()
            }
        }
    }

    override fun closeDeleteAccount() {
        getSettingsFragment()?.closeDeleteFlow()
    }

    override fun setPausedOnViewModel() {
        homeViewModel.setPauseAccount(true)
    }

    override fun openHome() {
        getSettingsFragment()?.openHome()
    }

    override fun openMutualUpSettings() {
        getSettingsFragment()?.openMutualUpSettings()
    }

    override fun openFilters() {
        getSettingsFragment()?.openFilters(null)
    }

    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog {
        // Without a loaded user, an empty simple user is sent. Without a premium model, premium
        // counts as disabled.
        return getSupportDialog(
            SupportRequest(
                null,
                null,
                messageId,
                this,
                dismissCallback,
                getMelviNiaHandler(),
                user?.toSimpleUser() ?: getEmptySimpleUser(),
                getListOfPrilaRenFAQArticleIds(),
                supportFragmentManager,
                premiumModel?.enabled ?: false,
                errorCode,
                message = errorMessage
            )
        )
    }


    companion object {
        fun startFirstTimeUserFlow(context: Context, intentWithExtras: Intent) {
            val intent = Intent(context, NewMainActivity::class.java)
            // CLEAR_TASK only works together with NEW_TASK. It removes the existing task, so this
            // activity becomes its root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.addDeepLinkExtras(intentWithExtras)
            context.startActivity(intent)
        }
        fun startForChat(context: Context, matchUserId: String, callId: Long?) {
            val intent = Intent(context, NewMainActivity::class.java)
            intent.putExtra("match_user_id", matchUserId)
            // The call id extra is written only when it is present, so a reader has to check for
            // the key rather than rely on a default.
            if (callId != null) {
                intent.putExtra("call_id", callId)
            }
            context.startActivity(intent)
        }
    }

    override fun dislikeFromActionSheet(potentialMatch: PotentialMatch) {
        // A dislike from the action sheet only reaches the see-who-likes-me screen. On any other
        // destination it is ignored.
        navController.currentDestination?.label.also {
            if (it == getString(R.string.tab_bar_label_see_who_likes_me)) {
                getSWLMFragment()?.onDislike(potentialMatch)
            }
        }
    }

    override fun closeActionSheet() {
        Analytics.track("like_action_sheet_dismiss", selector = AnalyticsTrackerSelector.FIREBASE)
        actionSheetBottomSheetBehavior?.close()
        // On home, the tab bar stays hidden while the more-info view is shown. On other
        // destinations it is always shown again. With no current destination, only the sheet
        // closes.
        navController.currentDestination?.let {
            if (it.label == getString(R.string.tab_bar_label_home)) {
                getHomeFragment()?.run {
                    setSwipeFragmentScrollable()
                    if (!isShowingMoreInfo())
                        showTabBar()
                }
            } else
                showTabBar()
        }
    }

    override fun openCommentModal(media: CommentModalMedia?, gender: Gender, state: CommentModalState, potentialMatch: PotentialMatch) {
        // Only home and see-who-likes-me can show the comment modal. On other destinations the
        // request is dropped.
        navController.currentDestination?.label.also {
            if (it == getString(R.string.tab_bar_label_home))
                getHomeFragment()?.run {
                    openCommentModal(media, gender, state, potentialMatch)
                }
            else if (it == getString(R.string.tab_bar_label_see_who_likes_me)) {
                getSWLMFragment()?.openCommentModal(media, gender, state, potentialMatch)
            }
        }
    }

}
