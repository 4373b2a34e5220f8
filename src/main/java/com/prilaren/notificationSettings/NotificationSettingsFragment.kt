/*
 * Renders the notification settings screen as a Compose list held in an activity-scoped view model
 * and keeps its rows in line with the system push notification permission. The presenter builds
 * the real rows and hands them over through setListToViewModel or through onStop; the composable
 * observes that view model and redraws on each new list. On every resume the current list is
 * copied, switch and header rows get their enabled flag reset, the disabled-notifications warning
 * is added or removed, and the result is published back. The presenter calls back into this view
 * for dialogs, preferences, tutorial reset and support modals.
 */
package com.prilaren.notificationSettings

import androidx.compose.runtime.livedata.observeAsState
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.CommonComponentRow
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.HeaderItem
import com.prilaren.dataobjects.HeaderOptions
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.dataobjects.WarningItem
import com.prilaren.dataobjects.dividerComposeRowNormal
import com.prilaren.dataobjects.emptyComposeRowNormal
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.inAppVibrationsIsOn
import com.prilaren.newMain.MainInteractor
import com.prilaren.openNotificationSettings
import com.prilaren.resetCoachmarks
import com.prilaren.updateInAppVib
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements the presenter's View callbacks; injected members are only usable after onCreate has
 * run the injection.
 */
class NotificationSettingsFragment : Fragment(), NotificationSettingsPresenter.View {

    @Inject
    lateinit var presenter: NotificationSettingsPresenter

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    /**
     * Filled asynchronously by setup's user lookup; getSupportModal checks isInitialized and uses
     * an empty user until then.
     */
    lateinit var user: SimpleUser

    private lateinit var navController: NavController

