/*
 * Drives a debug screen that reads and overrides app settings. A presenter works out the rows and
 * pushes them, with a loader flag, into an activity-scoped DebugMenuViewModel, and the Compose UI
 * built in onCreateView observes that view model and redraws. Row actions call back into this
 * fragment, which mostly forwards them to the presenter. Rows with several choices open a
 * MoreOptionsDialogFragment, whose button presses return to firstButton through fourthButton;
 * these pick their action from currentMoreOptions, write boolean flags to SharedPreferences and
 * ask the presenter to rebuild the list. Injection runs in onCreateView, the presenter and bus
 * subscription run from onStart to onStop, and leaving goes through one save-or-pop decision in
 * onBackPressed.
 */
package com.prilaren.debugMenu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.MutableLiveData
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.LottieLoader
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.CommonButtonItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.dataobjects.dividerComposeRowNormal
import com.prilaren.dataobjects.emptyComposeRowSmall
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngActivity
import com.prilaren.dialogFragments.MoreOptionsDialogFragment
import com.prilaren.dialogFragments.MoreOptionsInteractor
import com.prilaren.freeTrial.FreeTrialActivity
import com.prilaren.freeTrial.FreeTrialLevel
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.newMain.MainInteractor
import com.prilaren.otto.events.ResetMatchesEvent
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.settings.SettingsViewModel
import com.prilaren.ui.fragments.DatePickerFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Acts as the presenter's View, which receives state and list updates, and as the options dialog's
 * interactor, which receives its button presses. The two roles meet in currentMoreOptions, which
 * ties an open dialog to the flags its buttons write.
 */
class DebugMenuFragment : Fragment(), DebugMenuPresenter.View, MoreOptionsInteractor {

    /**
     * Filled by AndroidSupportInjection in onCreateView and first usable from then on; onStart and
     * every row or dialog callback rely on it being set.
     */
    @Inject
    lateinit var presenter: DebugMenuPresenter

    /**
     * Injected store that the error and A/B test choices write their enable_* flags to, and that
     * onTurnOffPremiumModification reads swlm_premium from; language choices go to the separate
     * change_language file instead.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * All three view models are scoped to the host activity, so their state outlives this fragment
     * and is shared with any other fragment of that activity that asks for the same type; here
     * settingsViewModel is used only to raise hideTabBar.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    /**
     * Holds the rows and loader flag that Preview observes; this fragment writes to it only on the
     * UI thread, through setListToViewModel and updateState.
     */
    internal val debugMenuViewModel: DebugMenuViewModel by activityViewModels()
    /**
     * Receives the local premium on/off override chosen in the premium dialog, set before the
     * presenter is told about the change.
     */
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()

    /**
     * Assigned in setup from findNavController; back navigation, profile viewing and identity
     * verification all use it, and reading it before setup has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * Set in onAttach only when the host activity implements MainInteractor, so it may stay
     * uninitialized; every use below is guarded by isInitialized.
     */
    lateinit var interactor: MainInteractor

