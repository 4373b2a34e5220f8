package com.prilaren.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/** The account tab, as the main screen opens it from a "settings_tab" push. */
@RunWith(AndroidJUnit4::class)
class AccountTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun theAccountTabShowsTheSignedInUser() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = mainScreen("settings_tab")

        idleUntil("the user's name") { "Ana" in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).toString(), "Ana" in texts(main.window.decorView))
        // The debug menu's row stays behind its server flag, which the backend leaves off.
        assertFalse(main.getString(com.prilaren.R.string.debug_menu) in texts(main.window.decorView))
    }
}
