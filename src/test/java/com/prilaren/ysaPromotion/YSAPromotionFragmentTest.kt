/*
 * Opens the YSA promotion through the main screen's navigation controller, waits for its title in
 * the Compose tree and clicks its continue button. The destination id recorded before navigating
 * is what the test waits to see again, so closing is judged by the navigation state rather than by
 * the fragment.
 */
package com.prilaren.ysaPromotion

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The YSA promotion, a destination of the main screen's graph: it shows its offer, and its button
 * closes it, back to the screen it was opened from.
 */
@RunWith(AndroidJUnit4::class)
class YSAPromotionFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePromotionShowsAndItsButtonClosesIt() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = mainScreen()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The looper is idled first so the start destination is in place before its id is
        // recorded; from is null if there is none.
        val from = nav.currentDestination?.id
        // The promotion is opened with an httpCode argument in its bundle.
        nav.navigate(R.id.navigation_ysa_promotion, bundleOf("httpCode" to 204))

        val title = main.getString(R.string.ysa_promotion_title)
        // An empty compose rule finds whatever composition the activity shows; the title is
        // awaited with a limit of 15_000 before the button is clicked.
        compose.waitUntil(15_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(main.getString(R.string.actions_continue)).performClick()
        idleUntil("the promotion closed") { nav.currentDestination?.id == from }
    }
}
