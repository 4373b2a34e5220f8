/*
 * Hosts the speed dating main screen as a Compose view and serves as the view for
 * SpeedDatingPresenter. onCreateView injects dependencies, then setup loads the user, nav
 * controller, premium state and join flag, and registers a fragment-result listener that can deep
 * link into a chat. onStart and onStop forward to the presenter, and onStop also notifies the
 * premium handler; onAttach keeps the host as MainInteractor when it implements it. The presenter
 * pushes State objects through updateState, whose dialog is shown on the UI thread, and asks for
 * support dialogs through getSupportModal. The click actions read vm, navController and
 * speedDatingJoinButtonEnabled, so setup must run before they are invoked.
 */
package com.prilaren.speedDating

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.newMain.MainInteractor
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class SpeedDatingFragment : Fragment(), SpeedDatingPresenter.View {

    /**
     * Set later by the callback in setup, so readers must check isInitialized and fall back to an
     * empty user, as getSupportModal does.
     */
    lateinit var user: SimpleUser

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Assigned only in onAttach when the host activity implements MainInteractor; otherwise it
     * stays uninitialized and onStart skips the tab bar calls.
     */
    lateinit var interactor: MainInteractor

    @Inject
    lateinit var presenter: SpeedDatingPresenter

    @Inject
    lateinit var premiumHandler: PremiumHandler

    /**
     * Scoped to the activity, so it outlives this fragment and is shared with other fragments of
     * that activity that request it through activityViewModels.
     */
    internal val vm: SpeedDatingListViewModel by activityViewModels()
    /**
     * Read from preferences in setup; OpenSpeedDatingList acts only while it is true.
     */
    internal var speedDatingJoinButtonEnabled = false

    internal lateinit var navController: NavController

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Injection must come before setup, which uses the injected presenter, handlers and
        // preferences.
        AndroidSupportInjection.inject(this)
        setup()
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            interactor = context
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // This guard avoids reading the lateinit property when the host was not a MainInteractor.
        if (::interactor.isInitialized) {
            interactor.setLightNavView(false)
            interactor.showTabBar()
        }
        activity?.setDarkStatusBar()
        activity?.setNavBarDark()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    private fun setup() {
        // The callback may run after setup returns, so user can still be unset when a support
        // dialog is requested.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }

        navController = findNavController()
        premiumHandler.getPremium()
        // A missing key gives false, which leaves the list action inert.
        speedDatingJoinButtonEnabled = pref.getBoolean("speed_dating_join_enabled", false)
        // For a result posted under this key, the listener reads the deep link flag, the
        // serialized match and its id from the bundle.
        setFragmentResultListener("result_speed_dating_main_should_deep_link_to_chat") { _, bundle ->
            val shouldDeepLinkToChat =
                bundle.getBoolean("result_speed_dating_main_should_deep_link_to_chat")
            // The typed overload exists only from API 33. Older versions use the deprecated call
            // with a safe cast, which gives null for a missing or mismatched value.
            val matchProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("EXTRA_MATCH") as? MatchProfile
            }
            val matchId = bundle.getString("match_id")

            Timber.i("chatDeepLinkBug speed dating fragment matchProfile $matchProfile matchId: $matchId")
            if (shouldDeepLinkToChat) {
                deepLinkToChat(matchProfile, matchId)
            }
        }
    }

    @Preview
    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = AppTheme.colors.background
            ) {
                SpeedDatingPreviewContent(this)
            }
        }
    }

    @Preview
    @Composable
    private fun OneButtonPreview() {
        Preview()
    }

    @Preview
    @Composable
    private fun TwoButtonPreview() {
        // Sets the field before rendering so this preview shows the join button state; the value
        // stays on the instance afterwards.
        speedDatingJoinButtonEnabled = true
        Preview()
    }

    // Shown when the speed dating info link can't be opened
    internal fun showCantOpenLinkError() {
        // Goes through the presenter with a message resource and log text, but no error code.
        presenter.onError(R.string.error_cant_open_url, null, "Can't open link")
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        activity?.let { activity ->
            val builder = getAlertDialogBuilder(activity, dialog)
            // Skips showing when the activity is finishing or isRunning reports it as not running,
            // although the builder has already been created.
            if (!activity.isFinishing && isRunning(activity)) {
                showAlertDialogWithDefaultInsets(builder)
            }
        }
    }

    private fun deepLinkToChat(
        matchProfile: MatchProfile?,
        matchId: String?
    ) {
        // Navigation happens only when both profile and id are present; for example, matchId abc
        // becomes channelId messaging:abc.
        if(matchProfile != null && matchId != null) {
            navController.navigateSafe(
                MobileNavigationDirections.actionGlobalNavigationChat(
                    matchProfile = matchProfile,
                    isNewMatch = true,
                    channelId = "messaging:${matchId}"

                )
            )
        }
    }

    override fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
    ): AlertDialog? {
        // The inner return exits getSupportModal with the dialog directly. The run branch executes
        // only when context is null, and it logs the codes and returns null.
        return context?.let { context ->
            return getSupportDialog(
                    SupportRequest(
                            context = context,
                            messageId = messageId,
                            dismissCallback = dismissCallback,
                            customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                            user = if (::user.isInitialized) user else getEmptySimpleUser(),
                            melviNiaHandler = melviNiaHandler,
                            isPremium = premiumHandler.isPremium(),
                            fragManager = childFragmentManager,
                            errorCode = errorCode,
                            errorMessage = errorMessage
                    )
            )
        } ?: run{
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            null
        }
    }

    // Implementation of the SpeedDatingPresenter.View interface
    override fun updateState(state: SpeedDatingPresenter.State) {
        // Dialog display is posted to the UI thread. States whose dialog is not an AlertDialog are
        // ignored, and nothing happens when the fragment is detached.
        activity?.runOnUiThread {
            (state.dialog as? AlertDialog)?.let {
                showAlertDialog(it)
            }
        }
    }
}
