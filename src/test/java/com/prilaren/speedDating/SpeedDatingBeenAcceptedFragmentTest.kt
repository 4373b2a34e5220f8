package com.prilaren.speedDating

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.dataobjects.AcceptedMatchModel
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The other version's been-accepted screen (the graph's destination; nothing navigates there). */
@RunWith(AndroidJUnit4::class)
class SpeedDatingBeenAcceptedFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anAcceptedRequestOpensTheSpeedDatingChat() {
        val bea = SignedIn.user(backend) { addProperty("first_name", "Bea") }
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = mainScreen()
        // Bea accepted Ana's request, as the session's accepted-match event reports it.
        ViewModelProvider(main)[SpeedDatingViewModel::class.java].addAcceptedRequest(AcceptedMatchModel("m1", Date()))
        val nav = main.findNavController(R.id.nav_host_fragment)
        nav.navigate(R.id.navigation_speed_dating_been_accepted_request, bundleOf(
            "event" to MatchRequestedEvent("m1", "Hi Bea!", SpeedDatingUser(ana, 30, null, "Ana", null, SpeedDaterStatus.busy)),
            "matchIdModel" to MatchIdModel("m1"),
            "otherSpeedDater" to SpeedDatingUser(bea, 27, null, "Bea", null, SpeedDaterStatus.busy)))
        shadowOf(Looper.getMainLooper()).idle()

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bea accepted your request!").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Start chatting").performClick()
        idleUntil { nav.currentDestination?.id == R.id.navigation_single_chat }
        assertEquals("messaging:m1", nav.currentBackStackEntry?.arguments?.getString("channelId"))
    }
}
