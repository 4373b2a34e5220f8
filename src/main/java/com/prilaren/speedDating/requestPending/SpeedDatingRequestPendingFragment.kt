package com.prilaren.speedDating.requestPending

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.SpeedDatingBackground
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.speedDating.beenDeclined.DeclineState
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import javax.inject.Inject

/**
 * The waiting room: the user has asked another speed dater to chat and waits for the answer. An
 * acceptance opens the been-accepted screen, a decline the been-declined one; the user can also
 * cancel the request.
 */
class SpeedDatingRequestPendingFragment : Fragment() {

    private lateinit var navController: NavController
    private val vm: SpeedDatingListViewModel by activityViewModels(factoryProducer = ActivityViewModelFactoryProvider(this))
    private val pendingVm: SpeedDatingRequestPendingViewModel by viewModels()

    @Inject
    lateinit var pref: SharedPreferences

    private var speedDatingUser: SpeedDatingUser? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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
        arguments?.let {
            speedDatingUser = SpeedDatingRequestPendingFragmentArgs.fromBundle(it).speedDatingUser
        }
        pendingVm.subscribeToUser()
        // The been-declined screen closes the waiting room behind it, back to the list.
        setFragmentResultListener("result_speed_dating_been_declined") { _, bundle ->
            if (bundle.getBoolean("result_speed_dating_been_declined")) {
                navController.popBackStack(R.id.navigation_speed_dating_list, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.getAcceptedRequest().observe(viewLifecycleOwner) { state ->
            val accepted = state.value
            val outgoing = vm.getCurrentOutgoingRequest().value?.value
            val otherSpeedDater = speedDatingUser
            if (accepted != null && outgoing != null && otherSpeedDater != null) {
                // The request is answered: a profile opened later does not wait for it again.
                vm.addCurrentOutgoingRequest(null)
                navController.navigate(
                    MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
                        outgoing, MatchIdModel(accepted.matchId), otherSpeedDater
                    )
                )
            }
        }
        vm.getDeclinedRequest().observe(viewLifecycleOwner) { state ->
            val declined = state.value
            val otherSpeedDater = speedDatingUser
            if (declined != null && otherSpeedDater != null) {
                vm.addDeclinedRequest(null)
                vm.addCurrentOutgoingRequest(null)
                navController.navigate(
                    MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(
                        otherSpeedDater, DeclineState.DECLINED_FROM_PENDING_REQUEST, declined
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.setDarkStatusBar()
        activity?.setNavBarDark()
    }

    @Composable
    private fun Preview() {
        val gender = pendingVm.gender.observeAsState().value?.value
        AppPreview {
            Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    SpeedDatingBackground()
                    Column(
                        modifier = Modifier.padding(top = 30.dp, start = 24.dp, end = 24.dp, bottom = 40.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Waiting for ${speedDatingUser?.name ?: ""} to respond…",
                            color = Color.White,
                            style = AppTheme.typography.h4,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = if (gender == Gender.MALE) "We'll let you know as soon as she answers."
                            else "We'll let you know as soon as he answers.",
                            color = Color.White,
                            style = AppTheme.typography.subtitle4,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        ButtonGroup(
                            listOf(ButtonItem(titleString = "Cancel request", onClick = { cancel() }, buttonType = ButtonTypes.SPEED_DATING))
                        )
                    }
                }
            }
        }
    }

    private fun cancel() {
        vm.getCurrentOutgoingRequest().value?.value?.let {
            vm.cancelMatchRequest(it.matchId)
            vm.addCurrentOutgoingRequest(null)
        }
        navController.popBackStack()
    }
}
