/*
 * Builds AccountCreatedActivity for a signed-in user and clicks the next button of each of its
 * three screens in order. It then checks the activity started next: the edit-profile screen, with
 * the user's id and isforwardable set. The welcome activity itself must be finishing.
 */
package com.prilaren.welcome

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.edit.EditProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The other version's welcome screens: past the three, the old onboarding opens the edit-profile screen. */
@RunWith(AndroidJUnit4::class)
class AccountCreatedActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun continuingPastTheWelcomeScreensOpensTheProfileToFillIn() {
        val me = SignedIn.user(backend)
        val welcome = Robolectric.buildActivity(AccountCreatedActivity::class.java).setup().get()
        // The clicks run in list order on the same activity, so the third screen's button is the
        // one whose click should start the next activity.
        for (next in listOf(R.id.screen1_navNext, R.id.screen2_navNext, R.id.screen3_navNext)) {
            welcome.findViewById<View>(next).performClick()
        }

        val edit = shadowOf(welcome).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, edit.component?.className)
        // user_id is read as a long with a default of 0, so a missing extra fails against the
        // signed-in id converted by toLong.
        assertEquals(me.toLong(), edit.getLongExtra("user_id", 0))
        assertTrue(edit.getBooleanExtra("isforwardable", false))
        assertTrue(welcome.isFinishing)
    }
}