    /**
     * Set only when the host activity implements MainInteractor, so every use must check
     * isInitialized first.
     */
    lateinit var interactor: MainInteractor
    /**
     * Scoped to the activity, so the list survives this fragment being recreated and is what the
     * screen shows after returning.
     */
    internal val notificationSettingsViewModel by activityViewModels<NotificationSettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because setup reads the injected presenter and handlers.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the composable exists, so navController is ready by the time the back button
        // can be pressed.
        setup()
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    /**
     * Despite the annotation, this draws the live screen: it is the content set in onCreateView.
     */
    @Preview
    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                // The outer value is null until the LiveData first emits and the inner value is
                // the list itself; nothing is drawn while either is null.
                notificationSettingsViewModel.getList().observeAsState().value?.value?.let {
                    Screen(it)
                }
            }
        }
    }

    /**
     * Each of these four previews feeds Screen a static list built from one of the four flag
     * combinations.
     */
    @Preview
    @Composable
    private fun ShowDatesAndPushNotificationsEnabledPreview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                Screen(constructToolsListList(showDates = true, pushNotificationsEnabled = true))
            }
        }
    }

    @Preview
    @Composable
    private fun HideDatesAndPushNotificationsEnabledPreview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                Screen(constructToolsListList(showDates = false, pushNotificationsEnabled = true))
            }
        }
    }

    @Preview
    @Composable
    private fun ShowDatesAndPushNotificationsDisabledPreview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                Screen(constructToolsListList(showDates = true, pushNotificationsEnabled = false))
            }
        }
    }

    @Preview
    @Composable
    private fun HideDatesAndPushNotificationsDisabledPreview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                Screen(constructToolsListList(showDates = false, pushNotificationsEnabled = false))
            }
        }
    }

    /**
     * Puts the nav bar above the list; both fill the width and start at the top-left.
     */
    @Composable
    internal fun Screen(list: List<ComposeCommonComponentListItem>) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LocalNavBar()
            LocalList(list)
        }
    }

    @Composable
    private fun LocalNavBar() {
        val navBarType = NavBarType.NOTIFICATION_SETTINGS
        NavBar(
            NavBarItem(
                R.drawable.ic_notifications,
                R.string.notifications_settings_title,
                onBack = { navController.popBackStack() },
                type = navBarType
            )
        )
    }

    @Composable
    private fun LocalList(list: List<ComposeCommonComponentListItem>) {
        LazyColumn {
            // Each item picks its own row layout inside CommonComponentRow.
            items(list) { item ->
                CommonComponentRow(item)
            }
        }
    }

    /**
     * Builds a fixed list with checked values chosen here and no-op callbacks, used by the
     * previews. Row counts: 5 base rows, plus 2 when push is off, plus 7 for the notify-me
     * section, plus 5 when dates are shown; so showDates true with push on gives 17 rows and both
     * false gives 14.
     */
    internal fun constructToolsListList(
        showDates: Boolean,
        pushNotificationsEnabled: Boolean
    ): List<ComposeCommonComponentListItem> {
        val set = mutableListOf<ComposeCommonComponentListItem>(
            SwitchItem(
                titleId = R.string.notification_settings_emails,
                iconId = R.drawable.ic_email,
                isChecked = true,
                checkChangedCompletion = {}
            ),
            SwitchItem(
                titleId = R.string.notification_settings_vibrations,
                iconId = R.drawable.ic_in_app_vib_black,
                isChecked = false,
                checkChangedCompletion = {}
            ),
            EditTextItem(
                R.string.notification_settings_reset_tutorials,
                iconId = R.drawable.ic_reset_tutorial_pop_ups,
                actionButtonTextId = R.string.general_reset,
                onClick = {}, isClickable = false
            ),
            dividerComposeRowNormal,
            emptyComposeRowNormal
        )

        // The warning and its spacer go above the first header, matching where
        // setPushNotificationsEnabledOrDisabled inserts them.
        if (!pushNotificationsEnabled) {
            set.addAll(
                listOf(
                    WarningItem(
                        titleId = R.string.notification_settings_notifications_disabled_disclaimer,
                        onClick = {}
                    ),
                    emptyComposeRowNormal
                )
            )
        }

        // The header and every switch in this section are greyed out when push is off; the spacer
        // stays.
        val notifyMeSection = mutableListOf(
            HeaderItem(
                titleId = R.string.notification_settings_notify_me_section_header,
                type = HeaderOptions.NORMAL,
                isEnabled = pushNotificationsEnabled
            ),
            SwitchItem(
                titleId = R.string.chat_new_matches,
                iconId = R.drawable.ic_new_matches,
                checkChangedCompletion = {},
                isChecked = true,
                isEnabled = pushNotificationsEnabled
            ),
            SwitchItem(
                titleId = R.string.notification_settings_new_messages,
                iconId = R.drawable.ic_new_messages,
                checkChangedCompletion = {},
                isChecked = true,
                isEnabled = pushNotificationsEnabled
            ),
            SwitchItem(
                titleId = R.string.notification_settings_new_notes,
                iconId = R.drawable.ic_new_notes,
                checkChangedCompletion = {},
                isChecked = true,
                isEnabled = pushNotificationsEnabled
            ),
            SwitchItem(
                titleId = R.string.notification_settings_announcements,
                iconId = R.drawable.ic_announcements,
                checkChangedCompletion = {},
                isChecked = true,
                isEnabled = pushNotificationsEnabled
            ),
            SwitchItem(
                titleId = R.string.notification_settings_promotions,
                iconId = R.drawable.ic_promotions,
                checkChangedCompletion = {},
                isChecked = true,
                isEnabled = pushNotificationsEnabled
            ),
            emptyComposeRowNormal
        )
        set.addAll(notifyMeSection)

        // The dates section reuses the promotions and emails titles, with different icons.
        if (showDates) {
            set.addAll(
                listOf(
                    HeaderItem(
                        R.string.notification_settings_dates_section_header,
                        type = HeaderOptions.NORMAL,
                        isEnabled = pushNotificationsEnabled
                    ),
                    SwitchItem(
                        R.string.notification_settings_promotions,
                        iconId = R.drawable.ic_dates_promotions,
                        checkChangedCompletion = {},
                        isChecked = true,
                        isEnabled = pushNotificationsEnabled
                    ),
                    SwitchItem(
                        R.string.notification_settings_emails,
                        iconId = R.drawable.ic_email,
                        checkChangedCompletion = {},
                        isChecked = true,
                        isEnabled = pushNotificationsEnabled
                    ),
                    SwitchItem(
                        R.string.notification_settings_reminders,
                        iconId = R.drawable.ic_date_reminders,
                        checkChangedCompletion = {},
                        isChecked = true,
                        isEnabled = pushNotificationsEnabled
                    ),
                    emptyComposeRowNormal
                )
            )
        }
        // Returns a read-only copy so callers cannot change the working list.
        return set.toList()
    }

    private fun setup() {
        // Only valid once the fragment is attached to a navigation host.
        navController = findNavController()

        // The interactor is present only if onAttach found a MainInteractor host.
        if (this::interactor.isInitialized) {
            with(interactor) {
                hideTabBar()
            }
        }

        // The callback may arrive after this returns; until then user stays uninitialized.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }

        // Loads premium state so that isPremium can be read later in getSupportModal.
        premiumHandler.getPremium()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? MainInteractor)?.let {
            interactor = it
        }
    }

    override fun onStart() {
        super.onStart()
        // Skipped when the fragment has no activity.
        activity?.let { Analytics.setCurrentScreen(it, "Notification Settings", null) }
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
        // Stores the presenter's list so that the screen shows it the next time this fragment
        // becomes visible.
        notificationSettingsViewModel.addList(presenter.constructList())
    }

    override fun onResume() {
        super.onResume()
        // The permission can change while the screen is hidden, for example after
        // openNotificationSettings sends the user to the system page, so the rows are recomputed
        // on each resume.
        setPushNotificationsEnabledOrDisabled()
    }

    // Enables or disables the list items and adds or removes the warning, depending on the push notification permission
    private fun setPushNotificationsEnabledOrDisabled() {
        // Works on a copy; a null or empty list leaves the view model untouched.
        notificationSettingsViewModel.getList().value?.value?.toArrayList()?.let { list ->
            if (list.isNotEmpty()) {
                val itemsToRemove = mutableListOf<ComposeCommonComponentListItem>()

                for (item in list) {
                    when (item) {
                        is SwitchItem -> {
                            // Matching is by title only. The emails row at the top has its own
                            // title (R.string.emails), so it and the vibrations row are never
                            // matched.
                            if (
                                item.titleId == R.string.notification_settings_reminders ||
                                item.titleId == R.string.notification_settings_emails ||
                                item.titleId == R.string.notification_settings_promotions ||
                                item.titleId == R.string.notification_settings_announcements ||
                                item.titleId == R.string.notification_settings_new_notes ||
                                item.titleId == R.string.notification_settings_new_messages ||
                                item.titleId == R.string.chat_new_matches
                            ) {
                                // indexOf returns the first equal item; replacing one element in
                                // place does not change the list's size, so the loop keeps
                                // iterating.
                                val position = list.indexOf(item)
                                list[position] =
                                    item.copy(isEnabled = pushNotificationsAreEnabled())
                            }
                        }
                        is HeaderItem -> {
                            // Every header follows the permission, not only the headers of the
                            // sections built here.
                            val position = list.indexOf(item)
                            list[position] =
                                item.copy(isEnabled = pushNotificationsAreEnabled())
                        }
                        is WarningItem -> {
                            // The warning is always inserted with its spacer directly after it, so
                            // the next row is queued for removal along with it.
                            if (pushNotificationsAreEnabled()) {
                                itemsToRemove.addAll(
                                    listOf(item, list[list.indexOf(item) + 1])
                                )
                            }
                        }
                    }
                }

                // When notifications are off, the warning and its spacer go directly above the
                // first header. If the list has no header, or already holds a warning, nothing is
                // inserted.
                if (!pushNotificationsAreEnabled()) {
                    list.firstOrNull { it is HeaderItem }?.takeIf { list.none { w -> w is WarningItem } }?.let {
                        // Inserting at the header's index pushes the header down two places:
                        // warning at index, spacer at index plus one.
                        val index = list.indexOf(it)
                        list.add(
                            index,
                            presenter.warning
                        )
                        list.add(
                            index + 1,
                            presenter.warningEmptyRow
                        )
                    }
                } else {
                    // Each element of itemsToRemove is removed once, at its first match.
                    itemsToRemove.forEach { list.remove(it) }
                }
                // Publishing even when nothing changed triggers a redraw with the refreshed flags.
                notificationSettingsViewModel.addList(list.toList())
            }
        }
    }

    /**
     * Builds the dialog first, then shows it only while the activity is neither finishing nor
     * reported as not running by isRunning.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let { context ->
            getAlertDialogBuilder(context, dialog).let {
                activity?.run {
                    if (!isFinishing && isRunning(this)) {
                        showAlertDialogWithDefaultInsets(it)
                    }
                }
            }
        }
    }

    override fun updateState(state: NotificationSettingsPresenter.State) {
        // Presenter callbacks may arrive off the main thread, so dialog work is moved to the UI
        // thread.
        activity?.runOnUiThread {
            (state.dialog as? AlertDialog)?.let {
                showAlertDialog(it)
            }
        }
    }

    /**
     * Passes isFromSettings as true; nothing happens when the fragment is detached.
     */
    override fun openNotificationSettings() {
        context?.let {
            openNotificationSettings(it, isFromSettings = true)
        }
    }

    /**
     * Hops to the UI thread before updating the view model, like updateState.
     */
    override fun setListToViewModel(list: List<ComposeCommonComponentListItem>) {
        activity?.runOnUiThread {
            notificationSettingsViewModel.addList(list)
        }
    }

    /**
     * Read from the shared preferences on each access, with no caching.
     */
    override val inAppVibSetting get() = pref.inAppVibrationsIsOn()

    override fun updateInAppVibSetting(isChecked: Boolean) {
        pref.updateInAppVib(isChecked)
    }

    /**
     * Needs both activity and context; each missing case is reported to the presenter with its own
     * message.
     */
    override fun resetTutorials() {
        if (activity != null) {
            context?.let {
                with(pref.edit()) {
                    // apply writes asynchronously; resetCoachmarks is then called right away.
                    putBoolean("coach_marks_enabled", true)
                    apply()
                }
                activity?.let { activity -> resetCoachmarks(it, activity) }
                Toast.makeText(
                    it,
                    getString(R.string.tutorials_have_been_reset),
                    Toast.LENGTH_LONG
                ).show()
            } ?: run {
                presenter.onError(
                    R.string.error_issue_persists,
                    null,
                    "can't reset tutorials because null context"
                )
            }
        } else {
            presenter.onError(
                R.string.error_issue_persists,
                null,
                "can't reset tutorials because null activity"
            )
        }
    }

    override fun pushNotificationsAreEnabled(): Boolean {
        // Returns false without a context, which resume logic treats as notifications being off.
        return context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false
    }

    /**
     * Returns null and logs the codes when detached; otherwise builds the support dialog from the
     * current user, or an empty user if the lookup has not finished, plus premium state.
     */
    override fun getSupportModal(
        @StringRes messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        context?.let {
            return getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    context = it,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    user = if (this::user.isInitialized) user else getEmptySimpleUser(),
                    fragManager = childFragmentManager,
                    isPremium = premiumHandler.isPremium(),
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        } ?: run {
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            return null
        }
    }
}
