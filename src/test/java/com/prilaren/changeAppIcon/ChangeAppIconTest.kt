/*
 * Runs the icon-change flow under Robolectric: a signed-in user, the main screen, navigation to
 * the icon destination, then two Compose clicks. The Compose rule waits for each node to appear.
 * The main looper is drained after the confirm so the broadcast and its receiver run before the
 * package manager is queried. Success means the dark alias is enabled and the default one
 * disabled.
 */
package com.prilaren.changeAppIcon

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.mainScreen
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The app icon screen, a destination of the main screen's graph: picking the dark icon and saying
 * yes makes IconChangeReceiver (through the app's broadcast) enable the dark launcher alias alone.
 */
@RunWith(AndroidJUnit4::class)
class ChangeAppIconTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun pickingTheDarkIconEnablesItsAlias() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = mainScreen()
        // Idling the main looper lets the main screen finish starting before its nav controller is
        // used.
        shadowOf(Looper.getMainLooper()).idle()
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_change_app_icon)
        // waitUntil polls for up to 10 seconds; fetchSemanticsNodes returns an empty list instead
        // of failing when no node matches yet.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Appicon dark").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Appicon dark").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Yes").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Yes").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val pm = main.packageManager
        // Each alias's component name is the package name followed by the alias suffix.
        fun state(alias: String) = pm.getComponentEnabledSetting(ComponentName(main.packageName, main.packageName + alias))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(".MainActivityDark"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(".MainActivityDefault"))
    }
}
