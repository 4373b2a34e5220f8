/*
 * Starts NewEditProfileFragmentActivity with the "about_you" destination extra against a fake
 * backend, then inspects the fragment tagged "ABOUT_YOU". The first test checks that it resumes
 * inside the binding's fragment container. The second checks that recreating the activity in
 * landscape leaves exactly one fragment with that tag. Each test signs a user in and waits for the
 * fragment to be resumed before asserting.
 */
package com.prilaren.editVersion3

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.editVersion3.aboutYou.AboutYouFragment
import com.prilaren.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The screen that hosts one edit screen: opened for "about_you", as the edit-profile list's row opens it, it shows the about-you screen. */
@RunWith(AndroidJUnit4::class)
class NewEditProfileFragmentActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun theAboutYouDestinationShowsTheAboutYouScreen() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val screen = Robolectric.buildActivity(NewEditProfileFragmentActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), NewEditProfileFragmentActivity::class.java)
                .putExtra("destination", "about_you")).setup().get()

        // It must be resumed, not merely found, so requireView below has a view to return.
        idleUntil("the about-you screen") { screen.supportFragmentManager.findFragmentByTag("ABOUT_YOU")?.isResumed == true }
        val shown = screen.supportFragmentManager.findFragmentByTag("ABOUT_YOU")!!
        // The identity check on parent means the view is the container's direct child, not just
        // somewhere in the activity.
        assertTrue(shown is AboutYouFragment && shown.requireView().parent === screen.binding.fragment)
    }

    /** Turned to landscape, the screen shows the about-you screen once, the one it had. */
    @Test
    fun aRotatedScreenKeepsOneAboutYouScreen() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val controller = Robolectric.buildActivity(NewEditProfileFragmentActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), NewEditProfileFragmentActivity::class.java)
                .putExtra("destination", "about_you")).setup()
        idleUntil("the about-you screen") { controller.get().supportFragmentManager.findFragmentByTag("ABOUT_YOU")?.isResumed == true }

        // The "+" adds landscape to the current qualifiers, and recreate then rebuilds the
        // activity from its saved state.
        RuntimeEnvironment.setQualifiers("+land")
        val screen = controller.recreate().get()
        idleUntil("the about-you screen again") { screen.supportFragmentManager.findFragmentByTag("ABOUT_YOU")?.isResumed == true }
        // Counting by tag catches a fresh fragment added on top of the restored one, which would
        // make the count 2.
        assertEquals(1, screen.supportFragmentManager.fragments.count { it.tag == "ABOUT_YOU" })
    }
}
