/*
 * Tests the rate-the-app presenter with a fake view that records each dialog it is asked to show,
 * in order. The fake keeps the callbacks so a test can answer as the user would. The presenter
 * reads its counters and flags from a separate SharedPreferences file that setUp clears and
 * reseeds. It reads thresholds from DynamicConfig's provider, which setUp swaps for a stub and
 * tearDown clears. onSwipe is the trigger, and the list's length after a further onSwipe tells
 * whether the asks have ended.
 */
package com.prilaren.rateapp

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.idleUntil
import com.prilaren.nav.ExternalNavigationUtility
import com.prilaren.remoteConfig.ConfigProvider
import com.prilaren.remoteConfig.DynamicConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Rate the app: when the ask shows, five stars to the store, fewer to feedback, a dismissal snoozes. */
@RunWith(AndroidJUnit4::class)
class RateAppPresenterTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("rate_app_test", Context.MODE_PRIVATE)
    private val shown = mutableListOf<String>()
    private var rate: ((Int) -> Unit)? = null
    private var dismiss: (() -> Unit)? = null
    private var leaveFeedback: (() -> Unit)? = null
    private val view = object : RateAppPresenter.View {
        // Only the success and dismiss callbacks are kept; the suppress callback is never used.
        override fun showRateDialog(allowUserSuppression: Boolean, successCallback: (Int) -> Unit, dismissCallback: () -> Unit, suppressCallback: () -> Unit) {
            shown += "rate"; rate = successCallback; dismiss = dismissCallback
        }
        override fun showAskFeedbackDialog(successCallback: () -> Unit, dismissCallback: () -> Unit) { shown += "feedback"; leaveFeedback = successCallback }
        override fun showZendeskEmailDialog() { shown += "email" }
        // Accepts the ask at once, so a five-star rating goes straight on to the store.
        override fun showAskRateDialog(successCallback: () -> Unit, dismissCallback: () -> Unit) {
            shown += "ask rate"; successCallback()
        }
    }
    private val presenter = RateAppPresenter(view, prefs, ExternalNavigationUtility(app))
    /** The remote config that the app gives its readers as it starts (the tests below set their own). */
    private val appProvider = DynamicConfig.provider

    @Before
    fun setUp() {
        // Every long answers 10 and every boolean false. With the counter seeded at 10, each
        // test's first onSwipe meets the threshold, as the last test shows with 19 against 20.
        DynamicConfig.provider = object : ConfigProvider {
            override fun getLong(key: String) = 10L
            override fun getBoolean(key: String) = false
        }
        // A sent message and a counter of 10 make the first onSwipe of each test show the rate
        // dialog.
        prefs.edit { clear(); putBoolean("has_sent_message", true); putInt("rate_app_snooze_session", 10) }
    }

    @After
    fun tearDown() {
        DynamicConfig.provider = null
    }

    @Test
    fun fiveStarsOpenTheStoreListingAndEndTheAsks() {
        presenter.onSwipe()
        rate!!(5)

        assertEquals(listOf("rate", "ask rate"), shown)
        // Five stars, after the accepted ask, start a market: link for this app's package.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(prefs.getBoolean("rate_app_complete", false))
        // Once rate_app_complete is set, another onSwipe shows nothing, so the list stays at two.
        presenter.onSwipe()
        assertEquals(2, shown.size)
    }

    @Test
    fun noAskBeforeAMessageFewerStarsAskForFeedbackAndADismissalWaits() {
        // Without a sent message nothing shows, even though the counter meets the threshold.
        prefs.edit { putBoolean("has_sent_message", false) }
        presenter.onSwipe()
        assertTrue(shown.isEmpty())

        prefs.edit { putBoolean("has_sent_message", true) }
        presenter.onSwipe()
        rate!!(3)
        assertEquals(listOf("rate", "feedback"), shown)
        assertNull(shadowOf(app).nextStartedActivity)

        dismiss!!()
        // A dismissal resets the session counter to 0. Even with the counter put back at 10, the
        // next onSwipe shows nothing, yet rate_app_complete stays false, so the dismissal snoozes
        // rather than ends the asks.
        assertEquals(0, prefs.getInt("rate_app_snooze_session", -1))
        prefs.edit { putInt("rate_app_snooze_session", 10) }
        presenter.onSwipe()
        assertEquals(2, shown.size)
        assertFalse(prefs.getBoolean("rate_app_complete", false))
    }

    @Test
    fun leavingFeedbackEndsTheAsks() {
        presenter.onSwipe()
        rate!!(3)
        // Choosing to leave feedback opens the email dialog, and the next onSwipe shows these asks
        // have ended.
        leaveFeedback!!()
        assertEquals(listOf("rate", "feedback", "email"), shown)

        presenter.onSwipe()
        assertEquals(3, shown.size)
    }

    @Test
    fun theAskWaitsForTheSessionsSwipesThatRemoteConfigsDefaultsSet() {
        // Restores the provider the app set at start, so the thresholds come from its
        // remote-config defaults.
        DynamicConfig.provider = appProvider
        // remote_config_defaults: 20 swipes a session before the first ask.
        idleUntil("the remote config defaults") { DynamicConfig.getLong(DynamicConfig.RATE_APP_SNOOZE_TIME_MULTIPLIER) == 20L }
        // A counter of 19 against a threshold of 20 shows nothing; 20 reaches it and shows the
        // rate dialog.
        prefs.edit { putInt("rate_app_snooze_session", 19) }
        presenter.onSwipe()
        assertTrue(shown.isEmpty())

        prefs.edit { putInt("rate_app_snooze_session", 20) }
        presenter.onSwipe()
        assertEquals(listOf("rate"), shown)
    }
}
