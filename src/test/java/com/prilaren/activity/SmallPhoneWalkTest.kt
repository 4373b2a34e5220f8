package com.prilaren.activity

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.all
import com.prilaren.fingerTap
import com.prilaren.installPlayBilling
import com.prilaren.login.LoginActivity
import com.prilaren.mainScreen
import com.prilaren.screenshot
import com.prilaren.startProviders
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The ways in from the start on a small phone (360 x 740 dp), by finger: the log-in screen and its
 * pop-up, then, signed in, each tab of the main screen. On each screen every control that the code
 * listens to has a size, lies within the window (or within a list that scrolls to it) and takes a
 * finger's touch at its middle. With -Dprilaren.screenshots=<folder> it writes each screen there.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SmallPhoneWalkTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun everyControlOnTheWayFromTheStartIsOnScreenAndTakesATouch() {
        startProviders()
        installPlayBilling()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        usable(login.window.decorView, "log-in")
        fingerTap(login.findViewById(R.id.loginButton))
        // The pop-up's backdrop covers the screen below it, closing the pop-up when touched.
        usable(login.findViewById(R.id.loginBottomSheet), "log-in pop-up")

        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The dates tab is the dates' own (speed dating, when on, opens there instead).
        synchronized(backend.state) { backend.state.toggles["speed_dating_enabled"] = false }
        val main = mainScreen()
        val tabs = main.findViewById<BottomNavigationView>(R.id.nav_view)
        for (tab in listOf(R.id.navigation_home, R.id.navigation_see_who_likes_me, R.id.navigation_chat, R.id.navigation_dates, R.id.navigation_account)) {
            fingerTap(tabs.findViewById(tab))
            assertEquals(tab, tabs.selectedItemId)
            usable(main.window.decorView, main.resources.getResourceEntryName(tab))
        }
        assertEquals(emptyList<String>(), faults)
    }

    private val faults = ArrayList<String>()

    /** Every shown, enabled control in [part] of a window: not 0 px, not off the window, pressed by a finger at its middle. */
    private fun usable(part: View, screen: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        screenshot(part, screen)
        val window = Rect(0, 0, part.rootView.width, part.rootView.height)
        for (control in all(part).filter { it.isShown && it.isEnabled && it.hasOnClickListeners() }) {
            val name = "$screen: ${if (control.id == View.NO_ID) control.javaClass.simpleName else control.resources.getResourceEntryName(control.id)}"
            if (control.width == 0 || control.height == 0) { faults += "$name is 0 px"; continue }
            val at = IntArray(2).also { control.getLocationInWindow(it) }
            val place = Rect(at[0], at[1], at[0] + control.width, at[1] + control.height)
            val scrolls = generateSequence(control.parent as? View) { it.parent as? View }.any { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) }
            // In a list or scroll, one whose middle the list cuts off scrolls into view first.
            val seen = Rect().also { control.getGlobalVisibleRect(it) }
            if (scrolls && !seen.contains(place.centerX(), place.centerY())) continue
            if (!window.contains(place)) faults += "$name lies off the screen at $place"
            else if (!pressed(control, place)) faults += "$name does not take a touch at $place"
        }
    }

    /** A finger down at the middle of [control], held past the tap timeout, presses it or a control inside it; then it slides off without a click. */
    private fun pressed(control: View, place: Rect): Boolean {
        val t = SystemClock.uptimeMillis()
        val root = control.rootView
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, place.exactCenterX(), place.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10L))
        // A control inside it (a pop-up on its overlay) may take the touch for it.
        val pressed = all(control).any { it.isPressed }
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, place.exactCenterX(), place.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idle()
        return pressed
    }
}
