/*
 * Shows a Compose screen where the user declines a pending speed dating request by choosing one of
 * four stock messages. In onCreateView the fragment injects its dependencies, reads the request
 * event from navigation arguments, and then builds the UI, so the event is already set when the UI
 * reads it. The chosen message title lives in a state holder in Preview. DeclineMessage mirrors it
 * with four booleans that drive the highlighting. Send logs an analytics event and passes the
 * event, the title and the activity-scoped view model to rejectSpeedDatingRequest; its callback
 * posts a fragment result and pops the back stack, while Cancel only pops.
 */
package com.prilaren.speedDating.declineRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.SharedPreferences
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.prilaren.R
import com.prilaren.rejectSpeedDatingRequest
import com.prilaren.composables.AppPreview
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.LinearDeterminateIndicator
import com.prilaren.composables.SpeedDatingBackground
import com.prilaren.composables.SpeedDatingTip
import com.prilaren.dataobjects.DeclineOption
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.speedDatingBlue
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.speedDating.list.SpeedDatingListViewModel

import javax.inject.Inject
import javax.inject.Named

/**
 * Stateless apart from the nav controller and the event, both filled in setup; the UI state lives
 * in Compose `remember` slots, not in fields.
 */
class SpeedDatingDeclineRequestFragment : Fragment() {

    /**
     * Assigned in setup before any button can call close, which relies on it being initialised.
     */
    private lateinit var navController: NavController
    /**
     * Scoped to the host activity, so this is the same view model instance the speed dating list
     * screens in that activity use; the reject call works on it.
     */
    private val vm: SpeedDatingListViewModel by activityViewModels()

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    @Named("user__id")
    var signedInUserId: String = ""

