/*
 * Runs the account settings screen and a bottom-sheet flow that steers a user away from, or
 * through, deleting the account. The screen's rows come from SettingsPresenter's constructList and
 * are pushed into the activity-scoped SettingsViewModel, whose LiveData the Compose tree observes.
 * The presenter calls back through SettingsPresenter.View to change the loader, show dialogs and
 * report delete, refresh and pause results. Choosing a reason in the sheet stores it in
 * currentReason, and the later analytics, feedback and delete steps read it from there. The
 * sheet's coroutine scope and state are only assigned while Screen composes, so the sheet can only
 * be opened or closed after the first composition.
 */
package com.prilaren.settings

import androidx.compose.runtime.livedata.observeAsState
import com.prilaren.composables.CommonComponentRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyListScope
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.leanplum.Leanplum
import com.prilaren.C
import com.prilaren.R
import com.prilaren.MobileNavigationDirections
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BottomSheetLayout
import com.prilaren.composables.LottieLoader
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnBackType
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.AdditionInfoItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.dataobjects.dividerComposeRowNormal
import com.prilaren.dataobjects.emptyComposeRowSmall
import com.prilaren.deleteAccount.DeleteScreen
import com.prilaren.dialogFragments.AboutNinjaModeDialogFragment
import com.prilaren.dialogFragments.AboutPauseAccountDialogFragment
import com.prilaren.dialogFragments.ConfirmActionDialogFragment
import com.prilaren.dialogFragments.ConfirmLogoutInteractor
import com.prilaren.dialogFragments.ConfirmPauseAccountInteractor
import com.prilaren.dialogFragments.ConfirmResurrectInteractor
import com.prilaren.dialogFragments.DisableSharingDialogFragment
import com.prilaren.dialogFragments.OnlineStatusDialogFragment
import com.prilaren.dialogFragments.deleteAccountSuccess.DeleteSuccessTypes
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.Utilities
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.rateApp.AppRating
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.listOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.home.HomeViewModel
import com.prilaren.models.FeedbackModel
import com.prilaren.models.PauseAccountModel
import com.prilaren.newMain.MainInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.ui.paywall.PaywallActivity
import dagger.Lazy
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Fragment that builds the settings list and the delete flow in Compose, serves as the presenter's
 * view, and acts as the interactor for the logout, pause and resurrect confirmation dialogs.
 */
