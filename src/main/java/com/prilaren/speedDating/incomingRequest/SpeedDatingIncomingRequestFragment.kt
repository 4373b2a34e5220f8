/*
 * A fragment handles an incoming speed-dating chat request, driven by a MatchRequestedEvent read
 * from its arguments in setup. Accepting reports the event to analytics and to the activity-scoped
 * list view model, then closes with the requester. Declining opens the decline screen, which
 * answers through a fragment result that makes this screen close too. Both paths leave through
 * close, which publishes a result carrying the match id and, on accept, the accepted dater, then
 * pops itself. Injection has to run before setup, since setup may vibrate using the injected
 * preferences.
 */
package com.prilaren.speedDating.incomingRequest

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
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.composables.AppPreview
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.SpeedDatingBackground
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.di.Injection
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.prilaren.vibrate
import javax.inject.Inject
import javax.inject.Named

/**
 * A speed dater asks to chat: the screen shows who, with their message, and lets the user accept
 * the request or go on to decline it with a message. Either way the screen closes and tells the
 * screens below it that the incoming request is handled.
 */
class SpeedDatingIncomingRequestFragment : Fragment() {

    private lateinit var navController: NavController
    /**
     * The view model is scoped to the activity, so the acceptance and the current-request change
     * made here are seen by other screens that use the same view model.
     */
    private val vm: SpeedDatingListViewModel by activityViewModels()

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    @Named("user__id")
    var signedInUserId: String = ""

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    @Inject
    lateinit var premiumHandler: PremiumHandler

    /**
     * The event stays null without arguments. Then Decline does nothing, and Accept skips its work
     * but still closes, with no match id and no dater.
     */
    private var event: MatchRequestedEvent? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must come before setup, which passes the injected pref to vibrate.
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
            val args = SpeedDatingIncomingRequestFragmentArgs.fromBundle(it)
            event = args.event
            // The device vibrates only when the arguments ask for it. Because setup runs on every
            // onCreateView and the arguments persist, a recreated view with the flag set vibrates
            // again.
            if (args.shouldVibrate) {
                vibrate(pref, context, "SpeedDatingIncomingRequestFragment")
            }
        }
        // A request declined on the decline screen is handled, so this screen closes too.
        setFragmentResultListener("result_speed_dating_declined") { _, bundle ->
            if (bundle.getBoolean("result_speed_dating_declined")) {
                // close is called without a dater, so the result carries the match id but no
                // speed_dating_user, which lets listeners below tell a decline from an accept.
                close()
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
        AppPreview {
            Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    SpeedDatingBackground()
                    Column(
                        modifier = Modifier.padding(top = 30.dp, start = 24.dp, end = 24.dp, bottom = 40.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The heading appears only when the event has a requester, showing the
                        // name, a comma and the age, for example "<name>, 27 wants to chat".
                        event?.requester?.let {
                            Text(
                                text = "${it.name}, ${it.age} wants to chat",
                                color = Color.White,
                                style = AppTheme.typography.h4,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The requester's message is shown as written, without the quotation marks
                        // the decline screen adds.
                        event?.message?.let {
                            Text(text = it, color = Color.White, style = AppTheme.typography.subtitle4, textAlign = TextAlign.Center)
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        ButtonGroup(
                            listOf(
                                ButtonItem(titleString = "Accept", onClick = { accept() }, buttonType = ButtonTypes.WHITE),
                                ButtonItem(titleString = "Decline", onClick = { decline() }, buttonType = ButtonTypes.SPEED_DATING)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Analytics, the accept call and the view-model update run only when there is an event. close
     * runs either way.
     */
    private fun accept() {
        event?.let {
            Analytics.track("speed_dating_request_accepted", AnalyticsTrackerSelector.FIREBASE)
            // The event's match id is accepted. Then null is passed as the current incoming
            // request together with the handled event; the profile card shows its request button
            // only while getCurrentIncomingRequest holds a value.
            vm.acceptMatchRequest(it.matchId)
            vm.addCurrentIncomingRequest(null, it)
        }
        // The requester is passed so that listeners receive the dater whose chat should open along
        // with the match id.
        close(event?.requester)
    }

    private fun decline() {
        event?.let {
            // The decline screen opens on top of this one instead of closing it. This screen
            // closes only when that screen sends result_speed_dating_declined as true.
            navController.navigate(MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(it))
        }
    }

    /** [acceptedSpeedDater]: the requester, when the request was accepted (the list opens their chat). */
    fun close(acceptedSpeedDater: SpeedDatingUser? = null) {
        // The result key and the flag key are the same string, and match_id is null when there is
        // no event. The result is set before popping, so a listener registered on the screen below
        // receives it once that screen is started again.
        setFragmentResult(
            "result_speed_dating_incoming_request_should_close",
            bundleOf(
                "result_speed_dating_incoming_request_should_close" to true,
                "match_id" to event?.matchId,
                "speed_dating_user" to acceptedSpeedDater
            )
        )
        // This pops only this screen, which the decline result path also reaches through close.
        navController.popBackStack()
    }
}
