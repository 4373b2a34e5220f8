/*
 * Shows a full-screen Compose screen telling the user a speed-dating match was declined, and
 * reports back to the previous screen when it is closed. When its view is created, the fragment
 * copies its navigation arguments into three internal fields and may log an analytics event. It
 * then renders content that receives the fragment itself. Closing sends a fragment result whose
 * key depends on the decline state, then pops the back stack. Setup must run first so that the nav
 * controller exists.
 */
package com.prilaren.speedDating.beenDeclined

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
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.composables.AppPreview
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark

class SpeedDatingBeenDeclinedFragment : Fragment() {

    private lateinit var navController: NavController

    /**
     * This default is kept when no arguments bundle is present, and it also decides which result
     * key close sends.
     */
    internal var state: DeclineState = DeclineState.DECLINED_FROM_PENDING_REQUEST
    internal var speedDatingUser: SpeedDatingUser? = null
    internal var rejectModel: RejectMatchBody? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the view is built, so the fields are filled before the content reads them.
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

        // Only a decline that came from a chat is tracked; the pending-request case logs nothing
        // here.
        if (state == DeclineState.DECLINED_FROM_CHAT) {
            Analytics.track("speed_dating_chat_failed", AnalyticsTrackerSelector.FIREBASE)
        }
    }

    private fun setArguments() {
        // With null arguments, all three fields keep their defaults, so the user and the reject
        // model stay null.
        arguments?.let { nonNullArguments ->
            speedDatingUser = SpeedDatingBeenDeclinedFragmentArgs.fromBundle(nonNullArguments).speedDatingUser
            rejectModel = SpeedDatingBeenDeclinedFragmentArgs.fromBundle(nonNullArguments).model
            state = SpeedDatingBeenDeclinedFragmentArgs.fromBundle(nonNullArguments).state
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so the dark bars are set again when the user comes back to this
        // screen.
        activity?.setDarkStatusBar()
        activity?.setNavBarDark()
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier
                    .fillMaxSize(),
                color = AppTheme.colors.background,
            ) {
                // Here this refers to the fragment, not a scope receiver, so the content gets the
                // fragment itself.
                PreviewContent(this)
            }
        }
    }

    internal fun close() {
        // The bundle entry and the result key use the same string; any state other than
        // pending-request picks the conversation-close key.
        val result = bundleOf(
            if (state == DeclineState.DECLINED_FROM_PENDING_REQUEST)
                "result_speed_dating_been_declined" to true
            else "result_speed_dating_decline_continue_conversation_should_close" to true
        )

        setFragmentResult(
            if (state == DeclineState.DECLINED_FROM_PENDING_REQUEST)
                "result_speed_dating_been_declined"
            else "result_speed_dating_decline_continue_conversation_should_close",
            result
        )

        // The result is set before the fragment pops back to the previous destination.
        navController.popBackStack()
    }
}
