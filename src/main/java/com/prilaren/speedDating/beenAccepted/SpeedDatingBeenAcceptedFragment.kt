/*
 * A fragment shows that a chat request was accepted and moves the user into the timed speed-dating
 * chat. onCreateView copies the navigation arguments into the event, match id and other-dater
 * fields before composing, so the composables and openChat read them from the fragment. openChat
 * hands the accepted request's time and the event's match id to the activity-scoped list view
 * model and clears the accepted request there. It then rewinds the back stack to the list before
 * opening the single chat. AcceptedContent renders the other dater's name and a button that calls
 * openChat.
 */
package com.prilaren.speedDating.beenAccepted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.getEmptyMatchProfile
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.speedDating.list.SpeedDatingListViewModel

/**
 * Shown when the speed dater the user asked has accepted: after a moment the news slides in, and
 * the user goes on to their timed chat.
 */
class SpeedDatingBeenAcceptedFragment : Fragment() {

    /**
     * This is set in onCreateView, so openChat and finish must not run before it; otherwise the
     * lateinit access throws.
     */
    private lateinit var navController: NavController

    /** The activity's speed-dating list view model, which holds the accepted request. */
    internal val vm: SpeedDatingListViewModel by createViewModelLazy(
        SpeedDatingListViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityViewModelExtrasProducer(null, this),
        ActivityViewModelFactoryProducer(this)
    )

    /**
     * These are filled from the arguments in onCreateView and stay null when the fragment has
     * none. A null event only means null is passed to addSpeedDatingMatchId.
     */
    internal var event: MatchRequestedEvent? = null
    /**
     * A null matchIdModel makes openChat return at once, because the chat channel is built from
     * it.
     */
    internal var matchIdModel: MatchIdModel? = null
    /**
     * This is shown by name in AcceptedContent and passed to the chat as its speedDatingUser.
     */
    internal var otherSpeedDater: SpeedDatingUser? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        navController = findNavController()
        arguments?.let {
            val args = SpeedDatingBeenAcceptedFragmentArgs.fromBundle(it)
            event = args.event
            matchIdModel = args.matchIdModel
            otherSpeedDater = args.otherSpeedDater
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppPreview {
                    Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
                        PreviewContent(this@SpeedDatingBeenAcceptedFragment)()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.setDarkStatusBar()
        activity?.setNavBarDark()
    }

    /**
     * Starts the chat's countdown from the acceptance and opens the speed-dating chat with the
     * other speed dater.
     */
    internal fun openChat() {
        // The channel id is built from this id, so without it nothing happens: no timer, no
        // view-model change, no navigation. For example, matchId "abc" gives channel
        // "messaging:abc".
        val matchId = matchIdModel?.matchId ?: return
        // The timer starts only while the view model still holds an accepted request, and it is
        // given that request's acceptedAt rather than the moment of the tap.
        vm.getAcceptedRequest().value?.value?.let { vm.handleChatTimer(it.acceptedAt) }
        vm.addSpeedDatingMatchId(event?.matchId)
        // This clearing must come after the timer has read the request above. Clearing first would
        // leave the value null and skip the timer.
        vm.addAcceptedRequest(null)
        // The chat stands over the list, as the one who accepted has it: its end goes back there.
        navController.popBackStack(R.id.navigation_speed_dating_list, false)
        // The chat gets an empty match profile, so the other person reaches it only through
        // speedDatingUser.
        navController.navigateSafe(
            MobileNavigationDirections.actionGlobalNavigationSingleChat(
                matchProfile = getEmptyMatchProfile(),
                shouldShowTabBarOnBack = false,
                channelId = "messaging:$matchId",
                isInSpeedDating = true,
                speedDatingUser = otherSpeedDater
            )
        )
    }

    /** Leaves the screen: the other main screen calls it when the speed-dating session is left. */
    fun finish() {
        // This pops just this screen, unlike openChat, which rewinds to the list first.
        navController.popBackStack()
    }
}

/**
 * This reads otherSpeedDater when composed. With no dater the name is blank and the title reads "
 * accepted your request!".
 */
@Composable
internal fun AcceptedContent(fragment: SpeedDatingBeenAcceptedFragment) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "${fragment.otherSpeedDater?.name ?: ""} accepted your request!",
            color = Color.White,
            style = AppTheme.typography.h4,
            textAlign = TextAlign.Center
        )
        // This is the only way into the chat from here. Without a match id a tap does nothing
        // visible, because openChat returns early.
        ButtonGroup(listOf(ButtonItem(titleString = "Start chatting", onClick = { fragment.openChat() }, buttonType = ButtonTypes.WHITE)))
    }
}