    /**
     * Stays null when the fragment has no arguments; the requester line is then hidden and Send
     * does nothing after logging analytics.
     */
    private var event: MatchRequestedEvent? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
                             ): View {

        // Injection runs first so injected fields are set before setup or composition can touch
        // them.
        Injection.inject(this)
        // Must run before setContent: Preview reads `event` as a plain field, not as Compose
        // state, so a later assignment would not redraw the screen.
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
    }

    private fun setArguments() {
        // The generated navigation args class parses the bundle; with no bundle the event keeps
        // its null default.
        arguments?.let {
            event = SpeedDatingDeclineRequestFragmentArgs.fromBundle(it).event
        }
    }

    /**
     * Reapplied on every start, so the dark status and navigation bars come back after the user
     * returns from another screen.
     */
    override fun onStart() {
        super.onStart()
        activity?.setDarkStatusBar()
        activity?.setNavBarDark()
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.background
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    SpeedDatingBackground()
                    // Only top padding is set here; the side padding for the options comes from
                    // DeclineMessage's own modifier.
                    Column(
                        modifier = Modifier.padding(
                            top = 30.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        LinearDeterminateIndicator(AppTheme.colors.grey50,
                                                   AppTheme.colors.accent2,
                                                   10,
                                                   {},
                                                   "",
                                                   textColor = Color.White)
                        Text(
                            text = "Decline?",
                            color = Color.White,
                            style = AppTheme.typography.h4,
                            modifier = Modifier.padding(top = AppTheme.spaces.large)
                        )
                        // The prompt appears only when both the event and its requester are
                        // present.
                        event?.requester?.let {
                            Text(
                                text = "Please choose a message to send to ${it.name}",
                                color = Color.White, style = AppTheme.typography.subtitle4,
                                textAlign = TextAlign.Center
                            )
                        }
                        // Holds the title string, not the enum, because rejectSpeedDatingRequest
                        // receives the title; it starts at GOOD_LUCK, so sending without a tap
                        // uses that message.
                        val (selectedDeclineOption, setSelectedDeclineOption) =
                            remember { mutableStateOf(DeclineOption.GOOD_LUCK.title) }
                        // Gets the value and setter separately, so the child can report a tap back
                        // into this state.
                        DeclineMessage(
                            selectedDeclineOption,
                            setSelectedDeclineOption)
                        Spacer(modifier = Modifier.weight(1f))
                        ButtonGroup(
                            listOf(
                                ButtonItem(
                                    titleId = R.string.send,
                                    onClick = {
                                        Analytics.track(
                                            name = "speed_dating_request_declined",
                                            selector = AnalyticsTrackerSelector.FIREBASE
                                        )
                                        event?.let { event ->
                                            rejectSpeedDatingRequest(
                                                event,
                                                selectedDeclineOption,
                                                vm
                                            ) {
                                                // True posts the declined result before the pop;
                                                // Cancel below passes false and only pops.
                                                close(true)
                                            }
                                        }
                                    },
                                    buttonType = ButtonTypes.WHITE
                                ),
                                ButtonItem(
                                    titleId = R.string.actions_cancel,
                                    onClick = { close(false) },
                                    buttonType = ButtonTypes.SPEED_DATING
                                )
                            )
                        )

                        SpeedDatingTip(
                            tip = "Including a message is a thoughtful way to be transparent and courteous to others.",
                            modifier = Modifier.padding(bottom = 40.dp)
                        )
                    }

                }
            }
        }
    }

    /**
     * Renders the four options as a radio-style group. Each option has its own remembered boolean,
     * seeded from the incoming title only on first composition.
     */
    @Composable
    fun DeclineMessage(
        selectedDeclineOption: String, setSelectedDeclineOption: (String) -> Unit
    ) {
        Column(
            modifier = Modifier.padding(
                start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For example, with the initial GOOD_LUCK title only the first flag starts true and
            // the other three start false.
            val firstOptionSelected =
                remember { mutableStateOf(selectedDeclineOption == DeclineOption.GOOD_LUCK.title) }
            val secondOptionSelected =
                remember { mutableStateOf(selectedDeclineOption == DeclineOption.SIGNING_OFF.title) }
            val thirdOptionSelected =
                remember { mutableStateOf(selectedDeclineOption == DeclineOption.NOT_GREAT_FIT.title) }
            val fourthOptionSelected =
                remember { mutableStateOf(selectedDeclineOption == DeclineOption.NO_MESSAGE.title) }

            // Each handler is remembered with the flags and the setter as keys, so it is rebuilt
            // only when one of those changes.
            DeclineMessageItem(firstOptionSelected.value, onclick = remember(
                firstOptionSelected, secondOptionSelected, thirdOptionSelected, fourthOptionSelected,
                setSelectedDeclineOption
            ) {
                {
                    // All four flags are written on every tap, which keeps exactly one of them
                    // true; skipping a reset would leave two options highlighted.
                    firstOptionSelected.value = true
                    secondOptionSelected.value = false
                    thirdOptionSelected.value = false
                    fourthOptionSelected.value = false
                    // Updates the parent state too, so the Send button sends the title that is now
                    // highlighted.
                    setSelectedDeclineOption(DeclineOption.GOOD_LUCK.title)
                }
            }, declineOption = DeclineOption.GOOD_LUCK)

            DeclineMessageItem(secondOptionSelected.value, onclick = remember(
                firstOptionSelected, secondOptionSelected, thirdOptionSelected, fourthOptionSelected,
                setSelectedDeclineOption
            ) {
                {
                    firstOptionSelected.value = false
                    secondOptionSelected.value = true
                    thirdOptionSelected.value = false
                    fourthOptionSelected.value = false
                    setSelectedDeclineOption(DeclineOption.SIGNING_OFF.title)
                }
            }, declineOption = DeclineOption.SIGNING_OFF)

            DeclineMessageItem(thirdOptionSelected.value, onclick = remember(
                firstOptionSelected, secondOptionSelected, thirdOptionSelected, fourthOptionSelected,
                setSelectedDeclineOption
            ) {
                {
                    firstOptionSelected.value = false
                    secondOptionSelected.value = false
                    thirdOptionSelected.value = true
                    fourthOptionSelected.value = false
                    setSelectedDeclineOption(DeclineOption.NOT_GREAT_FIT.title)
                }
            }, declineOption = DeclineOption.NOT_GREAT_FIT)

            DeclineMessageItem(fourthOptionSelected.value, onclick = remember(
                firstOptionSelected, secondOptionSelected, thirdOptionSelected, fourthOptionSelected,
                setSelectedDeclineOption
            ) {
                {
                    firstOptionSelected.value = false
                    secondOptionSelected.value = false
                    thirdOptionSelected.value = false
                    fourthOptionSelected.value = true
                    setSelectedDeclineOption(DeclineOption.NO_MESSAGE.title)
                }
            }, declineOption = DeclineOption.NO_MESSAGE)
        }
    }

    /**
     * The selected state changes only the look: accent background with a white 2dp border, against
     * the speed dating blue background with a transparent border; the border width stays the same,
     * so the layout does not shift.
     */
    @Composable
    fun DeclineMessageItem(optionSelected: Boolean, onclick: () -> Unit, declineOption: DeclineOption) {
        OutlinedButton(
            onClick = onclick,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (optionSelected) AppTheme.colors.accent2 else speedDatingBlue
            ),
            shape = AppTheme.shapes.button,
            border = BorderStroke(
                2.dp,
                if (optionSelected) Color.White else Color.Transparent
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppTheme.spaces.medium,
                    bottom = AppTheme.spaces.medium
                )
        ) {
            // The button shows the option's own title, which is also the string sent when that
            // option is chosen.
            Text(
                text = declineOption.title,
                color = Color.White,
                style = AppTheme.typography.subtitle3,
                modifier = Modifier
                    .padding(AppTheme.spaces.large),
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Called from the Send callback with true and from Cancel with false.
     */
    private fun close(shouldExitPendingRequestScreen: Boolean) {
        if (shouldExitPendingRequestScreen) {
            // The request key and the bundle key are the same string; a fragment listening under
            // that key on this fragment manager gets `true`, and nothing is posted on cancel.
            setFragmentResult(
                "result_speed_dating_declined",
                bundleOf("result_speed_dating_declined" to true)
            )
        }
        // Pops in both cases, so the previous screen returns whether or not a result was set.
        navController.popBackStack()
    }
}
