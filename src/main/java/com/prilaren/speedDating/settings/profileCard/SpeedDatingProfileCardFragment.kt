/*
 * Shows the speed dating profile card as a Compose screen and chains its closing to the incoming
 * request screen. On view creation it injects dependencies, keeps the navigation controller and
 * starts the user subscription before composing. When the incoming request screen reports it
 * should close, this fragment passes the match and match id on under its own result key and then
 * pops itself. The nav bar's back button only pops, without setting a result.
 */
package com.prilaren.speedDating.settings.profileCard

import android.os.Build
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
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
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.speedDating.list.SpeedDatingListViewModel

import javax.inject.Inject

class SpeedDatingProfileCardFragment : Fragment() {
    @Inject
    lateinit var pref: SharedPreferences
    /**
     * Both view models are scoped to the hosting activity, so other fragments of the same activity
     * share these instances.
     */
    internal val vm: SpeedDatingProfileCardViewModel by activityViewModels()
    internal val speedDatingListViewModel: SpeedDatingListViewModel by activityViewModels()
    /**
     * Assigned in setup during onCreateView. Close and OpenIncomingRequestAction read it, so they
     * must not run before the view exists.
     */
    internal lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection runs first so that injected fields are set before setup and composition.
        Injection.inject(this)
        setup()
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    private fun setup() {
        navController = findNavController()
        vm.subscribeToUser()
        // Closes this screen as well when the incoming request screen asks to close, passing its match on
        setFragmentResultListener("result_speed_dating_incoming_request_should_close") { _, bundle ->
            val shouldClose = bundle.getBoolean("result_speed_dating_incoming_request_should_close")
            // On Android 13 and later, the typed getSerializable overload is used. Older versions
            // use the untyped call with a safe cast, which gives null if the entry is absent or
            // not a MatchProfile.
            val matchProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                bundle.getSerializable("EXTRA_MATCH") as? MatchProfile
            }
            val matchId = bundle.getString("match_id")
            // getBoolean defaults to false, so a bundle without the flag leaves this screen open.
            if (shouldClose)
                finish(matchProfile, matchId)
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.setLightStatusBar()
        activity?.setNavBarLight()
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.background
            ) {
                PreviewContent(this)
            }
        }
    }

    @Composable
    internal fun LocalNavBar() {
        // Back goes straight to close, so leaving this way sends no result to earlier screens.
        NavBar(
            NavBarItem(
                null,
                titleId = R.string.speed_dating_profile_card_title,
                onBack = ::close,
                type = NavBarType.SETTINGS
            )
        )
    }

    private fun finish(matchProfile: MatchProfile?, matchId: String?) {
        // The result is set before popping, so a listener for this card receives the same match
        // and id and can close in turn.
        setFragmentResult(
            "result_speed_dating_profile_card_should_close",
            bundleOf(
                "result_speed_dating_profile_card_should_close" to true,
                "EXTRA_MATCH" to matchProfile,
                "match_id" to matchId,
            )
        )
        close()
    }

    private fun close() {
        navController.popBackStack()
    }
}
