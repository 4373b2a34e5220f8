/*
 * Signs a user in on a test backend with a saved position, builds PersonalInformationActivity with
 * the plain intent the edit-profile row would send, and drives its list directly. The work row is
 * found by the value loaded from the backend, retyped, and the header's back arrow is pressed. The
 * test passes once the backend's stored user holds the new text and the activity is finishing.
 */
package com.prilaren.editVersion3.personalInformation

import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.find
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The list-based personal-information screen: work typed into its row is saved to the backend profile as it closes. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp") // every row on the screen at once
class PersonalInformationActivityTest {
    companion object {
        /**
         * As a JUnit class rule, one backend runs for every test in the class.
         */
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun anEditedWorkReachesTheBackendProfile() {
        // The search at the next lookup matches this exact position, so the two values must stay
        // equal.
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana"); addProperty("position", "Baker") }
        // As the edit-profile list's personal-information row opens it.
        val screen = Robolectric.buildActivity(PersonalInformationActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), PersonalInformationActivity::class.java)).setup().get()

        val work = idleUntilFound("the work row") {
            // Matching on the loaded text returns null until the backend's value has reached a
            // row.
            find(screen.binding.personalInfoList) { it is EditText && it.text.toString() == "Baker" } as EditText?
        }
        work.setText("Carpenter")
        // Leaving by the back arrow is the only step that saves; no save button is pressed.
        screen.binding.header.backnav.performClick()

        idleUntil("the saved work") { synchronized(backend.state) { backend.state.users[me]!!.str("position") == "Carpenter" } }
        assertTrue(screen.isFinishing)
    }
}
