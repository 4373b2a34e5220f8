package com.prilaren.wardhop

import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.bool
import com.prilaren.newMain.NewMainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewMainActivity::class.java)
        val main = Robolectric.buildActivity(NewMainActivity::class.java, intent).setup().get()
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_wardhop)
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val wardhop = host.childFragmentManager.primaryNavigationFragment as WardhopFragment

        wardhop.requireView().findViewById<android.view.View>(R.id.reset_location).performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while (settings().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(settings().isNotEmpty())
        assertFalse(settings().last().bool("p_ward_hop"))
    }

    private fun settings() = synchronized(backend.state) {
        backend.state.records["premium_settings"].orEmpty().map { it.asJsonObject }
    }
}
