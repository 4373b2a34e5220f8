/*
 * Checks the annual report end to end. It seeds swipes for a signed-in user on the backend and
 * navigates the main screen's graph to the landing destination. It then presses the Compose
 * buttons in order, ask and then open, and waits each time for the next text to appear. waitFor
 * polls the semantics tree for up to 15 s, since each step waits on a backend request.
 */
package com.prilaren.annualReport

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.BackendState
import com.prilaren.mainScreen
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The annual report, a destination of the main screen's graph: asking for it on the landing screen
 * fetches the year's report from the backend, and opening it shows the like rate of this year's swipes.
 */
@RunWith(AndroidJUnit4::class)
class AnnualReportTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theReportShowsTheYearsLikeRate() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            // One like in four swipes gives 1 / 4 = 25.0%, the figure the last wait looks for.
            // created_at is now, so each swipe falls in this year.
            for (liked in listOf(true, false, false, false)) backend.state.connections += JsonObject().apply {
                addProperty("user_id", ana); addProperty("match_user_id", backend.state.newId().toString())
                addProperty("liked", liked); addProperty("created_at", BackendState.now())
            }
        }
        val main = mainScreen()
        // Idles so the main screen's nav host is ready before navigate is called.
        shadowOf(Looper.getMainLooper()).idle()
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_annual_report_landing_screen)

        val ask = main.getString(R.string.annual_report_landing_button_report_uninitiated)
        waitFor(ask)
        // Asking fetches the report; once it arrives, the button's text changes to the ready
        // label.
        compose.onNodeWithText(ask).performClick()
        val open = main.getString(R.string.annual_report_landing_button_report_ready)
        waitFor(open)
        compose.onNodeWithText(open).performClick()
        waitFor("25.0%")
    }
}