@OptIn(ExperimentalMaterialApi::class)
class SettingsFragment : Fragment(), SettingsPresenter.View, ConfirmLogoutInteractor,
    ConfirmPauseAccountInteractor, ConfirmResurrectInteractor {

    /**
     * Assigned from rememberCoroutineScope inside Screen, so it is only usable after Screen has
     * composed; the sheet show and hide calls run in it.
     */
    lateinit var coroutineScope: CoroutineScope
    /**
     * Set in onAttach only when the host activity implements DeleteAccountInteractor; when it
     * stays null, the success handlers below skip closing the flow and navigating.
     */
    private var deleteInteractor: DeleteAccountInteractor? = null
    /**
     * Set each time the sheet content composes, and read by the delete screens and by onClick to
     * move between routes; the null-safe calls make navigation a no-op before the sheet first
     * opens.
     */
    internal var deleteNavController: NavHostController? = null
    /**
     * Assigned during composition together with coroutineScope; reading it before Screen has run
     * throws because it is lateinit.
     */
    lateinit var modalSheetState: ModalBottomSheetState
    /**
     * Set in onAttach only when the host implements MainInteractor, which is why every use checks
     * isInitialized first.
     */
    lateinit var interactor: MainInteractor
    /**
     * Captured in setup from findNavController and used for all top-level navigation outside the
     * sheet.
     */
    private lateinit var navController: NavController

    /**
     * Filled asynchronously by the getUser callback in setup; getSupportModal checks
     * isInitialized, but openMelviNia reads it directly and needs the callback to have run first.
     */
    lateinit var user: SimpleUser
    /**
     * The reason chosen on the sheet's first page. onClick sets it, and it stays set until another
     * reason is chosen, since going back does not clear it. Analytics, compileFeedback and
     * onResurrect all branch on it.
     */
    private var currentReason: REASON? = null
    /**
     * Flag shared with the delete flow's helpers; nothing in this class reads or writes it.
     */
    internal var wasOnFinalDelete: Boolean = false
    /**
     * Chosen by deleteAccount or deleteAccountMetSomeone before the final screen opens, then
     * handed to the forced logout in handleDeleteSuccess.
     */
    private var deleteSuccessType: DeleteSuccessTypes? = null

    /**
     * Activity-scoped, so the pause flag set here is seen by the home screen sharing the same
     * activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Activity-scoped, so the row list, loader and sheet flags outlive this fragment's view and
     * are shared with other users of the model.
     */
    internal val settingsViewModel: SettingsViewModel by activityViewModels()
    /**
     * Source of the premium flag behind the isPremium override; it is also updated after a
     * successful paywall purchase.
     */
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()

    /**
     * Injected in onCreateView; holds the review and show_dates flags read by the delete flow.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Builds the row list and runs the account actions; its results come back through the View
     * methods overridden below.
     */
    @Inject
    lateinit var presenter: SettingsPresenter

    @Inject
    lateinit var premiumHandler: PremiumHandler

    /**
     * Wrapped in dagger's Lazy, so the LogoutManager is only built on its first get(), which
     * happens on successful deletion.
     */
    @Inject
    lateinit var logoutManagerLazy: Lazy<LogoutManager>

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    /**
     * Injection must run before setup, because setup uses the injected handlers and presenter. The
     * whole UI is a ComposeView that renders Preview.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injecting here rather than in onAttach means none of the injected fields exist before
        // onCreateView.
        AndroidSupportInjection.inject(this)
        // Runs on every view creation, so the tab bar is hidden and the premium and user lookups
        // repeat each time the view is rebuilt.
        setup()
        val view = ComposeView(requireContext())
        view.setContent {
            Preview()
        }
        return view
    }

    @Composable
    private fun Preview() = AppPreview {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.colors.background
        ) {
            Screen(
                settingsViewModel.getList().observeAsState().value?.value.orEmpty(),
                settingsViewModel.getLoaderIsVisible().observeAsState().value?.value ?: false,
                settingsViewModel.getShowBottomSheet().observeAsState().value?.value ?: false
            )
        }
    }

    @Composable
    private fun ToolsPreview() = AppPreview {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background
        ) {
            Screen(constructToolsList(), false, false)
        }
    }

    @Composable
    internal fun Screen(
        list: List<ComposeCommonComponentListItem>,
        loaderIsVisible: Boolean,
        showBottomSheet: Boolean
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
                LocalNavBar()
                LocalList(list)
            }
            // Placed after the column inside the Box, so the loader draws on top of the list.
            if (loaderIsVisible) LottieLoader(AppTheme.colors.background)
            coroutineScope = rememberCoroutineScope()
            // The remember calls return the same state across recompositions, so reassigning the
            // lateinit field each time keeps pointing at the one live sheet state.
            modalSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                confirmValueChange = { screenSheetConfirmStateChange(it) },
                skipHalfExpanded = true
            )
            // Keyed on the sheet's current value. When the sheet settles at Hidden, including a
            // user swipe-down, the view-model flag is cleared so the sheet content leaves
            // composition.
            LaunchedEffect(modalSheetState.currentValue) {
                when (modalSheetState.currentValue) {
                    ModalBottomSheetValue.Hidden -> settingsViewModel.addShowBottomSheet(false)
                    else -> Unit
                }
            }
            // The sheet content is only composed while the flag is true. When the flag goes false
            // and comes back, a fresh nav controller is remembered, so the flow restarts at the
            // Home route.
            if (showBottomSheet) {
                BottomSheetLayout(coroutineScope, modalSheetState) {
                    // Overwrites the fragment's controller with the one remembered in this
                    // composition, so onClick and the back handlers always drive the graph
                    // currently shown.
                    deleteNavController = rememberNavController()
                    deleteNavController?.let { controller ->
                        AppPreview {
                            SetupNavGraph(controller)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun LocalNavBar() {
        // The single nav-bar item's back action calls finish, which restores the tab bar before
        // popping this screen.
        NavBar(
            NavBarItem(
                iconId = R.drawable.ic_account_settings_30_by_30,
                titleId = R.string.settings_settings_title,
                type = NavBarType.SETTINGS,
                onBack = { finish() }
            )
        )
    }

    @Composable
    private fun LocalList(list: List<ComposeCommonComponentListItem>) {
        // Lazily composes only visible rows; the content lambda is rebuilt from the current list
        // on each recomposition.
        LazyColumn(
            content = { screenLazyListContent(list) }
        )
    }

    // The sheet only opens fully or hides: a move into HalfExpanded is refused.
    private fun screenSheetConfirmStateChange(value: ModalBottomSheetValue) = value != ModalBottomSheetValue.HalfExpanded

    // The final screen's delete button asks for confirmation first.
    internal fun deleteAccountClick(): () -> Unit = ConfirmDeleteAccount(this)

    // The final screen's nav-bar icon goes back to the screen before it.
    internal fun navBarClick(): () -> Unit = PopDeleteNavBackStack(this)

    // One row a list entry, in list order (the common row picks the composable by the entry's type).
    private fun LazyListScope.screenLazyListContent(list: List<ComposeCommonComponentListItem>) =
        items(list) { CommonComponentRow(it) }

    /**
     * Builds a fixed row list: switches unchecked, click handlers empty, and literal text for the
     * last two info rows. It reads no presenter or view-model state, and its only caller here is
     * ToolsPreview.
     */
    internal fun constructToolsList(): List<ComposeCommonComponentListItem> {
        val profilePrivacy = listOf(
            SwitchItem(
                titleId = R.string.premium_settings_ninja,
                iconId = R.drawable.ic_mutualup_ninja_50,
                helpOnClick = {},
                checkChangedCompletion = {}, isChecked = false
            ),
            SwitchItem(
                titleId = R.string.account_settings_archive_new_notes,
                iconId = R.drawable.ic_auto_archive_notes,
                checkChangedCompletion = {}, isChecked = false
            ),
            SwitchItem(
                titleId = R.string.account_settings_allow_sharing,
                iconId = R.drawable.ic_share_profile,
                helpOnClick = {},
                checkChangedCompletion = {}, isChecked = false
            ),
            SwitchItem(
                titleId = R.string.settings_show_online_status,
                iconId = R.drawable.ic_online_indicator,
                helpOnClick = {},
                checkChangedCompletion = {}, isChecked = false
            ),
            dividerComposeRowNormal,
            emptyComposeRowSmall,
            ActionItem(
                titleId = R.string.push_notifications_nav_title,
                iconId = R.drawable.ic_notifications,
                margin = 9.dp,
                action2Onclick = {}
            ),
            ActionItem(
                titleId = R.string.actions_give_feedback,
                iconId = R.drawable.ic_give_feedback,
                margin = 9.dp,
                action2Onclick = {}
            ),
            ActionItem(
                titleId = R.string.account_settings_log_out,
                iconId = R.drawable.ic_logout,
                margin = 9.dp,
                action2Onclick = {}
            ),
            ActionItem(
                titleId = R.string.account_settings_pause_account,
                iconId = R.drawable.ic_pause_account,
                actionIcon1Id = R.drawable.ic_question_circle,
                margin = 9.dp,
                action1Onclick = {},
                action2Onclick = {}
            ),
            ActionItem(
                titleId = R.string.delete_delete_account,
                iconId = R.drawable.ic_delete_account,
                margin = 9.dp,
                action2Onclick = {}
            ),
            AdditionInfoItem(null, null, "User Id: 357882", null, {}),
            AdditionInfoItem(null, null, "Version: 1.60.0.1", null)
        )
        // Order in the list is the order on screen: four switches, a divider and spacer, five
        // action rows, then two info rows.
        return profilePrivacy
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the result API requires. The callback ignores the
     * result code, so the follow-up dialog appears even when the share is cancelled.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        showShareStorySuccessAlertDialog()
    }

    /**
     * Shared by navigateToPaywall and openPaywall, so both entrances get the same success
     * handling.
     */
    private val paywallResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // copy only applies when a premium model exists; a null model stays null, while
                // the shared premium flag is still set to true below.
                presenter.premiumModel = presenter.premiumModel?.copy(enabled = true)
                seeWhoLikesMeViewModel.setPremiumEnabled(true)
                // Rebuilds and republishes the rows so that premium-dependent rows reflect the
                // purchase straight away.
                setListToViewModel(presenter.constructList())
            }
        }

    /**
     * The flag must be set before show(): the sheet content is only composed while the flag is
     * true. Needs Screen to have composed so that coroutineScope and modalSheetState exist.
     */
    private fun openDeleteBottomSheet() {
        settingsViewModel.addShowBottomSheet(true)
        coroutineScope.launch { modalSheetState.show() }
    }

    /**
     * hide() is launched in the coroutine and suspends through the animation, while the flag is
     * cleared at once. This drops the sheet content from composition without waiting for the hide
     * to finish.
     */
    fun closeDeleteBottomSheet() {
        coroutineScope.launch { modalSheetState.hide() }
        settingsViewModel.addShowBottomSheet(false)
    }

    /**
     * Builds the per-view setup: hides the tab bar when the host supports it, starts the premium
     * lookup, and asks for the user, whose callback fills the user field later.
     */
    private fun setup() {
        if (this::interactor.isInitialized) {
            interactor.hideTabBar()
        }
        premiumHandler.getPremium()
        simpleUserHandler.getUser(presenter.userId) { simpleUser ->
            user = simpleUser
        }
        // findNavController needs the fragment to be attached to a navigation host; by
        // onCreateView it is.
        navController = findNavController()
    }

    /**
     * Public entry point for rebuilding the rows from the presenter's current state.
     */
    fun updateList() {
        setListToViewModel(presenter.constructList())
    }

    /**
     * The context here is the host activity; it is kept under each interface it implements, and
     * either may be missing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            interactor = context
        }
        if (context is DeleteAccountInteractor) {
            deleteInteractor = context
        }
    }

    /**
     * The bundle is emptied before the superclass sees it, so anything already placed in it is
     * dropped and this fragment saves nothing of its own here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Reports the screen name only while attached to an activity, before the presenter starts.
        activity?.let {
            Analytics.setCurrentScreen(
                it,
                "Account Settings",
                null
            )
        }
        presenter.onStart()
    }

    /**
     * Stops the presenter and premium handler, then publishes a freshly built list, so the view
     * model holds current rows when the screen comes back.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
        setListToViewModel(presenter.constructList())
    }

    fun openHome() {
        navController.navigateSafe(
            MobileNavigationDirections.actionGlobalNavigationHome()
        )
    }

    fun openMutualUpSettings() {
        navController.navigateSafe(
            SettingsFragmentDirections
                .actionNavigationAccountToNavigationMutualUpSettings(false, false)
        )
    }

    /**
     * The analytics event is optional; when one is given it is tracked before navigating to
     * preferences.
     */
    fun openFilters(analytic: String?) {
        analytic?.let { Analytics.track(it) }
        navController.navigateSafe(
            SettingsFragmentDirections
                .actionNavigationAccountToNavigationPreferences()
        )
    }

    private fun showCantOpenLinkError() {
        presenter.onError(
            R.string.error_cant_open_url,
            null,
            "can't open give feedback link"
        )
    }

    /**
     * Shows the dialog only when attached to a context and only while the activity is neither
     * finishing nor stopped. Otherwise the dialog is silently skipped.
     */
    private fun showNonCancelableLogoutAlert(dialog: AlertDialog) {
        getContext()?.let {
            val builder = it.getAlertDialogBuilder(
                dialog,
                isCancelable = false
            )
            if (activity?.isFinishing == false && activity?.isRunning() == true) {
                builder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    fun closeDeleteFlow() {
        closeDeleteBottomSheet()
    }

    /**
     * Called from logout with no success type and a false flag, unlike the deletion path, which
     * passes both.
     */
    private fun forceLogoutFromFacebook(pref: SharedPreferences) {
        activity?.let {
            Utilities.getSharedInstance()
                .forceLogoutFromFacebook(it, pref, null, false)
        }
    }

    private fun forceLogoutFromFirebase(pref: SharedPreferences) {
        activity?.let {
            Utilities.getSharedInstance()
                .forceLogoutFromFirebaseAuth(it, pref, null, false)
        }
    }

    /**
     * Presenter updates may arrive off the main thread, so they are applied on the UI thread. The
     * loader value is only posted when it differs, which avoids repeat emissions for an unchanged
     * flag.
     */
    override fun updateState(state: SettingsPresenter.State) {
        activity?.runOnUiThread {
            if (settingsViewModel.getLoaderIsVisible().value?.value != state.loaderIsVisible) {
                settingsViewModel.addLoaderIsVisible(state.loaderIsVisible)
            }
            // Only an AlertDialog in the state is shown, and always as a non-cancelable alert. Any
            // other dialog value, including null, does nothing.
            when (val dialog = state.dialog) {
                is AlertDialog -> showNonCancelableLogoutAlert(dialog)
                else -> {}
            }
        }
    }

    /**
     * Runs after the presenter reports a deleted account. It tracks the reason to the default
     * tracker and the APPSFLYER tracker, toasts, logs out locally, then forces the provider
     * sign-out with the chosen success type. With no reason chosen, the per-reason events are
     * skipped.
     */
    override fun handleDeleteSuccess() {
        when (currentReason) {
            REASON.MET_SOMEONE -> {
                Analytics.track("delete_met_someone")
                Analytics.track(
                    "delete_met_someone",
                    AnalyticsTrackerSelector.APPSFLYER
                )
            }

            REASON.TAKING_BREAK -> {
                Analytics.track("delete_taking_a_break")
                Analytics.track(
                    "delete_taking_a_break",
                    AnalyticsTrackerSelector.APPSFLYER
                )
            }

            REASON.NOT_FINDING_ANYONE -> {
                Analytics.track("delete_not_finding_anyone")
                Analytics.track(
                    "delete_not_finding_anyone",
                    AnalyticsTrackerSelector.APPSFLYER
                )
            }

            REASON.FRESH_START -> {
                Analytics.track("delete_fresh_start")
                Analytics.track(
                    "delete_fresh_start",
                    AnalyticsTrackerSelector.APPSFLYER
                )
            }

            REASON.APP_BUGGY -> {
                Analytics.track("delete_app_buggy")
                Analytics.track(
                    "delete_app_buggy",
                    AnalyticsTrackerSelector.APPSFLYER
                )
            }

            null -> Unit
        }
        // The toast is posted to the UI thread because this callback may come from a background
        // thread.
        activity?.let {
            it.runOnUiThread {
                Toast.makeText(
                    it,
                    getString(R.string.delete_your_account_has_been_deleted),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        logoutManagerLazy.get().onLogout()
        activity?.let {
            // The branch follows the presenter's auth type. Both paths pass deleteSuccessType,
            // which may still be null if the final screen was reached some other way, along with
            // the stored show_dates flag.
            if (presenter.isFirebaseAuth) {
                Utilities.getSharedInstance()
                    .forceLogoutFromFirebaseAuth(
                        it,
                        presenter.pref,
                        deleteSuccessType,
                        presenter.pref.getBoolean("show_dates", false)
                    )
            } else {
                Utilities.getSharedInstance()
                    .forceLogoutFromFacebook(
                        it,
                        presenter.pref,
                        deleteSuccessType,
                        presenter.pref.getBoolean("show_dates", false)
                    )
            }
        }
        Leanplum.setUserAttributes(mapOf("accountStatus" to "DELETED".lowercase()))
        // This local isPremium shadows the class's isPremium property: the event reports the
        // stored preference, not the view-model flag.
        val isPremium = pref.getBoolean("isPremium", false)
        Analytics.track(
            "account_deleted",
            properties = mapOf(
                "premium_status" to isPremium,
                "reason" to currentReason?.reason.orEmpty()
            )
        )
        Analytics.track("account_deleted",
            selector = AnalyticsTrackerSelector.APPSFLYER)
        Timber.i("Account deleted")
    }

    /**
     * Only a toast is shown; the sheet and the chosen reason stay as they were, so the user can
     * retry.
     */
    override fun handleDeleteFail() {
        activity?.let {
            it.runOnUiThread {
                Toast.makeText(
                    it,
                    getString(R.string.delete_account_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The third field comes from REASON.toString, which returns the reason string (for example
     * TAKING_BREAK gives "break"); it is empty when no reason is set.
     */
    override fun compileFeedback(): FeedbackModel {
        return FeedbackModel(
            presenter.userId,
            "Delete",
            currentReason?.toString().orEmpty(),
            ""
        )
    }

    /**
     * After a refresh, resets the status bar and nav view colours, then, through the delete
     * interactor, closes the flow, restores the tab bar and goes home.
     */
    override fun handleRefreshSuccess() {
        activity?.runOnUiThread {
            Toast.makeText(
                context,
                resources.getString(R.string.delete_account_refresh_success),
                Toast.LENGTH_SHORT
            ).show()
        }
        activity?.setDarkStatusBar()
        if (this::interactor.isInitialized) interactor.setLightNavView(false)
        deleteInteractor?.let {
            it.closeDeleteAccount()
            it.showTabBar()
            it.openHome()
        }
    }

    override fun handleRefreshFail() {
        presenter.onError(R.string.delete_refresh_failed, null, null)
    }

    /**
     * The same close-and-go-home sequence as a refresh, plus marking the account paused through
     * the interactor; nothing happens if the host lacks that interface.
     */
    override fun handlePauseSuccess() {
        deleteInteractor?.let {
            it.closeDeleteAccount()
            it.showTabBar()
            it.setPausedOnViewModel()
            it.openHome()
        }
    }

    override fun handlePauseFail() {
        presenter.onError(R.string.error_pause_failed, null, null)
    }

    /**
     * Closes the delete flow before navigating, so the new screen is not covered by it.
     */
    override fun navigateToMutualUpSettings() {
        deleteInteractor?.let {
            it.closeDeleteAccount()
            it.openMutualUpSettings()
        }
    }

    /**
     * Opens the paywall from the delete flow. The entrance value tells it where it was opened; the
     * result arrives in paywallResultLauncher.
     */
    override fun navigateToPaywall() {
        val intent = Intent(context, PaywallActivity::class.java)
        intent.putExtra(
            "starting_side",
            resources.getString(R.string.premium_settings_ninja)
        )
        intent.putExtra(
            "paywall_entrance",
            PaywallActivity.PaywallEntrance.delete_flow
        )
        paywallResultLauncher.launch(intent)
    }

    /**
     * Reads the shared view-model flag; when no value has been posted yet, it reports false.
     */
    override val isPremium: Boolean get() = seeWhoLikesMeViewModel.premiumEnabled.value?.value ?: false

    /**
     * Does nothing when detached. Otherwise it puts the presenter's user id on the clipboard under
     * the label "user_id" and confirms with a long toast.
     */
    override fun onCopyUserId() {
        context?.let { context ->
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("user_id", presenter.userId)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, getString(R.string.copied), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Posted to the UI thread because the presenter may build lists off it; with no activity, the
     * list is dropped.
     */
    override fun setListToViewModel(list: List<ComposeCommonComponentListItem>) {
        this@SettingsFragment.activity?.runOnUiThread {
            settingsViewModel.addList(list)
        }
    }

    /**
     * Clears the hide-tab-bar request and restores the tab bar before popping, so the previous
     * screen does not inherit a hidden bar.
     */
    override fun finish() {
        settingsViewModel.setHideTabBar(null)
        if (this::interactor.isInitialized) {
            interactor.showTabBar()
        }
        navController.popBackStack()
    }

    /**
     * The loader is shown first, so it is visible while the provider sign-out runs.
     */
    override fun logout() {
        presenter.showLoader()
        if (presenter.isFirebaseAuth) {
            forceLogoutFromFirebase(presenter.pref)
        } else {
            forceLogoutFromFacebook(presenter.pref)
        }
    }

    override fun openNinjaModeHelp() {
        val aboutNinjaModeDialog = AboutNinjaModeDialogFragment.newInstance()
        aboutNinjaModeDialog.show(childFragmentManager, "about_ninja_mode")
    }

    override fun openShareProfileHelp() {
        val disableSharingDialogFragment = DisableSharingDialogFragment.newInstance()
        disableSharingDialogFragment.show(childFragmentManager, "disable_sharing")
    }

    override fun openOnlineStatusHelp() {
        val onlineStatusDialogFragment = OnlineStatusDialogFragment.newInstance()
        onlineStatusDialogFragment.show(childFragmentManager, "online_status")
    }

    /**
     * openUrl reports whether anything could open the link; when nothing could, an error is shown
     * through the presenter.
     */
    override fun onGiveFeedback() {
        getContext()?.let {
            val isOpened =
                it.openUrl(
                    C.socialMediaLinks.giveFeedback,
                    "give_feed_back_viewed"
                )
            if (!isOpened) {
                showCantOpenLinkError()
            }
        }
    }

    /**
     * Opens the reason-picker sheet; the delete itself starts only from the final screen.
     */
    override fun onDeleteAccount() {
        openDeleteBottomSheet()
    }

    /**
     * The same confirmation dialog class serves logout, pause and refresh; type picks the variant,
     * and the interactor field that is set decides which callback on this fragment is used.
     */
    override fun onLogout() {
        val confirmLogoutDialog = ConfirmActionDialogFragment.newInstance()
        confirmLogoutDialog.logoutInteractor = this
        confirmLogoutDialog.type = ConfirmActionDialogFragment.ConfirmTypes.LOGOUT
        confirmLogoutDialog.show(childFragmentManager, "confirm_logout")
    }

    /**
     * The dialog gets the current premium status from the handler before it is shown.
     */
    override fun pauseAccount() {
        val confirmPauseDialog = ConfirmActionDialogFragment.newInstance()
        confirmPauseDialog.isPremium = premiumHandler.isPremium()
        confirmPauseDialog.pauseInteractor = this
        confirmPauseDialog.type = ConfirmActionDialogFragment.ConfirmTypes.PAUSE
        confirmPauseDialog.show(childFragmentManager, "confirm_pause_account")
    }

    override fun openNotifications() {
        navController.navigateSafe(
            SettingsFragmentDirections
                .actionNavigationAccountToNavigationNotificationSettings()
        )
    }

    override fun openPauseHelp() {
        val aboutPauseFragment = AboutPauseAccountDialogFragment.newInstance()
        aboutPauseFragment.show(childFragmentManager, "about_pause_account")
    }

    /**
     * Same paywall launch as navigateToPaywall, but with the ninja-mode settings entrance, and
     * only when attached to a context.
     */
    override fun openPaywall() {
        context?.let { ctx ->
            val intent = Intent(ctx, PaywallActivity::class.java)
            intent.putExtra(
                "starting_side",
                getString(R.string.premium_settings_ninja)
            )
            intent.putExtra(
                "paywall_entrance",
                PaywallActivity.PaywallEntrance.settings_ninja_mode
            )
            paywallResultLauncher.launch(intent)
        }
    }

    /**
     * Sets the pause flag on the activity-scoped home model before navigating, so the home screen
     * sees it when it opens; the tab bar is restored first.
     */
    override fun onPauseAccount() {
        homeViewModel.setPauseAccount(true)
        if (this::interactor.isInitialized) {
            interactor.showTabBar()
        }
        navController.navigateSafe(
            SettingsFragmentDirections.actionGlobalNavigationHome()
        )
    }

    /**
     * Builds a support dialog request; when no user has loaded yet, an empty user is sent instead.
     * When detached, it logs the error details and returns null.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        val ctx = context
        if (ctx != null) {
            val supportRequest = SupportRequest(
                context = ctx,
                melviNiaHandler = melviNiaHandler,
                customFAQArticleIds = listOfPrilaRenFAQArticleIds,
                user = if (this::user.isInitialized) user else getEmptySimpleUser(),
                isPremium = premiumHandler.isPremium(),
                fragManager = childFragmentManager,
                messageId = messageId,
                dismissCallback = dismissCallback,
                errorCode = errorCode,
                errorMessage = errorMessage
            )
            return getSupportDialog(supportRequest)
        }
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

    /*********Delete*******/

    @Composable
    internal fun DeleteHomePreview() {
        // The first page of the sheet; its back action closes the whole sheet instead of popping a
        // route, and the back control sits on the right.
        DeleteScreen(
            onBack = { closeDeleteBottomSheet() },
            titleId = R.string.delete_main_title,
            subtitleId = R.string.delete_main_description,
            type = NavBarType.DELETE_HOME,
            onBackType = OnBackType.RIGHT,
            list = getDeleteHomeComposableList()
        )
    }

    @Composable
    internal fun DeleteMetSomeonePreview() {
        // Reason pages share one layout; back pops the sheet's own nav stack, returning to the
        // Home route.
        DeleteScreen(
            onBack = { deleteNavController?.popBackStack() },
            titleId = R.string.delete_met_someone,
            subtitleId = R.string.delete_met_description,
            type = NavBarType.DELETE,
            list = getDeleteMetSomeoneComposableList()
        )
    }

    @Composable
    internal fun DeleteTakingBreakPreview() {
        DeleteScreen(
            onBack = { deleteNavController?.popBackStack() },
            titleId = R.string.delete_break_title,
            subtitleId = R.string.delete_break_description,
            type = NavBarType.DELETE,
            list = getDeleteTakingBreakComposableList()
        )
    }

    @Composable
    internal fun DeleteNotFindingAnyonePreview() {
        DeleteScreen(
            onBack = { deleteNavController?.popBackStack() },
            titleId = R.string.delete_not_finding_title,
            subtitleId = R.string.delete_not_finding_description,
            type = NavBarType.DELETE,
            list = getDeleteNotFindingAnyoneComposableList()
        )
    }

    @Composable
    internal fun DeleteFreshStartPreview() {
        DeleteScreen(
            onBack = { deleteNavController?.popBackStack() },
            titleId = R.string.delete_fresh_start_title,
            subtitleId = R.string.delete_fresh_start_description,
            type = NavBarType.DELETE,
            list = getDeleteFreshStartComposableList()
        )
    }

    @Composable
    internal fun DeleteAppBuggyPreview() {
        DeleteScreen(
            onBack = { deleteNavController?.popBackStack() },
            titleId = R.string.delete_bugs_title,
            subtitleId = R.string.delete_bugs_description,
            type = NavBarType.DELETE,
            list = getDeleteAppBuggyComposableList()
        )
    }

    @Composable
    internal fun DeleteFinalScreenPreview() = AppPreview {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = AppTheme.shapes.topRoundedCornersCard,
            color = MaterialTheme.colors.background
        ) {
            DeleteFinalScreenPreviewContent(this)()
        }
    }

    /**
     * Each row records its reason and navigates through onClick; the row order here sets the order
     * of the reason list.
     */
    private fun getDeleteHomeComposableList(): List<ComposeCommonComponentListItem> {

        val deleteAccountComposables = listOf(
            ActionItem(
                titleId = R.string.delete_met_someone,
                iconId = R.drawable.ic_met_someone,
                margin = 5.dp,
                action2Onclick = { onClick(REASON.MET_SOMEONE) }
            ),
            ActionItem(
                titleId = R.string.delete_taking_a_break,
                iconId = R.drawable.ic_pause_account,
                margin = 5.dp,
                action2Onclick = { onClick(REASON.TAKING_BREAK) }
            ),
            ActionItem(
                titleId = R.string.delete_not_finding_anyone,
                iconId = R.drawable.ic_not_finding_anyone,
                margin = 5.dp,
                action2Onclick = { onClick(REASON.NOT_FINDING_ANYONE) }
            ),
            ActionItem(
                titleId = R.string.delete_fresh_start,
                iconId = R.drawable.ic_fresh_start,
                margin = 5.dp,
                action2Onclick = { onClick(REASON.FRESH_START) }
            ),
            ActionItem(
                titleId = R.string.delete_buggy,
                iconId = R.drawable.ic_app_buggy,
                margin = 5.dp,
                action2Onclick = { onClick(REASON.APP_BUGGY) }
            ),
        )

        return deleteAccountComposables
    }

    /**
     * The delete row here uses deleteAccountMetSomeone, whose success type depends on whether a
     * review was left, unlike the other pages, which use deleteAccount.
     */
    private fun getDeleteMetSomeoneComposableList(): List<ComposeCommonComponentListItem> {

        val deleteAccountComposables = listOf(
            ActionItem(
                titleId = R.string.delete_met_leave_review,
                subtitleId = R.string.delete_met_review_description,
                iconId = R.drawable.ic_leave_review,
                action2Onclick = { leaveReview() }
            ),
            ActionItem(
                titleId = R.string.delete_met_share_story,
                subtitleId = R.string.delete_met_share_story_description,
                iconId = R.drawable.ic_share_story,
                action2Onclick = { share() }
            ),
            ActionItem(
                titleId = R.string.delete_delete_account,
                subtitleId = R.string.delete_permanent_description,
                iconId = R.drawable.ic_delete_account,
                action2Onclick = { deleteAccountMetSomeone() }
            )
        )
        return deleteAccountComposables
    }

    /**
     * Pause opens the pause confirmation and ninja mode goes through the premium-feature path; the
     * last row moves on to the final delete screen.
     */
    private fun getDeleteTakingBreakComposableList(): List<ComposeCommonComponentListItem> {

        val deleteAccountComposables = listOf(
            ActionItem(
                titleId = R.string.delete_break_pause,
                subtitleId = R.string.delete_break_pause_description,
                iconId = R.drawable.ic_pause_account,
                action2Onclick = { pauseAccount() }
            ),
            ActionItem(
                titleId = R.string.delete_break_privacy_title,
                subtitleId = R.string.delete_break_ninja_description,
                iconId = R.drawable.ic_mutualup_ninja_50,
                action2Onclick = { ninjaMode() }
            ),
            ActionItem(
                titleId = R.string.delete_delete_account,
                subtitleId = R.string.delete_permanent_description,
                iconId = R.drawable.ic_delete_account,
                action2Onclick = { deleteAccount() }
            )
        )
        return deleteAccountComposables
    }

    /**
     * The refresh row calls resurrect(false), the full refresh; filters are tracked under this
     * page's own event name.
     */
    private fun getDeleteNotFindingAnyoneComposableList(): List<ComposeCommonComponentListItem> {

        val deleteAccountComposables = listOf(
            ActionItem(
                titleId = R.string.delete_adjust_filters,
                subtitleId = R.string.delete_adjust_filters_description,
                iconId = R.drawable.ic_filters,
                action2Onclick = { openFilters("del_not_finding_anyone_filters") }
            ),
            ActionItem(
                titleId = R.string.delete_not_finding_refresh_account,
                subtitleId = R.string.delete_not_finding_refresh_description,
                iconId = R.drawable.ic_reset_tutorial_pop_ups,
                action2Onclick = { resurrect(false) }
            ),
            ActionItem(
                titleId = R.string.delete_not_finding_ward_hop_title,
                subtitleId = R.string.delete_not_finding_ward_hop_description,
                iconId = R.drawable.ic_mutualup_wardhop_50,
                action2Onclick = { wardhop() }
            ),
            ActionItem(
                titleId = R.string.delete_delete_account,
                subtitleId = R.string.delete_permanent_description,
                iconId = R.drawable.ic_delete_account,
                action2Onclick = { deleteAccount() }
            )
        )

        return deleteAccountComposables
    }

    /**
     * Offers both refresh kinds: true for the partial refresh and false for the full one, matching
     * the event names chosen in onResurrect.
     */
    private fun getDeleteFreshStartComposableList(): List<ComposeCommonComponentListItem> {
        val deleteAccountComposables = listOf(
            ActionItem(
                titleId = R.string.delete_adjust_filters,
                subtitleId = R.string.delete_adjust_filters_description,
                iconId = R.drawable.ic_filters,
                action2Onclick = { openFilters("del_fresh_start_filters") }
            ),
            ActionItem(
                titleId = R.string.delete_fresh_partial_refresh_title,
                subtitleId = R.string.delete_fresh_partial_refresh_description,
                iconId = R.drawable.ic_partial_resurrect,
                action2Onclick = { resurrect(true) }
            ),
            ActionItem(
                titleId = R.string.delete_fresh_account_refresh_title,
                subtitleId = R.string.delete_fresh_account_refresh_description,
                iconId = R.drawable.ic_reset_tutorial_pop_ups,
                action2Onclick = { resurrect(false) }
            ),
            ActionItem(
                titleId = R.string.delete_delete_account,
                subtitleId = R.string.delete_permanent_description,
                iconId = R.drawable.ic_delete_account,
                action2Onclick = { deleteAccount() }
            )
        )

        return deleteAccountComposables
    }

    /**
     * Bug and chat both open the same help through openMelviNia; only their analytics events
     * differ.
     */
    private fun getDeleteAppBuggyComposableList(): List<ComposeCommonComponentListItem> {

        val deleteAccountComposables = listOf(
            ActionItem(
                titleId = R.string.delete_bugs_submit_bug_title,
                subtitleId = R.string.delete_bugs_submit_bug_description,
                iconId = R.drawable.ic_app_buggy,
                action2Onclick = { submitBug() }
            ),
            ActionItem(
                titleId = R.string.actions_give_feedback,
                subtitleId = R.string.delete_bugs_give_feedback_description,
                iconId = R.drawable.ic_give_feedback,
                action2Onclick = { giveFeedBack() }
            ),
            ActionItem(
                titleId = R.string.delete_bugs_talk_to_agent_title,
                subtitleId = R.string.delete_bugs_talk_to_agent_description,
                iconId = R.drawable.ic_shield,
                action2Onclick = { talkToSupportAgent() }
            ),
            ActionItem(
                titleId = R.string.delete_delete_account,
                subtitleId = R.string.delete_permanent_description,
                iconId = R.drawable.ic_delete_account,
                action2Onclick = { deleteAccount() }
            )
        )
        return deleteAccountComposables
    }

    /**
     * Route names for the sheet's nav graph, which must stay unique. The five reason routes use
     * the same strings as the matching REASON values.
     */
    object DeleteDestination {
        const val Home = "home"
        const val MetSomeone = "met_someone"
        const val TakingBreak = "break"
        const val NotFindingAnyone = "not_finding"
        const val FreshStart = "fresh_start"
        const val AppBuggy = "buggy"
        const val DeleteFinal = "delete_final"
    }

    @Composable
    fun SetupNavGraph(navController: NavHostController) {
        NavHost(
            navController = navController,
            startDestination = DeleteDestination.Home
        ) {
            composable(
                route = DeleteDestination.Home,
                enterTransition = EnterFromRight,
                exitTransition = ExitToLeft
            ) { DeleteHomePreview() }
            composable(
                route = DeleteDestination.MetSomeone,
                enterTransition = EnterNotFindingAnyone(this@SettingsFragment),
                exitTransition = ExitNotFindingAnyone(this@SettingsFragment)
            ) { DeleteMetSomeonePreview() }
            composable(
                route = DeleteDestination.TakingBreak,
                enterTransition = EnterNotFindingAnyone(this@SettingsFragment),
                exitTransition = ExitNotFindingAnyone(this@SettingsFragment)
            ) { DeleteTakingBreakPreview() }
            composable(
                route = DeleteDestination.NotFindingAnyone,
                enterTransition = EnterNotFindingAnyone(this@SettingsFragment),
                exitTransition = ExitNotFindingAnyone(this@SettingsFragment)
            ) { DeleteNotFindingAnyonePreview() }
            composable(
                route = DeleteDestination.FreshStart,
                enterTransition = EnterFreshStart(this@SettingsFragment),
                exitTransition = ExitFreshStart(this@SettingsFragment)
            ) { DeleteFreshStartPreview() }
            composable(
                route = DeleteDestination.AppBuggy,
                enterTransition = EnterAppBuggy(this@SettingsFragment),
                exitTransition = ExitAppBuggy(this@SettingsFragment)
            ) { DeleteAppBuggyPreview() }
            composable(
                route = DeleteDestination.DeleteFinal,
                enterTransition = EnterFromLeft,
                exitTransition = ExitToRight
            ) { DeleteFinalScreenPreview() }
        }
    }

    /**
     * Stores the success type, then opens the final screen; the type is only consumed later by
     * handleDeleteSuccess.
     */
    private fun deleteAccount() {
        deleteSuccessType = if (pref.getBoolean("show_dates", false))
            DeleteSuccessTypes.UNFAVORABLE
        else
            DeleteSuccessTypes.UNFAVORABLE
        deleteNavController?.navigate(DeleteDestination.DeleteFinal)
    }

    /**
     * The reason is stored before navigating, so every later step (analytics, feedback, resurrect
     * events) sees the page the user came through. Example: tapping the fresh start row stores
     * FRESH_START and opens the "fresh_start" route.
     */
    fun onClick(reason: REASON) {
        currentReason = reason
        when (reason) {
            REASON.MET_SOMEONE -> deleteNavController?.navigate(DeleteDestination.MetSomeone)
            REASON.TAKING_BREAK -> deleteNavController?.navigate(DeleteDestination.TakingBreak)
            REASON.NOT_FINDING_ANYONE -> deleteNavController?.navigate(
                DeleteDestination.NotFindingAnyone
            )

            REASON.FRESH_START -> deleteNavController?.navigate(DeleteDestination.FreshStart)
            REASON.APP_BUGGY -> deleteNavController?.navigate(DeleteDestination.AppBuggy)
        }
    }

    /**
     * Reads the flag that leaveReview stores: with no review recorded, the type is FAVORABLE; with
     * a review recorded, the type is UNFAVORABLE.
     */
    private fun deleteAccountMetSomeone() {
        deleteSuccessType = if (pref.getBoolean("met_someone_left_review", false)) {
            if (pref.getBoolean("show_dates", false)) {
                DeleteSuccessTypes.UNFAVORABLE
            } else {
                DeleteSuccessTypes.UNFAVORABLE
            }
        } else {
            DeleteSuccessTypes.FAVORABLE
        }
        deleteNavController?.navigate(DeleteDestination.DeleteFinal)
    }

    /**
     * The flag is saved with apply, so it is written asynchronously and persists across sessions.
     * It is set as soon as the rating request is made, whether or not a review is actually left.
     */
    private fun leaveReview() {
        val editor = pref.edit()
        editor.putBoolean("met_someone_left_review", true)
        editor.apply()
        AppRating.requestAppRating()
        Analytics.track("del_met_somone_review")
    }

    /**
     * Builds a success-story share intent and launches it through resultLauncher, so coming back
     * from the share shows the follow-up dialog.
     */
    private fun share() {
        Analytics.track("del_met_someone_share_story")
        val user = presenter.user
        val emailBody = StringBuilder()
        // Seven leading newlines leave blank space above the footer for the user's own text.
        emailBody.append("\n\n\n\n\n\n\n")
        // The footer is formatted with the presenter user's id, gfId and app version; a null user
        // passes nulls into the format.
        emailBody.append(
            resources.getString(
                R.string.delete_account_email_footer,
                user?.id,
                user?.gfId,
                user?.getAppVersion()
            )
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(getString(R.string.delete_success_story_email))
        )
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            resources.getString(
                R.string.delete_account_email_success_story,
                user?.name,
                user?.id
            )
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, emailBody.toString())
        // Launching for a result is what ties the share to showShareStorySuccessAlertDialog
        // afterwards.
        resultLauncher.launch(shareIntent)
    }

    /**
     * Offers three outcomes after a share: delete (to the final screen, through
     * deleteAccountMetSomeone), pause through the presenter, or keep using the app, which simply
     * dismisses the dialog.
     */
    private fun showShareStorySuccessAlertDialog() {
        context?.let {
            val builder = android.app.AlertDialog.Builder(it, R.style.MyDialogTheme).apply {
                setTitle(resources.getString(R.string.thanks_for_story))
                setMessage(resources.getString(R.string.like_to))

                setNegativeButton(
                    resources.getString(R.string.delete_account2)
                ) { _, _ ->
                    deleteAccountMetSomeone()
                }
                setPositiveButton(
                    resources.getString(R.string.account_settings_pause_account)
                ) { _, _ ->
                    val model = PauseAccountModel(true)
                    // PauseAccountModel is built with true and handed straight to the presenter;
                    // the result returns through handlePauseSuccess or handlePauseFail.
                    presenter.onPauseAccountClicked(model)
                }
                setNeutralButton(
                    resources.getString(R.string.delete_met_someone_keep_using_app)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
            }

            builder.showAlertDialogWithDefaultInsets()
        }
    }

    /**
     * Ninja mode and wardhop both go through the presenter's premium-feature handler after
     * tracking their own event.
     */
    private fun ninjaMode() {
        Analytics.track("del_take_break_ninja")
        presenter.onPremiumFeatureClicked()
    }

    /**
     * draw100Percent is passed to the dialog as resurrect100, and the dialog calls onResurrect
     * with it; here true is the partial refresh and false the full one.
     */
    private fun resurrect(draw100Percent: Boolean) {
        val resurrectFullyDialogFragment = ConfirmActionDialogFragment.newInstance()
        resurrectFullyDialogFragment.resurrect100 = draw100Percent
        resurrectFullyDialogFragment.resurrectInteractor = this
        resurrectFullyDialogFragment.type = ConfirmActionDialogFragment.ConfirmTypes.RESURRECT
        resurrectFullyDialogFragment.show(childFragmentManager, "resurrect_fully")
    }

    /**
     * Picks the analytics event from the reason page: NOT_FINDING_ANYONE tracks one event whatever
     * the flag, FRESH_START splits on the flag, and other reasons track nothing. It then asks the
     * presenter to refresh.
     */
    override fun onResurrect(resurrect100: Boolean) {
        when (currentReason) {
            REASON.NOT_FINDING_ANYONE -> Analytics.track("del_not_finding_anyone_resurrect")
            REASON.FRESH_START -> {
                if (resurrect100) {
                    Analytics.track("del_fresh_start_partial_resurrect")
                } else {
                    Analytics.track("del_fresh_start_full_resurrect")
                }
            }

            else -> Unit
        }
        presenter.onRefreshAccountClicked(resurrect100)
    }

    private fun wardhop() {
        Analytics.track("del_not_finding_anyone_wardhop")
        presenter.onPremiumFeatureClicked()
    }

    /**
     * Same link handling as onGiveFeedback, with an extra event for the buggy-app page.
     */
    private fun giveFeedBack() {
        Analytics.track("del_app_buggy_feedback")
        getContext()?.let {
            val isOpened =
                it.openUrl(
                    C.socialMediaLinks.giveFeedback,
                    "give_feed_back_viewed"
                )
            if (!isOpened) {
                showCantOpenLinkError()
            }
        }
    }

    private fun submitBug() {
        Analytics.track("del_app_buggy_bug")
        openMelviNia()
    }

    private fun talkToSupportAgent() {
        Analytics.track("del_app_buggy_chat")
        openMelviNia()
    }

    /**
     * Opens the help view with FAQ and chat on, tagged "Delete - Buggy"; it does nothing when
     * detached and needs user to be set.
     */
    private fun openMelviNia() {
        context?.let {
            melviNiaHandler.showBeaconHelp(
                isPremium = premiumHandler.isPremium(),
                user = user,
                context = it,
                tag = "Delete - Buggy",
                showFAQ = true,
                showChat = true,
                customFAQArticleIds = null,
                fragmentManager = childFragmentManager,
            )
        }
    }

    /**
     * Reasons for leaving, each with the string used in analytics and feedback.
     */
    enum class REASON(val reason: String) {
        MET_SOMEONE("met_someone"),
        TAKING_BREAK("break"),
        NOT_FINDING_ANYONE("not_finding"),
        FRESH_START("fresh_start"),
        APP_BUGGY("buggy"),
        ;

        /**
         * Returning the reason string makes string conversion and the reason property agree, which
         * compileFeedback relies on through toString.
         */
        override fun toString(): String {
            return reason
        }
    }

}
