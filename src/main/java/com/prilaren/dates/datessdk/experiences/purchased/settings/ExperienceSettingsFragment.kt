/*
 * Runs the dates settings screen for ExperienceSettingsPresenter. It injects its dependencies in
 * onCreateView, shows the signed-in user id, and sends each button to the NavController, the
 * presenter or the help helper. The presenter is started and stopped with the fragment's onStart
 * and onStop and answers through the View methods. updateState may show an alert dialog, the
 * logout methods sign out through LogoutInteractor, and getEmailSoYouCanDeleteAccount opens a help
 * flow. Any action that needs the user first fetches it through withUser, which runs the action on
 * the UI thread only while the fragment is still added.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.dates.datessdk.databinding.ActivityExperienceSettingsBinding
import com.prilaren.dates.datessdk.interactors.DatesInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.LogoutInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Named

/**
 * The dates account's settings: notifications, help, feedback, log out and account deletion. The
 * presenter asks before logging out or deleting; this screen signs out of the auth provider in use
 * and opens the help desk with the signed-in user.
 */
class ExperienceSettingsFragment : Fragment(), ExperienceSettingsPresenter.View {

    @Inject
    lateinit var presenter: ExperienceSettingsPresenter

    @Inject
    lateinit var logoutInteractor: LogoutInteractor

    @Inject
    lateinit var simpleUserInteractor: SimpleUserInteractor

    @Inject
    lateinit var melviNiaInteractor: MelviNiaInteractor

    @Inject
    lateinit var premiumInteractor: PremiumInteractor

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var datesInteractor: DatesInteractor

    @Inject
    @field:Named("user__id")
    lateinit var signedInUserId: String

    var binding: ActivityExperienceSettingsBinding? = null
    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection comes first because every lateinit field, including signedInUserId, is read
        // later in this method.
        AndroidSupportInjection.inject(this)
        binding = ActivityExperienceSettingsBinding.inflate(inflater, container, false)
        navController = findNavController()
        binding?.userId?.text = signedInUserId
        setupClickListeners()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Dates Settings", null) }
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupClickListeners() {
        binding?.close?.setOnClickListener { navController.popBackStack() }
        binding?.settingsHeaderBack?.setOnClickListener { navController.popBackStack() }
        binding?.openNotifications?.setOnClickListener { datesInteractor.openNotificationsFromSettings(navController) }
        binding?.logout?.setOnClickListener { presenter.onLogout() }
        binding?.deleteAccount?.setOnClickListener { presenter.onDeleteAccount() }
        // Help opens with FAQ articles shown, and feedback opens without them; each passes its own
        // tag.
        binding?.help?.setOnClickListener { withUser { openHelp(it, "MutualDates_Help", true) } }
        binding?.giveFeedback?.setOnClickListener { withUser { openHelp(it, "MutualDates_GiveFeedback", false) } }
    }

    private fun withUser(action: (SimpleUser) -> Unit) {
        // getUser may answer on another thread, so the action is posted to the UI thread. The
        // action is dropped if the activity is gone or the fragment is no longer added by then.
        simpleUserInteractor.getUser(signedInUserId) { user ->
            activity?.runOnUiThread { if (isAdded) action(user) }
        }
    }

    private fun openHelp(user: SimpleUser, tag: String, showFAQ: Boolean) {
        // With no context, as after the fragment is detached, help is not shown.
        context?.let { ctx ->
            melviNiaInteractor.showBeaconHelp(
                isPremium = premiumInteractor.isPremium(),
                user = user,
                context = ctx,
                showFAQ = showFAQ,
                tag = tag,
                showChat = true,
                customFAQArticleIds = getListOfDatesFAQArticleIds(),
                fragmentManager = childFragmentManager
            )
        }
    }

    override fun updateState(state: ExperienceSettingsPresenter.State) {
        activity?.runOnUiThread {
            // Only an AlertDialog is shown; a null or any other dialog value does nothing.
            when (val dialog = state.dialog) {
                is AlertDialog -> showDialog(dialog)
                else -> {}
            }
        }
    }

    private fun showDialog(dialog: AlertDialog) {
        val activity = activity ?: return
        // The dialog is shown only while the activity is not finishing and isRunning() returns
        // true.
        if (!activity.isFinishing && activity.isRunning()) {
            getAlertDialogBuilder(activity, dialog).showAlertDialogWithDefaultInsets()
        }
    }

    override fun forceLogoutFromFacebook(pref: SharedPreferences) {
        // Does nothing when the fragment has no context, as after it is detached.
        context?.let { logoutInteractor.logoutFromFacebook(it) }
    }

    override fun forceLogoutFromPhone(pref: SharedPreferences) {
        context?.let { logoutInteractor.logoutFromPhone(it) }
    }

    override fun getEmailSoYouCanDeleteAccount() {
        // The user is fetched first, and the help flow then opens with chat and without FAQ, under
        // the delete account tag.
        withUser { user ->
            melviNiaInteractor.getEmail(
                showChat = true,
                showFAQ = false,
                customFAQArticleIds = null,
                tag = "MutualDates_DeleteAccount",
                fragmentManager = childFragmentManager,
                user = user
            )
        }
    }
}
