package com.prilaren.wardhop

import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.bool
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.onScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Travel mode, opened from the main screen. */
@RunWith(AndroidJUnit4::class)
class WardhopFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun resettingTheLocationTurnsTravelModeOffInTheBackend() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = mainScreen()
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_wardhop)
        shadowOf(Looper.getMainLooper()).idle()
        val wardhop = main.onScreen<WardhopFragment>()

        wardhop.requireView().findViewById<android.view.View>(R.id.reset_location).performClick()
        idleUntil("the premium settings", 20_000) { settings().isNotEmpty() }
        assertTrue(settings().isNotEmpty())
        assertFalse(settings().last().bool("p_ward_hop"))
    }

    private fun settings() = synchronized(backend.state) {
        backend.state.records["premium_settings"].orEmpty().map { it.asJsonObject }
    }
}
