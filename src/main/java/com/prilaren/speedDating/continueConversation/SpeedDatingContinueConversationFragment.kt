/*
 * Shows the post-chat prompt asking whether to keep chatting with the speed dater passed in the
 * navigation arguments, drawn with Compose inside a ComposeView. State lives in the
 * activity-scoped SpeedDatingListViewModel. The button actions and WaitingForMatchText reach that
 * state through the fragment's internal vm and speedDatingUser. Fragment results under several
 * keys are caught by listeners, and every path that leaves this screen goes through finish, which
 * posts this screen's own close result before popping the back stack. When the view model's mutual
 * flag turns true, the screen navigates to the it's-mutual screen and resets the flag.
 */
package com.prilaren.speedDating.continueConversation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.HandleChatSessionEnded
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.SpeedDatingBackground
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.composables.AppPreview
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.speedDating.list.SpeedDatingListViewModel

class SpeedDatingContinueConversationFragment : Fragment() {
    private lateinit var navController: NavController
    /**
     * activityViewModels shares one instance with other fragments of the same activity, so the
     * match id, timer progress and mutual flag read here are the ones set elsewhere in that
     * activity.
     */
    internal val vm: SpeedDatingListViewModel by activityViewModels()
    /**
     * Stays null when there are no arguments; then the title shows an empty name and the waiting
     * text draws nothing.
     */
    internal var speedDatingUser: SpeedDatingUser? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // navController is lateinit, so it must be set before the composable content reads it in
        // HandleChatSessionEnded and openItsMutual.
        setup()
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    private fun setup() {
        navController = findNavController()
        setArguments()
        setFragmentListeners()
    }

    private fun setFragmentListeners() {
        // Removes the unmatched user from the view model's visible users and closes; a result
        // without the "unmatched" id leaves the screen open.
        setFragmentResultListener("result_unmatched_from_chat") { _, result ->
            val id = result.getString("unmatched")
            if (id != null) {
                vm.removeVisibleUser(id)
                finish()
            }
        }

        // Forwards the match and match id to this screen's caller, but only when the bundle holds
        // a MatchProfile; a match id alone is ignored.
        setFragmentResultListener("result_start_conversation") { _, result ->
            val match = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                result.getSerializable("EXTRA_MATCH") as? MatchProfile
            }
            val matchId = result.getString("match_id")
            if (match != null) {
                finish(
                    match = match,
                    matchId = matchId,
                )
            }
        }

        setFragmentResultListener("result_speed_dating_its_mutual_should_close") { _, result ->
            if (result.getBoolean("result_speed_dating_its_mutual_should_close")) {
                finish()
            }
        }

        // Here the boolean flag decides, not the match, so a null match and a null match id are
        // forwarded as they are.
        setFragmentResultListener("result_speed_dating_chat_should_close") { _, result ->
            val shouldClose = result.getBoolean("result_speed_dating_chat_should_close")
            val match = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                result.getSerializable("EXTRA_MATCH") as? MatchProfile
            }
            val matchId = result.getString("match_id")
            if (shouldClose) {
                finish(
                    match = match,
                    matchId = matchId,
                )
            }
        }

        setFragmentResultListener("result_speed_dating_decline_continue_conversation_should_close") { _, result ->
            val shouldClose = result.getBoolean("result_speed_dating_decline_continue_conversation_should_close")
            if (shouldClose) {
                finish()
            }
        }
    }

    /**
     * With the defaults, the posted bundle holds true with null EXTRA_MATCH and null match_id, so
     * a listener can tell a plain close from one carrying a match.
     */
    internal fun finish(match: MatchProfile? = null, matchId: String? = null) {
        setFragmentResult(
            "result_speed_dating_continue_conversation_should_close",
            bundleOf(
                "result_speed_dating_continue_conversation_should_close" to true,
                "EXTRA_MATCH" to match,
                "match_id" to matchId,
            )
        )

        close()
    }

    private fun setArguments() {
        // With no arguments, speedDatingUser keeps its current value.
        arguments?.let {
            speedDatingUser = SpeedDatingContinueConversationFragmentArgs.fromBundle(it).speedDatingUser
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so the dark bars come back after returning from another screen.
        activity?.setDarkStatusBar()
        activity?.setNavBarDark()
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.background,
                content = PreviewContent(),
            )
        }
    }

    /**
     * The question after a speed-dating chat: whether to keep talking. Accepting waits for the
     * other speed dater's answer; a match on both sides opens the it's-mutual screen.
     */
    private fun PreviewContent(): @Composable () -> Unit = {
        val isAccepted = remember { mutableStateOf(false) }
        val shouldOpenItsMutual = vm.getShouldOpenItsMutual().observeAsState().value?.value ?: false
        val progress = vm.getContConvTimerProgress().observeAsState().value?.value ?: 0f
        LaunchedEffect(shouldOpenItsMutual) { openItsMutual(shouldOpenItsMutual) }
        HandleChatSessionEnded(vm, speedDatingUser, navController)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Drawn first in the Box, so it sits under the Column.
            SpeedDatingBackground()
            Column(
                modifier = Modifier.padding(top = 30.dp, start = 24.dp, end = 24.dp, bottom = 40.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // progress is 0f until the LiveData holds a wrapper with a value;
                // LinearProgressIndicator treats it as a fraction from 0 to 1.
                LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth(), color = Color.White)
                // With no user, the title reads "Keep chatting with ?".
                Text(
                    text = "Keep chatting with ${speedDatingUser?.name ?: ""}?",
                    color = Color.White,
                    style = AppTheme.typography.h4,
                    textAlign = TextAlign.Center
                )
                // isAccepted is held with remember, not rememberSaveable, so it goes back to false
                // when the composition is rebuilt, and the buttons reappear.
                AnimatedVisibility(visible = isAccepted.value) {
                    // A new WaitingForMatchText is built on each recomposition; with(...) brings
                    // its Content extension into scope, with this AnimatedVisibilityScope as
                    // receiver.
                    with(WaitingForMatchText(this@SpeedDatingContinueConversationFragment)) { Content() }
                }
                // weight(1f) takes the Column's leftover height and pushes the buttons to the
                // bottom.
                Spacer(modifier = Modifier.weight(1f))
                // Once accepted, the buttons are gone, so this screen cannot send a second accept.
                if (!isAccepted.value) {
                    ButtonGroup(
                        listOf(
                            ButtonItem(titleString = "Keep chatting", onClick = AcceptConversationAction(this@SpeedDatingContinueConversationFragment, isAccepted), buttonType = ButtonTypes.WHITE),
                            ButtonItem(titleString = "No thanks", onClick = RejectConversationAction(this@SpeedDatingContinueConversationFragment), buttonType = ButtonTypes.SPEED_DATING)
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs from the LaunchedEffect each time the observed flag changes; false returns at once, so
     * the reset below only re-runs the effect with no further effect.
     */
    internal suspend fun openItsMutual(shouldOpenItsMutual: Boolean) {
        if (!shouldOpenItsMutual) return

        // If there is no speedDatingUser, nothing navigates and the flag stays true.
        speedDatingUser?.let {
            navigateSafe(
                navController,
                MobileNavigationDirections.actionGlobalNavigationItsMutual(
                    matchProfile = it.toMatchProfile(),
                    source = "speed dating",
                    isInSpeedDating = true,
                )
            )

            // The reset comes after navigating, so a rebuilt composition that reads the flag again
            // does not open the it's-mutual screen a second time.
            vm.addShouldOpenItsMutual(false)
        }
    }

    /**
     * The Boolean from popBackStack is returned but not used by finish.
     */
    private fun close() = navController.popBackStack()
}