    /**
     * Key of the dialog last opened by openMoreOptions, which the four button callbacks branch on.
     * While it is still the empty string no branch matches, so a button press does nothing.
     */
    private var currentMoreOptions = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection comes before setup and before the ComposeView is returned, so presenter and
        // pref are set by the time onStart and the row callbacks use them; both run again whenever
        // the view is recreated.
        AndroidSupportInjection.inject(this); setup()
        // The whole UI is a ComposeView built in code, with no XML layout to inflate.
        return ComposeView(requireContext()).apply { setContent { Preview() } }
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background
            ) {
                // Both LiveData are observed as Compose state, so a new list or loader flag pushed
                // through the activity-scoped view model recomposes the screen.
                val list by debugMenuViewModel.list.observeAsState()
                val loaderIsVisible by debugMenuViewModel.loaderIsVisible.observeAsState()
                // Each LiveData holds a wrapper whose value is read here. Before a first emission
                // both are null, so the screen starts with an empty list and, through the ?: true
                // default, the loader shown; it stays up until updateState pushes a false loader
                // flag.
                Screen(list?.value.orEmpty(), loaderIsVisible?.value ?: true)
            }
        }
    }

    @Composable
    private fun ToolsPreview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background
            ) {
                Screen(constructToolsList(), false)
            }
        }
    }

    // Sample rows shown in the tools preview
    internal fun constructToolsList(): List<ComposeCommonComponentListItem> = listOf(
        ActionItem(R.string.debug_menu_environment, null, "production", null),
        ActionItem(R.string.debug_menu_app_version, null, "1.70.4.8", null),
        ActionItem(R.string.debug_menu_api_version, null, Build.VERSION.SDK_INT.toString(), null),
        EditTextItem(
            titleId = R.string.debug_menu_user_id, description = "357882", iconId = R.drawable.ic_copy,
            actionButtonTextId = R.string.debug_menu_copy, isClickable = false
        ) {},
        EditTextItem(
            titleId = R.string.debug_menu_fcm_tokem, description = "No Device Token Currently", iconId = R.drawable.ic_copy,
            actionButtonTextId = R.string.debug_menu_copy, isClickable = false
        ) {},
        EditTextItem(
            titleId = R.string.debug_menu_ab_test_token, description = "cjdswnskdcnsdjncksjdncs", iconId = R.drawable.ic_copy,
            actionButtonTextId = R.string.debug_menu_copy, isClickable = false
        ) {},
        dividerComposeRowNormal,
        emptyComposeRowSmall,
        EditTextItem(titleId = R.string.traits_age, description = "24", isClickable = false) {},
        EditTextItem(titleId = R.string.location, description = "Richmond, VA", isClickable = false) {},
        ActionItem(R.string.traits_gender, null, "Female", null) {},
        ActionItem(R.string.traits_language, null, "System", null) {},
        ActionItem(R.string.debug_menu_premium_premium_status, null, "Server Value", null) {},
        dividerComposeRowNormal,
        emptyComposeRowSmall,
        SwitchItem(R.string.debug_menu_force_swlm_oop, null, null, null, true, false) {},
        SwitchItem(R.string.debug_menu_user_ids_in_swipe_views, null, null, null, true, false) {},
        SwitchItem(R.string.debug_menu_no_internet_screen, null, null, null, true, false) {},
        SwitchItem(R.string.debug_menu_ad_only_mode, null, null, null, true, false) {},
        SwitchItem(R.string.debug_menu_paywall_a_enabled, null, null, null, true, false) {},
        SwitchItem(R.string.debug_menu_simulate_wardhop, null, null, null, true, false) {},
        SwitchItem(R.string.debug_menu_leanplum_enabled, null, null, null, true, false) {},
        dividerComposeRowNormal,
        emptyComposeRowSmall,
        CommonButtonItem(R.string.debug_menu_clear_cookie, null, null, null) {},
        CommonButtonItem(R.string.debug_menu_upload_logs, null, null, null) {},
        CommonButtonItem(R.string.debug_menu_pose_picker, null, null, null) {},
        CommonButtonItem(R.string.debug_menu_reset_100_potentials, null, null, null) {},
        CommonButtonItem(R.string.debug_menu_reset_all_potentials, null, null, null) {},
        CommonButtonItem(R.string.debug_menu_dark_mode, null, null, null) {},
        CommonButtonItem(R.string.debug_menu_free_trial, null, null, null) {},
        emptyComposeRowSmall,
        dividerComposeRowNormal,
        emptyComposeRowSmall,
        ActionItem(R.string.debug_menu_error_chat_list_error, null, "No Error", null) {},
        ActionItem(R.string.debug_menu_error_potential_match_error, null, "No Error", null) {},
        dividerComposeRowNormal,
        emptyComposeRowSmall,
        ActionItem(R.string.debug_menu_ab_new_account_screen, null, "Remote Value", null) {},
        dividerComposeRowNormal,
        emptyComposeRowSmall,
        EditTextItem(
            titleId = R.string.debug_menu_reminders_frequency, description = "",
            hintId = R.string.debug_menu_frequency, editTextAction = {}
        ),
        EditTextItem(
            titleId = R.string.debug_menu_preview_profile, hintId = R.string.debug_menu_user_id,
            actionButtonTextId = R.string.debug_menu_open_profile, editTextAction = {}
        )
    )

    /**
     * Stacks the nav bar above the row list and draws the loader over both. It takes plain values,
     * so Preview and ToolsPreview can feed it from live or from fixed data.
     */
    @Composable
    internal fun Screen(
        list: List<ComposeCommonComponentListItem>,
        loaderIsVisible: Boolean,
    ) {
        Box(
            contentAlignment = Alignment.TopStart, modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize()
            ) {
                LocalNavBar()
                LocalList(list)
            }
            // Drawn last inside the Box, so when visible it sits on top of both the nav bar and
            // the list.
            if (loaderIsVisible) { LottieLoader(AppTheme.colors.background) }
        }
    }

    @Composable
    private fun LocalNavBar() {
        // The back arrow calls finish, which runs the same save-or-pop logic as onBackPressed, so
        // pending edits are saved rather than dropped.
        NavBar(
            NavBarItem(
                R.drawable.debug_menu_icon,
                R.string.debug_menu,
                onBack = { finish() },
                type = NavBarType.DEBUG_MENU
            )
        )
    }

    @Composable
    private fun LocalList(list: List<ComposeCommonComponentListItem>) {
        // The bottom content padding keeps the last row off the bottom edge of the screen.
        LazyColumn(
            contentPadding = PaddingValues(bottom = AppTheme.spaces.xxL)
        ) {
            // Each row is drawn by the renderer of its type, so any row type can sit in the list
            // as long as it is a ComposeCommonComponentListItem.
            with(LocalListBuilder(list)) { Content() }
        }
    }

    /**
     * Hides the tab bar in two ways: through the host interactor when there is one, and by setting
     * hideTabBar on the activity-scoped settings view model. The cast requires that LiveData to be
     * a MutableLiveData at runtime, or it throws ClassCastException.
     */
    private fun setup() {
        if (this::interactor.isInitialized) {
            interactor.hideTabBar()
        }
        (settingsViewModel.hideTabBar as MutableLiveData<Boolean>).value = true
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host, so this screen must be opened through navigation.
        navController = findNavController()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The type check leaves interactor unset for hosts that do not implement MainInteractor,
        // rather than failing on a cast.
        if (context is MainInteractor) {
            interactor = context
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The incoming bundle is emptied before the superclass writes to it, so only what
        // super.onSaveInstanceState adds is kept.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // presenter.onStart runs before the call that loads the user, and both run on every start,
        // so coming back to this screen loads the user again.
        presenter.onStart()
        presenter.makeNetworkCallAndSetUser()
        // Registered only while started and paired with the unregister in onStop, so bus events
        // reach this fragment only in that window.
        OttoBus.instance.register(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        OttoBus.instance.unregister(this)
    }

    private fun onBackPressed() {
        // userInfoEdited decides the exit. With edits pending, doSave runs and the screen stays
        // open. Without them, the tab bar hidden in setup is shown again and the back stack pops.
        // A back press while userInfoEdited is true therefore keeps the user here.
        val saveChanges = presenter.userInfoEdited
        if (saveChanges) {
            presenter.doSave()
        } else {
            if (this::interactor.isInitialized) {
                interactor.showTabBar()
            }
            navController.popBackStack()
        }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // Both context and activity must still be present, and the dialog appears only while the
        // activity is not finishing and isRunning returns true; otherwise it is dropped, not
        // queued.
        context?.let { context ->
            activity?.let { activity ->
                val builder = context.getAlertDialogBuilder(dialog)
                if (!activity.isFinishing && activity.isRunning()) {
                    builder.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    override
    fun updateState(state: DebugMenuPresenter.State) {
        // The body is posted to the UI thread, so the presenter can report state from any thread;
        // if the fragment is detached and activity is null, the whole update is skipped.
        activity?.runOnUiThread {
            // Feeds the loader flag that Preview observes; this is how the initial loader gets
            // hidden.
            debugMenuViewModel.addLoaderIsVisible(state.loaderIsVisible)

            // The type check also filters out a null dialog, so a state without a dialog shows
            // none.
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }

            if (state.showAgeDialog) {
                val datePickerFragment = DatePickerFragment()
                // The picker gets the presenter itself, so the chosen date goes straight to the
                // presenter and not through this fragment.
                datePickerFragment.presenter = presenter
                datePickerFragment.isFromDebugMenu = true
                datePickerFragment.show(childFragmentManager, "datePicker")
                // Lowers the presenter's show-age flag right after the picker is shown; a later
                // state that still carried the flag would open a second picker.
                presenter.turnOffShowAgePicker()
            }
        }
    }

    override fun openFreeTrial() {
        context?.let {
            // Always starts the free trial at FreeTrialLevel.ONE, and does nothing while detached.
            FreeTrialActivity.start(it, FreeTrialLevel.ONE)
        }
    }

    /**
     * Falls back to false while detached, so callers then get light mode.
     */
    override fun isDarkMode() = context?.isDarkMode() ?: false

    /**
     * A getter, so each read fetches the change_language file again; null while detached. It is
     * the same file that the language branches of the button callbacks write.
     */
    override val languageSharedPref get() = context?.getSharedPreferences(
        "change_language",
        Context.MODE_PRIVATE
    )

    /**
     * Builds the options dialog for a key: the key picks the titles, and the title order matches
     * the branch order of firstButton through fourthButton. The current choice gets the
     * white_check_mark string appended. For example, options "language" with selectedOption 2
     * gives the system, English, Spanish and Portuguese titles with Spanish marked.
     */
    override fun openMoreOptions(options: String, selectedOption: Int) {
        // Stored before the dialog is shown, so the later button callback knows which flags to
        // write; opening another dialog replaces it.
        currentMoreOptions = options
        val moreOptionsDialogFragment = MoreOptionsDialogFragment()
        // A key not listed here leaves titles as the dialog already has them, while
        // currentMoreOptions is still updated.
        when (options) {
            "update_profile_error", "send_message_error",
            "chat_list_error", "admirers_list_error",
            "get_profile_error", "potential_match_error",
            "new_matches_error" -> {
                // Error keys offer three choices in this order: 400, 500, no error. firstButton
                // then turns on the 400 flag, secondButton the 500 flag, and thirdButton clears
                // both.
                moreOptionsDialogFragment.hasAlertButton = false
                moreOptionsDialogFragment.titles = arrayListOf(
                    resources.getString(R.string.debug_menu_error_400),
                    resources.getString(R.string.debug_menu_error_500),
                    resources.getString(R.string.debug_menu_error_no_error)
                )
            }
            "reduced_swlm_blur_ab_test", "admirer_filters_ab_test",
            "profile_incomplete_enabled_ab_test", "full_admirer_count_ab_test",
            "swlm_upgrade_shimmer_ab_test", "missed_like_ab_test",
            "get_stream_chat_ab_test", "new_oop_screen_ab_test",
            "traits_displayed_ab_test", "photo_feedback_ab_test",
            "new_account_screen_ab_test" -> {
                // A/B keys offer remote value, baseline and variant; the matching buttons set
                // neither flag, the baseline flag, or the variant flag.
                moreOptionsDialogFragment.hasAlertButton = false
                moreOptionsDialogFragment.titles = arrayListOf(
                    resources.getString(R.string.debug_menu_ab_remote_value),
                    resources.getString(R.string.debug_menu_ab_base_line),
                    resources.getString(R.string.debug_menu_ab_variant)
                )
            }
            "language" -> {
                moreOptionsDialogFragment.hasAlertButton = false
                // Language is the only key with a fourth choice, which is why fourthButton handles
                // nothing else.
                moreOptionsDialogFragment.hasFourthButton = true
                moreOptionsDialogFragment.titles = arrayListOf(
                    resources.getString(R.string.debug_menu_language_system),
                    resources.getString(R.string.debug_menu_language_english),
                    resources.getString(R.string.debug_menu_language_spanish),
                    resources.getString(R.string.debug_menu_language_portuguese),
                )
            }
            "gender" -> {
                moreOptionsDialogFragment.hasAlertButton = false
                // Gender has just two choices, in line with thirdButton and fourthButton having no
                // gender branch.
                moreOptionsDialogFragment.hasThirdButton = false
                moreOptionsDialogFragment.titles = arrayListOf(
                    resources.getString(R.string.male),
                    resources.getString(R.string.female)
                )
            }
            "premium" -> {
                // Premium offers server value, on and off, which firstButton, secondButton and
                // thirdButton handle in that order.
                moreOptionsDialogFragment.hasAlertButton = false
                moreOptionsDialogFragment.titles = arrayListOf(
                    resources.getString(R.string.debug_menu_premium_server),
                    resources.getString(R.string.debug_menu_premium_premium_on),
                    resources.getString(R.string.debug_menu_premium_premium_off),
                )
            }
        }

        // selectedOption indexes the titles just set, so it must be below their count: 3 for
        // error, A/B and premium keys, 4 for language and 2 for gender. A larger or negative index
        // throws IndexOutOfBoundsException. For example, premium with selectedOption 0 marks the
        // server value title.
        moreOptionsDialogFragment.titles[selectedOption] =
            moreOptionsDialogFragment.titles[selectedOption] +
                    " ${resources.getString(R.string.white_check_mark)}"
        // The dialog calls back into this fragment, and currentMoreOptions then routes the press.
        moreOptionsDialogFragment.interactor = this
        moreOptionsDialogFragment.show(childFragmentManager, "debug_more_options")
    }

    override fun setListToViewModel(list: List<ComposeCommonComponentListItem>) {
        // Posted to the UI thread before the view model is touched; skipped while detached, so a
        // list that arrives after leaving is not shown.
        activity?.runOnUiThread { debugMenuViewModel.addList(list) }
    }

    /**
     * Sends the presenter's finish request through onBackPressed, so it also saves pending edits
     * instead of leaving.
     */
    override fun finish() { onBackPressed() }

    override fun onReset100PotentialMatchesConfirmed() {
        // Posts the reset for 100 potential matches on the Otto bus; onReset100Matches further
        // down only calls the presenter, and this is where the event is actually posted.
        OttoBus.instance.post(ResetMatchesEvent(is100 = true))
    }

    override fun onResetAllPotentialMatchesConfirmed() {
        // Posts the same event with is100 false, for resetting all potential matches.
        OttoBus.instance.post(
            ResetMatchesEvent(
                is100 = false
            )
        )
    }

    override fun copyUrlsToClipBoard(stringToBeCopied: String) {
        // Copies with the mutual-log-urls label. Nothing happens while detached, and unlike the
        // token and user id copies below, no success callback goes to the presenter.
        activity?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("mutual-log-urls", stringToBeCopied)
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * Always posts latLngIsZero = false and isNewLocation = false, whatever changed.
     */
    override fun postUserPrefsChangeOttoEvent() = OttoBus.instance.post(
        UserPrefsChangedEvent(
            latLngIsZero = false, isNewLocation = false
        )
    )

    override fun onViewProfile(userId: String) {
        // An empty id is never navigated to; the presenter handles that case instead.
        if (userId.isNotEmpty()) {
            // True only when the id equals the presenter's current user, for example
            // presenter.userId "357882" and userId "357882".
            val fromMessage = userId == presenter.userId
            navigateSafe(
                navController,
                DebugMenuFragmentDirections.actionNavigationDebugMenuToNavigationViewProfile(
                    userId,
                    fromMessage,
                    false,
                    false,
                    "debug menu",
                    false,
                    false,
                    true
                )
            )
        } else {
            presenter.onUserIdIsEmpty()
        }
    }

    /**
     * The view model changes first, so the local premium state flips at once, and the presenter is
     * told afterwards.
     */
    private fun onEnablePremium() {
        // modify local state
        seeWhoLikesMeViewModel.setPremiumEnabled(true)

        presenter.onEnablePremium()
    }

    /**
     * Same order as onEnablePremium, with the local state set to false.
     */
    private fun onDisablePremium() {
        // modify local state
        seeWhoLikesMeViewModel.setPremiumEnabled(false)

        presenter.onDisablePremium()
    }

    /**
     * Clears the override in the presenter, then resets the view model to the stored swlm_premium
     * value, false when the key is absent. For example, with swlm_premium stored as true, the view
     * model ends up premium-enabled after the override is removed.
     */
    private fun onTurnOffPremiumModification() {
        presenter.onTurnOffPremiumModification()

        val isPremiumOnDefault = pref.getBoolean(
            "swlm_premium",
            false
        )

        seeWhoLikesMeViewModel.setPremiumEnabled(isPremiumOnDefault)
    }

    override fun onAgeClicked() {
        // Only forwards the tap; the presenter decides when to raise showAgeDialog, which
        // updateState turns into the date picker.
        presenter.onAgeClicked()
    }

    /**
     * Switch rows pass their new state straight through, and the fragment keeps no copy of these
     * flags.
     */
    override fun onAdOnlyModeClicked(isOn: Boolean) {
        presenter.onAdOnlyModeClicked(isOn)
    }

    override fun onLeanplumEnabledClicked(isOn: Boolean) {
        presenter.onLeanplumEnabledClicked(isOn)
    }

    override fun onPaywallBEnabledClicked(isOn: Boolean) {
        presenter.onPaywallBEnabledClicked(isOn)
    }

    override fun onTurnOffNoInternetClicked(isOn: Boolean) {
        presenter.onTurnOffNoInternetClicked(isOn)
    }

    override fun onUserIdsInSwipingViewsClicked(isOn: Boolean) {
        presenter.onUserIdsInSwipingViewsClicked(isOn)
    }

    override fun onAirplaneInMainClicked(isOn: Boolean) {
        presenter.onAirplaneInMainClicked(isOn)
    }

    /**
     * Expression body, so it returns whatever presenter.onClearCookie returns.
     */
    override fun onClearCookie() = presenter.onClearCookie()

    private fun onLanguageChange() {
        // Called by every language branch after its flags are written, so the presenter sees the
        // new language choice.
        presenter.onLanguageChange()
    }

    private fun onAdmirersListError() {
        // An extra presenter call made only by the admirers_list_error branches, each time before
        // the list refresh.
        presenter.onAdmirersListError()
    }

    override fun openVerifyIdentity() {
        // Opens identity verification with the first positional flag false, isFromDebugMenu true
        // and shouldShowTabBarOnClose false.
        navigateSafe(
            navController,
            DebugMenuFragmentDirections.actionNavigationDebugMenuToNavigationVerifyIdentity(
                false,
                isFromDebugMenu = true,
                shouldShowTabBarOnClose = false
            )
        )
    }

    override fun openZeroLatLngActivity() {
        // Starts ZeroLatLngActivity as a separate activity with the fromDebugMenu extra set to
        // true; nothing happens while detached.
        context?.let {
            val intent = Intent(it, ZeroLatLngActivity::class.java)
            intent.putExtra("fromDebugMenu", true)
            startActivity(intent)
        }
    }

    override fun onReset100Matches() {
        // Only calls the presenter; the ResetMatchesEvent is posted by
        // onReset100PotentialMatchesConfirmed, not here.
        presenter.onConfirmReset100Matches()
    }

    override fun onResetAllMatches() {
        // Only calls the presenter; the event for all matches is posted by
        // onResetAllPotentialMatchesConfirmed.
        presenter.onConfirmResetAllMatches()
    }

    override fun onUploadLogs() {
        presenter.uploadLogs()
    }

    /**
     * Copies with the ab-test-token label. The presenter hears of success only when the activity
     * is present, so a detached fragment copies nothing and reports nothing.
     */
    override fun onCopyABTestToken(token: String) {
        activity?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("ab-test-token", token)
            clipboard.setPrimaryClip(clip)
            presenter.onCopyABTestTokenSuccess()
        }
    }

    /**
     * Same flow with the fcm-token label and the FCM success callback.
     */
    override fun onCopyFCMToken(token: String) {
        activity?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("fcm-token", token)
            clipboard.setPrimaryClip(clip)
            presenter.onCopyFCMTokenSuccess()
        }
    }

    /**
     * Same flow with the user-id label and the user id success callback.
     */
    override fun onCopyUserId(userId: String) {
        activity?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("user-id", userId)
            clipboard.setPrimaryClip(clip)
            presenter.onCopyUserIdSuccess()
        }
    }

    /**
     * Handles the first dialog choice for the key in currentMoreOptions. Error keys turn 400 on
     * and 500 off. A/B keys set both baseline and variant false, the remote value choice. Language
     * sets all three language flags false for the system language. Gender and premium go to the
     * presenter. Each prefs branch ends with presenter.updateList, so the rows show the new
     * values.
     */
    override fun firstButton() {
        when (currentMoreOptions) {
            "language" -> {
                // Language flags live in the change_language file. While detached, sharedPref is
                // null and the write is skipped, but onLanguageChange still runs with the old
                // flags.
                val sharedPref = context?.getSharedPreferences(
                    "change_language",
                    Context.MODE_PRIVATE
                )
                sharedPref?.let {
                    it.edit {
                        putBoolean(
                            "enable_english",
                            false
                        )
                        putBoolean(
                            "enable_portuguese",
                            false
                        )
                        putBoolean(
                            "enable_spanish",
                            false
                        )
                    }
                }
                onLanguageChange()
            }
            "update_profile_error" -> {
                // edit from core-ktx applies the changes: they reach disk later, but the in-memory
                // values update at once, so updateList right after reads the new flags.
                pref.edit {
                    // The 400 and 500 flags are always written together, so after any choice made
                    // here at most one of them is true.
                    putBoolean("enable_update_profile_400", true)
                    putBoolean("enable_update_profile_500", false)
                }
                presenter.updateList()
            }
            "send_message_error" -> {
                pref.edit {
                    putBoolean("enable_send_message_400", true)
                    putBoolean("enable_send_message_500", false)
                }
                presenter.updateList()
            }
            "chat_list_error" -> {
                pref.edit {
                    putBoolean("enable_chat_list_400", true)
                    putBoolean("enable_chat_list_500", false)
                }
                presenter.updateList()
            }
            "admirers_list_error" -> {
                pref.edit {
                    putBoolean("enable_admirers_list_400", true)
                    putBoolean("enable_admirers_list_500", false)
                }
                // admirers_list_error is the only error key that also calls onAdmirersListError,
                // and it does so in all three button handlers.
                onAdmirersListError()
                presenter.updateList()
            }
            "get_profile_error" -> {
                pref.edit {
                    putBoolean("enable_get_profile_400", true)
                    putBoolean("enable_get_profile_500", false)
                }
                presenter.updateList()
            }
            "potential_match_error" -> {
                pref.edit {
                    putBoolean("enable_potential_match_400", true)
                    putBoolean("enable_potential_match_500", false)
                }
                presenter.updateList()
            }
            "new_matches_error" -> {
                pref.edit {
                    putBoolean("enable_new_matches_400", true)
                    putBoolean("enable_new_matches_500", false)
                }
                presenter.updateList()
            }
            // A/B tests
            "reduced_swlm_blur_ab_test" -> {
                // Both flags false stands for the remote value, the first title of the A/B dialog.
                pref.edit {
                    putBoolean(
                        "enable_reduced_swlm_blur_baseline",
                        false
                    )
                    putBoolean(
                        "enable_reduced_swlm_blur_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "admirer_filters_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_admirer_filters_baseline",
                        false
                    )
                    putBoolean(
                        "enable_admirer_filters_variant",
                        false
                    )
                    // admirer_filters_ab_test_changed is set true by every admirer_filters choice
                    // and is never cleared anywhere in this class.
                    putBoolean(
                        "admirer_filters_ab_test_changed",
                        true
                    )
                }
                presenter.updateList()
            }
            "profile_incomplete_enabled_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_profile_incomplete_enabled_baseline",
                        false
                    )
                    putBoolean(
                        "enable_profile_incomplete_enabled_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "full_admirer_count_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_full_admirer_count_baseline",
                        false
                    )
                    putBoolean(
                        "enable_full_admirer_count_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "swlm_upgrade_shimmer_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_swlm_upgrade_shimmer_baseline",
                        false
                    )
                    putBoolean(
                        "enable_swlm_upgrade_shimmer_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "missed_like_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_missed_like_baseline",
                        false
                    )
                    putBoolean(
                        "enable_missed_like_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "get_stream_chat_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_get_stream_chat_baseline",
                        false
                    )
                    putBoolean(
                        "enable_get_stream_chat_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "new_oop_screen_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_new_oop_screen_baseline",
                        false
                    )
                    putBoolean(
                        "enable_new_oop_screen_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "traits_displayed_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_traits_displayed_baseline",
                        false
                    )
                    putBoolean(
                        "enable_traits_displayed_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "photo_feedback_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_photo_feedback_baseline",
                        false
                    )
                    putBoolean(
                        "enable_photo_feedback_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "new_account_screen_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_new_account_screen_baseline",
                        false
                    )
                    putBoolean(
                        "enable_new_account_screen_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "gender" -> presenter.onGenderChanged("male", true)
            "premium" -> {
                // Server value choice: removes the local premium override, then rebuilds the rows.
                onTurnOffPremiumModification()
                presenter.updateList()
            }
        }
    }

    /**
     * Handles the second dialog choice: 500 on for error keys, baseline forced for A/B keys,
     * English for language, female for gender and premium forced on.
     */
    override fun secondButton() {
        when (currentMoreOptions) {
            "language" -> {
                val sharedPref = context?.getSharedPreferences(
                    "change_language",
                    Context.MODE_PRIVATE
                )
                sharedPref?.let {
                    // Only enable_english is true, so English becomes the one forced language.
                    it.edit {
                        putBoolean(
                            "enable_english",
                            true
                        )
                        putBoolean(
                            "enable_portuguese",
                            false
                        )
                        putBoolean(
                            "enable_spanish",
                            false
                        )
                    }
                }
                // Runs after the write, so the presenter reads the English flag already set.
                onLanguageChange()
            }
            "update_profile_error" -> {
                pref.edit {
                    putBoolean("enable_update_profile_400", false)
                    putBoolean("enable_update_profile_500", true)
                }
                presenter.updateList()
            }
            "send_message_error" -> {
                pref.edit {
                    putBoolean("enable_send_message_400", false)
                    putBoolean("enable_send_message_500", true)
                }
                presenter.updateList()
            }
            "chat_list_error" -> {
                pref.edit {
                    putBoolean("enable_chat_list_400", false)
                    putBoolean("enable_chat_list_500", true)
                }
                presenter.updateList()
            }
            "admirers_list_error" -> {
                pref.edit {
                    putBoolean("enable_admirers_list_400", false)
                    putBoolean("enable_admirers_list_500", true)
                }
                onAdmirersListError()
                presenter.updateList()
            }
            "get_profile_error" -> {
                pref.edit {
                    putBoolean("enable_get_profile_400", false)
                    putBoolean("enable_get_profile_500", true)
                }
                presenter.updateList()
            }
            "potential_match_error" -> {
                pref.edit {
                    putBoolean("enable_potential_match_400", false)
                    putBoolean("enable_potential_match_500", true)
                }
                presenter.updateList()
            }
            "new_matches_error" -> {
                pref.edit {
                    putBoolean("enable_new_matches_400", false)
                    putBoolean("enable_new_matches_500", true)
                }
                presenter.updateList()
            }
            // A/B tests
            "reduced_swlm_blur_ab_test" -> {
                pref.edit {
                    // Baseline forced: baseline true and variant false, so after a choice made
                    // here the two flags are never both true.
                    putBoolean("enable_reduced_swlm_blur_baseline", true)
                    putBoolean("enable_reduced_swlm_blur_variant", false)
                }
                presenter.updateList()
            }
            "admirer_filters_ab_test" -> {
                pref.edit {
                    putBoolean("enable_admirer_filters_baseline", true)
                    putBoolean(
                        "enable_admirer_filters_variant",
                        false
                    )
                    putBoolean(
                        "admirer_filters_ab_test_changed",
                        true
                    )
                }
                presenter.updateList()
            }
            "profile_incomplete_enabled_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_profile_incomplete_enabled_baseline",
                        true
                    )
                    putBoolean(
                        "enable_profile_incomplete_enabled_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "full_admirer_count_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_full_admirer_count_baseline",
                        true
                    )
                    putBoolean(
                        "enable_full_admirer_count_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "swlm_upgrade_shimmer_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_swlm_upgrade_shimmer_baseline",
                        true
                    )
                    putBoolean(
                        "enable_swlm_upgrade_shimmer_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "missed_like_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_missed_like_baseline",
                        true
                    )
                    putBoolean(
                        "enable_missed_like_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "get_stream_chat_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_get_stream_chat_baseline",
                        true
                    )
                    putBoolean(
                        "enable_get_stream_chat_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "new_oop_screen_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_new_oop_screen_baseline",
                        true
                    )
                    putBoolean(
                        "enable_new_oop_screen_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "traits_displayed_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_traits_displayed_baseline",
                        true
                    )
                    putBoolean(
                        "enable_traits_displayed_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "photo_feedback_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_photo_feedback_baseline",
                        true
                    )
                    putBoolean(
                        "enable_photo_feedback_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "new_account_screen_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_new_account_screen_baseline",
                        true
                    )
                    putBoolean(
                        "enable_new_account_screen_variant",
                        false
                    )
                }
                presenter.updateList()
            }
            "gender" -> presenter.onGenderChanged("female", false)
            "premium" -> {
                // Premium on: onEnablePremium updates the view model and then the presenter, and
                // the rows are rebuilt last.
                onEnablePremium()
                presenter.updateList()
            }
        }
    }

    /**
     * Handles the third dialog choice: no error for error keys, variant for A/B keys, Spanish for
     * language and premium off. There is no gender branch, since the gender dialog has only two
     * choices.
     */
    override fun thirdButton() {
        when (currentMoreOptions) {
            "language" -> {
                val sharedPref = context?.getSharedPreferences(
                    "change_language",
                    Context.MODE_PRIVATE
                )
                sharedPref?.let {
                    // Only enable_spanish is true, matching the third language title.
                    it.edit {
                        putBoolean(
                            "enable_english",
                            false
                        )
                        putBoolean(
                            "enable_portuguese",
                            false
                        )
                        putBoolean(
                            "enable_spanish",
                            true
                        )
                    }
                }
                onLanguageChange()
            }
            "update_profile_error" -> {
                pref.edit {
                    putBoolean("enable_update_profile_400", false)
                    // Both flags false is the no error choice for update profile.
                    putBoolean("enable_update_profile_500", false)
                }
                presenter.updateList()
            }
            "send_message_error" -> {
                pref.edit {
                    putBoolean("enable_send_message_400", false)
                    putBoolean("enable_send_message_500", false)
                }
                presenter.updateList()
            }
            "chat_list_error" -> {
                pref.edit {
                    putBoolean("enable_chat_list_400", false)
                    putBoolean("enable_chat_list_500", false)
                }
                presenter.updateList()
            }
            "admirers_list_error" -> {
                pref.edit {
                    putBoolean("enable_admirers_list_400", false)
                    putBoolean("enable_admirers_list_500", false)
                }
                onAdmirersListError()
                presenter.updateList()
            }
            "get_profile_error" -> {
                pref.edit {
                    putBoolean("enable_get_profile_400", false)
                    putBoolean("enable_get_profile_500", false)
                }
                presenter.updateList()
            }
            "potential_match_error" -> {
                pref.edit {
                    putBoolean("enable_potential_match_400", false)
                    putBoolean("enable_potential_match_500", false)
                }
                presenter.updateList()
            }
            "new_matches_error" -> {
                pref.edit {
                    putBoolean("enable_new_matches_400", false)
                    putBoolean("enable_new_matches_500", false)
                }
                presenter.updateList()
            }
            // A/B tests
            "reduced_swlm_blur_ab_test" -> {
                pref.edit {
                    putBoolean("enable_reduced_swlm_blur_baseline", false)
                    // Variant forced: baseline false and variant true.
                    putBoolean("enable_reduced_swlm_blur_variant", true)
                }
                presenter.updateList()
            }
            "admirer_filters_ab_test" -> {
                pref.edit {
                    putBoolean("enable_admirer_filters_baseline", false)
                    putBoolean("enable_admirer_filters_variant", true)
                    putBoolean(
                        "admirer_filters_ab_test_changed",
                        true
                    )
                }
                presenter.updateList()
            }
            "profile_incomplete_enabled_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_profile_incomplete_enabled_baseline",
                        false
                    )
                    putBoolean(
                        "enable_profile_incomplete_enabled_variant",
                        true
                    )
                }
                presenter.updateList()
            }
            "full_admirer_count_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_full_admirer_count_baseline",
                        false
                    )
                    putBoolean(
                        "enable_full_admirer_count_variant",
                        true
                    )
                }
                presenter.updateList()
            }
            "swlm_upgrade_shimmer_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_swlm_upgrade_shimmer_baseline",
                        false
                    )
                    putBoolean(
                        "enable_swlm_upgrade_shimmer_variant",
                        true
                    )
                }
                presenter.updateList()
            }
            "missed_like_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_missed_like_baseline",
                        false
                    )
                    putBoolean(
                        "enable_missed_like_variant",
                        true
                    )
                }
                presenter.updateList()
            }
            "get_stream_chat_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_get_stream_chat_baseline",
                        false
                    )
                    putBoolean(
                        "enable_get_stream_chat_variant",
                        true
                    )
                }
                presenter.updateList()
            }
            "new_oop_screen_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_new_oop_screen_baseline",
                        false
                    )
                    putBoolean(
                        "enable_new_oop_screen_variant",
                        true
                    )
                }
                presenter.updateList()
            }
            "traits_displayed_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_traits_displayed_baseline",
                        false
                    )
                    putBoolean(
                        "enable_traits_displayed_variant",
                        true
                    )
                }
                presenter.updateList()
            }
            "photo_feedback_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_photo_feedback_baseline",
                        false
                    )
                    putBoolean(
                        "enable_photo_feedback_variant",
                        true
                    )
                }
                presenter.updateList()
            }
            "new_account_screen_ab_test" -> {
                pref.edit {
                    putBoolean(
                        "enable_new_account_screen_baseline",
                        false
                    )
                    putBoolean(
                        "enable_new_account_screen_variant",
                        true
                    )
                }
                presenter.updateList()
            }
            "premium" -> {
                // Premium off: the view model is set to false before the presenter is told, then
                // the rows are rebuilt.
                onDisablePremium()
                presenter.updateList()
            }
        }
    }

    /**
     * Only language has a fourth choice; for any other key this does nothing.
     */
    override fun fourthButton() {
        when (currentMoreOptions) {
            "language" -> {
                val sharedPref = context?.getSharedPreferences(
                    "change_language",
                    Context.MODE_PRIVATE
                )
                sharedPref?.let {
                    // The fourth language title is Portuguese, so only enable_portuguese is true.
                    it.edit {
                        putBoolean(
                            "enable_english",
                            false
                        )
                        putBoolean(
                            "enable_portuguese",
                            true
                        )
                        putBoolean(
                            "enable_spanish",
                            false
                        )
                    }
                }
                onLanguageChange()
            }
        }
    }

    /**
     * Every dialog opened by openMoreOptions sets hasAlertButton false, and this callback does
     * nothing.
     */
    override fun alertButton() {}
}
