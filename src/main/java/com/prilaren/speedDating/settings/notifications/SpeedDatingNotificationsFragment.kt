/*
 * Shows the speed dating notification settings screen in Compose, as a nav bar above a list of
 * switches taken from the activity-scoped view model. onCreateView injects the dependencies, then
 * setup fetches the user, premium state and settings and listens for a close request from a screen
 * opened later. When that request arrives, finish passes the match profile and match id up under
 * this fragment's own result key and pops the back stack. getSupportModal builds a support dialog
 * from the cached user, the premium state and the FAQ article ids.
 */
package com.prilaren.speedDating.settings.notifications

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.CommonComponentSwitchItem
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.di.Injection
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import timber.log.Timber
import javax.inject.Inject

class SpeedDatingNotificationsFragment : Fragment() {

    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments there and outlives this fragment.
     */
    internal val vm: SpeedDatingNotificationsViewModel by activityViewModels()
    internal val speedDatingListViewModel: SpeedDatingListViewModel by activityViewModels()

    private lateinit var navController: NavController

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    /**
     * Set only by the asynchronous success callback in setup, so it may still be unset when a
     * support dialog is requested.
     */
    lateinit var user: SimpleUser

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before setup, which reads the injected lateinit fields and would throw
        // UninitializedPropertyAccessException if they were still unset.
        Injection.inject(this)
        setup()

        return ComposeView(requireContext()).apply { setContent { Preview() } }
    }

    private fun setup() {
        navController = findNavController()
        // Only a success handler is given, so when the fetch fails user stays uninitialized and
        // getSupportModal uses an empty user instead.
        simpleUserHandler.getUser(vm.userId, successHandler = { user = it })
        premiumHandler.getPremium()

        vm.getSettings()

        // region fragment results
        setFragmentResultListener("result_speed_dating_incoming_request_should_close") { _, bundle ->
            val shouldClose = bundle.getBoolean("result_speed_dating_incoming_request_should_close")
            var matchProfile: MatchProfile? = null
            // From API 33 the typed getSerializable overload is used; older versions call the
            // untyped overload and keep the value only when it is a MatchProfile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                matchProfile = bundle.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                val match = bundle.getSerializable("EXTRA_MATCH")
                if (match is MatchProfile) {
                    matchProfile = match
                }
            }
            val matchId = bundle.getString("match_id")
            // getBoolean returns false when the key is missing, so a bundle without the flag
            // leaves this screen open.
            if (shouldClose) {
                finish(matchProfile, matchId)
            }
        }
        //endregion

    }

    override fun onStart() {
        super.onStart()

        activity?.let {
            it.setLightStatusBar()
        }
        activity?.let {
            it.setNavBarLight()
        }
    }

    // region preview

    @Composable
    private fun Preview() {
        AppPreview() {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.background
            ) {
                Column {
                    LocalNavBar()
                    // The list is read from the view model at composition time.
                    LocalList(vm.listItems)
                }
            }
        }
    }

    @Composable
    internal fun LocalNavBar() {
        NavBar(
            NavBarItem(
                null,
                titleId = R.string.notifications_settings_title,
                onBack = { close() },
                type = NavBarType.NOTIFICATION_SETTINGS
            )
        )
    }

    @Composable
    internal fun LocalList(listItems: List<ComposeCommonComponentListItem>) {
        LazyColumn {
            // Only SwitchItem entries are emitted, each as its own lazy item; any other item type
            // produces no row.
            listItems.forEach { item ->
                when (item) {
                    is SwitchItem -> item {
                        CommonComponentSwitchItem(item = item)
                    }
                }
            }
        }
    }

    // endregion

    // region events
    private fun close() {
        navController.popBackStack()
    }

    /**
     * The incoming match data is passed on under this fragment's own result key, keeping the
     * EXTRA_MATCH and match_id keys, so the screen below can read it the same way; either value
     * may be null.
     */
    private fun finish(matchProfile: MatchProfile?, matchId: String?) {
        val bundleRelay = bundleOf(
            "result_speed_dating_notification_settings_should_close" to
                    true, "EXTRA_MATCH" to matchProfile, "match_id" to matchId
        )
        setFragmentResult(
            "result_speed_dating_notification_settings_should_close",
            bundleRelay
        )
        // The result is set before popping, so the fragment below has it when it becomes active
        // again.
        close()
    }
    // endregion

    // region support Modal
    fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // The error is logged even when no dialog can be built.
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        // Without an attached context no dialog can be created, so null is returned.
        val context = context ?: return null

        return getSupportDialog(
            SupportRequest(
                messageId = messageId,
                context = context,
                melviNiaHandler = melviNiaHandler,
                customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                user = if (::user.isInitialized) user else getEmptySimpleUser(),
                fragManager = childFragmentManager,
                errorCode = errorCode,
                errorMessage = errorMessage,
                dismissCallback = dismissCallback,
                isPremium = premiumHandler.isPremium()
            )
        )
    }
    // endregion
}
