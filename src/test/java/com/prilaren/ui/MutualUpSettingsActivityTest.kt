package com.prilaren.ui

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.bool
import com.prilaren.di.Injection
import com.prilaren.holdsWithin
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.shown
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The other version's premium settings screen: someone with premium turns ninja mode on, and the backend holds it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp") // every row on the screen at once
class MutualUpSettingsActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aPaidUsersNinjaModeSwitchReachesTheBackend() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            backend.state.balances[id] = JsonObject().apply {
                addProperty("p_enabled", true)
                for (flag in listOf("p_ward_hop", "p_ninja_mode", "p_no_ads")) addProperty(flag, false)
                add("connection_note", JsonObject().apply { addProperty("balance", 3) })
            }
        }
        // The screen that opens it has the signed-in user loaded.
        Injection.userRepository.getUserV2(id)
        val screen = Robolectric.buildActivity(MutualUpSettingsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MutualUpSettingsActivity::class.java)).setup().get()
        fun switchOf(title: Int) = (shown(screen.window.decorView, screen.getString(title))?.parent as View?)
            ?.findViewById<CompoundButton>(R.id.mutualup_cell_switch)
        // A premium feature's switch stands on once the balance has come.
        idleUntil("the premium balance") { switchOf(R.string.profile_boost)?.isChecked == true }
        holdsWithin(500) { false }

        idleUntilFound("the ninja mode row") { switchOf(R.string.ninja_mode) }.performClick()
        idleUntil("the saved setting") { synchronized(backend.state) { backend.state.users.getValue(id).bool("p_ninja_mode") } }
    }
}
