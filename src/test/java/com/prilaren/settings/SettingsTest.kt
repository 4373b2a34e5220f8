package com.prilaren.settings

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.bool
import com.prilaren.experiences.browse.main.ExperiencesMainActivity
import com.prilaren.idleUntil
import com.prilaren.login.LoginActivity
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.shown
import com.prilaren.switchOfRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    private val pref get() = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())

    private lateinit var mainActivity: NewMainActivity

    private fun openSettings(): String {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // Signed in by phone, as the log-in screen leaves such a user (the log-out it takes signs out of Firebase).
        pref.edit().putBoolean("is_phone_auth", true).putBoolean("is_firebase_auth", true).putString("firebase_auth_access_token", "token").commit()
        mainActivity = mainScreen("account_settings")
        shadowOf(Looper.getMainLooper()).idle()
        return id
    }

    /** Scrolls the settings list, once it has its rows, to the row with that text. */
    private fun showRow(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().any { it.children.isNotEmpty() } }
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(text))
    }

    /** The log-out the screen ends with: the log-in screen starts, and the user is no longer signed in. */
    private fun assertLoggedOut() {
        idleUntil("the log-in screen") {
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.component?.className == LoginActivity::class.java.name
        }
        assertNull(pref.getString("user__id", null))
    }

    /** "Show online status", on as the backend gives it, turned off and on again: each shows and is saved. */
    @Test
    fun theOnlineStatusSwitchShowsAndSavesOffAndOnAgain() {
        val id = openSettings()
        // On once the screen has read the backend's settings.
        val switch = switchOfRow("Show online status")
        compose.waitUntil(10_000) { compose.onAllNodes(switch and isOn(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        for (wanted in listOf(false, true)) {
            compose.onNode(switch, useUnmergedTree = true).performClick()
            idleUntil { synchronized(backend.state) { backend.state.settings[id]?.bool("show_online_status") == wanted } }
            compose.onNode(switch and if (wanted) isOn() else isOff(), useUnmergedTree = true).assertExists()
        }
    }

    /** "Allow sharing", off for someone who never set it, turned on, off and on again: each shows and is saved. */
    @Test
    fun theAllowSharingSwitchShowsAndSavesOnOffAndOnAgain() {
        val id = openSettings()
        val switch = switchOfRow("Allow sharing")
        compose.waitUntil(10_000) { compose.onAllNodes(switch and isOff(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        for (wanted in listOf(true, false, true)) {
            compose.onNode(switch, useUnmergedTree = true).performClick()
            idleUntil { synchronized(backend.state) { backend.state.users.getValue(id)["can_share"]?.asBoolean == wanted } }
            compose.onNode(switch and if (wanted) isOn() else isOff(), useUnmergedTree = true).assertExists()
        }
    }

    /** Settings, the ninja row's help: its dialog says what ninja mode is. */
    @Test
    fun theNinjaHelpSaysWhatNinjaModeIs() {
        openSettings()
        // The help icon that follows the row's title.
        val help = SemanticsMatcher("the help of the ninja row") { node ->
            val siblings = node.parent?.children.orEmpty()
            node.config.contains(SemanticsActions.OnClick) && !node.config.contains(SemanticsProperties.ToggleableState) &&
                siblings.take(siblings.indexOfFirst { it.id == node.id }.coerceAtLeast(0))
                    .any { sibling -> sibling.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Ninja" } }
        }
        compose.waitUntil(10_000) { compose.onAllNodes(help, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(help, useUnmergedTree = true)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        for (text in listOf(R.string.ninja_mode, R.string.ninja_mode_description)) assertNotNull(shown(dialog, dialog.context.getString(text)))
    }

    /** Settings, "Log out", the confirmation's button. */
    @Test
    fun loggingOutReachesTheLogInScreen() {
        openSettings()
        showRow("Log out")
        compose.onAllNodesWithText("Log out")[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.prilaren.R.id.confirm_button).performClick()
        assertLoggedOut()
    }

    /**
     * Settings, "Delete account", a reason, its "Delete account", the final screen's back arrow (back to
     * the reason), its "Delete account" again, the final screen's and the dialog's: then the log-out.
     * The date categories that the other version's dates screen read before are read anew by the next one signed in.
     */
    @Test
    fun deletingTheAccountRemovesItFromTheBackendAndLogsOut() {
        fun offerIn(category: String) = synchronized(backend.state) {
            backend.state.experiences.clear()
            backend.state.experiences += JsonObject().apply {
                addProperty("experience_id", "wine-1"); addProperty("title", "Wine tasting"); addProperty("price", 25.0)
                add("categories", JsonArray().apply { add(JsonObject().apply { addProperty("id", category); addProperty("name", category) }) })
            }
        }
        fun datesShow(category: String) = Robolectric.buildActivity(ExperiencesMainActivity::class.java).setup().get()
            .let { idleUntil(category) { shown(it.window.decorView, category) != null } }
        offerIn("Drinks")
        val id = openSettings()
        datesShow("Drinks")
        offerIn("Games")
        showRow("Delete account")
        compose.onAllNodesWithText("Delete account")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Delete taking a break").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Delete taking a break").performClick()
        for (arrow in listOf(true, false)) {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Delete break").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Delete account").onLast().performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Are you sure").fetchSemanticsNodes().isNotEmpty() }
            if (arrow) { // the arrow beside the final screen's title leaves it
                compose.onNode(hasClickAction() and hasContentDescription("") and hasAnySibling(hasText("Delete account"))).performClick()
                compose.waitUntil(10_000) { compose.onAllNodesWithText("Are you sure").fetchSemanticsNodes().isEmpty() }
            } else compose.onAllNodesWithText("Delete account").onLast().performClick()
        }
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        idleUntil { synchronized(backend.state) { id !in backend.state.users } }
        assertLoggedOut()
        SignedIn.user(backend) { addProperty("first_name", "Bo") }
        datesShow("Games")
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
     * Settings, "Delete account", "met someone": "share your story" starts an e-mail to an address;
     * "leave a review": the app asks Play's in-app review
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
        // Its "share your story" starts an e-mail to the company's address.
        compose.onNodeWithText("Delete met share story").performClick()
        val mail = shadowOf(mainActivity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single().matches(Regex("[\\w.]+@[\\w.]+\\.\\w+")))
        compose.onNodeWithText("Delete met leave review").performClick()

        idleUntil("the review flow's answer") { errors.any { it is ReviewException } }
        assertEquals(ReviewErrorCode.PLAY_STORE_NOT_FOUND, errors.filterIsInstance<ReviewException>().first().errorCode)
    }
}
