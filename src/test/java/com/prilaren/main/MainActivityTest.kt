package com.prilaren.main

import android.content.Intent
import android.widget.CompoundButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The other version's main screen (main.MainActivity): it starts for a signed-in user with that
 * user in its settings drawer, and a switch turned in the drawer is saved on the backend.
 */
@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** The screen started by its class, with its drawer once the user has come. */
    private fun drawerOf(first: String): MainActivity {
        val screen = Robolectric.buildActivity(MainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).setup().get()
        idleUntil("the user in the drawer") { screen.findViewById<TextView>(R.id.user_name_tv)?.text?.toString() == first }
        return screen
    }

    @Test
    fun itStartsForASignedInUserWithTheUserInItsDrawer() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        drawerOf("Ana")
    }

    @Test
    fun theDrawersNewMatchesSwitchIsSavedOnTheBackend() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ben") }
        val screen = drawerOf("Ben")
        val switch = idleUntilFound("the new matches switch") { screen.findViewById<CompoundButton>(R.id.switch_new_match) }
        val wanted = !switch.isChecked
        switch.performClick()
        idleUntil("the saved switch") {
            synchronized(backend.state) { backend.state.users.getValue(id).get("notif_match")?.asBoolean == wanted }
        }
    }
}
