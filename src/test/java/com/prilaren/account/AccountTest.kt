package com.prilaren.account

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.debugMenu.DebugMenuFragment
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.prilaren.fingerTap
import com.prilaren.screenshot
import com.prilaren.shown
import org.robolectric.annotation.GraphicsMode
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The account tab, as the main screen opens it from a "settings_tab" push. */
@RunWith(AndroidJUnit4::class)
class AccountTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Signs Ana in and opens the tab. */
    private fun accountTab(): NewMainActivity {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        return mainScreen("settings_tab")
    }

    @Test
    fun theAccountTabShowsTheSignedInUser() {
        val main = accountTab()

        idleUntil("the user's name") { "Ana" in texts(main.window.decorView) }
        // The debug menu's row stays behind its server flag, which the backend leaves off.
        assertFalse(main.getString(com.prilaren.R.string.debug_menu) in texts(main.window.decorView))
    }

    /** The operators' "debug_menu" toggle puts the debug menu's row in the tab; it opens the menu with the user's data. */
    @Test
    fun theServerFlagOpensTheDebugMenu() {
        SignedIn.user(backend) { addProperty("first_name", "Ana"); addProperty("location", "Richmond, VA") }
        synchronized(backend.state) { backend.state.toggles["debug_menu"] = true }
        try {
            val main = mainScreen()
            val pref = PreferenceManager.getDefaultSharedPreferences(main)
            idleUntil("the feature flags") { pref.getBoolean("debug_menu_on", false) }
            main.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_account)
            val title = main.getString(R.string.debug_menu)
            // The row lies near the end of the tab's list, below what the window shows at first.
            idleUntil("the debug menu's row") {
                main.findViewById<RecyclerView>(R.id.list)?.run { scrollToPosition(adapter!!.itemCount - 1) }
                row(main.window.decorView, title) != null
            }

            row(main.window.decorView, title)!!.performClick()
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            idleUntil("the debug menu") { host.childFragmentManager.primaryNavigationFragment is DebugMenuFragment }
            // The user's location row, once the menu has loaded the user, further down its list.
            compose.waitUntil(10_000) {
                runCatching { compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText("Richmond, VA")) }.isSuccess
            }
        } finally {
            synchronized(backend.state) { backend.state.toggles.remove("debug_menu") }
        }
    }

    /** With the app's notifications off on the phone, the tab warns of it; the warning opens the app's system settings. */
    @Test
    fun withNotificationsOffTheTabWarnsAndLeadsToTheAppsSettings() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = accountTab()
        val warning = main.getString(R.string.account_notifications_disabled_description)
        idleUntil("the warning") { row(main.window.decorView, warning) != null }

        row(main.window.decorView, warning)!!.performClick()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + main.packageName, settings.dataString)
    }

    /** The social buttons at the tab's end: a finger on each opens its link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachSocialButtonOpensItsLink() {
        val main = accountTab()
        idleUntil("the social buttons") {
            main.findViewById<RecyclerView>(R.id.list)?.run { scrollToPosition(adapter!!.itemCount - 1) }
            shown(main.window.decorView, "TikTok") != null
        }
        screenshot(main.window.decorView, "account-social-buttons")
        for ((word, link) in listOf("Facebook" to "https://www.facebook.com/exampleapp",
                "Instagram" to "https://www.instagram.com/sample_app/", "Reddit" to "https://www.reddit.com/r/sampleapp/",
                "Blog" to "https://blog.sample-app.example/", "TikTok" to "https://www.tiktok.com/@example_app")) {
            fingerTap(shown(main.window.decorView, word)!!)
            assertEquals(link, shadowOf(main).nextStartedActivity?.dataString)
        }
    }

    /** The clickable row that holds the text [title]. */
    private fun row(view: View, title: String): View? = when {
        view is ViewGroup && view.hasOnClickListeners() && title in texts(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), title) }
        else -> null
    }
}
