/*
 * Opens the push notification settings inside the main activity, starting from its account
 * settings route. The tests check the screen's switches against the backend and the shared
 * preferences. openPushSettings signs a user in and waits up to ten seconds for the settings list.
 * It then scrolls that list to the navigation row, taps it, and waits until the new list can be
 * scrolled to "New messages"; every test starts from there. The main field is set by that helper
 * and read later for preferences and windows. Switches are found in the unmerged semantics tree
 * through switchOfRow.
 */
package com.prilaren.notificationSettings

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.bool
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.switchOfRow
import android.content.DialogInterface
import android.preference.PreferenceManager
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import com.prilaren.fingerTap
import com.prilaren.newMain.NewMainActivity
import com.prilaren.screenshot
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The push notification settings, opened from the settings screen. */
@RunWith(AndroidJUnit4::class)
class NotificationSettingsTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set only by openPushSettings, which each test calls before reading it.
     */
    private lateinit var main: NewMainActivity

    /** Signs someone in and opens the screen from the settings screen; returns their id. */
    private fun openPushSettings(): String {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        main = mainScreen("account_settings")
        // Runs the activity's queued main-thread work before Compose is asked to wait for the
        // list.
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Show online status").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Push notifications nav"))
        compose.onNodeWithText("Push notifications nav").performClick()
        // Its list, once it has its rows, scrolled to "New messages".
        compose.waitUntil(10_000) {
            // Scrolling throws while the row is not yet in the list. runCatching turns each such
            // failure into "not ready", so waitUntil tries again.
            runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("New messages")) }.isSuccess
        }
        return id
    }

    @Test
    fun theNewMessagesSwitchShowsAndSavesOffAndOnAgain() {
        val id = openPushSettings()

        // On once the screen has read the backend's settings.
        val switch = switchOfRow("New messages")
        compose.waitUntil(10_000) { compose.onAllNodes(switch and isOn(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // Each click flips the switch: first off, then back on. The backend's notif_message must
        // reach the wanted value before the switch is checked to show it.
        for (wanted in listOf(false, true)) {
            compose.onNode(switch, useUnmergedTree = true).performClick()
            idleUntil("the setting") { synchronized(backend.state) { backend.state.settings[id]?.bool("notif_message") == wanted } }
            compose.onNode(switch and if (wanted) isOn() else isOff(), useUnmergedTree = true).assertExists()
        }
    }

    /** Reset tutorials: a finger on its Reset asks first, and the dialog's OK turns the tips on again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun resetTutorialsAsksAndTurnsTheTipsOnAgain() {
        openPushSettings()
        val pref = PreferenceManager.getDefaultSharedPreferences(main)
        // The tips are turned off first, so that only the dialog's OK can turn them back on.
        pref.edit().putBoolean("coach_marks_enabled", false).commit()
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Reset tutorials"))
        screenshot(main.window.decorView, "push-settings-reset-tutorials")
        // performTouchInput's click sends a touch at the node's centre rather than a semantics
        // click action.
        compose.onNodeWithText("Reset").performTouchInput { click() }
        idleUntil("the dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        screenshot(dialog.window!!.decorView, "push-settings-reset-dialog")

        fingerTap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // With a default of false, only a true actually written after the OK can end the wait.
        idleUntil("the tips on") { pref.getBoolean("coach_marks_enabled", false) }
    }

    /** With the app's notifications off on the phone, the screen says so and its push switches can't be turned. */
    @Test
    fun withTheAppsNotificationsOffThePushSwitchesAreDisabled() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Set before the screen opens, so the screen reads notifications as off when it builds its
        // rows.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        openPushSettings()

        compose.onNode(switchOfRow("New messages"), useUnmergedTree = true).assertIsNotEnabled()
        // The scroll fails if no row carries the disclaimer's text, so it also checks that the
        // disclaimer is listed.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Notifications disabled disclaimer"))
    }
}
