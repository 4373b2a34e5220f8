package com.prilaren.settings

import android.app.AlertDialog
import android.os.Looper
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.bool
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.switchOfRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

/** The settings screen, as the main screen opens it from an "account_settings" push. */
@RunWith(AndroidJUnit4::class)
class SettingsTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun openSettings(): String {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        mainScreen("account_settings")
        shadowOf(Looper.getMainLooper()).idle()
        return id
    }

    /** Scrolls the settings list, once it has its rows, to the row with that text. */
    private fun showRow(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().any { it.children.isNotEmpty() } }
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(text))
    }

    @Test
    fun turningOffTheOnlineStatusReachesTheBackend() {
        val id = openSettings()
        // On once the screen has read the backend's settings.
        val switch = switchOfRow("Show online status") and isOn()
        compose.waitUntil(10_000) { compose.onAllNodes(switch, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(switch, useUnmergedTree = true).performClick()

        idleUntil { synchronized(backend.state) { backend.state.settings[id]?.bool("show_online_status") == false } }
        assertFalse(synchronized(backend.state) { backend.state.settings.getValue(id).bool("show_online_status") })
    }

    /** Settings, "Delete account", a reason, its "Delete account", the final screen's and the dialog's. */
    @Test
    fun deletingTheAccountRemovesItFromTheBackend() {
        val id = openSettings()
        showRow("Delete account")
        compose.onAllNodesWithText("Delete account")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Delete taking a break").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Delete taking a break").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Delete break").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Delete account").onLast().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Are you sure").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Delete account").onLast().performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        idleUntil { synchronized(backend.state) { id !in backend.state.users } }
        assertTrue(synchronized(backend.state) { id !in backend.state.users })
    }

    /** Settings, "Pause account", the confirmation's button: the home screen pauses the account. */
    @Test
    fun pausingTheAccountReachesTheBackend() {
        val id = openSettings()
        showRow("Pause account")
        compose.onNodeWithText("Pause account").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(com.prilaren.R.id.confirm_button).performClick()

        idleUntil { synchronized(backend.state) { backend.state.users.getValue(id).bool("paused") } }
        assertTrue(synchronized(backend.state) { backend.state.users.getValue(id).bool("paused") })
    }

    /**
     * Settings, "Delete account", "met someone", "leave a review": the app asks Play's in-app review
     * for a review flow (AppRating). The host has no Play Store, so Play Core answers that it is not
     * found, and the app logs that answer.
     */
    @Test
    fun leavingAReviewAsksPlayForTheReviewFlow() {
        val errors = mutableListOf<Throwable>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let { errors += it } }
        })
        openSettings()
        showRow("Delete account")
        compose.onAllNodesWithText("Delete account")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Delete met someone").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Delete met someone").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Delete met leave review").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Delete met leave review").performClick()

        idleUntil("the review flow's answer") { errors.any { it is ReviewException } }
        assertEquals(ReviewErrorCode.PLAY_STORE_NOT_FOUND, errors.filterIsInstance<ReviewException>().first().errorCode)
    }
}
